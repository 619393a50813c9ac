/*
 * Single callback the search view calls when the screen should close without a city.
 */
package com.nd.hilauncherdev.weather.app.view;

/**
 * Told when back is pressed twice on the city search screen with no city saved.
 */
public interface ExitListener {
    void onExit();
}
