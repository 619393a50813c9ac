/*
 * A progress display receives an offset, a title and a progress value through this interface, and
 * reports whether it is active.
 */
package com.nd.hilauncherdev.weather.app.view;

/**
 * 进度条回调接口
 */
public interface ProgressCallback {

    public void setOffset(float offset);

    public boolean isActive();

    public void setTitle(String title);

    public void setProgress(float progress);

}
