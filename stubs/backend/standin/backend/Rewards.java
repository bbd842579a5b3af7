/*
 * Part of the backend stand-in (see Backend): rewards (J24). Each customer's vouchers (seeded from
 * stubs/backend/rewards-seed.json by customerId) for the rewards history (customerapp/vouchers/{hpId}), and the
 * sign-up reward notice: a customer whose sign-up reward has not been shown yet signs in with
 * signupRewardPopupPending, until the app marks it read (customerapp/signupreferralnotified/{hpId}).
 */
package standin.backend;

import static standin.backend.Backend.field;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Rewards {

    private final Customers customers;
    private final JsonObject seed;

    Rewards(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            Customers.Customer c = customers.byCustomerId(e.getKey());
            // the sign-in reply reads the notice from the customer
            c.seed.addProperty("signupRewardPopupPending", e.getValue().getAsJsonObject().get("signupRewardPending").getAsBoolean());
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /hellopaisaapps/public/api/v1/customerapp/vouchers/{hpId}", this::vouchers);
        routes.put("PUT /hellopaisaapps/public/api/v1/customerapp/signupreferralnotified/{hpId}", this::notified);
    }

    /** The signed-in customer the path names, or null. */
    private Customers.Customer customer(JsonObject body) {
        Customers.Customer c = customers.bySession(field(body, "accessToken"));
        return c != null && c.text("customerId").equals(field(body, "{hpId}")) ? c : null;
    }

    private static Backend.Reply answer(int code, String msg, Object detail) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("responseCode", code);
        reply.put("responseMsg", msg);
        reply.put("responseDetail", detail);
        return new Backend.Reply(code == 401 ? 401 : 200, reply);
    }

    /** POST vouchers/{hpId}?is_active=: the customer's vouchers (only the ones still to use when is_active), days left to today. */
    private synchronized Backend.Reply vouchers(JsonObject body) {
        Customers.Customer c = customer(body);
        if (c == null) {
            return answer(401, "Session expired", null);
        }
        boolean activeOnly = "true".equals(field(body, "is_active"));
        List<JsonObject> rows = new ArrayList<>();
        JsonObject mine = seed.has(c.text("customerId")) ? seed.getAsJsonObject(c.text("customerId")) : new JsonObject();
        for (JsonElement e : mine.has("vouchers") ? mine.getAsJsonArray("vouchers") : new com.google.gson.JsonArray()) {
            JsonObject v = e.getAsJsonObject().deepCopy();
            long left = Math.max(0, ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.parse(v.get("expiry_date").getAsString())));
            v.addProperty("no_of_days_left", String.valueOf(left));
            v.addProperty("status", left > 0 ? 1 : 0);
            if (!activeOnly || (v.get("is_redeemed").getAsInt() == 0 && left > 0)) {
                rows.add(v);
            }
        }
        return rows.isEmpty() ? answer(404, "You have no rewards yet", rows) : answer(200, "Success", rows);
    }

    /** PUT signupreferralnotified/{hpId}: the sign-up reward notice was shown; the next sign-in has none. */
    private synchronized Backend.Reply notified(JsonObject body) {
        Customers.Customer c = customer(body);
        if (c == null) {
            return answer(401, "Session expired", null);
        }
        c.seed.addProperty("signupRewardPopupPending", false);
        return answer(200, "Success", true);
    }
}
