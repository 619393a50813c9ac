/*
 * Lifecycle calls a frame makes on its rain-chance strip: start, stop and release its animation.
 */
package com.nd.hilauncherdev.weather.app.listener;

/**
 * The rain-chance strip's animation, driven by its frame.
 */
public interface DropWaterListener {

    void startAnimation();

    void stopAnimation();

    void releaseAnimation();
}
