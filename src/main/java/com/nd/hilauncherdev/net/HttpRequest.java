/*
 * Sends requests through HttpURLConnection: open resolves the address and sets both timeouts, post
 * writes the UTF-8 body with the given headers, and read gathers the status, the ResultCode header
 * and the body into an HttpResponse. fillHeaders and appendUrlParams add the client version and
 * firmware to a request, and fillHeaders also signs them with md5, so it must be given the exact
 * body later passed to post. Each post opens and disconnects its own connection, so an instance
 * holds only its URL.
 */
package com.nd.hilauncherdev.net;

import android.content.Context;
import android.os.Build;

import com.nd.hilauncherdev.kitset.util.NetworkUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.security.MessageDigest;
import java.util.Map;

/**
 * The app's one HTTP client. A request for a placeholder host (*.example) goes to the server that
 * the setting launcher.server names (host:port), keeping the path and query. The server answers an
 * action with its result code in the header ResultCode (0 is success) and the data text as body.
 */
public class HttpRequest {
    /** The one place that reads the setting launcher.server. */
    public static final String SERVER_SETTING = "launcher.server";
    /**
     * Connect and read timeouts in milliseconds, 15 seconds each, set on every connection that
     * open makes.
     */
    static final int TIMEOUT = 15000;

    private final String url;

    public HttpRequest(String url) {
        this.url = url;
    }

    /** Returns the address that url is sent to. */
    public static String resolve(String url) {
        // Read on every call, so a change to the system property applies from the next request on.
        String server = System.getProperty(SERVER_SETTING);
        if (server == null || server.length() == 0) {
            return url;
        }
        try {
            URL u = new URL(url);
            // Only hosts ending in .example are redirected; any other URL is kept whole, scheme
            // and port included.
            if (!u.getHost().endsWith(".example")) {
                return url;
            }
            // getFile gives the path plus the query, and an empty path becomes "/". Example:
            // setting h:9000 with a request to host api.example, path /a and query b=1 gives http,
            // host h, port 9000, file /a?b=1. The scheme always becomes http.
            String file = u.getFile().length() == 0 ? "/" : u.getFile();
            return "http://" + server + file;
        } catch (IOException e) {
            return url;
        }
    }

    /** Opens a connection for url, at the resolved address. */
    public static HttpURLConnection open(String url) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL(resolve(url)).openConnection();
        conn.setConnectTimeout(TIMEOUT);
        conn.setReadTimeout(TIMEOUT);
        return conn;
    }

    /** POSTs body with headers; null when the server can't be reached. */
    public HttpResponse post(Map<String, String> headers, String body) {
        HttpURLConnection conn = null;
        try {
            conn = open(url);
            conn.setRequestMethod("POST");
            // Must come before getOutputStream, which starts the connection; after that point the
            // method and the request properties can no longer change.
            conn.setDoOutput(true);
            if (headers != null) {
                for (Map.Entry<String, String> header : headers.entrySet()) {
                    conn.setRequestProperty(header.getKey(), header.getValue());
                }
            }
            OutputStream out = conn.getOutputStream();
            // A null body is sent as an empty one, the same way fillHeaders signs a null body.
            out.write((body == null ? "" : body).getBytes("UTF-8"));
            out.close();
            // The whole reply is read before finally disconnects, so the returned HttpResponse
            // holds no live stream.
            return read(conn);
        } catch (IOException e) {
            // Any I/O failure, a timeout included, is logged and returned as null, so callers must
            // check the result for null.
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    static HttpResponse read(HttpURLConnection conn) throws IOException {
        // getResponseCode blocks until the status line arrives. For a status of 400 or more the
        // body comes from the error stream, which may be null, and then the body is empty.
        int status = conn.getResponseCode();
        InputStream in = status < 400 ? conn.getInputStream() : conn.getErrorStream();
        ByteArrayOutputStream body = new ByteArrayOutputStream();
        if (in != null) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                body.write(buffer, 0, n);
            }
            in.close();
        }
        String code = conn.getHeaderField("ResultCode");
        // A missing header gives -1, the same code ApiResult uses for a failed reply.
        int resultCode = code == null ? -1 : Integer.parseInt(code.trim());
        // The body is always decoded as UTF-8, whatever charset the reply declares.
        return new HttpResponse(status, resultCode, body.toString("UTF-8"));
    }

    /**
     * Adds the common request headers and the Sign, the MD5 of their values and the body, so the
     * body given here must be the one sent.
     */
    public static void fillHeaders(Map<String, String> headers, Context context, String body) {
        String version = NetworkUtils.getVersionName(context, context.getPackageName());
        headers.put("DivideVersion", version);
        headers.put("SupPhone", Build.MODEL);
        headers.put("SupFirm", NetworkUtils.getFirmwareVersion());
        // The signed text is the version, the model and the firmware joined with no separator,
        // then the body. Changing any of these header values or the body after this call makes the
        // Sign stale.
        headers.put("Sign", md5(version + Build.MODEL + NetworkUtils.getFirmwareVersion()
                + (body == null ? "" : body)));
    }

    /** Encodes a request body for the form that the server decodes. */
    public static String encodeParams(String params) throws IOException {
        // URLEncoder turns spaces into '+' and escapes '&' and '=', so the whole params string
        // becomes one encoded value.
        return URLEncoder.encode(params, "UTF-8");
    }

    /** Appends the common parameters to a URL's query; extra, when given, is appended as is. */
    public static void appendUrlParams(Context context, StringBuffer url, String extra) {
        try {
            // The separator depends on whether a query is already present: a URL without '?' gains
            // "?DivideVersion=", and one with it gains "&DivideVersion=".
            url.append(url.indexOf("?") < 0 ? '?' : '&');
            url.append("DivideVersion=").append(URLEncoder.encode(
                    NetworkUtils.getVersionName(context, context.getPackageName()), "UTF-8"));
            url.append("&SupFirm=").append(URLEncoder.encode(NetworkUtils.getFirmwareVersion(), "UTF-8"));
            if (extra != null) {
                // extra is appended without encoding, so the caller must pass an already encoded
                // key=value list.
                url.append('&').append(extra);
            }
        } catch (IOException e) {
            // If encoding fails here, the URL keeps whatever was appended before the failure.
            e.printStackTrace();
        }
    }

    public static String md5(String text) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(text.getBytes("UTF-8"))) {
                // Each byte is masked to 0..255 and written as two lowercase hex digits, so the
                // 16-byte digest becomes 32 characters.
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            // Failures are swallowed and give an empty result instead of an exception.
            return "";
        }
    }
}
