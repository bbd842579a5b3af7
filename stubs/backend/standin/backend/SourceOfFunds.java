/*
 * Part of the backend stand-in (see Backend): the source-of-funds declaration (J28). The lists the
 * form is built from (stubs/backend/sof-seed.json: employment types, the monthly-income ranges with and
 * without documents, document types with their sub-types and upload options, sources of funds), each
 * customer's employment type (Customer/{hgID}) and self-declarations (Customer/{hgID}/SelfDeclaration),
 * kept as received. The documents themselves arrive through Kyc's HelloCustomerFiles.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class SourceOfFunds {
    private static final String API = "/hellopaisaapps/public/api/";

    private final Customers customers;
    private final JsonObject seed;
    private final Map<String, String> employment = new LinkedHashMap<>();
    private final List<JsonObject> declarations = new ArrayList<>();

    SourceOfFunds(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in's source-of-funds seed can't be read: " + seedFile, e);
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("GET " + API + "HelloEmploymentTypes", q -> list(q, seed.get("employmentTypes")));
        routes.put("GET " + API + "customerapp/sd-amount-range-v2", q -> list(q, seed.get("amountRange")));
        routes.put("GET " + API + "HelloDocTypes", q -> list(q, seed.get("docTypes")));
        routes.put("GET " + API + "HelloDocTypes/{id}/HelloDocSubTypes", q -> list(q, seed.getAsJsonObject("docSubTypes").get(field(q, "{id}"))));
        routes.put("GET /hellopaisaapps/public/index.php/api/HelloSubDocChildTypes", q -> list(q, seed.get("subDocChildTypes")));
        routes.put("POST " + API + "Customer/{hgID}", this::employmentType);
        routes.put("POST " + API + "Customer/{hgID}/SelfDeclaration", this::declaration);
    }

    /** The employment type a customer (by msisdn) declared, by name, or null. */
    public synchronized String employmentOf(String msisdn) {
        String id = employment.get(msisdn);
        JsonObject type = id == null ? null : byId(seed.getAsJsonArray("employmentTypes"), id);
        return type == null ? null : type.get("name").getAsString();
    }

    /** The self-declarations received, in order, as sent, with the customer's "msisdn" added. */
    public synchronized List<JsonObject> declarations() {
        return new ArrayList<>(declarations);
    }

    private static JsonObject byId(Iterable<JsonElement> items, String id) {
        for (JsonElement e : items) {
            if (e.getAsJsonObject().get("id").getAsString().equals(id)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** The signed-in customer of the request (accessToken, as query or body), when it is the customer it names. */
    private Customers.Customer customer(JsonObject request) {
        Customers.Customer c = customers.bySession(field(request, "accessToken"));
        String hgId = field(request, "{hgID}");
        return c == null || hgId != null && !hgId.equals(c.text("hgId")) ? null : c;
    }

    /** A list the form is built from, for a signed-in customer only (403 asks the app to sign in again). */
    private Backend.Reply list(JsonObject query, JsonElement items) {
        if (customer(query) == null) {
            return Backend.error(403, 403, "Please sign in again");
        }
        return items == null ? Backend.error(404, 404, "No such document type") : new Backend.Reply(200, items);
    }

    /** POST Customer/{hgID}: the customer's employment type, the first step of a declaration. */
    private synchronized Backend.Reply employmentType(JsonObject body) {
        Customers.Customer c = customer(body);
        if (c == null) {
            return Backend.error(403, 403, "Please sign in again");
        }
        String id = field(body, "fkHelloEmploymentTypeID");
        if (id == null || byId(seed.getAsJsonArray("employmentTypes"), id) == null) {
            return Backend.error(422, 422, "Choose your employment type");
        }
        employment.put(c.msisdn(), id);
        return new Backend.Reply(200, Kyc.ok("Employment type saved"));
    }

    /**
     * POST Customer/{hgID}/SelfDeclaration: a declaration without documents, for the employment type
     * declared before it, with a monthly income in the self-declaration range.
     */
    private synchronized Backend.Reply declaration(JsonObject body) {
        Customers.Customer c = customer(body);
        if (c == null) {
            return Backend.error(403, 403, "Please sign in again");
        }
        if (!employment.containsKey(c.msisdn())) {
            return Backend.error(422, 422, "Declare your employment type first");
        }
        JsonObject range = seed.getAsJsonObject("amountRange");
        String amount = field(body, "Amount");
        if (amount == null || !amount.matches("[0-9]+") || Integer.parseInt(amount) < range.get("minAmountSelfDeclaration").getAsInt()
                || Integer.parseInt(amount) > range.get("maxAmountSelfDeclaration").getAsInt()) {
            return Backend.error(422, 422, "The monthly income is outside the range for a self-declaration");
        }
        JsonObject kept = body.deepCopy();
        kept.remove("accessToken");
        kept.addProperty("msisdn", c.msisdn());
        declarations.add(kept);
        System.out.println("[stand-in] self-declaration of " + c.msisdn() + ": " + kept);
        return new Backend.Reply(200, Kyc.ok("Your declaration was received"));
    }
}
