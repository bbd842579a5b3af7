/*
 * Part of the backend stand-in (see Backend): the bank module's payments (J40–J44), seeded
 * from stubs/backend/bank-payments-seed.json: reference data (banks and their branch codes, account
 * types, provinces, HP stores, third-party stores), each customer's recipients (bank and third-party
 * beneficiaries, added, edited and deleted by requests), and the payments and transfers, which move
 * money between the customer's accounts as Deposits keeps them: a payment lowers the paying account
 * by its amount and the fee computed here (seed "fees"; own-account transfers are free; a notice to the
 * recipient, SMS or e-mail, costs the notification fee more and is printed as the bank would send it). Refusals
 * answer 400 with the module's result {responseCode, responseDescription}; a P2P payment to a number
 * that is no bank customer's (the app's banking customers and the seed's "bankCustomers") is 3100003. Register it before Bank.
 */
package standin.backend;

import static standin.backend.Backend.field;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class BankPayments {
    private static final String API = "/api/1.0.0/";
    private final Customers customers;
    private final Deposits deposits;
    private final JsonObject seed;
    private final Map<String, List<JsonObject>> beneficiaries = new HashMap<>();
    private final List<JsonObject> payments = new ArrayList<>();
    private long nextId = 5001;

    BankPayments(Customers customers, Deposits deposits, String seedFile) {
        this.customers = customers;
        this.deposits = deposits;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the bank payments seed can't be read: " + seedFile, e);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("beneficiaries").entrySet()) {
            for (JsonElement b : e.getValue().getAsJsonArray()) {
                keep(e.getKey(), b.getAsJsonObject().deepCopy());
            }
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("GET " + API + "hbReferenceData/bankCodes", body -> data("bankCodes", banks()));
        routes.put("GET " + API + "hbReferenceData/bankCodes/{bankCode}/branchCodes", body -> {
            JsonObject bank = bank(body.get("{bankCode}").getAsString());
            if (bank == null) {
                return refusal("INVALID_BANK", "Unknown bank code");
            }
            JsonArray branches = new JsonArray();
            for (JsonElement b : bank.getAsJsonArray("branches")) {
                JsonObject branch = b.getAsJsonObject().deepCopy();
                branch.addProperty("bankCode", bank.get("bankCode").getAsString());
                branches.add(branch);
            }
            return data("branchCodes", branches);
        });
        routes.put("GET " + API + "hbReferenceData/accountTypeCodes", body -> data("accountTypes", seed.get("accountTypes")));
        routes.put("GET " + API + "hbReferenceData/provinces", body -> {
            JsonArray provinces = new JsonArray();
            for (JsonElement p : seed.getAsJsonArray("provinces")) {
                JsonObject province = new JsonObject();
                province.add("provinceDescription", p);
                provinces.add(province);
            }
            return data("provinces", provinces);
        });
        routes.put("GET " + API + "hbReferenceData/hpStores", body -> data("hpStores", seed.get("stores")));
        routes.put("GET " + API + "hbReferenceData/thirdPartyBeneficiaries", body -> data("thirdPartyBeneficiaries", seed.get("thirdParties")));

        routes.put("GET " + API + "hbCustomers/customers/{customerId}/beneficiaries", body -> {
            String status = field(body, "beneficiaryStatus");
            String type = field(body, "beneficiaryType");
            JsonArray list = new JsonArray();
            for (JsonObject b : beneficiaries.getOrDefault(body.get("{customerId}").getAsString(), List.of())) {
                if ((status == null || status.equalsIgnoreCase(b.get("beneficiaryStatus").getAsString()))
                        && (type == null || type.equals("All") || type.equals(b.get("beneficiaryType").getAsString()))) {
                    list.add(b);
                }
            }
            JsonObject page = new JsonObject();
            page.addProperty("currentPageNumber", 1);
            page.addProperty("numberOfPages", 1);
            page.addProperty("numberOfBeneficiaries", String.valueOf(list.size()));
            page.add("beneficiaries", list);
            return ok(page);
        });
        routes.put("POST " + API + "hbCustomers/customers/{customerId}/beneficiaries", body -> {
            String invalid = invalidAccount(body);
            if (invalid != null) {
                return refusal("INVALID_ACCOUNT", invalid);
            }
            JsonObject b = new JsonObject();
            b.addProperty("beneficiaryType", "NonRecurring");
            copyBank(body, b);
            return ok(keep(body.get("{customerId}").getAsString(), b));
        });
        routes.put("PUT " + API + "hbCustomers/customers/{customerId}/beneficiaries/{beneficiaryId}", body -> {
            JsonObject b = find(body);
            if (b == null) {
                return refusal("NOT_FOUND", "No such recipient");
            }
            String invalid = invalidAccount(body);
            if (invalid != null) {
                return refusal("INVALID_ACCOUNT", invalid);
            }
            copyBank(body, b);
            return ok(b);
        });
        routes.put("DELETE " + API + "hbCustomers/customers/{customerId}/beneficiaries/{beneficiaryId}", this::delete);
        routes.put("POST " + API + "hbCustomers/customers/{customerId}/thirdPartyBeneficiaries", body -> {
            JsonObject store = thirdParty(field(body, "beneficiaryCode"));
            if (store == null) {
                return refusal("INVALID_BENEFICIARY", "Unknown third-party recipient");
            }
            JsonObject b = new JsonObject();
            b.addProperty("beneficiaryType", "ThirdParty");
            b.addProperty("beneficiaryCode", store.get("beneficiaryCode").getAsString());
            b.addProperty("beneficiaryName", store.get("beneficiaryDescription").getAsString());
            copy(body, b, "beneficiaryReference", "ownReference");
            return ok(keep(body.get("{customerId}").getAsString(), b));
        });
        routes.put("PUT " + API + "hbCustomers/customers/{customerId}/thirdPartyBeneficiaries/{beneficiaryId}", body -> {
            JsonObject b = find(body);
            if (b == null) {
                return refusal("NOT_FOUND", "No such recipient");
            }
            copy(body, b, "beneficiaryReference", "ownReference");
            return ok(b);
        });
        routes.put("DELETE " + API + "hbCustomers/customers/{customerId}/thirdPartyBeneficiaries/{beneficiaryId}", this::delete);

        routes.put("POST " + API + "hbPayments/payments/beneficiary/{beneficiaryId}", body -> payBeneficiary(body, "NonRecurring"));
        routes.put("POST " + API + "hbPayments/payments/beneficiary/{beneficiaryId}/thirdPartyPayments", body -> payBeneficiary(body, "ThirdParty"));
        routes.put("POST " + API + "hbPayments/payments/accountTransfer", body -> {
            String invalid = invalidAccount(body);
            return invalid != null ? refusal("INVALID_ACCOUNT", invalid) : pay(body, "OnceOff", field(body, "fromAccount"), fee(body));
        });
        routes.put("POST " + API + "hbPayments/payments/p2pPayment", body -> {
            Customers.Customer payer = customers.caller();
            String msisdn = field(body, "beneficiaryMsisdn");
            if (msisdn == null || !msisdn.replaceFirst("^\\+?27", "0").matches("0[6-8][0-9]{8}")) {
                return refusal("INVALID_MSISDN", "The cellphone number is not valid");
            }
            if (payer != null && msisdn.replaceFirst("^\\+?27", "0").equals(payer.text("msisdn"))) {
                return refusal("INVALID_MSISDN", "You can't pay your own cellphone number");
            }
            // the number must be a bank customer's: an app user who banks, or one of the bank's other customers (seed)
            String local = msisdn.replaceFirst("^\\+?27", "0");
            Customers.Customer payee = customers.byMsisdn(local);
            if (!seed.getAsJsonObject("bankCustomers").has(local) && (payee == null || !payee.seed.get("bankingCustomer").getAsBoolean())) {
                return refusal("3100003", "The cellphone number is not registered for banking");
            }
            return pay(body, "P2P", null, seed.getAsJsonObject("fees").get("p2p").getAsDouble());
        });
        routes.put("POST " + API + "hbPayments/payments/interAccountTransfer", body -> {
            Customers.Customer payer = customers.caller();
            String from = field(body, "fromAccount");
            String to = field(body, "toAccount");
            if (payer == null || !deposits.holds(payer, from) || !deposits.holds(payer, to)) {
                return refusal("INVALID_ACCOUNT", "Both accounts must be your own");
            }
            if (from.equals(to)) {
                return refusal("SAME_ACCOUNT", "Choose two different accounts");
            }
            Backend.Reply paid = pay(body, "Transfer", from, 0);
            if (paid.status == 200) {
                deposits.add(payer, to, body.get("amount").getAsDouble());
            }
            return paid;
        });
    }

    private Backend.Reply payBeneficiary(JsonObject body, String type) {
        JsonObject b = find(body);
        if (b == null || !b.get("beneficiaryType").getAsString().equals(type)) {
            return refusal("NOT_FOUND", "No such recipient");
        }
        body.addProperty("beneficiaryName", b.get("beneficiaryName").getAsString());
        Backend.Reply paid = pay(body, type, field(body, "fromAccount"), fee(body));
        if (paid.status == 200) {
            b.addProperty("lastPaidAmount", body.get("amount").getAsDouble());
            b.addProperty("lastPaidDate", java.time.LocalDate.now().toString().replace("-", ""));
        }
        return paid;
    }

    /** Takes amount and fee from the paying account (the wallet account when the request names none). */
    private Backend.Reply pay(JsonObject body, String kind, String fromAccount, double fee) {
        Customers.Customer payer = customers.caller();
        double amount = body.has("amount") && !body.get("amount").isJsonNull() ? body.get("amount").getAsDouble() : 0;
        String from = fromAccount == null ? deposits.walletAccount(payer) : fromAccount;
        if (payer == null || from == null || !deposits.holds(payer, from)) {
            return refusal("INVALID_ACCOUNT", "The paying account is not yours");
        }
        if (amount <= 0) {
            return refusal("INVALID_AMOUNT", "Enter an amount");
        }
        if (amount + fee > deposits.balance(payer, from) + 0.001) {
            return refusal("INSUFFICIENT_FUNDS", "Insufficient funds");
        }
        deposits.add(payer, from, -(amount + fee));
        JsonObject made = body.deepCopy();
        made.addProperty("kind", kind);
        made.addProperty("transactionId", nextId++);
        made.addProperty("feeAmount", fee);
        made.addProperty("hgId", payer.text("hgId"));
        payments.add(made);
        String notice = notice(body);
        if (notice != null) { // the payment's notice to the recipient, as the bank would send it
            System.out.printf("[stand-in] %s to %s: %s paid you R %.2f, reference %s%n", notice, field(body, notice.equalsIgnoreCase("SMS") ? "beneficiaryMsisdn" : "beneficiaryEmail"),
                    payer.text("name"), amount, field(body, body.has("reference") ? "reference" : "beneficiaryReference"));
        }
        return ok(made);
    }

    private double fee(JsonObject body) {
        JsonObject fees = seed.getAsJsonObject("fees");
        return fees.get("payment").getAsDouble() + (notice(body) != null ? fees.get("notification").getAsDouble() : 0);
    }

    /** The notice the payment asks for (SMS, EMAIL), or null for none. */
    private static String notice(JsonObject body) {
        String notification = field(body, "notificationType");
        return notification == null || notification.isEmpty() || notification.equalsIgnoreCase("NONE") ? null : notification;
    }

    /** Why a bank account (request fields of a beneficiary or a once-off payment) is invalid, or null. */
    private String invalidAccount(JsonObject body) {
        String account = field(body, body.has("accountNumber") ? "accountNumber" : "beneficiaryAccountNumber");
        String bankCode = field(body, body.has("bankCode") ? "bankCode" : "beneficiaryBankCode");
        String branchCode = field(body, body.has("branchCode") ? "branchCode" : "beneficiaryBranchCode");
        JsonObject bank = bankCode == null ? null : bank(bankCode);
        if (bank == null) {
            return "Unknown bank";
        }
        if (account == null || !account.matches("[0-9]{7,11}")) {
            return "The account number is not valid";
        }
        for (JsonElement b : bank.getAsJsonArray("branches")) {
            if (Integer.parseInt(b.getAsJsonObject().get("branchCode").getAsString()) == Integer.parseInt(branchCode == null ? "-1" : branchCode)) {
                return null;
            }
        }
        return "The branch code doesn't belong to the bank";
    }

    private static void copyBank(JsonObject body, JsonObject b) {
        copy(body, b, "accountNumber", "bankCode", "branchCode", "accountTypeCode", "reference", "ownReference", "msisdn", "email");
        if (body.has("name")) {
            b.add("beneficiaryName", body.get("name"));
        }
        if (body.has("reference")) {
            b.add("beneficiaryReference", body.get("reference"));
        }
        b.addProperty("name", b.get("beneficiaryName").getAsString());
        if (b.has("branchCode")) { // the app sends it as a number: a branch code has six digits
            b.addProperty("branchCode", String.format("%06d", b.get("branchCode").getAsInt()));
        }
    }

    private static void copy(JsonObject from, JsonObject to, String... keys) {
        for (String key : keys) {
            if (from.has(key) && !from.get(key).isJsonNull()) {
                to.add(key, from.get(key));
            }
        }
    }

    private JsonObject keep(String hgId, JsonObject b) {
        b.addProperty("beneficiaryId", nextId++);
        b.addProperty("beneficiaryStatus", "Active");
        if (b.has("beneficiaryName")) {
            b.addProperty("name", b.get("beneficiaryName").getAsString());
        }
        beneficiaries.computeIfAbsent(hgId, k -> new ArrayList<>()).add(b);
        beneficiaries.get(hgId).sort((x, y) -> x.get("beneficiaryName").getAsString().compareToIgnoreCase(y.get("beneficiaryName").getAsString()));
        return b;
    }

    /** The beneficiary named by the path, among the paying customer's own (or the path's customer's). */
    private JsonObject find(JsonObject body) {
        Customers.Customer payer = customers.caller();
        String hgId = body.has("{customerId}") ? body.get("{customerId}").getAsString() : payer == null ? null : payer.text("hgId");
        for (JsonObject b : beneficiaries.getOrDefault(hgId, List.of())) {
            if (b.get("beneficiaryId").getAsString().equals(body.get("{beneficiaryId}").getAsString())) {
                return b;
            }
        }
        return null;
    }

    private Backend.Reply delete(JsonObject body) {
        JsonObject b = find(body);
        if (b == null) {
            return refusal("NOT_FOUND", "No such recipient");
        }
        beneficiaries.get(body.get("{customerId}").getAsString()).remove(b);
        return new Backend.Reply(204, null);
    }

    private JsonArray banks() {
        JsonArray banks = new JsonArray();
        for (JsonElement b : seed.getAsJsonArray("banks")) {
            JsonObject bank = b.getAsJsonObject().deepCopy();
            bank.remove("branches");
            banks.add(bank);
        }
        return banks;
    }

    private JsonObject bank(String code) {
        for (JsonElement b : seed.getAsJsonArray("banks")) {
            if (b.getAsJsonObject().get("bankCode").getAsString().equals(code)) {
                return b.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject thirdParty(String code) {
        for (JsonElement t : seed.getAsJsonArray("thirdParties")) {
            if (t.getAsJsonObject().get("beneficiaryCode").getAsString().equals(code)) {
                return t.getAsJsonObject();
            }
        }
        return null;
    }

    private static Backend.Reply data(String name, JsonElement list) {
        JsonObject data = new JsonObject();
        data.add(name, list);
        return ok(data);
    }

    private static Backend.Reply ok(JsonElement data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result("0", "Success"));
        reply.put("data", data);
        return new Backend.Reply(200, reply);
    }

    private static Backend.Reply refusal(String code, String description) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", result(code, description));
        return new Backend.Reply(400, reply);
    }

    private static Map<String, Object> result(String code, String description) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("responseCode", code);
        result.put("responseDescription", description);
        return result;
    }
}
