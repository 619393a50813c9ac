/*
 * Finds the device's position by trying sources in order and labelling the result with a source
 * code in LocationInfo. With no network it returns code 0 straight away. Otherwise it tries the
 * last known GPS fix, then the network provider's last fix, then a server lookup. The first source
 * with usable coordinates wins and gets code 1, 2 or 3; if none qualifies, code 4 is returned.
 * getLocaleCode builds a language tag from the default locale.
 */
package com.nd.hilauncherdev.weather.provider.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;
import com.nd.hilauncherdev.weather.provider.remote.ActionRequester;

import java.util.HashMap;
import java.util.Locale;

import org.json.JSONObject;

public class LocationResolver {

    public static LocationInfo resolve(Context context) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        LocationInfo info = new LocationInfo();

        if (!NetworkUtils.isNetworkAvailable(context)) {
            // No source is tried here, so latitude and longitude keep their default values.
            info.source = 0;
        } else {
            //GPS定位信息
            info = locationFromProvider(locationManager, LocationManager.GPS_PROVIDER);
            if (hasCoordinates(info)) {
                info.source = 1;
            } else {

                //LBS基站定位信息
                info = locationFromProvider(locationManager, LocationManager.NETWORK_PROVIDER);
                if (hasCoordinates(info)) {
                    info.source = 2;
                } else {

                    //网络请求IP地址定位信息
                    info = locationFromNetwork(context);
                    if (hasCoordinates(info)) {
                        info.source = 3;
                    } else {
                        // The server lookup returns null on failure. A non-null result with
                        // unusable coordinates keeps its country and coordinates but still gets
                        // code 4.
                        if (info == null) {
                            info = new LocationInfo();
                        }
                        info.source = 4;
                    }
                }
            }
        }

        return info;
    }

    private static LocationInfo locationFromNetwork(Context context) {
        LocationInfo info = null;
        try {
            // Action 9011 is sent with no parameters; requestAction returns null when the request
            // does not succeed.
            String body = ActionRequester.requestAction(context, 9011, new HashMap());
            info = new LocationInfo();
            JSONObject jsonObject = new JSONObject(body);
            JSONObject locationObj =
                    jsonObject.getJSONArray("list").getJSONObject(0);

            info.country = locationObj.getString("country");
            info.latitude = locationObj.getDouble("latitude");
            info.longitude = locationObj.getDouble("longitude");
        } catch (Exception e) {
            info = null;
        }

        return info;
    }

    private static LocationInfo locationFromProvider(
            LocationManager locationManager, String provider) {
        LocationInfo info = null;

        try {
            // Only a cached fix is read and no new location request is made, so the fix may be
            // stale or absent.
            Location location = locationManager.getLastKnownLocation(provider);
            if (location != null) {
                info = new LocationInfo();
                info.latitude = location.getLatitude();
                info.longitude = location.getLongitude();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;
    }

    private static boolean hasCoordinates(LocationInfo info) {
        // A coordinate of exactly 0 counts as missing, so a fix on the equator or the prime
        // meridian falls through to the next source.
        return info != null && info.latitude != 0 && info.longitude != 0;
    }

    /**
     * Example: language "en" with country "US" gives "en-us"; with no country it gives just "en".
     */
    public static String getLocaleCode() {
        return new StringBuffer()
                .append(Locale.getDefault().getLanguage())
                .append("".equalsIgnoreCase(Locale.getDefault().getCountry()) ? "" : "-")
                .append(Locale.getDefault().getCountry().toLowerCase(Locale.getDefault()))
                .toString();
    }
}
