package server;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The top menu's actions: the menu items (distributeaction/3003), a page of the items of the
 * caller's country (data/topmenu.json, "default" for a country it lacks) with their RecordCount;
 * and the mascot list (themeaction/2022) of the asked resource type from data/mascots.json.
 */
class TopMenu {

    static Object items(ReplacementServer.Request request) throws Exception {
        JSONObject query = request.json();
        JSONObject countries = new JSONObject(ReplacementServer.data("topmenu.json"));
        JSONArray all = countries.optJSONArray(query.optString("Country"));
        if (all == null) {
            all = countries.getJSONArray("default");
        }
        int size = Math.max(1, query.optInt("PageSize", 7));
        int start = (Math.max(1, query.optInt("PageIndex", 1)) - 1) * size;
        JSONArray page = new JSONArray();
        for (int i = start; i < all.length() && i < start + size; i++) {
            page.put(all.get(i));
        }
        return new JSONObject().put("RecordCount", all.length()).put("List", page);
    }

    static Object mascots(ReplacementServer.Request request) throws Exception {
        return new JSONObject().put("themelist", new JSONObject(ReplacementServer.data("mascots.json"))
                .getJSONArray(String.valueOf(request.json().optInt("restype"))));
    }
}
