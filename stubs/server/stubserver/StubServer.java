// Stand-in for the app's own server, which can't be had: a small working server on 127.0.0.1 that answers the
// endpoints the app calls from an in-memory store seeded from stubs/server/data.json. Started in-process by the
// tests and the start command; start(context) points the app at it through the server_url preference. It also
// stands in for Taobao's item cache (http://hws.m.taobao.com/cache/...), which the app calls by its own URL:
// start(context) makes it the JVM's http proxy, so plain-http requests to outside hosts reach its proxy port.
package stubserver;

import android.content.Context;

import com.dalviria.easyandroid.UrlConfig;
import com.dalviria.easyandroid.util.SpUtils;
import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class StubServer {

    /** One endpoint: answers a call from its fields. */
    public interface Route {
        Reply answer(Call call) throws Exception;
    }

    /** A call's fields (query, form or multipart) and uploaded files. */
    public static class Call {
        public final String path;
        public final Map<String, String> fields = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new HashMap<>();
        public final Map<String, String> fileNames = new HashMap<>();

        Call(String path) {
            this.path = path;
        }

        public String get(String name) {
            String value = fields.get(name);
            return value == null ? "" : value;
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }
    }

    /** The envelope the app reads: {code, message, data[, extra]}, or raw bytes for served files. */
    public static class Reply {
        final JsonObject body = new JsonObject();
        byte[] raw;
        String contentType = "application/json; charset=utf-8";

        public static Reply ok(JsonElement data) {
            return of(0, "ok", data);
        }

        public static Reply of(int code, String message, JsonElement data) {
            Reply reply = new Reply();
            reply.body.addProperty("code", code);
            reply.body.addProperty("message", message);
            if (data != null) {
                reply.body.add("data", data);
            }
            return reply;
        }

        public static Reply error(int code, String message) {
            return of(code, message, null);
        }

        public static Reply file(byte[] bytes, String contentType) {
            Reply reply = new Reply();
            reply.raw = bytes;
            reply.contentType = contentType;
            return reply;
        }

        public Reply extra(String name, JsonElement value) {
            JsonObject extra = body.has("extra") ? body.getAsJsonObject("extra") : new JsonObject();
            extra.add(name, value);
            body.add("extra", extra);
            return this;
        }

        public Reply put(String name, JsonElement value) {
            body.add(name, value);
            return this;
        }
    }

    private final Map<String, Route> routes = new HashMap<>();
    private final Store store;
    private HttpServer server;
    private ServerSocket proxy;

    public StubServer(Store store) {
        this.store = store;
        Routes.register(this, store);
    }

    /**
     * Starts a server on the seed data and points the app of this context at it. It becomes the JVM's http proxy
     * too; local addresses stay direct (the JDK's default http.nonProxyHosts holds localhost and 127.*).
     */
    public static StubServer start(Context context) throws IOException {
        StubServer stub = new StubServer(Store.seeded());
        stub.start();
        SpUtils.putString2(context, UrlConfig.SERVER_URL_KEY, stub.getUrl());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(stub.proxy.getLocalPort()));
        return stub;
    }

    public void route(String path, Route route) {
        routes.put(path, route);
    }

    public Store getStore() {
        return store;
    }

    public void start() throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        proxy = new ServerSocket(0, 50, InetAddress.getByName("127.0.0.1"));
        Thread proxyThread = new Thread(this::serveProxy, "stub-proxy");
        proxyThread.setDaemon(true);
        proxyThread.start();
    }

    /** Stops the server; the JVM's http proxy is unset when it is this one, so later tests start clean. */
    public void stop() {
        server.stop(0);
        if (String.valueOf(proxy.getLocalPort()).equals(System.getProperty("http.proxyPort"))) {
            System.clearProperty("http.proxyHost");
            System.clearProperty("http.proxyPort");
        }
        try {
            proxy.close();
        } catch (IOException e) {
            // already closed
        }
    }

    public String getUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    private void handle(HttpExchange exchange) throws IOException {
        Reply reply;
        try {
            reply = answer(parse(exchange));
        } catch (Exception e) {
            reply = Reply.error(500, String.valueOf(e));
        }
        byte[] bytes;
        int status = 200;
        String type;
        if (reply == null) {
            status = 404;
            bytes = "not found".getBytes(StandardCharsets.UTF_8);
            type = "text/plain";
        } else {
            bytes = bytes(reply);
            type = reply.contentType;
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length);
        OutputStream out = exchange.getResponseBody();
        out.write(bytes);
        out.close();
    }

    /**
     * The route's answer to the call (an uploaded file's for /files/...), null when no route serves its path; a
     * route that throws answers code 500.
     */
    private Reply answer(Call call) {
        Route route = routes.get(call.path);
        if (route == null && call.path.startsWith("/files/")) {
            route = routes.get("/files/");
        }
        try {
            return route == null ? null : route.answer(call);
        } catch (Exception e) {
            return Reply.error(500, String.valueOf(e));
        }
    }

    private byte[] bytes(Reply reply) {
        return reply.raw != null ? reply.raw
                : new Gson().toJson(reply.body).replace(Store.BASE, getUrl()).getBytes(StandardCharsets.UTF_8);
    }

    /**
     * The proxy port: each connection brings one request with an absolute URI ("GET http://host/path?query"),
     * answered from the same routes by its path and query. The line is read here, not by the HttpServer, because
     * such URLs may hold characters that java.net.URI refuses (Taobao's item cache takes raw JSON in its query).
     */
    private void serveProxy() {
        while (!proxy.isClosed()) {
            try (Socket socket = proxy.accept()) {
                BufferedReader in = new BufferedReader(new InputStreamReader(socket.getInputStream(), StandardCharsets.UTF_8));
                String target = in.readLine().split(" ")[1].replaceFirst("^[a-z]+://[^/]*", "");
                String header;
                do {
                    header = in.readLine(); // the headers are not needed
                } while (header != null && !header.isEmpty());
                int query = target.indexOf('?');
                Call call = new Call(query < 0 ? target : target.substring(0, query));
                readQuery(query < 0 ? null : target.substring(query + 1), call.fields);
                Reply reply = answer(call);
                boolean found = reply != null;
                if (!found) {
                    reply = Reply.error(404, "not found");
                }
                byte[] bytes = bytes(reply);
                OutputStream out = socket.getOutputStream();
                out.write(("HTTP/1.1 " + (found ? "200 OK" : "404 Not Found") + "\r\nContent-Type: " + reply.contentType
                        + "\r\nContent-Length: " + bytes.length + "\r\nConnection: close\r\n\r\n").getBytes(StandardCharsets.UTF_8));
                out.write(bytes);
                out.flush();
            } catch (Exception e) {
                // a closed proxy ends the loop; a broken request only its connection
            }
        }
    }

    private static Call parse(HttpExchange exchange) throws IOException {
        Call call = new Call(exchange.getRequestURI().getPath());
        readQuery(exchange.getRequestURI().getRawQuery(), call.fields);
        byte[] body = readAll(exchange.getRequestBody());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            readMultipart(body, type.substring(type.indexOf("boundary=") + 9), call);
        } else if (body.length > 0) {
            readQuery(new String(body, StandardCharsets.UTF_8), call.fields);
        }
        return call;
    }

    private static void readQuery(String query, Map<String, String> fields) throws IOException {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            fields.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readMultipart(byte[] body, String boundary, Call call) {
        byte[] delimiter = ("--" + boundary.replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int next = indexOf(body, delimiter, partStart);
            if (next < 0 || partStart >= body.length) {
                break;
            }
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(body, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            byte[] content = new byte[next - 2 - (headersEnd + 4)];
            System.arraycopy(body, headersEnd + 4, content, 0, content.length);
            String name = attribute(headers, "name");
            String fileName = attribute(headers, "filename");
            if (fileName != null) {
                call.files.put(name, content);
                call.fileNames.put(name, fileName);
            } else if (name != null) {
                call.fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = next;
        }
    }

    private static String attribute(String headers, String name) {
        String key = " " + name + "=\"";
        int at = headers.indexOf(key);
        return at < 0 ? null : headers.substring(at + key.length(), headers.indexOf('"', at + key.length()));
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        for (int n; (n = in.read(buffer)) > 0; ) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** Rows page..page+count of a list, pages 1-based. */
    public static JsonArray page(List<JsonObject> rows, Call call) {
        int page = Math.max(1, call.getInt("page", 1));
        int count = Math.max(1, call.getInt("count", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * count; i < Math.min(rows.size(), page * count); i++) {
            out.add(rows.get(i));
        }
        return out;
    }
}
