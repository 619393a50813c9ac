/*
 * Single no-argument callback; the top city bar's action click invokes it when one is set.
 */
package com.nd.hilauncherdev.weather.app.view;

public interface CityActionListener {

    void onAction();

}
