package com.nd.hilauncherdev.weather.widget;

/**
 * The desktop row of a weather widget, as the widget skins keep it.
 */
public class WeatherWidgetInfo {
}
