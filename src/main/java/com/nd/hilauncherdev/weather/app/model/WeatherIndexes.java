/*
 * Holds a city's per-day forecast arrays exactly as given, with no copying or length checks;
 * callers index the arrays directly and test temperatures with isValid.
 */
package com.nd.hilauncherdev.weather.app.model;

/**
 * A city's forecast by day, in the chosen unit. Temperatures: index 0 is today, 1 tomorrow …;
 * forecast codes: index 0 is the current weather, 1 today, 2 tomorrow …; rain chances (%):
 * index 0 is yesterday, 1 today …. Unknown values are 1000 (temperatures) and -1 (codes, chances).
 */
public class WeatherIndexes {
    /**
     * The getters return these same arrays, so a change made by one caller is seen by every other
     * reader.
     */
    private final int[] highTemps;
    private final int[] lowTemps;
    private final int[] forecastCodes;
    private final int[] dayRainProbabilities;
    private final int[] nightRainProbabilities;

    public WeatherIndexes(int[] highTemps, int[] lowTemps, int[] forecastCodes, int[] dayRainProbabilities,
                          int[] nightRainProbabilities) {
        this.highTemps = highTemps;
        this.lowTemps = lowTemps;
        this.forecastCodes = forecastCodes;
        this.dayRainProbabilities = dayRainProbabilities;
        this.nightRainProbabilities = nightRainProbabilities;
    }

    /** A temperature is known unless it is the 1000 (or -1000) mark. */
    public static boolean isValid(int value) {
        // Only the open range (-1000, 1000) is valid: isValid(999) is true, while isValid(1000)
        // and isValid(-1000) are both false.
        return value > -1000 && value < 1000;
    }

    public int[] getHighTemps() {
        return highTemps;
    }

    public int[] getLowTemps() {
        return lowTemps;
    }

    public int[] getForecastCodes() {
        return forecastCodes;
    }

    public int[] getDayRainProbabilities() {
        return dayRainProbabilities;
    }

    public int[] getNightRainProbabilities() {
        return nightRainProbabilities;
    }
}
