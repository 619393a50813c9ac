package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.net.URLEncoder;
import java.util.Locale;

/**
 * The search actions over data/search.json: searchaction/1 the remote results of a keyword
 * (groups of the data file's result kinds whose keys the keyword holds, "*" matching any),
 * searchaction/2 the web search page (query q, engine), searchaction/3 the hot words of a place
 * (the key the weather location gives, else "default") with their time.
 */
class Search {

    private static JSONObject data() throws Exception {
        return new JSONObject(ReplacementServer.data("search.json"));
    }

    /** 1: {"list":[{"type":group,"items":[{"type","title","subTitle","data"}]}]} for {"keyword"}. */
    static Object results(ReplacementServer.Request request) throws Exception {
        String keyword = request.json().optString("keyword").trim();
        String lower = keyword.toLowerCase(Locale.ROOT);
        JSONArray kinds = data().getJSONArray("results");
        JSONArray list = new JSONArray();
        for (int i = 0; i < kinds.length() && keyword.length() > 0; i++) {
            JSONObject kind = kinds.getJSONObject(i);
            JSONArray keys = kind.getJSONArray("keys");
            for (int k = 0; k < keys.length(); k++) {
                String key = keys.getString(k);
                if (key.equals("*") || lower.contains(key)) {
                    String data = kind.getString("data").replace("%s",
                            kind.getInt("itemType") >= 15 ? URLEncoder.encode(keyword, "UTF-8") : keyword);
                    JSONObject item = new JSONObject().put("type", kind.getInt("itemType"))
                            .put("title", kind.getString("title").replace("%s", keyword)).put("subTitle", "")
                            .put("data", data);
                    list.put(new JSONObject().put("type", kind.getInt("type")).put("items", new JSONArray().put(item)));
                    break;
                }
            }
        }
        return new JSONObject().put("list", list);
    }

    /** 2: the web search page of q. */
    static Object page(ReplacementServer.Request request) throws Exception {
        String q = request.query.containsKey("q") ? request.query.get("q") : "";
        String safe = q.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
        return "<html><head><title>" + safe + "</title></head><body><h1>Results for " + safe + "</h1>"
                + "<p>Engine " + request.query.get("engine") + "</p></body></html>";
    }

    /** 3: {"time","list":[words]} for {"countryCode"}. */
    static Object hotWords(ReplacementServer.Request request) throws Exception {
        JSONObject hot = data().getJSONObject("hotWords");
        JSONObject places = hot.getJSONObject("places");
        String place = request.json().optString("countryCode");
        return new JSONObject().put("time", hot.getString("time"))
                .put("list", places.has(place) ? places.getJSONArray(place) : places.getJSONArray("default"));
    }
}
