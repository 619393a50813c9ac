/*
 * Holds one city's current conditions for display. The constructor sets the icon code,
 * temperature, wind, visibility text and forecast text, and every other field keeps its unknown
 * mark.
 */
package com.nd.hilauncherdev.weather.app.model;

/**
 * What the weather screen and the widget show of a city's current weather, in the chosen unit.
 * Built by WeatherCityDao.getWeatherInfo from the stored weather; what the server gives no value
 * for stays unknown: real feel -1000, UV index -1, humidity "--".
 */
public class WeatherInfo {
    private int iconCode;
    private int dayTemp = 1000;
    /**
     * -1000 marks an unknown real feel; getRealFeel rounds whatever is stored, so the mark comes
     * out as "-1000".
     */
    private float realFeelValue = -1000f;
    private String humidity = "--";
    private String visibilityDesc = "--";
    /**
     * Empty while unknown, unlike the "--" used by the other text fields.
     */
    private String uvLevel = "";
    private int uvIndex = -1;
    private String wind;
    private String forecastText;

    public WeatherInfo(int iconCode, int dayTemp, String wind, String visibilityDesc, String forecastText) {
        this.iconCode = iconCode;
        this.dayTemp = dayTemp;
        this.wind = wind;
        this.visibilityDesc = visibilityDesc;
        this.forecastText = forecastText;
    }

    public int getIconCode() {
        return iconCode;
    }

    /** The day's temperature; 1000 when unknown. */
    public int getDayTemp() {
        return dayTemp;
    }

    public String getRealFeel() {
        // Math.round on a float rounds half upward, so 21.6 gives "22" and -3.5 gives "-3".
        return String.valueOf(Math.round(realFeelValue));
    }

    public float getRealFeelValue() {
        return realFeelValue;
    }

    public String getHumidity() {
        return humidity;
    }

    public String getVisibilityDesc() {
        return visibilityDesc;
    }

    public String getUvLevel() {
        return uvLevel;
    }

    public int getUvIndex() {
        return uvIndex;
    }

    public String getWind() {
        return wind;
    }

    public String getForecastText() {
        return forecastText;
    }
}
