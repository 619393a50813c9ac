package com.nd.hilauncherdev.weather.widget.adapter;

/**
 * A weather widget skin's adapter, kept by the skin for its lifetime.
 */
public class WeatherWidgetAdapter {
}
