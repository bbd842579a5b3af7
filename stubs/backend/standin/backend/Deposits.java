/*
 * Part of the backend stand-in (see Backend): the bank customers' accounts as the app's deposit
 * screens read them (hbCustomers replica and replica-balance, by hgId), seeded from
 * stubs/backend/deposit-seed.json: the holder's name and the accounts. The balance is the
 * customer's balance (Customers) in the wallet account, the seeded balance in the others.
 */
package standin.backend;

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

final class Deposits {
    private final Customers customers;
    private final JsonObject seed;
    /** The balances of the accounts other than the wallet, by account number, once a payment or transfer moved them. */
    private final Map<String, Double> moved = new java.util.HashMap<>();

    Deposits(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the deposit seed can't be read: " + seedFile, e);
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("GET /api/1.0.0/hbCustomers/customers/replica/{hgId}", body -> answer(body, false));
        routes.put("GET /api/1.0.0/hbCustomers/customers/replica-balance/{hgId}", body -> answer(body, true));
    }

    private JsonObject account(Customers.Customer customer, String accountNumber) {
        JsonObject holder = customer == null ? null : seed.getAsJsonObject(customer.text("hgId"));
        for (JsonElement a : holder == null ? new com.google.gson.JsonArray() : holder.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().get("accountNumber").getAsString().equals(accountNumber)) {
                return a.getAsJsonObject();
            }
        }
        return null;
    }

    /** Whether the account is one of the customer's (for the bank's payments and transfers). */
    boolean holds(Customers.Customer customer, String accountNumber) {
        return account(customer, accountNumber) != null;
    }

    /** The customer's wallet account's number, or null. */
    String walletAccount(Customers.Customer customer) {
        JsonObject holder = customer == null ? null : seed.getAsJsonObject(customer.text("hgId"));
        for (JsonElement a : holder == null ? new com.google.gson.JsonArray() : holder.getAsJsonArray("accounts")) {
            if (a.getAsJsonObject().has("wallet")) {
                return a.getAsJsonObject().get("accountNumber").getAsString();
            }
        }
        return null;
    }

    double balance(Customers.Customer customer, String accountNumber) {
        JsonObject account = account(customer, accountNumber);
        return account.has("wallet") ? customer.balance : moved.getOrDefault(accountNumber, account.get("balance").getAsDouble());
    }

    /** Adds the amount (negative: takes it) to one of the customer's accounts. */
    void add(Customers.Customer customer, String accountNumber, double amount) {
        if (account(customer, accountNumber).has("wallet")) {
            customer.balance += amount;
        } else {
            moved.put(accountNumber, balance(customer, accountNumber) + amount);
        }
    }

    /** The bank issues a card to the account: the customer record names its tracking number from now on. */
    void issueCard(Customers.Customer customer, String accountNumber, String trackingNumber) {
        account(customer, accountNumber).addProperty("cardTrackingNumber", trackingNumber);
    }

    /** The customer record (balance = false) or the balance with each account's part (balance = true). */
    private Backend.Reply answer(JsonObject body, boolean balance) {
        String hgId = body.get("{hgId}").getAsString();
        Customers.Customer customer = customers.byHgId(hgId);
        if (!seed.has(hgId) || customer == null || !customer.seed.get("bankingCustomer").getAsBoolean()) {
            return Backend.error(404, 404, "No bank customer " + hgId);
        }
        JsonObject holder = seed.getAsJsonObject(hgId);
        List<Map<String, Object>> accounts = new ArrayList<>();
        for (JsonElement a : holder.getAsJsonArray("accounts")) {
            JsonObject account = a.getAsJsonObject();
            // the wallet account holds the customer's balance (what payments take from); the others their seeded one
            double part = balance(customer, account.get("accountNumber").getAsString());
            Map<String, Object> row = new LinkedHashMap<>();
            if (balance) {
                row.put("accountNumber", account.get("accountNumber").getAsString());
                row.put("entityType", account.get("masterProduct").getAsString());
                row.put("subProductCode", account.get("subProduct").getAsString());
                row.put("balance", part);
                row.put("currentBalance", part);
            } else {
                for (String key : new String[] {"masterProduct", "subProduct", "accountNumber", "accountDescription", "cardTrackingNumber"}) {
                    row.put(key, account.get(key));
                }
                row.put("accountStatusCode", "ACTIVE");
                row.put("currentBalance", part);
                row.put("availableBalance", part);
            }
            accounts.add(row);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        if (balance) {
            data.put("balance", customer.balance);
        } else {
            Map<String, Object> personal = new LinkedHashMap<>();
            personal.put("title", holder.get("title").getAsString());
            personal.put("firstName", holder.get("firstName").getAsString());
            personal.put("lastName", holder.get("lastName").getAsString());
            data.put("customerId", hgId);
            data.put("isActive", true);
            data.put("personalDetail", personal);
        }
        data.put("accounts", accounts);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        return new Backend.Reply(200, reply);
    }

    /** Takes the amount from the bank customer's account; false when it is unknown or holds too little. */
    boolean take(String hgId, String accountNumber, double amount) {
        Customers.Customer customer = customers.byHgId(hgId);
        if (!holds(customer, accountNumber) || amount > balance(customer, accountNumber)) {
            return false;
        }
        add(customer, accountNumber, -amount);
        return true;
    }

    /** The bank customer's account numbers. */
    List<String> accounts(String hgId) {
        List<String> numbers = new ArrayList<>();
        if (seed.has(hgId)) {
            seed.getAsJsonObject(hgId).getAsJsonArray("accounts").forEach(a -> numbers.add(a.getAsJsonObject().get("accountNumber").getAsString()));
        }
        return numbers;
    }
}
