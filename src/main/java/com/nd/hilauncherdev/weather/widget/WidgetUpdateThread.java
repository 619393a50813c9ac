/*
 * Renders the widget bitmap on its own thread. init supplies the context, size and target view.
 * run then loads settings from WeatherCityDao into a renderer, rebuilds the widget data when
 * needed and pushes the rendered bitmap to the view. requestUpdate and queueRefresh raise a
 * pending-pass counter that run drains, and requestUpdate also forces a data rebuild. init must
 * come before start, because run returns at once while the view is null.
 */
package com.nd.hilauncherdev.weather.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.nd.hilauncherdev.weather.provider.callback.WeatherCityDao;
import com.nd.hilauncherdev.weather.widget.model.WeatherSettings;
import com.nd.hilauncherdev.weather.widget.render.WidgetRenderer;
import com.nd.hilauncherdev.weather.widget.view.WidgetView;

public class WidgetUpdateThread extends Thread {
    private Integer pendingCount;
    private boolean updatePending;
    private boolean retryNeeded;

    private Context context;
    private boolean loading;
    private WidgetView view;
    private WeatherCityDao cache;
    private WidgetRenderer renderer;

    public WidgetUpdateThread() {
        view = null;
        renderer = null;
        pendingCount = 0;
        retryNeeded = false;
        loading = false;
    }

    public void run() {
        if (view == null) return;

        cache = WeatherCityDao.getInstance(context);

        // reset starts true when there is no current city, and once true it stays true for every
        // later pass.
        boolean reset = (cache.getCurrentCity() == null);

        WeatherSettings settings = new WeatherSettings();
        renderer.setWeatherSettings(settings);

        boolean rebuildNeeded = true;
        while (true) {
            try {
                cache.loadSettings(settings);
                if (!settings.isValid()) {
                    reset = true;
                }

                // Offline mode follows the flag last set through setLoading.
                renderer.setOfflineMode(loading);

                retryNeeded = !settings.isValid();

                // For example, reset false and zero cities makes it true.
                reset = reset ? true : (cache.getCityCount() == 0);

                // The data is always rebuilt on the first pass; after that only for an update
                // request or a reset.
                if (rebuildNeeded || updatePending || reset) {
                    renderer.setData(view.createWidgetData(reset));
                    rebuildNeeded = false;
                }
                pushBitmap();

                if (updatePending) {
                    updatePending = false;
                }

                // Each pass consumes one request, and requests queued during a pass add passes. A
                // pass that throws also consumes its request, so it is not repeated.
                pendingCount--;
                // Two requests before start leave pendingCount at 2: the first pass leaves 1 and
                // continues, and the second leaves 0 and stops. With no requests, one pass runs
                // and the count drops to -1.
                if (pendingCount > 0) continue;
                else break;

            } catch (Exception ex) {
                ex.printStackTrace();
                pendingCount--;
                if (pendingCount <= 0) break;
            }
        }
    }

    private void pushBitmap() {
        Bitmap bitmap = renderer.render();
        view.setBitmap(bitmap);
    }

    public void init(Context context, int nWidgetSize, WidgetView pView) {
        // The thread keeps the application context and falls back to the given context only when
        // that is null.
        this.context = context.getApplicationContext();
        if (this.context == null) {
            this.context = context;
        }

        view = pView;

        renderer = new WidgetRenderer(context, nWidgetSize);
    }

    public void setLoading(boolean loading) {

        this.loading = loading;
    }

    public void requestUpdate() {

        pendingCount = pendingCount.intValue() + 1;
        updatePending = true;
    }

    public void queueRefresh() {

        pendingCount = pendingCount.intValue() + 1;
    }
}
