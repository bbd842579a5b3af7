/*
 * Stand-in for the app's backend servers (the app's own server side can't be had). It is not part of
 * the app: the tests and the README start command run it in their JVM, on 127.0.0.1 at the port of
 * BuildConfig.BACKEND_URL (system property backend.port), over HTTPS with the certificate the build
 * makes (backend.keystore). It answers every path from its own in-memory state; paths are added as
 * the app's areas come in.
 */
package standin.backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class Backend {

    /** A path's answer: the HTTP status and the JSON body. */
    public static final class Reply {
        final int status;
        final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One path's work, from the request body (JSON, or null when there is none) and the state. */
    public interface Handler {
        Reply handle(JsonObject body);
    }

    private static final Gson GSON = new Gson();

    private final ReferenceData referenceData = new ReferenceData();

    /** The request being answered on this thread (its headers, path and raw body), for handlers that need them. */
    private static final ThreadLocal<HttpExchange> EXCHANGE = new ThreadLocal<>();
    private static final ThreadLocal<String> RAW_BODY = new ThreadLocal<>();

    /** The bank's paths and sessions (stubs/backend/bank-seed.json). */
    public final Bank bank;

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpsServer server;
    private final ExecutorService threads = Executors.newCachedThreadPool();

    private Backend(HttpsServer server) {
        this.server = server;
        server.setExecutor(threads);
        routes.put("POST /hellopaisaapps/public/api/customerapp/syncapi", referenceData::sync);
        bank = new Bank(routes);
    }

    /** Starts a new stand-in with fresh state on the build's address. */
    public static Backend start() throws Exception {
        int port = Integer.parseInt(System.getProperty("backend.port"));
        char[] password = System.getProperty("backend.keystore.password", "changeit").toCharArray();
        KeyStore keys = KeyStore.getInstance("PKCS12");
        try (InputStream in = new FileInputStream(System.getProperty("backend.keystore"))) {
            keys.load(in, password);
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(keys, password);
        // The first TLS provider of the JVM: under Robolectric that is Conscrypt, with which the
        // JDK's own one can't start.
        SSLContext tls = SSLContext.getInstance("TLS");
        tls.init(kmf.getKeyManagers(), null, null);

        HttpsServer server = HttpsServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(tls));
        Backend backend = new Backend(server);
        server.createContext("/", backend::serve);
        server.start();
        return backend;
    }

    public void stop() {
        server.stop(0);
        threads.shutdownNow();
    }

    /** From now on the path (for example "/hellopaisaapps/public/api/customerapp/syncapi") answers 500. */
    public void failPath(String path) {
        failing.add(path);
    }

    /** "METHOD /path" of every request answered so far, in order. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    private void serve(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String key = exchange.getRequestMethod() + " " + path;
        requests.add(key);
        Reply reply;
        try {
            EXCHANGE.set(exchange);
            Handler handler = routes.get(key);
            // "METHOD /prefix/*" answers every path under the prefix (paths that carry an id).
            for (int i = path.lastIndexOf('/'); handler == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                handler = routes.get(exchange.getRequestMethod() + " " + path.substring(0, i + 1) + "*");
            }
            if (failing.contains(path)) {
                reply = error(500, 500, "The service is unavailable");
            } else if (handler == null) {
                reply = error(404, 404, "No such path: " + key);
            } else {
                reply = handler.handle(readBody(exchange));
            }
        } catch (RuntimeException e) {
            reply = error(400, 400, "Bad request: " + e.getMessage());
        }
        byte[] out = GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] in = exchange.getRequestBody().readAllBytes();
        RAW_BODY.set(new String(in, StandardCharsets.UTF_8));
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (in.length == 0 || (type != null && type.startsWith("application/x-www-form-urlencoded"))) {
            return null;
        }
        JsonElement json = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    static HttpExchange exchange() {
        return EXCHANGE.get();
    }

    /** The request body as sent (a form body, for instance). */
    static String rawBody() {
        return RAW_BODY.get();
    }

    /** The error body the app's ErrorResponse reads (ResponseCode, ResponseDetail). */
    static Reply error(int status, int code, String detail) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ResponseCode", code);
        body.put("ResponseDetail", detail);
        return new Reply(status, body);
    }
}
