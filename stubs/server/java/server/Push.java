package server;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * The push poll (pushaction/1001): data/push.json, its notices each answered once to a client (by
 * its address, notices by title), as a push server sends a notice once; the bubbles, app pushes,
 * message count and poll interval come with every reply. A started server has sent none.
 */
class Push {
    static final Map<String, Set<String>> SENT = new HashMap<String, Set<String>>();

    static synchronized Object poll(ReplacementServer.Request request) throws Exception {
        JSONObject reply = new JSONObject(ReplacementServer.data("push.json"));
        JSONArray notices = reply.getJSONArray("notices");
        Set<String> sent = SENT.computeIfAbsent(request.address, client -> new HashSet<String>());
        JSONArray fresh = new JSONArray();
        for (int i = 0; i < notices.length(); i++) {
            if (sent.add(notices.getJSONObject(i).getString("title"))) {
                fresh.put(notices.get(i));
            }
        }
        return reply.put("notices", fresh);
    }
}
