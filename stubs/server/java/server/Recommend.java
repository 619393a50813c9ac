package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The guide's app recommendations over data/recommend.json, whose apps each name the channel
 * (ClickModeConfig.mode: 1 store links, 2 direct downloads) they are recommended on.
 * The list (distributeaction/3005) pages the channel's apps (pageindex from 1, pagesize); the
 * detail (otheraction/3007) is the app whose id is the body's identifier, its memo as appdesc.
 */
class Recommend {

    static Object list(ReplacementServer.Request request) throws Exception {
        JSONObject query = request.json();
        JSONArray apps = apps();
        JSONArray matching = new JSONArray();
        for (int i = 0; i < apps.length(); i++) {
            if (apps.getJSONObject(i).optInt("channel") == query.optInt("channel")) {
                matching.put(apps.get(i));
            }
        }
        int size = Math.max(1, query.optInt("pagesize", 8));
        int from = (Math.max(1, query.optInt("pageindex", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = from; i < Math.min(from + size, matching.length()); i++) {
            page.put(matching.get(i));
        }
        return new JSONObject().put("recordcount", matching.length()).put("applist", page);
    }

    static Object detail(ReplacementServer.Request request) throws Exception {
        String id = request.json().optString("identifier");
        JSONArray apps = apps();
        for (int i = 0; i < apps.length(); i++) {
            JSONObject found = apps.getJSONObject(i);
            if (found.optString("id").equals(id)) {
                return new JSONObject(found.toString()).put("appdesc", found.optString("memo"));
            }
        }
        return new JSONObject();
    }

    private static JSONArray apps() throws Exception {
        return new JSONObject(ReplacementServer.data("recommend.json")).getJSONArray("applist");
    }
}
