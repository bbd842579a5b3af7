/*
 * Stand-in for the bank's own servers (the bank module's hb* paths and the token paths its session
 * uses), part of the backend stand-in (Backend registers these routes). Bank customers, their
 * accounts with balances and their cards come from stubs/backend/bank-seed.json, keyed by the app
 * customer's msisdn; the bank paths name a customer by the id the app signs in with (HG id).
 * Sessions are real state: access and refresh tokens with an expiry, refreshed by POST /token
 * (grant_type=refresh_token) and ended by POST /revoke. A bank path with no live access token
 * answers 401; one naming a customer the bank doesn't hold answers the bank's "not a bank
 * customer" error.
 */
package standin.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.Reader;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.ZoneOffset;
import java.time.ZonedDateTime;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Bank {

    /** The bank's error code for a customer it doesn't hold (the module's banking_partner_error). */
    static final String NOT_A_BANK_CUSTOMER = "3100002";
    static final long ACCESS_TOKEN_SECONDS = 3600;

    private static final String CUSTOMERS = "/api/1.0.0/hbCustomers/customers/";

    /** A signed-in session: whose it is and until when its access token holds. */
    private static final class Session {
        final String msisdn;
        volatile long expiresAt;

        Session(String msisdn, long expiresAt) {
            this.msisdn = msisdn;
            this.expiresAt = expiresAt;
        }
    }

    private final Map<String, JsonObject> customersById = new LinkedHashMap<>();
    private final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, String> refreshTokens = new ConcurrentHashMap<>();

    Bank(Map<String, Backend.Handler> routes) {
        try (Reader in = Files.newBufferedReader(Paths.get(System.getProperty("bank.seed", "stubs/backend/bank-seed.json")))) {
            JsonObject seed = JsonParser.parseReader(in).getAsJsonObject();
            for (JsonElement customer : seed.getAsJsonArray("customers")) {
                customersById.put(customer.getAsJsonObject().get("customerId").getAsString(), customer.getAsJsonObject());
            }
        } catch (IOException e) {
            throw new IllegalStateException("bank-seed.json", e);
        }
        routes.put("GET " + CUSTOMERS + "replica/*", body -> customer());
        routes.put("GET " + CUSTOMERS + "replica-balance/*", body -> balances());
        Backend.Handler otherGrants = routes.get("POST /token");
        routes.put("POST /token", body -> token(body, otherGrants));
        routes.put("POST /revoke", body -> revoke());
    }

    /** Starts a session for the bank customer of this msisdn, as signing in does: {access, refresh}. */
    public String[] signIn(String msisdn) {
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, new Session(msisdn, System.currentTimeMillis() + ACCESS_TOKEN_SECONDS * 1000));
        refreshTokens.put(refresh, msisdn);
        return new String[]{access, refresh};
    }

    /** Lets every access token of the msisdn lapse, as time does. */
    public void expireAccessTokens(String msisdn) {
        for (Session session : accessTokens.values()) {
            if (session.msisdn.equals(msisdn)) {
                session.expiresAt = 0;
            }
        }
    }

    /** Ends the refresh tokens too, so the next refresh fails: the session has timed out. */
    public void endSession(String msisdn) {
        expireAccessTokens(msisdn);
        refreshTokens.values().removeIf(msisdn::equals);
    }

    /** Whether any access token of the msisdn still holds. */
    public boolean hasLiveSession(String msisdn) {
        long now = System.currentTimeMillis();
        return accessTokens.values().stream().anyMatch(s -> s.msisdn.equals(msisdn) && s.expiresAt > now);
    }

    private Session session() {
        String auth = Backend.exchange().getRequestHeaders().getFirst("Authorization");
        if (auth == null || !auth.startsWith("Bearer ")) {
            return null;
        }
        Session session = accessTokens.get(auth.substring("Bearer ".length()));
        return session != null && session.expiresAt > System.currentTimeMillis() ? session : null;
    }

    private static String lastSegment() {
        String path = Backend.exchange().getRequestURI().getPath();
        return path.substring(path.lastIndexOf('/') + 1);
    }

    private JsonObject customerOf(Session session) {
        JsonObject customer = customersById.get(lastSegment());
        return customer != null && customer.get("msisdn").getAsString().equals(session.msisdn) ? customer : null;
    }

    private Backend.Reply customer() {
        Session session = session();
        if (session == null) {
            return unauthorized();
        }
        JsonObject customer = customerOf(session);
        if (customer == null) {
            return notABankCustomer();
        }
        JsonObject data = new JsonObject();
        data.addProperty("customerId", customer.get("customerId").getAsString());
        data.addProperty("isActive", true);
        JsonObject contact = new JsonObject();
        contact.addProperty("msisdn", customer.get("msisdn").getAsString());
        contact.addProperty("email", customer.get("email").getAsString());
        data.add("contactDetail", contact);
        JsonObject personal = new JsonObject();
        personal.addProperty("title", customer.get("title").getAsString());
        personal.addProperty("firstName", customer.get("firstName").getAsString());
        personal.addProperty("lastName", customer.get("lastName").getAsString());
        data.add("personalDetail", personal);
        JsonArray accounts = new JsonArray();
        for (JsonElement element : customer.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("accountNumber", account.get("accountNumber").getAsLong());
            out.addProperty("masterProduct", account.get("masterProduct").getAsString());
            out.addProperty("subProduct", account.get("subProduct").getAsString());
            out.addProperty("accountDescription", account.get("accountDescription").getAsString());
            out.addProperty("accountStatusCode", "ACTIVE");
            out.addProperty("currentBalance", account.get("balance").getAsFloat());
            out.addProperty("availableBalance", account.get("balance").getAsFloat());
            if (account.has("cardTrackingNumber")) {
                out.addProperty("cardTrackingNumber", account.get("cardTrackingNumber").getAsString());
            }
            accounts.add(out);
        }
        data.add("accounts", accounts);
        lastModifiedNow();
        return ok(data);
    }

    private Backend.Reply balances() {
        Session session = session();
        if (session == null) {
            return unauthorized();
        }
        JsonObject customer = customerOf(session);
        if (customer == null) {
            return notABankCustomer();
        }
        JsonArray accounts = new JsonArray();
        float total = 0;
        for (JsonElement element : customer.getAsJsonArray("accounts")) {
            JsonObject account = element.getAsJsonObject();
            JsonObject out = new JsonObject();
            out.addProperty("accountNumber", account.get("accountNumber").getAsString());
            out.addProperty("entityType", "ACCOUNT");
            out.addProperty("subProductCode", account.get("subProduct").getAsString());
            out.addProperty("balance", account.get("balance").getAsFloat());
            out.addProperty("currentBalance", account.get("balance").getAsFloat());
            total += account.get("balance").getAsFloat();
            accounts.add(out);
        }
        JsonObject data = new JsonObject();
        data.addProperty("balance", total);
        data.add("accounts", accounts);
        lastModifiedNow();
        return ok(data);
    }

    /** POST /token: refresh_token grants are the bank session's; other grants go to the app's handler. */
    private Backend.Reply token(JsonObject body, Backend.Handler otherGrants) {
        Map<String, String> form = form(Backend.rawBody());
        if (!"refresh_token".equals(form.get("grant_type"))) {
            return otherGrants != null ? otherGrants.handle(body) : Backend.error(400, 400, "Unsupported grant");
        }
        String msisdn = refreshTokens.remove(String.valueOf(form.get("refresh_token")));
        if (msisdn == null) {
            return Backend.error(400, 400, "invalid_grant");
        }
        String[] tokens = signIn(msisdn);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", tokens[0]);
        reply.put("refresh_token", tokens[1]);
        reply.put("token_type", "Bearer");
        reply.put("expires_in", ACCESS_TOKEN_SECONDS);
        return new Backend.Reply(200, reply);
    }

    /** POST /revoke (form token=…): the access token, and its session's refresh tokens, end. */
    private Backend.Reply revoke() {
        Session session = accessTokens.remove(String.valueOf(form(Backend.rawBody()).get("token")));
        if (session != null) {
            refreshTokens.values().removeIf(session.msisdn::equals);
        }
        return new Backend.Reply(200, new JsonObject());
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> form = new LinkedHashMap<>();
        if (raw != null && !raw.isEmpty()) {
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) {
                    form.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                            URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
                }
            }
        }
        return form;
    }

    private static void lastModifiedNow() {
        Backend.exchange().getResponseHeaders().set("Last-Modified",
                DateTimeFormatter.RFC_1123_DATE_TIME.format(ZonedDateTime.now(ZoneOffset.UTC)));
    }

    private static Backend.Reply ok(JsonObject data) {
        JsonObject result = new JsonObject();
        result.addProperty("responseCode", "0");
        result.addProperty("responseDescription", "Success");
        JsonObject body = new JsonObject();
        body.add("data", data);
        body.add("result", result);
        return new Backend.Reply(200, body);
    }

    private static Backend.Reply unauthorized() {
        return new Backend.Reply(401, new JsonObject());
    }

    private static Backend.Reply notABankCustomer() {
        JsonObject result = new JsonObject();
        result.addProperty("responseCode", NOT_A_BANK_CUSTOMER);
        result.addProperty("responseDescription", "This customer doesn't bank with us");
        JsonObject body = new JsonObject();
        body.add("result", result);
        return new Backend.Reply(404, body);
    }
}
