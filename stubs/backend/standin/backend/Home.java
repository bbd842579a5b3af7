/*
 * Part of the backend stand-in (see Backend): the paths of the home page and what hangs off it, seeded
 * from stubs/backend/home-seed.json: the app-update check (SARB/v4/appupdate: the released version and
 * the oldest one still allowed, which -Dbackend.appVersion and -Dbackend.appMinVersion override) and
 * the customer's daily sending limit with the rate of their home country's currency; the call-me-back
 * enquiry types and the enquiries customers add, the devices' push tokens and the sign-up tickets for a
 * bank account (kept in memory), and the live-chat service's agent groups.
 */
package standin.backend;

import static standin.backend.Backend.field;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.math.BigDecimal;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Home {
    private final Customers customers;
    private final JsonObject seed;
    private final List<String> enquiries = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, String> pushTokens = new java.util.concurrent.ConcurrentHashMap<>();
    private final Map<String, String> tickets = new LinkedHashMap<>();

    Home(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in's home seed can't be read: " + seedFile, e);
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /SARB/v4/appupdate", this::appUpdate);
        routes.put("GET /hellobank/v1.0.0/Customer/rate/{}", this::dailyLimit);
        routes.put("POST /SARB/v2/getenquiries", this::enquiryTypes);
        routes.put("POST /SARB/v2/addenquiry", this::addEnquiry);
        routes.put("POST /SARB/GCM/register.php", this::registerPushToken);
        routes.put("POST /ccc-experience/1.0.0/tickets", this::signUpTicket);
        routes.put("GET /groups", body -> new Backend.Reply(200, seed.getAsJsonArray("chatGroups")));
    }

    /**
     * POST SARB/v4/appupdate: the app's version (major.minor as a decimal) against the released one. Older
     * than the oldest allowed: 400 with priority 1 (forced); older than the released one: 400 with
     * priority 0 (optional); else 200.
     */
    private Backend.Reply appUpdate(JsonObject body) {
        BigDecimal version = new BigDecimal(field(body, "appVersion"));
        String current = System.getProperty("backend.appVersion", seed.getAsJsonObject("app").get("currentVersion").getAsString());
        String minimum = System.getProperty("backend.appMinVersion", seed.getAsJsonObject("app").get("minimumVersion").getAsString());
        Map<String, Object> reply = new LinkedHashMap<>();
        if (version.compareTo(new BigDecimal(current)) >= 0) {
            reply.put("code", 200);
            reply.put("message", "The app is up to date");
            return new Backend.Reply(200, reply);
        }
        boolean forced = version.compareTo(new BigDecimal(minimum)) < 0;
        Map<String, Object> message = new LinkedHashMap<>();
        message.put("priority", forced ? 1 : 0);
        message.put("updateNotification", "Version " + current + " is available" + (forced ? "; " + version + " is no longer supported" : ""));
        reply.put("code", 400);
        reply.put("message", message);
        return new Backend.Reply(400, reply);
    }

    /**
     * GET hellobank/v1.0.0/Customer/rate/{hgId}?clientId={msisdn}: what the customer may still send today,
     * their daily limit (by FICA status) but no more than their balance, and the rate of their home
     * country's currency.
     */
    private Backend.Reply dailyLimit(JsonObject body) {
        Customers.Customer customer = customers.byMsisdn(field(body, "clientId"));
        if (customer == null || !customer.text("hgId").equals(field(body, "{}"))) {
            return Backend.error(404, 404, "No such customer");
        }
        double limit = seed.getAsJsonObject("dailyLimit").get(customer.seed.get("fullFica").getAsBoolean() ? "fullFica" : "other").getAsDouble();
        JsonObject currency = seed.getAsJsonObject("currencies").getAsJsonObject(customer.text("countryIso2"));
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("remainingAmountToday", String.format(java.util.Locale.ROOT, "%.2f", Math.min(limit, customer.balance)));
        data.put("currencyCode", currency == null ? "ZAR" : currency.get("code").getAsString());
        data.put("rate", currency == null ? "" : currency.get("rate").getAsString());
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("responseCode", "200");
        result.put("responseDescription", "Success");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        reply.put("result", result);
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/v2/getenquiries: the types of enquiry a signed-in customer (AccessToken, ClientId) can ask a call back for. */
    private Backend.Reply enquiryTypes(JsonObject body) {
        Customers.Customer customer = customers.bySession(field(body, "AccessToken"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (customer == null || !customer.text("customerId").equals(field(body, "ClientId"))) {
            reply.put("ResponseCode", 401);
            reply.put("ResponseDetail", "The session has ended");
        } else {
            reply.put("ResponseCode", 200);
            reply.put("ResponseDetail", "Success");
            reply.put("enquiries", seed.getAsJsonArray("enquiryTypes"));
        }
        return new Backend.Reply(200, reply);
    }

    /**
     * POST SARB/v2/addenquiry: a signed-in customer's enquiry of a known type (campaignId) with its text is
     * recorded for a call back ("TRUE"); anything else is not ("FALSE").
     */
    private Backend.Reply addEnquiry(JsonObject body) {
        Customers.Customer customer = customers.bySession(field(body, "AccessToken"));
        String type = null;
        for (JsonElement t : seed.getAsJsonArray("enquiryTypes")) {
            if (t.getAsJsonObject().get("Id").getAsString().equals(field(body, "campaignId"))) {
                type = t.getAsJsonObject().get("Description").getAsString();
            }
        }
        String text = field(body, "description");
        boolean recorded = customer != null && customer.msisdn().equals(field(body, "msisdn")) && type != null && text != null && !text.trim().isEmpty();
        if (recorded) {
            enquiries.add(customer.msisdn() + ": " + type + ": " + text);
            System.out.println("[stand-in] call-me-back enquiry " + enquiries.size() + " from " + customer.msisdn() + " (" + type + "): " + text);
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", recorded ? "200" : "400");
        reply.put("ResponseDetail", recorded ? "TRUE" : "FALSE");
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/GCM/register.php: a customer's (HpId) device registers its push token (GcmRegid). */
    private Backend.Reply registerPushToken(JsonObject body) {
        String customerId = field(body, "HpId");
        String token = field(body, "GcmRegid");
        if (customerId == null || token == null || customerId.isEmpty() || token.isEmpty()) {
            return Backend.error(400, 400, "HpId and GcmRegid are needed");
        }
        pushTokens.put(customerId, token);
        System.out.println("[stand-in] push token of " + customerId + " (" + field(body, "platform") + "): " + token);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", "200");
        reply.put("ResponseDetail", "Registered");
        return new Backend.Reply(200, reply);
    }

    /**
     * POST ccc-experience/1.0.0/tickets: a customer who is not a bank customer yet asks to become one; the
     * ticket is recorded once (201 with its number). A bank customer (409) or an unknown one (404) is refused.
     */
    private synchronized Backend.Reply signUpTicket(JsonObject body) {
        Customers.Customer customer = customers.byCustomerId(String.valueOf(field(body, "customerId")));
        Map<String, Object> result = new LinkedHashMap<>();
        int status;
        if (customer == null) {
            status = 404;
            result.put("userDescription", "No such customer");
        } else if (customer.seed.get("bankingCustomer").getAsBoolean()) {
            status = 409;
            result.put("userDescription", "The customer already banks with us");
        } else {
            String number = tickets.computeIfAbsent(customer.text("customerId"), id -> "T" + (1000 + tickets.size() + 1));
            System.out.println("[stand-in] sign-up ticket " + number + " (type " + field(body, "typeId") + "/" + field(body, "subTypeId")
                    + ", group " + field(body, "assignedGroupId") + "): " + field(body, "description"));
            status = 201;
            result.put("userDescription", "Ticket " + number);
        }
        result.put("responseCode", String.valueOf(status));
        result.put("responseDescription", status == 201 ? "Created" : "Refused");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result);
        return new Backend.Reply(status, reply);
    }
}
