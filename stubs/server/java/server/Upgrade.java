package server;

import org.json.JSONObject;

/**
 * The update check (distributeaction/3008): the body names the app (identifier), its version code
 * (vc) and the update config (configname); data/update.json holds the latest release of each
 * config. A newer release answers code 1 with it, else code 0.
 */
class Upgrade {

    static Object check(ReplacementServer.Request request) throws Exception {
        JSONObject query = request.json();
        JSONObject release = new JSONObject(ReplacementServer.data("update.json"))
                .optJSONObject(query.optString("configname"));
        JSONObject reply = new JSONObject();
        if (release != null && release.optString("identifier").equals(query.optString("identifier"))
                && release.getInt("vc") > query.optInt("vc")) {
            reply = new JSONObject(release.toString()).put("code", 1);
            reply.remove("identifier");
        } else {
            reply.put("code", 0);
        }
        return reply;
    }
}
