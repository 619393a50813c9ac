package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

/**
 * The replacement server: a stand-in for the app's servers (whose hosts, *.example, are
 * placeholders), on the JDK's com.sun.net.httpserver. The app's HTTP client sends each request
 * for a placeholder host here when the setting launcher.server names this server's host:port.
 *
 * Actions are paths /action.ashx/(kind)action/(id) (any case); the reply carries the result code in
 * the header ResultCode (0 is success) and the data text as body. Any other GET serves the file at
 * that path under stubs/server/data (e.g. /files/a.apk is stubs/server/data/files/a.apk); a shop theme's
 * .apt is built from its data (Shop.apt).
 *
 * To add an action: write a method (Request) -> data (a String or JSONObject, e.g. read from a
 * data file with data("name.json")) in a class of this package, and register it below with
 * action("kindaction/id", YourClass::method). Start it with start(0) (a free port) and point
 * launcher.server at address(); tests use ReplacementServerRule, the start command Start.
 * An action that only serves a data file is one line: action("kindaction/id", r -> data("f.json")).
 */
public class ReplacementServer {
    static final File DATA = new File("stubs/server/data");
    private static final Map<String, Action> ACTIONS = new HashMap<String, Action>();

    static {
        action("distributeaction/3008", Upgrade::check);
        action("otheraction/9011", Weather::ipLocation);
        action("otheraction/9012", Weather::search);
        action("otheraction/9013", Weather::nearest);
        action("otheraction/9014", Weather::lookup);
        action("otheraction/9015", Weather::current);
        action("otheraction/9016", Weather::forecast);
        action("pushaction/1001", Push::poll);
        action("searchaction/1", Search::results);
        action("searchaction/2", Search::page);
        action("searchaction/3", Search::hotWords);
        action("distributeaction/3003", TopMenu::items);
        action("themeaction/2022", TopMenu::mascots);
        action("commonaction/2", Shop::cover);
        action("themeaction/4003", Shop::subjectThemes);
        action("themeaction/4004", Shop::tagList);
        action("themeaction/4005", Shop::tagThemes);
        action("themeaction/4008", Shop::newThemes);
        action("themeaction/4025", Shop::keywords);
        action("themeaction/4026", Shop::hotImages);
        action("themeaction/2001", Shop::freeRanking);
        action("themeaction/2002", Shop::search);
        action("themeaction/2005", Shop::detail);
        action("themeaction/2010", Shop::daily);
        action("themeaction/2011", Shop::categories);
        action("themeaction/2012", Shop::categoryTags);
        action("themeaction/2013", Shop::tagsThemes);
        action("themeaction/2021", Shop::related);
        action("distributeaction/3005", Recommend::list);
        action("otheraction/3007", Recommend::detail);
    }

    /** An action: answers a request with its data. */
    public interface Action {
        Object answer(Request request) throws Exception;
    }

    /** A request: its query parameters, headers, body and the caller's address. */
    public static class Request {
        public final Map<String, String> query = new HashMap<String, String>();
        public final Map<String, String> headers = new HashMap<String, String>();
        public final String body;
        public final String address;

        Request(HttpExchange exchange, String body) throws IOException {
            this.body = body;
            this.address = exchange.getRemoteAddress().getAddress().getHostAddress();
            String raw = exchange.getRequestURI().getRawQuery();
            for (String pair : raw == null ? new String[0] : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    query.put(pair.substring(0, eq), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
                }
            }
            for (String name : exchange.getRequestHeaders().keySet()) {
                headers.put(name, exchange.getRequestHeaders().getFirst(name));
            }
        }

        /** The body as JSON, URL-decoded first when the client encoded it (HttpRequest.encodeParams). */
        public JSONObject json() throws Exception {
            String text = body.trim();
            return new JSONObject(text.startsWith("{") ? text : URLDecoder.decode(text, "UTF-8"));
        }
    }

    static void action(String path, Action action) {
        ACTIONS.put(path.toLowerCase(Locale.ROOT), action);
    }

    /** The text of a data file. */
    public static String data(String name) throws IOException {
        return new String(Files.readAllBytes(new File(DATA, name).toPath()), "UTF-8");
    }

    private final HttpServer http;

    private ReplacementServer(HttpServer http) {
        this.http = http;
    }

    /** Starts the server on port (0: a free one) of this machine; it has sent no push notice yet. */
    public static ReplacementServer start(int port) throws IOException {
        Push.SENT.clear();
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newCachedThreadPool());
        http.createContext("/", ReplacementServer::handle);
        http.start();
        return new ReplacementServer(http);
    }

    /** host:port, the value for the setting launcher.server. */
    public String address() {
        return "127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    private static void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            String prefix = "/action.ashx/";
            if (path.toLowerCase(Locale.ROOT).startsWith(prefix)) {
                Action action = ACTIONS.get(path.substring(prefix.length()).toLowerCase(Locale.ROOT));
                if (action == null) {
                    send(exchange, 404, null, new byte[0]);
                    return;
                }
                Object data = action.answer(new Request(exchange, read(exchange.getRequestBody())));
                send(exchange, 200, "0", String.valueOf(data).getBytes("UTF-8"));
            } else {
                File file = new File(DATA, path);
                byte[] apt = Shop.apt(path);
                if (apt != null) {
                    send(exchange, 200, null, apt);
                } else if (path.contains("..") || !file.isFile()) {
                    send(exchange, 404, null, new byte[0]);
                } else {
                    send(exchange, 200, null, Files.readAllBytes(file.toPath()));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(exchange, 500, null, new byte[0]);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void send(HttpExchange exchange, int status, String resultCode, byte[] body)
            throws IOException {
        if (resultCode != null) {
            exchange.getResponseHeaders().set("ResultCode", resultCode);
        }
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }
}
