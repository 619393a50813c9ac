package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.Calendar;
import java.util.Locale;

/**
 * The weather actions (otheraction/9011-9016) over data/weather.json, a few cities with their
 * weather. The body is a JSON object of parameters; each reply is {"list":[...]}, empty when
 * nothing matches. Forecast days are dated from today on; daytime is 6:00 to 18:00 here.
 */
class Weather {

    private static JSONArray cities() throws Exception {
        return new JSONObject(ReplacementServer.data("weather.json")).getJSONArray("cities");
    }

    private static JSONObject city(String woeid) throws Exception {
        JSONArray cities = cities();
        for (int i = 0; i < cities.length(); i++) {
            if (cities.getJSONObject(i).getString("woeid").equals(woeid)) {
                return cities.getJSONObject(i);
            }
        }
        return null;
    }

    private static JSONObject reply(JSONArray list) throws Exception {
        return new JSONObject().put("list", list);
    }

    private static JSONObject place(JSONObject city) throws Exception {
        JSONObject place = new JSONObject();
        for (String name : new String[]{"woeid", "city", "province", "country"}) {
            place.put(name, city.getString(name));
        }
        return place;
    }

    /** 9011: the place of the caller's address, by the address prefixes of the data file. */
    static Object ipLocation(ReplacementServer.Request request) throws Exception {
        JSONArray ranges = new JSONObject(ReplacementServer.data("weather.json")).getJSONArray("ip");
        JSONArray list = new JSONArray();
        for (int i = 0; i < ranges.length() && list.length() == 0; i++) {
            if (request.address.startsWith(ranges.getJSONObject(i).getString("prefix"))) {
                JSONObject city = city(ranges.getJSONObject(i).getString("woeid"));
                list.put(new JSONObject().put("country", city.getString("country"))
                        .put("latitude", city.getDouble("latitude")).put("longitude", city.getDouble("longitude")));
            }
        }
        return reply(list);
    }

    /** 9012: the cities whose name holds "name", in any case. */
    static Object search(ReplacementServer.Request request) throws Exception {
        String name = request.json().optString("name").toLowerCase(Locale.ROOT);
        JSONArray cities = cities();
        JSONArray list = new JSONArray();
        for (int i = 0; i < cities.length() && name.length() > 0; i++) {
            if (cities.getJSONObject(i).getString("city").toLowerCase(Locale.ROOT).contains(name)) {
                list.put(place(cities.getJSONObject(i)));
            }
        }
        return reply(list);
    }

    /** 9013: the city nearest to "longitude", "latitude". */
    static Object nearest(ReplacementServer.Request request) throws Exception {
        JSONObject query = request.json();
        double lon = query.getDouble("longitude");
        double lat = query.getDouble("latitude");
        JSONArray cities = cities();
        JSONObject best = null;
        double bestDistance = Double.MAX_VALUE;
        for (int i = 0; i < cities.length(); i++) {
            JSONObject city = cities.getJSONObject(i);
            double dLon = (city.getDouble("longitude") - lon) * Math.cos(Math.toRadians(lat));
            double dLat = city.getDouble("latitude") - lat;
            if (dLon * dLon + dLat * dLat < bestDistance) {
                bestDistance = dLon * dLon + dLat * dLat;
                best = city;
            }
        }
        return reply(best == null ? new JSONArray() : new JSONArray().put(place(best)));
    }

    /** 9014: the city of "woeid". */
    static Object lookup(ReplacementServer.Request request) throws Exception {
        JSONObject city = city(request.json().optString("woeid"));
        return reply(city == null ? new JSONArray() : new JSONArray().put(place(city)));
    }

    /** 9015: the current weather of "woeid". */
    static Object current(ReplacementServer.Request request) throws Exception {
        JSONObject city = city(request.json().optString("woeid"));
        if (city == null) {
            return reply(new JSONArray());
        }
        int hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY);
        JSONObject current = new JSONObject(city.getJSONObject("current").toString());
        return reply(new JSONArray().put(current.put("daytime", hour >= 6 && hour < 18)));
    }

    /** 9016: the forecast of "woeid" for "days" days from today, each dated at its noon. */
    static Object forecast(ReplacementServer.Request request) throws Exception {
        JSONObject query = request.json();
        JSONObject city = city(query.optString("woeid"));
        JSONArray list = new JSONArray();
        if (city != null) {
            JSONArray days = city.getJSONArray("forecast");
            Calendar day = Calendar.getInstance();
            day.set(Calendar.HOUR_OF_DAY, 12);
            day.set(Calendar.MINUTE, 0);
            for (int i = 0; i < days.length() && i < query.optInt("days", days.length()); i++) {
                list.put(new JSONObject(days.getJSONObject(i).toString()).put("time", day.getTimeInMillis()));
                day.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        return reply(list);
    }
}
