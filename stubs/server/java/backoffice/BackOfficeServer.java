/*
 * Replacement for the back-office server that the app talks to, which is not available here (see
 * README). It keeps the back office's state in memory, seeded from stubs/server/seed.json, and
 * answers each call of the app from that state, changing it as the real one would. Each part of
 * the app has its routes in a class of its own (LoginApi, ...), registered in the constructor.
 *
 *   mvn -q test-compile exec:java -Dexec.args="8080"    serves http://127.0.0.1:8080/
 */
package backoffice;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class BackOfficeServer {

    public static final String SEED = "stubs/server/seed.json";

    /** One call of the app: its query and form fields, its body and the user its token names. */
    public static class Request {
        public final Map<String, String> params = new HashMap<>();
        public String body;
        public JsonObject user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public JsonElement json() {
            return JsonParser.parseString(body);
        }
    }

    public static class Reply {
        final int code;
        final String body;

        public Reply(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    public interface Route {
        /** Returns a Reply, a String sent as text, or anything else sent as JSON. */
        Object handle(Request request) throws Exception;
    }

    public static final Gson GSON = new Gson();

    /** The back office's whole state; routes read and change it while holding its lock. */
    public final JsonObject db;
    private final HttpServer http;
    private final Map<String, JsonObject> sessions = new HashMap<>();

    public BackOfficeServer(int port, String seedFile) throws IOException {
        db = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        LoginApi.register(this);
        CustomersApi.register(this);
        SalesApi.register(this);
        CatalogApi.register(this);
        QueueApi.register(this);
        ReceiptsApi.register(this);
        StockCheckApi.register(this);
        TransfersApi.register(this);
        StockRequestsApi.register(this);
        InvoicesApi.register(this);
    }

    public static BackOfficeServer start(int port) throws IOException {
        BackOfficeServer server = new BackOfficeServer(port, SEED);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        BackOfficeServer server = new BackOfficeServer(args.length > 0 ? Integer.parseInt(args[0]) : 8080,
                args.length > 1 ? args[1] : SEED);
        server.http.start();
        System.out.println("Back office serving " + server.url());
    }

    public String url() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
    }

    /** The token that a login gets; later calls send it as "Bearer token". */
    String newSession(JsonObject user) {
        String token = UUID.randomUUID().toString();
        sessions.put(token, user);
        return token;
    }

    /** Serves a path; only login goes without a token, every other call gets 401 without one. */
    public void route(String path, final Route route) {
        final boolean open = path.equals("login");
        http.createContext("/" + path, exchange -> {
            Request request = new Request();
            Reply reply;
            try {
                parseParams(exchange.getRequestURI().getRawQuery(), request.params);
                request.body = read(exchange.getRequestBody());
                String type = exchange.getRequestHeaders().getFirst("Content-Type");
                if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
                    parseParams(request.body, request.params);
                }
                String auth = exchange.getRequestHeaders().getFirst("Authorization");
                synchronized (db) {
                    request.user = auth == null ? null : sessions.get(auth.replaceFirst("^Bearer ", ""));
                    if (!open && request.user == null) {
                        reply = new Reply(401, "{\"error\":\"Unauthorised\"}");
                    } else {
                        Object answer = route.handle(request);
                        reply = answer instanceof Reply ? (Reply) answer
                                : new Reply(200, answer instanceof String ? (String) answer : GSON.toJson(answer));
                    }
                }
            } catch (Exception e) {
                reply = new Reply(500, "{\"error\":\"" + e + "\"}");
            }
            send(exchange, reply);
        });
    }

    private static void parseParams(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
    }

    private static String read(InputStream in) throws IOException {
        return new String(in.readAllBytes(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange exchange, Reply reply) throws IOException {
        byte[] bytes = reply.body.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The elements of a top-level array of the state, e.g. "invoices". */
    public JsonArray list(String name) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        return db.getAsJsonArray(name);
    }

    /** The first element of a state array whose key holds the value, or null. */
    public JsonObject find(String name, String key, String value) {
        for (JsonElement element : list(name)) {
            JsonObject object = element.getAsJsonObject();
            if (object.has(key) && object.get(key).getAsString().equals(value)) {
                return object;
            }
        }
        return null;
    }
}
