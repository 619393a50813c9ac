/*
 * Resolves a location record on a background thread and reports it to one callback, and notifies
 * static listeners when the country changes. The constructor reads the last saved record from the
 * "weatherconfigSp" preferences, and start runs the loader through ThreadUtils.execute. run
 * fetches a new location only when forced or when the saved record is missing or not fresh.
 * resolveLocation then saves a successful result or falls back to the saved record, and the
 * callback gets the outcome.
 */
package com.nd.hilauncherdev.weather.provider.service;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;

import com.nd.hilauncherdev.kitset.util.ThreadUtils;
import com.nd.hilauncherdev.weather.provider.location.LocationInfo;
import com.nd.hilauncherdev.weather.provider.location.LocationResolver;
import com.nd.hilauncherdev.weather.provider.data.model.LocationRecord;

import java.util.ArrayList;
import java.util.List;

/**
 * 位置加载
 */
public class LocationWeatherLoader implements Runnable {

    private Context context;

    private LocationRecord lastLocation;

    private Handler handler;

    private boolean cancelled;

    private boolean forceRefresh;

    WeatherCallback callback;

    private static Object listenerLock = new Object();
    /**
     * Listeners are static, so every loader notifies the same list, and listenerLock guards adding
     * to it and iterating it.
     */
    private static List listeners = new ArrayList();


    private LocationWeatherLoader(Context context, boolean forceRefresh) {
        this.context = context;
        // A Handler is created only when the loader is built on the main thread; otherwise handler
        // stays null and notifyCallback calls the callback directly on the worker thread.
        if (Looper.myLooper() == Looper.getMainLooper()) {
            handler = new Handler();
        }

        this.forceRefresh = forceRefresh;

        prefs = this.context.getSharedPreferences("weatherconfigSp", Context.MODE_MULTI_PROCESS);
        String lastLocationJson = prefs.getString("LAST_LOCATION_DATA", null);
        lastLocation = LocationRecord.fromJson(lastLocationJson);
    }

    @Override
    public void run() {
        LocationRecord location = null;
        if (forceRefresh || (lastLocation == null) || (!lastLocation.isFresh())) {
            location = fetchLocation();
        }
        location = resolveLocation(location);
        notifyCallback(location);
    }

    private LocationRecord fetchLocation() {
        LocationInfo locInfo = LocationResolver.resolve(context);
        return LocationRecord.fromLocation(context, locInfo);
    }

    /**
     * There are three outcomes. A successful fetch with a country code is saved and returned.
     * Otherwise a forced refresh returns null, and any other case returns the saved record, which
     * may itself be null. When run skipped the fetch, location arrives null, so the saved record
     * is returned.
     */
    private LocationRecord resolveLocation(LocationRecord location) {
        String lastCountryCode = null;

        //如果定位成功，则保存上次的定位记录到偏好设置中.
        if (location != null && location.isSuccessful() && location.countryCode != null) {
            if (prefs != null) {
                prefs.edit().putString("LAST_LOCATION_DATA", location.toJson()).commit();
            }
            //通知定位记录发生改变
            if (lastLocation != null) {
                lastCountryCode = lastLocation.countryCode;
            }
            // Listeners run only when the country code differs from the saved one: saved "US" and
            // new "US" notifies nobody, and a missing saved record counts as a change.
            if (location.countryCode != null && !location.countryCode.equals(lastCountryCode)) {
                notifyListeners(location);
            }
        } else if (forceRefresh) {
            location = null;
        } else {
            location = lastLocation;
        }
        return location;
    }

    private void notifyCallback(final LocationRecord location) {
        // Cancelling only suppresses delivery of the result; the fetch and the save have already
        // happened by this point.
        if (callback == null || cancelled) return;
        if (handler != null) {
            handler.post(new CallbackDispatcher(this, location));
        } else {
            callback.onResult(location);
        }
    }

    public void cancel() {
        cancelled = true;
    }

    public boolean isCancelled() {
        return cancelled;
    }

    private SharedPreferences prefs;

    /**
     * The callback is set before execute so that run sees it.
     */
    public static LocationWeatherLoader start(Context context, boolean forceRefresh, WeatherCallback callback) {
        LocationWeatherLoader r = new LocationWeatherLoader(context, forceRefresh);
        r.setCallback(callback);
        ThreadUtils.execute(r);

        return r;
    }

    public void setCallback(WeatherCallback callback) {
        this.callback = callback;
    }

    public static void addListener(WeatherListener l) {
        if (l == null || listeners.contains(l)) {
            return;
        }
        synchronized (listenerLock) {
            listeners.add(l);
        }
    }

    public void notifyListeners(LocationRecord location) {
        synchronized (listenerLock) {
            int len = listeners.size();
            for (int i = 0; i < len; ++i) {
                WeatherListener l = (WeatherListener) listeners.get(i);
                l.onLocationUpdate(location);
            }
        }
    }
}
