/*
 * Part of the backend stand-in (see Backend): the bank module's prepaid and local bill services, the
 * /airtime/1.0.0/… and /international-airtime/1.0.0/… paths, seeded from
 * stubs/backend/bank-prepaid-seed.json. It holds the networks (local, and by country for the
 * international ones) with their prefixes and products (airtime of a value within a range, data
 * bundles at a fixed price), each bank customer's prepaid recipients and their purchases, the local
 * bill providers, the subscribers they know (amount due, paid or not) and each customer's saved
 * bills, and the networks' logos (a solid square each). A purchase or a bill payment lowers the
 * paying account (Deposits.take). The paths but the logos stand behind the bank's gateway (Bank):
 * a request without a live access token is answered 401 there.
 * Errors come in the airtime services' form (errorCode, errorMsg, errorTittle).
 */
package standin.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BankPrepaid {
    private static final String LOCAL = "/airtime/1.0.0/", INTERNATIONAL = "/international-airtime/1.0.0/";
    private final Customers customers;
    private final Deposits deposits;
    private final JsonObject seed;
    /** per hgId: the prepaid recipients, local and international in one list */
    private final Map<String, List<JsonObject>> recipients = new LinkedHashMap<>();
    /** per hgId: the prepaid purchases (msisdn, type, value, product_id, reference, created_at): a recipient's history */
    private final Map<String, List<JsonObject>> purchases = new LinkedHashMap<>();
    /** per hgId: the saved bills ("PAYMENT_TYPE:account") with their ids */
    private final Map<String, Map<Long, String>> bills = new LinkedHashMap<>();
    private int nextId = 1;
    private int nextRef = 1;

    BankPrepaid(Customers customers, Deposits deposits, String seedFile) {
        this.customers = customers;
        this.deposits = deposits;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the prepaid seed can't be read: " + seedFile, e);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("recipients").entrySet()) {
            for (JsonElement r : e.getValue().getAsJsonArray()) {
                JsonObject recipient = r.getAsJsonObject().deepCopy();
                recipient.addProperty("id", nextId++);
                recipient.addProperty("international", false);
                for (JsonElement h : recipient.getAsJsonArray("history")) {
                    JsonObject t = h.getAsJsonObject();
                    t.addProperty("msisdn", recipient.get("msisdn").getAsString());
                    t.addProperty("product_id", recipient.get("network_id").getAsInt() * 1000);
                    t.addProperty("reference", "AT" + (1000 + nextRef++));
                    purchases.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(t);
                }
                recipients.computeIfAbsent(e.getKey(), k -> new ArrayList<>()).add(recipient);
            }
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("bills").entrySet()) {
            for (JsonElement b : e.getValue().getAsJsonArray()) {
                bills.computeIfAbsent(e.getKey(), k -> new LinkedHashMap<>()).put((long) nextId++, b.getAsString());
            }
        }
    }

    /** The paths of both services, each behind the access-token check. */
    void routes(Map<String, Backend.Handler> routes) {
        for (String base : new String[] {LOCAL, INTERNATIONAL}) {
            boolean intl = base.equals(INTERNATIONAL);
            routes.put("GET " + base + "recipients", signedIn((c, b) -> new Backend.Reply(200, recipientsOf(c, intl))));
            routes.put("POST " + base + "recipients", signedIn((c, b) -> addRecipient(c, b, intl)));
            routes.put("DELETE " + base + "recipients/{id}", signedIn((c, b) -> deleteRecipient(c, b)));
            routes.put("GET " + base + "recipients/{id}/transactions", signedIn((c, b) -> history(c, b)));
            routes.put("GET " + base + "msisdns/{msisdn}", signedIn((c, b) -> validate(b.get("{msisdn}").getAsString(), intl)));
            routes.put("GET " + base + "countries/{countryCode}/operators", signedIn((c, b) -> operators(b.get("{countryCode}").getAsString(), intl)));
            routes.put("GET " + base + "operators/{operator}/products", signedIn((c, b) -> products(b.get("{operator}").getAsInt())));
        }
        routes.put("GET " + INTERNATIONAL + "countries", signedIn((c, b) -> new Backend.Reply(200, section(true).get("countries"))));
        routes.put("POST " + LOCAL + "recharge", signedIn((c, b) -> recharge(c, b, false)));
        routes.put("POST " + INTERNATIONAL + "international-recharge", signedIn((c, b) -> recharge(c, b, true)));
        routes.put("GET " + LOCAL + "subscriber-types", signedIn((c, b) -> new Backend.Reply(200, seed.get("billProviders"))));
        routes.put("GET " + LOCAL + "subscriber-bills", signedIn((c, b) -> new Backend.Reply(200, billsOf(c))));
        routes.put("POST " + LOCAL + "subscriber-bill", signedIn(this::addBill));
        routes.put("DELETE " + LOCAL + "subscriber-bill/{billId}", signedIn(this::deleteBill));
        routes.put("POST " + LOCAL + "subscriber-check", signedIn((c, b) -> check(b)));
        routes.put("POST " + LOCAL + "subscriber-pay", signedIn(this::pay));
        routes.put("GET /airtime/logos/{id}/{file}", this::logo);
    }

    private interface Work {
        Backend.Reply handle(Customers.Customer customer, JsonObject body);
    }

    /** The work for the signed-in customer, whom Bank's gateway has checked. */
    private Backend.Handler signedIn(Work work) {
        return body -> work.handle(customers.caller(), body == null ? new JsonObject() : body);
    }

    static Backend.Reply error(int status, int code, String title, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("errorCode", code);
        body.put("errorMsg", message);
        body.put("errorTittle", title);
        return new Backend.Reply(status, body);
    }

    private JsonObject section(boolean intl) {
        return seed.getAsJsonObject(intl ? "international" : "local");
    }

    private JsonObject operator(int id) {
        for (boolean intl : new boolean[] {false, true}) {
            for (JsonElement o : section(intl).getAsJsonArray("operators")) {
                if (o.getAsJsonObject().get("id").getAsInt() == id) {
                    return o.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String digits(String msisdn) {
        String d = msisdn.replaceAll("[^0-9]", "");
        return d.startsWith("0") ? "27" + d.substring(1) : d;
    }

    /** The operator whose prefix the number has, in the local or the international list, or null. */
    private JsonObject operatorOf(String msisdn, boolean intl) {
        String d = digits(msisdn);
        for (JsonElement o : section(intl).getAsJsonArray("operators")) {
            for (JsonElement p : o.getAsJsonObject().getAsJsonArray("prefixes")) {
                if (d.startsWith(p.getAsString()) && d.length() == p.getAsString().length() + 7) {
                    return o.getAsJsonObject();
                }
            }
        }
        return null;
    }

    private static String logos() {
        return "https://127.0.0.1:" + System.getProperty("backend.port", "0") + "/airtime/logos";
    }

    /** GET airtime/logos/{id}/{id}-1x.png: the network's logo, a solid square in a colour of its own. */
    private Backend.Reply logo(JsonObject request) {
        String id = request.get("{id}").getAsString();
        if (!id.matches("[0-9]{1,4}") || operator(Integer.parseInt(id)) == null || !request.get("{file}").getAsString().equals(id + "-1x.png")) {
            return Backend.error(404, 404, "No logo " + id);
        }
        return ReferenceData.solid(java.awt.Color.getHSBColor(Integer.parseInt(id) * 0.29f % 1, 0.75f, 0.7f), 64, 64);
    }

    private Backend.Reply validate(String msisdn, boolean intl) {
        JsonObject op = operatorOf(msisdn, intl);
        if (op == null) {
            return error(400, 115, "Invalid number", "The mobile number " + msisdn + " is not a valid number of a network we serve");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("msisdn", digits(msisdn));
        answer.put("country_code", intl ? op.get("country").getAsString() : section(false).get("country").getAsString());
        answer.put("operator_name", op.get("name").getAsString());
        answer.put("operator_id", op.get("id").getAsInt());
        answer.put("valid", true);
        answer.put("base_url", logos());
        return new Backend.Reply(200, answer);
    }

    private Backend.Reply operators(String country, boolean intl) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonElement o : section(intl).getAsJsonArray("operators")) {
            JsonObject op = o.getAsJsonObject();
            if (intl ? op.get("country").getAsString().equalsIgnoreCase(country) : section(false).get("country").getAsString().equalsIgnoreCase(country)) {
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("operator_id", op.get("id").getAsString());
                row.put("operator_name", op.get("name").getAsString());
                row.put("base_url", logos());
                list.add(row);
            }
        }
        return new Backend.Reply(200, list);
    }

    /**
     * An operator's products: airtime of a value in a range (one product, id operator*1000, the value
     * the customer types), airtime at fixed values and data bundles, each of these at its rand price
     * (international ones with their value in the operator's currency).
     */
    private List<Map<String, Object>> productsOf(int operatorId) {
        JsonObject op = operator(operatorId);
        List<Map<String, Object>> groups = new ArrayList<>();
        if (op == null) {
            return groups;
        }
        boolean intl = op.has("country");
        JsonObject airtime = section(intl).getAsJsonObject("airtime");
        List<Map<String, Object>> own = new ArrayList<>();
        own.add(product(op, operatorId * 1000, "Own amount", 0));
        groups.add(group(op, operatorId * 100 + 1, "Airtime", "Variable", airtime.get("min").getAsInt(), airtime.get("max").getAsInt(), own));
        int n = 1;
        List<Map<String, Object>> fixed = new ArrayList<>();
        for (JsonElement v : airtime.getAsJsonArray("fixed")) {
            fixed.add(product(op, operatorId * 1000 + n++, String.format("Airtime R %.0f", v.getAsDouble()), v.getAsDouble()));
        }
        groups.add(group(op, operatorId * 100 + 2, "Airtime", "Fixed", 0, 0, fixed));
        List<Map<String, Object>> bundles = new ArrayList<>();
        for (JsonElement b : section(intl).getAsJsonArray("data")) {
            JsonObject bundle = b.getAsJsonObject();
            bundles.add(product(op, operatorId * 1000 + n++, op.get("name").getAsString() + " " + bundle.get("name").getAsString(), bundle.get("value").getAsDouble()));
        }
        groups.add(group(op, operatorId * 100 + 3, "Data", "Fixed", 0, 0, bundles));
        return groups;
    }

    private static Map<String, Object> product(JsonObject op, int id, String name, double price) {
        boolean intl = op.has("country");
        double value = intl ? Math.round(price / op.get("rate").getAsDouble() * 100) / 100.0 : price;
        Map<String, Object> p = new LinkedHashMap<>();
        p.put("id", id);
        p.put("product_id", id);
        p.put("display_name", intl && price > 0 ? String.format("%s (%s %.2f)", name, op.get("currency").getAsString(), value) : name);
        p.put("value", value);
        p.put("currency", intl ? op.get("currency").getAsString() : "ZAR");
        p.put("cost", price);
        p.put("markup_value", 0.0);
        p.put("markup_percentage", 0.0);
        return p;
    }

    private static Map<String, Object> group(JsonObject op, int id, String type, String valueType, int min, int max, List<Map<String, Object>> products) {
        Map<String, Object> g = new LinkedHashMap<>();
        g.put("id", id);
        g.put("type", type);
        g.put("operator_id", op.get("id").getAsInt());
        g.put("operator_name", op.get("name").getAsString());
        g.put("products", products);
        g.put("product_min", min);
        g.put("product_max", max);
        g.put("product_value_type", valueType);
        return g;
    }

    private Backend.Reply products(int operatorId) {
        return new Backend.Reply(200, productsOf(operatorId));
    }

    private List<Map<String, Object>> recipientsOf(Customers.Customer c, boolean intl) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject r : recipients.getOrDefault(c.text("hgId"), new ArrayList<>())) {
            if (r.get("international").getAsBoolean() != intl) {
                continue;
            }
            JsonObject op = operator(r.get("network_id").getAsInt());
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", r.get("id").getAsInt());
            row.put("name", r.get("name").getAsString());
            row.put("msisdn", r.get("msisdn").getAsString());
            row.put("network_name", op.get("name").getAsString());
            row.put("network_id", op.get("id").getAsInt());
            row.put("base_url", logos());
            row.put("country_code", intl ? op.get("country").getAsString() : section(false).get("country").getAsString());
            list.add(row);
        }
        return list;
    }

    private JsonObject recipient(Customers.Customer c, int id) {
        for (JsonObject r : recipients.getOrDefault(c.text("hgId"), new ArrayList<>())) {
            if (r.get("id").getAsInt() == id) {
                return r;
            }
        }
        return null;
    }

    private Backend.Reply addRecipient(Customers.Customer c, JsonObject b, boolean intl) {
        String msisdn = b.has("msisdn") ? b.get("msisdn").getAsString() : "";
        JsonObject op = operatorOf(msisdn, intl);
        String name = b.has("name") ? b.get("name").getAsString().trim() : "";
        if (op == null) {
            return error(400, 115, "Invalid number", "The mobile number " + msisdn + " is not a valid number of a network we serve");
        }
        if (name.isEmpty()) {
            return error(400, 116, "Name required", "The recipient needs a name");
        }
        for (JsonObject each : recipients.getOrDefault(c.text("hgId"), new ArrayList<>())) {
            if (each.get("msisdn").getAsString().equals(digits(msisdn)) && each.get("international").getAsBoolean() == intl) {
                return error(409, 409, "Recipient exists", each.get("name").getAsString() + " already has this number");
            }
        }
        JsonObject r = new JsonObject();
        r.addProperty("id", nextId++);
        r.addProperty("name", name);
        r.addProperty("msisdn", digits(msisdn));
        r.addProperty("network_id", op.get("id").getAsInt());
        r.addProperty("international", intl);
        recipients.computeIfAbsent(c.text("hgId"), k -> new ArrayList<>()).add(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", r.get("id").getAsInt());
        answer.put("message", name + " was added");
        return new Backend.Reply(200, answer);
    }

    private Backend.Reply deleteRecipient(Customers.Customer c, JsonObject b) {
        JsonObject r = recipient(c, b.get("{id}").getAsInt());
        if (r == null) {
            return error(404, 404, "Not found", "No such recipient");
        }
        recipients.get(c.text("hgId")).remove(r);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("responseCode", "00");
        answer.put("responseDescription", r.get("name").getAsString() + " was deleted");
        return new Backend.Reply(200, answer);
    }

    private Backend.Reply history(Customers.Customer c, JsonObject b) {
        JsonObject r = recipient(c, b.get("{id}").getAsInt());
        if (r == null) {
            return error(404, 404, "Not found", "No such recipient");
        }
        JsonObject op = operator(r.get("network_id").getAsInt());
        List<Map<String, Object>> list = new ArrayList<>();
        int n = 1;
        for (JsonObject t : purchases.getOrDefault(c.text("hgId"), new ArrayList<>())) {
            if (!t.get("msisdn").getAsString().equals(r.get("msisdn").getAsString())) {
                continue;
            }
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", n++);
            row.put("status", "SUCCESS");
            row.put("account_number", r.get("msisdn").getAsString());
            row.put("product_recharge_type", t.get("type").getAsString());
            row.put("value", t.get("value").getAsString());
            row.put("product_id", t.get("product_id").getAsString());
            row.put("display_name", op.get("name").getAsString() + " " + t.get("type").getAsString());
            row.put("reference", t.get("reference").getAsString());
            row.put("created_at", t.get("created_at").getAsString());
            row.put("network_id", op.get("id").getAsString());
            row.put("network_name", op.get("name").getAsString());
            row.put("base_url", logos());
            list.add(row);
        }
        return new Backend.Reply(200, list);
    }

    /** A purchase: the product (an airtime group with a value in its range, or a bundle at its price) for the number, paid from the account. */
    private Backend.Reply recharge(Customers.Customer c, JsonObject b, boolean intl) {
        String msisdn = b.get("msisdn").getAsString();
        JsonObject op = operatorOf(msisdn, intl);
        if (op == null) {
            return error(400, 115, "Invalid number", "The mobile number " + msisdn + " is not a valid number of a network we serve");
        }
        int productId = b.get("product_list_id").getAsInt();
        double cost = -1;
        String title = null;
        for (Map<String, Object> g : productsOf(op.get("id").getAsInt())) {
            for (Object p : (List<?>) g.get("products")) {
                Map<?, ?> product = (Map<?, ?>) p;
                if (!product.get("id").equals(productId)) {
                    continue;
                }
                if ("Variable".equals(g.get("product_value_type"))) {
                    double value = Double.parseDouble(b.get("value").getAsString());
                    if (value < (Integer) g.get("product_min") || value > (Integer) g.get("product_max")) {
                        return error(400, 107, "Amount not allowed", String.format("The amount must be from R %s to R %s", g.get("product_min"), g.get("product_max")));
                    }
                    cost = value;
                    title = String.format("R %.2f %s airtime", value, op.get("name").getAsString());
                } else {
                    cost = (Double) product.get("cost");
                    title = (String) product.get("display_name");
                }
            }
        }
        if (cost < 0) {
            return error(400, 500, "Product not found", "The product is not offered for " + op.get("name").getAsString());
        }
        String account = b.get("account_number").getAsString();
        if (!deposits.take(c.text("hgId"), account, cost)) {
            return error(400, 105, "Insufficient funds", "There is not enough money in account " + account);
        }
        String ref = "AT" + (1000 + nextRef++);
        JsonObject t = new JsonObject();
        t.addProperty("msisdn", digits(msisdn));
        t.addProperty("type", b.get("product_recharge_type").getAsString());
        t.addProperty("value", b.get("value").getAsString());
        t.addProperty("product_id", productId);
        t.addProperty("reference", ref);
        t.addProperty("created_at", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        purchases.computeIfAbsent(c.text("hgId"), k -> new ArrayList<>()).add(t);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", title + " bought for " + digits(msisdn));
        answer.put("ref", ref);
        answer.put("cost", cost);
        answer.put("title", title);
        return new Backend.Reply(200, answer);
    }

    private JsonObject subscriber(String paymentType, String account) {
        for (JsonElement s : seed.getAsJsonArray("subscribers")) {
            JsonObject sub = s.getAsJsonObject();
            if (sub.get("payment_type").getAsString().equalsIgnoreCase(paymentType) && sub.get("account").getAsString().equals(account.trim())) {
                return sub;
            }
        }
        return null;
    }

    private Backend.Reply unknownSubscriber(String paymentType, String account) {
        return error(404, 404, "Account not found", "No " + paymentType + " account " + account + " was found");
    }

    private Backend.Reply check(JsonObject b) {
        String type = b.get("payment_type").getAsString(), account = b.get("multichoice_account_number").getAsString();
        JsonObject sub = subscriber(type, account);
        if (sub == null) {
            return unknownSubscriber(type, account);
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("response_code", "00");
        answer.put("response_message", "Subscriber found");
        answer.put("customer_number", sub.get("account").getAsString());
        answer.put("customer_initials", sub.get("initials").getAsString());
        answer.put("customer_surname", sub.get("surname").getAsString());
        answer.put("server_date_time", LocalDateTime.now().format(DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss")));
        answer.put("payment_amount", String.format("%.2f", sub.get("due").getAsDouble()));
        answer.put("max_limit_amount", String.format("%.2f", sub.get("max").getAsDouble()));
        answer.put("customer_cell_no", sub.get("cell").getAsString());
        answer.put("customer_account_status", "ACTIVE");
        answer.put("account_number", sub.get("account").getAsString());
        answer.put("policy_number", "");
        answer.put("payment_type", sub.get("payment_type").getAsString());
        answer.put("success", true);
        answer.put("account_paid", sub.get("paid").getAsBoolean());
        return new Backend.Reply(200, answer);
    }

    private List<Map<String, Object>> billsOf(Customers.Customer c) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (Map.Entry<Long, String> bill : bills.getOrDefault(c.text("hgId"), new LinkedHashMap<>()).entrySet()) {
            String[] key = bill.getValue().split(":");
            JsonObject sub = subscriber(key[0], key[1]);
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("id", bill.getKey());
            row.put("customer_initials", sub.get("initials").getAsString());
            row.put("customer_surname", sub.get("surname").getAsString());
            row.put("multichoice_account_number", key[1]);
            row.put("payment_type", key[0]);
            row.put("created_at", "2026-11-02 10:00:00");
            list.add(row);
        }
        return list;
    }

    private Backend.Reply addBill(Customers.Customer c, JsonObject b) {
        String type = b.get("payment_type").getAsString(), account = b.get("multichoice_account_number").getAsString();
        JsonObject sub = subscriber(type, account);
        if (sub == null) {
            return unknownSubscriber(type, account);
        }
        String key = sub.get("payment_type").getAsString() + ":" + sub.get("account").getAsString();
        Map<Long, String> mine = bills.computeIfAbsent(c.text("hgId"), k -> new LinkedHashMap<>());
        if (mine.containsValue(key)) {
            return error(409, 409, "Bill already saved", "This " + type + " account is already one of your bills");
        }
        long id = nextId++;
        mine.put(id, key);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("id", id);
        answer.put("message", type + " account " + account + " was added");
        return new Backend.Reply(200, answer);
    }

    private Backend.Reply deleteBill(Customers.Customer c, JsonObject b) {
        long id = b.get("{billId}").getAsLong();
        String key = bills.getOrDefault(c.text("hgId"), new LinkedHashMap<>()).remove(id);
        if (key == null) {
            return error(404, 404, "Not found", "No such bill");
        }
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("message", key.replace(":", " account ") + " was deleted");
        return new Backend.Reply(200, answer);
    }

    /** A bill payment: the value (no more than the provider's limit) from the account; what is paid comes off the amount due. */
    private Backend.Reply pay(Customers.Customer c, JsonObject b) {
        String type = b.get("payment_type").getAsString(), account = b.get("multichoice_account_number").getAsString();
        JsonObject sub = subscriber(type, account);
        if (sub == null) {
            return unknownSubscriber(type, account);
        }
        double value = Double.parseDouble(b.get("value").getAsString());
        if (value <= 0 || value > sub.get("max").getAsDouble()) {
            return error(400, 107, "Amount not allowed", String.format("The amount must be more than R 0.00 and at most R %.2f", sub.get("max").getAsDouble()));
        }
        String from = b.get("customer_account_number").getAsString();
        if (!deposits.take(c.text("hgId"), from, value)) {
            return error(400, 105, "Insufficient funds", "There is not enough money in account " + from);
        }
        double due = Math.max(0, sub.get("due").getAsDouble() - value);
        sub.addProperty("due", due);
        sub.addProperty("paid", due == 0);
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("message", String.format("R %.2f was paid to %s account %s", value, sub.get("payment_type").getAsString(), account));
        answer.put("ref", "BP" + (1000 + nextRef++));
        answer.put("cost", value);
        return new Backend.Reply(200, answer);
    }
}
