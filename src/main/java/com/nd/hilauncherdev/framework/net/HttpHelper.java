/*
 * Fetches a URL's whole body as one string, and fails with an IOException on any status other than
 * 200.
 */
package com.nd.hilauncherdev.framework.net;

import com.nd.hilauncherdev.net.HttpRequest;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.Scanner;

/** GETs a URL through the app's HTTP client and returns the body text. */
public class HttpHelper {

    public static String get(String url) throws IOException {
        HttpURLConnection conn = HttpRequest.open(url);
        try {
            if (conn.getResponseCode() != 200) {
                throw new IOException("HTTP " + conn.getResponseCode() + " for " + url);
            }
            // The \A delimiter matches only at the start of input, so next() returns the whole
            // UTF-8 stream as one token. An empty body has no token and yields an empty string.
            Scanner scanner = new Scanner(conn.getInputStream(), "UTF-8").useDelimiter("\\A");
            return scanner.hasNext() ? scanner.next() : "";
        } finally {
            // This runs on every path after the connection opens, including the non-200 throw.
            conn.disconnect();
        }
    }
}
