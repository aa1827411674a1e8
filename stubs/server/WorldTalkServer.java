// Stand-in for the app's backend REST API (not available here): a small in-memory HTTP server on this machine.
package server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Answers the paths the app calls with its BaseResponse shape {code, info, data}; code 0 is
 * success. Each part of the app registers its paths in a handler of its own (ConfigHandler, ...).
 * All state lives in {@link Store}.
 */
public class WorldTalkServer {

    /** One path's answer: returns the response's data, or throws ApiError for a failed call. */
    public interface Route {
        Object handle(Request request) throws ApiError;
    }

    /** A failed call: the app sees its code and info, and the data when there is some. */
    public static class ApiError extends Exception {
        final int code;
        final Object data;

        public ApiError(int code, String info) {
            this(code, info, null);
        }

        public ApiError(int code, String info, Object data) {
            super(info);
            this.code = code;
            this.data = data;
        }
    }

    /** A route's answer sent as it is instead of the {code, info, data} envelope (stored files, S3). */
    public static class RawAnswer {
        final int status;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new HashMap<>();

        public RawAnswer(int status, String contentType, byte[] body) {
            this.status = status;
            this.contentType = contentType;
            this.body = body;
        }

        public RawAnswer header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }

    /** Query, form and JSON body parameters of one call, and the caller's session. */
    public static class Request {
        public final String method;
        public final String path;
        public final Headers headers;
        public final Map<String, String> params = new HashMap<>();
        public final byte[] body;
        public final JsonObject json;
        public final String token;

        Request(String method, String path, Headers headers, String query, byte[] body) {
            this.method = method;
            this.path = path;
            this.headers = headers;
            this.body = body;
            // The app sends its session token (the IM token of the login answer) as "ut".
            String token = headers.getFirst("token");
            this.token = token == null || token.isEmpty() ? headers.getFirst("ut") : token;
            String contentType = headers.getFirst("Content-Type");
            parseForm(query, params);
            JsonObject parsed = null;
            if (contentType != null && contentType.contains("json") && body.length > 0) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (element.isJsonObject()) {
                    parsed = element.getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : parsed.entrySet()) {
                        if (e.getValue().isJsonPrimitive()) {
                            params.put(e.getKey(), e.getValue().getAsString());
                        }
                    }
                }
            } else if (contentType != null && contentType.contains("form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            this.json = parsed;
        }

        public String param(String name) {
            return params.get(name);
        }

        public String param(String name, String def) {
            String value = params.get(name);
            return value == null || value.isEmpty() ? def : value;
        }

        public int intParam(String name, int def) {
            String value = params.get(name);
            try {
                return value == null || value.isEmpty() ? def : Integer.parseInt(value.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        private static void parseForm(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) {
                return;
            }
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                String value = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                into.put(key, value);
            }
        }
    }

    public final Store store = new Store();
    private final Map<String, Route> routes = new ConcurrentHashMap<>();
    private final Map<String, Route> prefixRoutes = new ConcurrentHashMap<>();
    private final Gson gson = new Gson();
    private HttpServer http;

    public WorldTalkServer() {
        new ConfigHandler().register(this);
        new AuthHandler().register(this);
        new UserHandler().register(this);
        new UploadHandler().register(this);
        new MiscHandler().register(this);
        new CallsHandler().register(this);
        new ChatHandler().register(this);
        new CircleHandler().register(this);
        new HomeHandler().register(this);
        new WalletHandler().register(this);
    }

    /** Registers one path (with or without its leading slash). */
    public void route(String path, Route route) {
        routes.put(path.startsWith("/") ? path : "/" + path, route);
    }

    /** Registers every path under a prefix ("/upload/") that has no route of its own. */
    public void routePrefix(String prefix, Route route) {
        prefixRoutes.put(prefix, route);
    }

    private Route find(String path) {
        Route route = routes.get(path);
        if (route == null) {
            for (Map.Entry<String, Route> e : prefixRoutes.entrySet()) {
                if (path.startsWith(e.getKey())) {
                    return e.getValue();
                }
            }
        }
        return route;
    }

    /** Starts on 127.0.0.1 and the given port (0 picks a free one); returns the base URL. */
    public String start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.start();
        return baseUrl();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceAll("/+", "/");
        byte[] body = readAll(exchange.getRequestBody());
        Request request = new Request(exchange.getRequestMethod(), path, exchange.getRequestHeaders(),
                exchange.getRequestURI().getRawQuery(), body);
        JsonObject answer = new JsonObject();
        Route route = find(path);
        try {
            if (route == null) {
                throw new ApiError(404, "unknown path " + path);
            }
            Object data = route.handle(request);
            if (data instanceof RawAnswer) {
                sendRaw(exchange, (RawAnswer) data);
                return;
            }
            answer.addProperty("code", 0);
            answer.addProperty("info", "success");
            answer.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        } catch (ApiError e) {
            answer.addProperty("code", e.code);
            answer.addProperty("info", e.getMessage());
            if (e.data != null) {
                answer.add("data", e.data instanceof JsonElement ? (JsonElement) e.data : gson.toJsonTree(e.data));
            }
        }
        byte[] out = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void sendRaw(HttpExchange exchange, RawAnswer raw) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
        raw.headers.forEach(exchange.getResponseHeaders()::set);
        exchange.sendResponseHeaders(raw.status, raw.body.length == 0 ? -1 : raw.body.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(raw.body);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        in.transferTo(buffer);
        return buffer.toByteArray();
    }

    /** Runs the server alone: java server.WorldTalkServer [port] (default 8080). */
    public static void main(String[] args) throws IOException {
        WorldTalkServer server = new WorldTalkServer();
        System.out.println("WorldTalk server stand-in on " + server.start(args.length > 0 ? Integer.parseInt(args[0]) : 8080));
    }
}
