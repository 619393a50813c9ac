/*
 * Posts a numbered action to the launcher's web service and returns the response body. The
 * parameters are serialized into a JSON object, and the headers are filled from the application
 * context and that payload. The result is null unless a response arrives and reports success.
 */
package com.nd.hilauncherdev.weather.provider.remote;

import android.content.Context;

import com.nd.hilauncherdev.net.HttpRequest;
import com.nd.hilauncherdev.net.HttpResponse;

import java.util.HashMap;
import java.util.Set;

import org.json.JSONObject;

public class ActionRequester {

    public static String requestAction(final Context context,
                                       final int actionId, final HashMap params) {
        String payload = "";
        JSONObject json = new JSONObject();

        try {
            for (String key : (Set<String>) params.keySet()) {
                // Each map entry becomes one top-level JSON field. If serialization fails, the
                // stack trace is printed and the request is still sent.
                json.put(key, params.get(key));
            }

            payload = json.toString();
        } catch (Exception e) {
            e.printStackTrace();
        }

        HashMap headers = new HashMap();
        HttpRequest.fillHeaders(headers, context.getApplicationContext(), payload);

        String url = buildActionUrl(actionId);
        HttpRequest httpRequest = new HttpRequest(url);
        HttpResponse httpResponse = httpRequest.post(headers, payload);
        String ret = null;
        if (httpResponse != null && httpResponse.isSuccess()) {
            ret = httpResponse.getBody();
        }

        return ret;
    }

    /**
     * The action id becomes the last path segment of a fixed base address.
     */
    private static String buildActionUrl(final int actionId) {
        return "http://api.launcher.example/action.ashx/otheraction/"
                + actionId;
    }
}
