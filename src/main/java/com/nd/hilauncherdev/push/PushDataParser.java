/*
 * Turns a poll reply's JSON text into a PushResponse in one pass. Notices, bubbles and app pushes
 * are read from their arrays in that order, then the poll interval and the message count are read
 * from the top level. A missing array counts as empty, and a missing optional field reads as an
 * empty string, false or 0. A required field that is absent makes the whole parse return null.
 */
package com.nd.hilauncherdev.push;

import com.nd.hilauncherdev.push.model.AppPushItem;
import com.nd.hilauncherdev.push.model.BubbleItem;
import com.nd.hilauncherdev.push.model.NoticeItem;
import com.nd.hilauncherdev.push.model.PushResponse;
import com.nd.hilauncherdev.push.model.RichNoticeItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads a push poll's reply: {"pollinterval", "messagecount", "notices": [{title, content,
 * ongoing, intent, and for a rich notice picture, action1, action1uri, action2, action2uri}],
 * "bubbles": [{target, count, intent, text}], "apppushes": [{package, type, image}]}.
 */
public class PushDataParser {

    /** The reply, or null when it is not such JSON. */
    public static PushResponse parse(String text) {
        try {
            JSONObject json = new JSONObject(text);
            List<NoticeItem> notices = new ArrayList<NoticeItem>();
            JSONArray array = array(json, "notices");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // Only the presence of picture chooses a RichNoticeItem; a notice without it
                // becomes a plain NoticeItem, and any action fields it has are ignored.
                if (o.has("picture")) {
                    notices.add(new RichNoticeItem(o.optString("title"), o.optString("content"),
                            o.optBoolean("ongoing"), o.optString("intent"), o.getString("picture"),
                            o.optString("action1"), o.optString("action1uri"),
                            o.optString("action2"), o.optString("action2uri")));
                } else {
                    notices.add(new NoticeItem(o.optString("title"), o.optString("content"),
                            o.optBoolean("ongoing"), o.optString("intent")));
                }
            }
            List<BubbleItem> bubbles = new ArrayList<BubbleItem>();
            array = array(json, "bubbles");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                // target is the one required bubble field. A bubble without it, or an array entry
                // that is not an object, discards the whole reply and not just that bubble.
                bubbles.add(new BubbleItem(o.getString("target"), o.optString("count"),
                        o.optString("intent"), o.optString("text")));
            }
            List<AppPushItem> apps = new ArrayList<AppPushItem>();
            array = array(json, "apppushes");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                apps.add(new AppPushItem(o.optString("package"), o.optString("type"), o.optString("image")));
            }
            // Absent pollinterval or messagecount values become 0.
            return new PushResponse(json.optInt("pollinterval"), json.optInt("messagecount"),
                    notices, bubbles, apps);
        } catch (JSONException e) {
            // JSONException covers bad syntax, a wrong type and a missing required field, and each
            // of them is logged and gives null.
            e.printStackTrace();
            return null;
        }
    }

    private static JSONArray array(JSONObject json, String name) {
        // optJSONArray also returns null when the value is not an array, so such a value is
        // treated as an empty list too.
        JSONArray array = json.optJSONArray(name);
        return array == null ? new JSONArray() : array;
    }
}
