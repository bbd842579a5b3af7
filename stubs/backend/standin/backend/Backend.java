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
import java.net.URLDecoder;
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
    private static final java.util.concurrent.atomic.AtomicInteger ANSWERED = new java.util.concurrent.atomic.AtomicInteger();

    private final ReferenceData referenceData = new ReferenceData();
    private final Customers customers = new Customers(System.getProperty("backend.seed", "stubs/backend/seed.json"));
    private final Remittance remittance = new Remittance(customers, "stubs/backend/remittance-seed.json");
    private final BillPayments billPayments = new BillPayments(customers, "stubs/backend/billpayment-seed.json");
    private final CustomerCare customerCare = new CustomerCare(customers);

    private final SourceOfFunds sourceOfFunds = new SourceOfFunds(customers, "stubs/backend/sof-seed.json");
    private final Kyc kyc = new Kyc(customers, System.getProperty("backend.kyc.seed", "stubs/backend/kyc-seed.json"));

    private final Map<String, Handler> routes = new LinkedHashMap<>();
    private final BankServicing bankServicing;
    /** the request being answered on this thread, for a handler that reads its headers ({@link #header}) */
    private static final ThreadLocal<HttpExchange> EXCHANGE = new ThreadLocal<>();
    private final Set<String> failing = ConcurrentHashMap.newKeySet();
    private final List<String> requests = Collections.synchronizedList(new ArrayList<>());
    private final HttpsServer server;
    private final ExecutorService threads = Executors.newCachedThreadPool();

    private Backend(HttpsServer server) {
        this.server = server;
        server.setExecutor(threads);
        routes.put("POST /hellopaisaapps/public/api/customerapp/syncapi", referenceData::sync);
        routes.put("GET /iso2Flags/{file}", ReferenceData::flag);
        customers.routes(routes);
        remittance.routes(routes);
        billPayments.routes(routes);
        Deposits deposits = new Deposits(customers, "stubs/backend/deposit-seed.json");
        deposits.routes(routes);
        new Home(customers, System.getProperty("backend.home", "stubs/backend/home-seed.json")).routes(routes);
        kyc.routes(routes);
        customerCare.routes(routes);
        new Rewards(customers, "stubs/backend/rewards-seed.json").routes(routes);
        sourceOfFunds.routes(routes);
        new BankPayments(customers, deposits, "stubs/backend/bank-payments-seed.json").routes(routes);
        new BankPrepaid(customers, deposits, "stubs/backend/bank-prepaid-seed.json").routes(routes);
        bankServicing = new BankServicing(customers, deposits, "stubs/backend/bank-servicing-seed.json", "stubs/backend/bank-card-pin-key.asc");
        bankServicing.routes(routes);
        new Bank(customers).routes(routes);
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

    /** The path answers again as it did before failPath. */
    public void recover(String path) {
        failing.remove(path);
    }

    /** The seeded customers and their sign-in state. */
    public Customers customers() {
        return customers;
    }

    /** The bill-payment state: recipients, amounts due, payments. */
    public BillPayments billPayments() {
        return billPayments;
    }

    /** Sign-up, self-KYC and documents: call-back requests, OTPs, created customers, files received. */
    public Kyc kyc() {
        return kyc;
    }

    /** Source-of-funds declarations: employment types and self-declarations received (J28). */
    public SourceOfFunds sourceOfFunds() {
        return sourceOfFunds;
    }

    /** Customer care: call-back requests. */
    public CustomerCare customerCare() {
        return customerCare;
    }

    /** How many requests every stand-in of this JVM has answered: a host waits while the count still moves. */
    public static int answered() {
        return ANSWERED.get();
    }

    /** The bank's transactions, statements, mails, cards and card requests. */
    public BankServicing bankServicing() {
        return bankServicing;
    }

    /** The customers' recipients, quotes and transfers. */
    public Remittance remittance() {
        return remittance;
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
        EXCHANGE.set(exchange);
        Reply reply;
        try {
            Handler handler = routes.get(key);
            JsonObject body = readBody(exchange);
            for (Map.Entry<String, Handler> route : routes.entrySet()) {
                // a route with parameters ("GET /a/{id}/b"): the handler finds each in the body under "{id}"
                String[] want = route.getKey().split("/"), got = key.split("/");
                boolean match = handler == null && route.getKey().contains("{") && want.length == got.length;
                for (int i = 0; match && i < want.length; i++) {
                    match = want[i].equals(got[i]) || want[i].startsWith("{");
                }
                for (int i = 0; match && i < want.length; i++) {
                    body = body == null ? new JsonObject() : body;
                    if (want[i].startsWith("{")) {
                        body.addProperty(want[i], URLDecoder.decode(got[i], StandardCharsets.UTF_8));
                    }
                }
                handler = match ? route.getValue() : handler;
            }
            if (exchange.getRequestURI().getRawQuery() != null) {
                // query parameters come to the handler as properties of the body
                body = body == null ? new JsonObject() : body;
                for (String pair : exchange.getRequestURI().getRawQuery().split("&")) {
                    String[] kv = pair.split("=", 2);
                    body.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
                }
            }
            if (failing.contains(path)) {
                reply = error(500, 500, "The service is unavailable");
            } else if (handler == null) {
                reply = error(404, 404, "No such path: " + key);
            } else {
                reply = handler.handle(body);
            }
        } catch (RuntimeException e) {
            reply = error(400, 400, "Bad request: " + e.getMessage());
        }
        if (Boolean.getBoolean("backend.log")) {
            System.out.println("[stand-in] " + key + " -> " + reply.status);
        }
        byte[] out = reply.status == 204 ? new byte[0]
            : reply.body instanceof byte[] ? (byte[]) reply.body : GSON.toJson(reply.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", reply.body instanceof byte[] ? (path.endsWith(".png") ? "image/png" : "application/pdf") : "application/json; charset=utf-8");
        exchange.sendResponseHeaders(reply.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
        ANSWERED.incrementAndGet();
    }

    /** A header of the request being answered (for example "Authorization"), or null. */
    /** A request's field as a string; null when the body or the field is missing or null. */
    static String field(JsonObject body, String key) {
        return body != null && body.has(key) && !body.get(key).isJsonNull() ? body.get(key).getAsString() : null;
    }

    /** Whether the text has an e-mail address's shape (name@domain.tld). */
    static boolean isEmail(String text) {
        return text != null && text.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+");
    }

    static String header(String name) {
        return EXCHANGE.get().getRequestHeaders().getFirst(name);
    }

    /** Sets a header of the answer being made (for example "Last-Modified"). */
    static void answerHeader(String name, String value) {
        EXCHANGE.get().getResponseHeaders().set(name, value);
    }

    private static JsonObject readBody(HttpExchange exchange) throws IOException {
        byte[] in = exchange.getRequestBody().readAllBytes();
        if (in.length == 0) {
            return null;
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/form-data")) {
            return multipart(in, type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        }
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            JsonObject form = new JsonObject();
            for (String pair : new String(in, StandardCharsets.UTF_8).split("&")) {
                String[] kv = pair.split("=", 2);
                form.addProperty(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
            }
            return form;
        }
        JsonElement json = JsonParser.parseString(new String(in, StandardCharsets.UTF_8));
        return json.isJsonObject() ? json.getAsJsonObject() : null;
    }

    /**
     * A multipart form: each part becomes a property of its name, its text (a JSON part read as JSON);
     * a file part becomes {filename, contentType, base64}.
     */
    private static JsonObject multipart(byte[] in, String boundary) {
        String all = new String(in, StandardCharsets.ISO_8859_1);
        JsonObject form = new JsonObject();
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] data = part.substring(split + 4, Math.max(split + 4, part.length() - 2)).getBytes(StandardCharsets.ISO_8859_1);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            java.util.regex.Matcher type = java.util.regex.Pattern.compile("(?i)content-type: *([^\r\n]*)").matcher(head);
            if (!name.find()) {
                continue;
            }
            String contentType = type.find() ? type.group(1).trim() : "text/plain";
            if (file.find()) {
                JsonObject f = new JsonObject();
                f.addProperty("filename", file.group(1));
                f.addProperty("contentType", contentType);
                f.addProperty("base64", java.util.Base64.getEncoder().encodeToString(data));
                form.add(name.group(1), f);
            } else if (contentType.startsWith("application/json")) {
                form.add(name.group(1), JsonParser.parseString(new String(data, StandardCharsets.UTF_8)));
            } else {
                form.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
        }
        return form;
    }

    /** The error body the app's ErrorResponse reads (ResponseCode, ResponseDetail). */
    static Reply error(int status, int code, String detail) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ResponseCode", code);
        body.put("ResponseDetail", detail);
        return new Reply(status, body);
    }
}
