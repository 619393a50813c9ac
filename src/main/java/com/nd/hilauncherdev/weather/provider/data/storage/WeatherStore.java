/*
 * Sends city lookups to the weather server through ActionRequester and reads the "list" array of
 * each reply. requestList is shared with ForecastCache and turns any failure into null. The
 * lookups by key and by coordinates use only the first city in the list. A name search returns
 * every match, an empty list when there are none, and null when the request failed, so callers can
 * tell "no match" from "no answer".
 */
package com.nd.hilauncherdev.weather.provider.data.storage;

import android.content.Context;

import com.nd.hilauncherdev.weather.provider.data.model.CityLocation;
import com.nd.hilauncherdev.weather.provider.remote.ActionRequester;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * The weather server's city lookups: by name (9012), by coordinates (9013) and by key (9014).
 * Each action answers {"list":[...]}; a city is {"woeid","city","province","country"}.
 */
public class WeatherStore {
    private final Context context;

    public WeatherStore(Context context) {
        this.context = context;
    }

    /** The list of an action's reply, or null when the server can't be reached or the reply is bad. */
    static JSONArray requestList(Context context, int actionId, HashMap params) {
        try {
            // Any failure gives null: a reply that can't be read, text that isn't JSON, or a reply
            // without a "list" array.
            return new JSONObject(ActionRequester.requestAction(context, actionId, params)).getJSONArray("list");
        } catch (Exception e) {
            return null;
        }
    }

    private static CityLocation parseCity(JSONObject json) {
        CityLocation city = CityLocation.create();
        // Missing fields become empty strings, not null.
        city.setKey(json.optString("woeid"));
        city.setCity(json.optString("city"));
        city.setProvince(json.optString("province"));
        city.setCountry(json.optString("country"));
        return city;
    }

    private CityLocation firstCity(int actionId, HashMap params) {
        JSONArray list = requestList(context, actionId, params);
        // Null on failure and on an empty list alike.
        return list == null || list.length() == 0 ? null : parseCity(list.optJSONObject(0));
    }

    /** The cities whose name matches the text; null when the server can't be reached. */
    public List loadRecords(String name) {
        HashMap params = new HashMap();
        params.put("name", name);
        JSONArray list = requestList(context, 9012, params);
        // Null means the request failed; an empty list below means no city matched.
        if (list == null) {
            return null;
        }
        List<CityLocation> cities = new ArrayList<CityLocation>();
        for (int i = 0; i < list.length(); i++) {
            cities.add(parseCity(list.optJSONObject(i)));
        }
        return cities;
    }

    public CityLocation loadLocation(String cityKey) {
        HashMap params = new HashMap();
        params.put("woeid", cityKey);
        return firstCity(9014, params);
    }

    /** The nearest city to the coordinates. */
    public CityLocation findLocation(double longitude, double latitude) {
        HashMap params = new HashMap();
        params.put("longitude", longitude);
        params.put("latitude", latitude);
        // Null when the request fails or no city is returned.
        return firstCity(9013, params);
    }

    public String findCityKey(double longitude, double latitude) {
        CityLocation city = findLocation(longitude, latitude);
        // Null when no city is found; otherwise the key, which may be "" if the server omitted it.
        return city == null ? null : city.getKey();
    }
}
