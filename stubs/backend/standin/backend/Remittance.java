/*
 * Part of the backend stand-in (see Backend): sending money abroad. Seeded from
 * stubs/backend/remittance-seed.json: countries and their payout (banking) partners with FX rates,
 * fees and amount limits, and each customer's daily limit, recipients (beneficiaries) and
 * transactions. The customer's wallet balance is Customers.Customer.balance. Quotes (offers),
 * calculations, limit checks and transfers are worked out from that state and the request; what a
 * request changes (recipients added or deleted, offers, transactions, the balance) stays.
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
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class Remittance {

    /** A customer's remittance state. */
    static final class Account {
        final Customers.Customer customer;
        final double dailyLimit;
        final int customerStatus;
        final List<JsonObject> recipients = new ArrayList<>();
        final List<JsonObject> transactions = new ArrayList<>();

        Account(Customers.Customer customer, JsonObject seed) {
            this.customer = customer;
            this.dailyLimit = seed.get("dailyLimit").getAsDouble();
            this.customerStatus = seed.get("customerStatus").getAsInt();
            seed.getAsJsonArray("recipients").forEach(r -> recipients.add(r.getAsJsonObject().deepCopy()));
            seed.getAsJsonArray("transactions").forEach(t -> transactions.add(t.getAsJsonObject().deepCopy()));
        }
    }

    /** A quote: the partner's rate for a while, and the last calculation made with it. */
    static final class Offer {
        final long id;
        final Account account;
        final JsonObject partner;
        final long expiresAt;
        double rand;
        double foreign;
        double fee;
        double vat;

        Offer(long id, Account account, JsonObject partner, long expiresAt) {
            this.id = id;
            this.account = account;
            this.partner = partner;
            this.expiresAt = expiresAt;
        }
    }

    private static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private final Customers customers;
    private final JsonObject seed;
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<Long, Offer> offers = new LinkedHashMap<>();
    private final AtomicLong ids = new AtomicLong(7000);

    Remittance(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in's remittance seed can't be read: " + seedFile, e);
        }
        for (Map.Entry<String, JsonElement> e : seed.getAsJsonObject("customers").entrySet()) {
            accounts.put(e.getKey(), new Account(customers.byMsisdn(e.getKey()), e.getValue().getAsJsonObject()));
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /SARB/v2/getbeneficiaries", this::beneficiaries);
        routes.put("POST /SARB/v2/getcountrybeneficiaries", this::beneficiaries);
        routes.put("POST /SARB/v2/getcountries", this::countries);
        routes.put("POST /SARB/v2/getbankingpartners", this::partners);
        routes.put("POST /SARB/v2/addbeneficiary", this::addBeneficiary);
        routes.put("POST /SARB/v2/deletebeneficiary", this::deleteBeneficiary);
        routes.put("POST /SARB/v2/getallpartnerfxrates", this::fxRates);
        routes.put("POST /SARB/v2/fxservice_offer", this::offer);
        routes.put("POST /Wallet/fx/calculate_transaction.php", this::calculate);
        routes.put("POST /SARB/v5/checkremittance", this::checkRemittance);
        routes.put("POST /SARB/v2/addtransaction", this::addTransaction);
        routes.put("POST /SARB/v5/gettransactions", this::transactions);
        // the transactions' history: pay now, cancel, payment link, e-mailed invoice (block at the class's end)
        routes.put("POST /SARB/v3/paynow", this::payNow);
        routes.put("PUT /transactions/v1/transactions/{referenceNumber}/cancel", this::cancel);
        routes.put("POST /SARB/v2/getpaymentlink", this::paymentLink);
        routes.put("POST /SARB/v2/emailinvoice", this::emailInvoice);
    }

    /** The recipients of the customer with that msisdn, as stored now (for tests and the README). */
    public synchronized List<String> recipientNames(String msisdn) {
        List<String> names = new ArrayList<>();
        accounts.get(msisdn).recipients.forEach(r -> names.add(name(r)));
        return names;
    }

    /** The customer's recipients, as the stand-in keeps them. */
    public synchronized List<JsonObject> recipients(String msisdn) {
        return new ArrayList<>(accounts.get(msisdn).recipients);
    }

    /** The customer's transactions, newest last, as the stand-in recorded them. */
    public synchronized List<JsonObject> transactions(String msisdn) {
        return new ArrayList<>(accounts.get(msisdn).transactions);
    }

    /** What the customer may still send today, in rand: the daily limit less today's transfers, cancelled ones aside. */
    public synchronized double remainingToday(String msisdn) {
        return remaining(accounts.get(msisdn));
    }

    private static double round(double amount) {
        return Math.round(amount * 100) / 100.0;
    }

    private static String money(double amount) {
        return String.format(Locale.ENGLISH, "%.2f", amount);
    }

    /** The account of the request's SARB session (AccessToken), or null once it is unknown or logged out. */
    private Account account(JsonObject body) {
        Customers.Customer customer = customers.bySession(field(body, "AccessToken"));
        return customer == null ? null : accounts.get(customer.msisdn());
    }

    private static Backend.Reply sessionExpired() {
        return Backend.error(401, 5247, "Your session has expired");
    }

    private static Map<String, Object> ok(String detail) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", "200");
        reply.put("ResponseDetail", detail);
        return reply;
    }

    private JsonObject find(String array, String key, String value) {
        for (JsonElement e : seed.getAsJsonArray(array)) {
            if (e.getAsJsonObject().get(key).getAsString().equals(value)) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    /** A recipient's full name. */
    private static String name(JsonObject r) {
        return r.get("FirstName").getAsString() + " " + r.get("Surname").getAsString();
    }

    private static JsonObject recipient(Account account, String beneficiaryId) {
        for (JsonObject r : account.recipients) {
            if (r.get("BeneficairyId").getAsString().equals(beneficiaryId)) {
                return r;
            }
        }
        return null;
    }

    private double remaining(Account account) {
        String today = LocalDate.now().toString();
        double sent = 0;
        for (JsonObject t : account.transactions) {
            boolean cancelled = t.has("Status") && "Cancelled".equals(t.get("Status").getAsString());
            if (t.get("TransactionDate").getAsString().startsWith(today) && !cancelled) {
                sent += t.get("LocalAmount").getAsDouble();
            }
        }
        return round(Math.max(0, account.dailyLimit - sent));
    }

    /** The rate and currency columns of a partner, as the app's rate rows read them. */
    private void putRate(Map<String, Object> row, JsonObject partner) {
        JsonObject country = find("countries", "Id", partner.get("CountryId").getAsString());
        double rate = partner.get("rate").getAsDouble();
        row.put("Rate", String.valueOf(rate));
        row.put("RateZar", money(1 / rate));
        row.put("Country", country.get("Country").getAsString());
        row.put("CountryCode", country.get("CountryCode").getAsString());
        row.put("CountryId", country.get("Id").getAsString());
        row.put("CurrencyCode", country.get("CurrencyCode").getAsString());
        row.put("Currency", country.get("Currency").getAsString());
    }

    private Map<String, Object> beneficiaryRow(JsonObject r) {
        JsonObject partner = find("partners", "PartnerId", r.get("PartnerId").getAsString());
        JsonObject country = find("countries", "Id", partner.get("CountryId").getAsString());
        String type = "";
        for (JsonElement t : country.getAsJsonArray("BankTypes")) {
            if (t.getAsJsonObject().get("Type").getAsString().equals(partner.get("Type").getAsString())) {
                type = t.getAsJsonObject().get("Description").getAsString();
            }
        }
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("BeneficairyId", r.get("BeneficairyId").getAsString());
        row.put("Name", name(r));
        row.put("CellNumber", r.get("CellNumber").getAsString());
        row.put("BankDetails", partner.get("BankName").getAsString());
        row.put("BankType", type);
        row.put("PartnerId", partner.get("PartnerId").getAsString());
        row.put("BankId", partner.get("BankId").getAsString());
        row.put("CreatedByAgent", "0");
        row.put("Fields", r.get("Fields"));
        row.put("MultipleCurrencyCode", new JsonArray());
        putRate(row, partner);
        return row;
    }

    /** POST getbeneficiaries (and getcountrybeneficiaries with a CountryId): the saved recipients with their partner's rate. */
    private synchronized Backend.Reply beneficiaries(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        String countryId = field(body, "CountryId");
        List<Object> rows = new ArrayList<>();
        for (JsonObject r : account.recipients) {
            Map<String, Object> row = beneficiaryRow(r);
            if (countryId == null || countryId.equals(row.get("CountryId"))) {
                rows.add(row);
            }
        }
        List<Object> latest = new ArrayList<>();
        for (int i = account.transactions.size() - 1; i >= 0 && latest.size() < 1; i--) {
            JsonObject t = account.transactions.get(i);
            JsonObject r = recipient(account, t.get("BeneficairyId").getAsString());
            if (r == null) {
                continue;
            }
            Map<String, Object> row = beneficiaryRow(r);
            row.put("ForeignCurrency", row.get("CurrencyCode"));
            row.put("RateDisp", Double.parseDouble((String) row.get("Rate")));
            row.put("RefNumber", t.get("RefNumber").getAsString());
            row.put("LocalAmount", t.get("LocalAmount").getAsDouble());
            row.put("LocalCurrency", "ZAR");
            row.put("ForeignAmount", t.get("ForeignAmount").getAsDouble());
            row.put("TransactionFee", money(t.get("TransactionFee").getAsDouble()));
            row.put("VAT", money(t.get("VAT").getAsDouble()));
            row.put("TransactionDate", t.get("TransactionDate").getAsString());
            boolean paid = t.get("PayNow").getAsBoolean();
            row.put("MatchStatusId", paid ? "10" : "20");
            row.put("PartnerStatus", paid ? "70" : "60");
            latest.add(row);
        }
        Map<String, Object> reply = ok("Success");
        reply.put("AccessToken", field(body, "AccessToken"));
        reply.put("CustomerHgId", account.customer.text("hgId"));
        reply.put("CustomerStatus", account.customerStatus);
        reply.put("FirstTimeUser", account.recipients.isEmpty() && account.transactions.isEmpty());
        reply.put("ImagesToUpload", new JsonArray());
        reply.put("TodaysAmount", money(remaining(account)));
        reply.put("Beneficaries", rows);
        reply.put("LatestTransaction", latest);
        return new Backend.Reply(200, reply);
    }

    /** POST getcountries: the countries money can be sent to, with their payout types. */
    private Backend.Reply countries(JsonObject body) {
        if (account(body) == null) {
            return sessionExpired();
        }
        Map<String, Object> reply = ok("Success");
        reply.put("countries", seed.getAsJsonArray("countries"));
        return new Backend.Reply(200, reply);
    }

    private List<JsonObject> partnersOf(String countryId, String type) {
        List<JsonObject> found = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("partners")) {
            JsonObject p = e.getAsJsonObject();
            if (p.get("CountryId").getAsString().equals(countryId) && (type == null || p.get("Type").getAsString().equals(type))) {
                found.add(p);
            }
        }
        return found;
    }

    /** POST getbankingpartners: the partners of a country and payout type, with the details each needs. */
    private Backend.Reply partners(JsonObject body) {
        if (account(body) == null) {
            return sessionExpired();
        }
        List<Object> rows = new ArrayList<>();
        for (JsonObject p : partnersOf(String.valueOf(field(body, "CountryId")), field(body, "Type"))) {
            Map<String, Object> row = new LinkedHashMap<>();
            row.put("PartnerId", p.get("PartnerId").getAsString());
            row.put("BankName", p.get("BankName").getAsString());
            row.put("BankId", p.get("BankId").getAsString());
            row.put("Fields", p.get("Fields"));
            rows.add(row);
        }
        if (rows.isEmpty()) {
            return Backend.error(422, 5298, "No payout partner serves this country and type");
        }
        Map<String, Object> reply = ok("Success");
        // the app reads RequiresUserInput as "the customer picks the partner and relationship from the
        // lists" (AddRecipientFragment.partnersEnabled); here every payout type lists its partners
        reply.put("RequiresUserInput", true);
        reply.put("bankningpartners", rows);
        reply.put("beneficiaryRelationShips", seed.getAsJsonArray("relationships"));
        return new Backend.Reply(200, reply);
    }

    /** POST addbeneficiary: a new recipient, once the names, the partner and the partner's details check out. */
    private synchronized Backend.Reply addBeneficiary(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        JsonObject partner = find("partners", "PartnerId", String.valueOf(field(body, "PartnerId")));
        String first = field(body, "FirstName");
        String last = field(body, "Surname");
        if (partner == null || !partner.get("CountryId").getAsString().equals(field(body, "CountryId"))) {
            return Backend.error(422, 5298, "No such payout partner in this country");
        }
        if (first == null || first.trim().isEmpty() || last == null || last.trim().isEmpty()) {
            return Backend.error(422, 5291, "The recipient's first name and surname are needed");
        }
        // JsonFields comes as "{FieldId:value,FieldId:value,}"
        Map<String, String> given = new LinkedHashMap<>();
        String jsonFields = String.valueOf(field(body, "JsonFields")).replaceAll("^\\{|\\}$", "");
        for (String pair : jsonFields.split(",")) {
            if (pair.contains(":")) {
                given.put(pair.substring(0, pair.indexOf(':')).trim(), pair.substring(pair.indexOf(':') + 1).trim());
            }
        }
        JsonArray fields = new JsonArray();
        for (JsonElement e : partner.getAsJsonArray("Fields")) {
            JsonObject f = e.getAsJsonObject();
            String value = given.get(f.get("FieldId").getAsString());
            if (value == null || !value.matches(f.get("Regex").getAsString())) {
                return Backend.error(422, 5291, f.get("FieldValidationMessage").getAsString());
            }
            JsonObject saved = new JsonObject();
            saved.addProperty("FieldId", f.get("FieldId").getAsString());
            saved.addProperty("Value", value);
            fields.add(saved);
        }
        JsonObject r = new JsonObject();
        r.addProperty("BeneficairyId", String.valueOf(ids.incrementAndGet()));
        r.addProperty("FirstName", first.trim());
        r.addProperty("Surname", last.trim());
        r.addProperty("CellNumber", String.valueOf(field(body, "Msisdn")));
        r.addProperty("PartnerId", partner.get("PartnerId").getAsString());
        r.addProperty("RelationShipTypeId", String.valueOf(field(body, "beneficiaryRelationShipTypeId")));
        r.add("Fields", fields);
        account.recipients.add(r);
        Map<String, Object> reply = ok(first.trim() + " " + last.trim() + " was added to your recipients");
        reply.put("BeneficiaryId", r.get("BeneficairyId").getAsString());
        return new Backend.Reply(200, reply);
    }

    /** POST deletebeneficiary: the recipient is removed. */
    private synchronized Backend.Reply deleteBeneficiary(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        JsonObject r = recipient(account, String.valueOf(field(body, "BeneficiaryId")));
        if (r == null) {
            return Backend.error(404, 5290, "No such recipient");
        }
        account.recipients.remove(r);
        return new Backend.Reply(200, ok("The recipient was deleted"));
    }

    /** The available partner with the best rate in a country, or null. */
    private JsonObject bestPartner(String countryId) {
        JsonObject best = null;
        for (JsonObject p : partnersOf(countryId, null)) {
            if (p.get("available").getAsBoolean() && (best == null || p.get("rate").getAsDouble() > best.get("rate").getAsDouble())) {
                best = p;
            }
        }
        return best;
    }

    /** POST getallpartnerfxrates: per country, the best rate of its available partners. */
    private Backend.Reply fxRates(JsonObject body) {
        if (account(body) == null) {
            return sessionExpired();
        }
        List<Object> rows = new ArrayList<>();
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            JsonObject best = bestPartner(c.getAsJsonObject().get("Id").getAsString());
            if (best != null) {
                Map<String, Object> row = new LinkedHashMap<>();
                putRate(row, best);
                rows.add(row);
            }
        }
        Map<String, Object> reply = ok("Success");
        reply.put("fxrates", rows);
        reply.put("AccessToken", field(body, "AccessToken"));
        return new Backend.Reply(200, reply);
    }

    /**
     * POST fxservice_offer: a quote at the partner's rate (the recipient's partner, or the country's
     * best), valid for quoteSeconds, with the amount limits: the partner's minimum, and its maximum
     * capped by what the customer may still send today.
     */
    private synchronized Backend.Reply offer(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        String partnerId = field(body, "PartnerId");
        JsonObject partner = partnerId != null && !partnerId.isEmpty() ? find("partners", "PartnerId", partnerId) : bestPartner(String.valueOf(field(body, "CountryId")));
        if (partner == null) {
            return Backend.error(422, 5298, "No payout partner serves this country");
        }
        if (!partner.get("available").getAsBoolean()) {
            return Backend.error(422, 5285, partner.get("BankName").getAsString() + " is not available");
        }
        Offer offer = new Offer(ids.incrementAndGet(), account, partner, System.currentTimeMillis() + seed.get("quoteSeconds").getAsLong() * 1000);
        offers.put(offer.id, offer);
        double rate = partner.get("rate").getAsDouble();
        double minZar = partner.get("minZar").getAsDouble();
        double maxZar = Math.min(partner.get("maxZar").getAsDouble(), remaining(account));
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("TokenId", "Q" + offer.id);
        detail.put("ExpiryDate", LocalDateTime.now().plusSeconds(seed.get("quoteSeconds").getAsLong()).format(DATE));
        detail.put("Rate", rate);
        detail.put("FxRate", rate);
        detail.put("FlexiRateFlag", false);
        detail.put("OfferId", offer.id);
        detail.put("TransactionFeePercentage", money(partner.get("feePercentage").getAsDouble()));
        detail.put("VATPercentage", seed.get("vatPercentage").getAsDouble());
        detail.put("RoudingOffDigitForeignCurrency", 0);
        Map<String, Object> reply = ok(null);
        reply.put("ResponseDetail", detail);
        reply.put("AccessToken", field(body, "AccessToken"));
        reply.put("MinTransactionAmount", money(minZar));
        reply.put("MaximumLocalAmount", money(maxZar));
        reply.put("ForeignMinimumAmount", String.valueOf((long) Math.ceil(minZar * rate)));
        reply.put("MaximumAmount", String.valueOf((long) Math.floor(maxZar * rate)));
        return new Backend.Reply(200, reply);
    }

    private static Backend.Reply status(String status, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", status);
        reply.put("error", error);
        return new Backend.Reply(200, reply);
    }

    /**
     * POST Wallet/fx/calculate_transaction.php: an amount in rand (or in the recipient's currency)
     * worked out at the offer's rate, with the partner's fee, VAT on the fee, and the total to pay.
     */
    private synchronized Backend.Reply calculate(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return status("5247", "Your session has expired");
        }
        Offer offer = offers.get(body.get("offerId").getAsLong());
        if (offer == null || offer.account != account || offer.expiresAt < System.currentTimeMillis()) {
            return status("5273", "The quote has expired");
        }
        double rate = offer.partner.get("rate").getAsDouble();
        double amount = body.get("amount").getAsDouble();
        if ("ZAR".equals(field(body, "amountCurrency"))) {
            offer.rand = round(amount);
            offer.foreign = Math.floor(amount * rate);
        } else {
            offer.foreign = Math.floor(amount);
            offer.rand = round(offer.foreign / rate);
        }
        offer.fee = round(offer.rand * offer.partner.get("feePercentage").getAsDouble() / 100);
        offer.vat = round(offer.fee * seed.get("vatPercentage").getAsDouble() / 100);
        double total = round(offer.rand + offer.fee + offer.vat);
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankBalance", account.customer.balance);
        data.put("calculatedRandAmount", offer.rand);
        data.put("transactionAmount", offer.foreign);
        data.put("rate", rate);
        data.put("fxRate", rate);
        data.put("depositFee", 0.0);
        data.put("vat", offer.vat);
        data.put("vatAmount", offer.vat);
        data.put("vatPercentage", seed.get("vatPercentage").getAsLong());
        data.put("transactionChargesIncludingVat", round(offer.fee + offer.vat));
        data.put("transactionLimitFee", money(0));
        data.put("totalAmountIncludingFees", total);
        data.put("outstandingAmount", total);
        data.put("remitBalance", total);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("status", "200");
        reply.put("data", data);
        return new Backend.Reply(200, reply);
    }

    /**
     * POST v5/checkremittance: the amount against what the customer may still send today
     * (ResponseCode -9998 past it), and the customer's balance for the app's own funds check.
     */
    private synchronized Backend.Reply checkRemittance(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        if (recipient(account, String.valueOf(field(body, "BeneficiaryId"))) == null) {
            return Backend.error(404, 5290, "No such recipient");
        }
        double amount = Double.parseDouble(String.valueOf(field(body, "LocalAmount")));
        double left = remaining(account);
        Map<String, Object> reply = ok("Success");
        if (amount > left) {
            reply.put("ResponseCode", "-9998");
            reply.put("ResponseDetail", "Your daily sending limit is R " + money(account.dailyLimit) + ".*You can send R " + money(left) + " more today.");
            return new Backend.Reply(200, reply);
        }
        reply.put("customerBankBalance", account.customer.balance);
        reply.put("depositFee", 0.0);
        return new Backend.Reply(200, reply);
    }

    /**
     * POST addtransaction: the transfer at the offer's calculation. Paid now, its total comes off
     * the balance (5281 when the balance is short); paid later, it waits as pending.
     */
    private synchronized Backend.Reply addTransaction(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        Offer offer = offers.get(Long.parseLong(String.valueOf(field(body, "OfferId"))));
        if (offer == null || offer.account != account || offer.expiresAt < System.currentTimeMillis() || offer.rand == 0) {
            return Backend.error(422, 5273, "The quote has expired");
        }
        JsonObject r = recipient(account, String.valueOf(field(body, "BeneficiaryId")));
        if (r == null) {
            return Backend.error(404, 5290, "No such recipient");
        }
        if (offer.rand > remaining(account)) {
            Map<String, Object> reply = ok("Your daily sending limit is reached");
            reply.put("ResponseCode", "-9998");
            return new Backend.Reply(200, reply);
        }
        double total = round(offer.rand + offer.fee + offer.vat);
        boolean payNow = "1".equals(field(body, "payNowPayLaterOption"));
        if (payNow && account.customer.balance < total) {
            return Backend.error(422, 5281, "Your balance is too low for this transfer");
        }
        if (payNow) {
            account.customer.balance = round(account.customer.balance - total);
        }
        offers.remove(offer.id);
        JsonObject t = new JsonObject();
        t.addProperty("RefNumber", String.format("HP%07d", ids.incrementAndGet()));
        t.addProperty("BeneficairyId", r.get("BeneficairyId").getAsString());
        t.addProperty("LocalAmount", offer.rand);
        t.addProperty("TransactionFee", offer.fee);
        t.addProperty("VAT", offer.vat);
        t.addProperty("ForeignAmount", offer.foreign);
        t.addProperty("TransactionDate", LocalDateTime.now().format(DATE));
        t.addProperty("PayNow", payNow);
        account.transactions.add(t);
        String name = name(r);
        body.addProperty("beneficiaryName", name);
        Map<String, Object> reply = ok((payNow ? "R " + money(total) + " was paid for your transfer to " : "Your transfer is waiting for payment to ")
                + name + ".*Reference: " + t.get("RefNumber").getAsString());
        reply.put("RefNumber", t.get("RefNumber").getAsString());
        return new Backend.Reply(200, reply);
    }

    /** POST v5/gettransactions: the customer's transfers, newest first, with what is still to pay for each. */
    private synchronized Backend.Reply transactions(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        List<Object> rows = new ArrayList<>();
        double toPay = 0;
        for (int i = account.transactions.size() - 1; i >= 0; i--) {
            JsonObject t = account.transactions.get(i);
            JsonObject r = recipient(account, t.get("BeneficairyId").getAsString());
            JsonObject partner = find("partners", "PartnerId", r == null ? "" : r.get("PartnerId").getAsString());
            Map<String, Object> row = new LinkedHashMap<>();
            if (r != null) {
                row.putAll(beneficiaryRow(r));
            }
            boolean paid = t.get("PayNow").getAsBoolean() || t.has("Status");
            double total = round(t.get("LocalAmount").getAsDouble() + t.get("TransactionFee").getAsDouble() + t.get("VAT").getAsDouble());
            toPay += paid ? 0 : total;
            row.put("TransactionId", t.get("RefNumber").getAsString().substring(2));
            row.put("RefNumber", t.get("RefNumber").getAsString());
            row.put("TransactionDate", t.get("TransactionDate").getAsString());
            row.put("TDate", t.get("TransactionDate").getAsString());
            row.put("LocalAmount", money(t.get("LocalAmount").getAsDouble()));
            row.put("ReportedLocalAmount", money(total));
            row.put("LocalCurrency", "ZAR");
            row.put("ForeignAmount", t.get("ForeignAmount").getAsDouble());
            row.put("ForeignCurrency", row.get("CurrencyCode"));
            row.put("TransactionFee", money(t.get("TransactionFee").getAsDouble()));
            row.put("TransactionFeePercentage", partner == null ? "0.00" : money(partner.get("feePercentage").getAsDouble()));
            row.put("VAT", money(t.get("VAT").getAsDouble()));
            row.put("TransactionFeeVat", money(t.get("TransactionFee").getAsDouble() + t.get("VAT").getAsDouble()));
            row.put("PayOutMethod", row.get("BankType"));
            row.put("MatchStatus", paid ? "Paid" : "Waiting for payment");
            row.put("MatchStatusId", paid ? "10" : "20");
            row.put("PartnerStatus", paid ? "70" : "60");
            row.put("RemittanceTrackerStatus", paid ? "Sent" : "Pending");
            row.put("RemittanceTrackerStatusId", paid ? 3 : 1);
            row.put("isPayNow", paid ? 1 : 0);
            row.put("amountToPay", paid ? 0.0 : total);
            row.put("customerBankBalance", account.customer.balance);
            row.put("depositFee", 0.0);
            historyRow(account, t, row, total);
            rows.add(row);
        }
        Map<String, Object> reply = ok("Success");
        reply.put("transactions", rows);
        reply.put("totalAmountToPay", money(toPay));
        reply.put("customerRemitBalance", money(remaining(account)));
        return new Backend.Reply(200, reply);
    }

    // ---- the transactions' history: pay now, cancel, payment link, reversals and e-mailed invoices ----

    /** The e-mails the stand-in would have sent (invoices), newest last: "to|subject|body". */
    private final List<String> mails = new ArrayList<>();

    /** The invoices e-mailed so far, as "address|subject|text". */
    public synchronized List<String> mails() {
        return new ArrayList<>(mails);
    }

    /** A pending transfer paid by cash at a pay-in point (the teller's side, which the app has no part in). */
    public synchronized void paidAtPayInPoint(String msisdn, String refNumber) {
        transaction(accounts.get(msisdn), refNumber).addProperty("PayNow", true);
    }

    private static JsonObject transaction(Account account, String refNumber) {
        for (JsonObject t : account.transactions) {
            if (t.get("RefNumber").getAsString().equals(refNumber)) {
                return t;
            }
        }
        return null;
    }

    /**
     * The history row's state: a pending transfer is paid now by a bank customer from the bank balance
     * (amountToPay is what that leaves open) or by anyone else by EFT or cash; a cancelled or reversed
     * one (Status) has nothing to pay and its own tracker status; a reversal carries its invoice.
     */
    private void historyRow(Account account, JsonObject t, Map<String, Object> row, double total) {
        boolean pending = !t.get("PayNow").getAsBoolean() && !t.has("Status");
        boolean bank = account.customer.text("bankingCustomer").equals("true");
        row.put("amountToPay", pending ? (bank ? round(Math.max(0, total - account.customer.balance)) : total) : 0.0);
        row.put("showEftPayment", pending && !bank);
        row.put("InvoiceNo", "INV" + t.get("RefNumber").getAsString().substring(2));
        row.put("ExchangeRateMargin", 0.0);
        row.put("ComissionAmount", t.get("TransactionFee").getAsDouble());
        if (t.has("Status")) {
            String status = t.get("Status").getAsString();
            row.put("MatchStatus", status);
            row.put("MatchStatusId", "Reversed".equals(status) ? "21" : "30");
            row.put("PartnerStatus", "Reversed".equals(status) ? "5005" : "80");
            row.put("RemittanceTrackerStatus", status);
            row.put("RemittanceTrackerStatusId", "Reversed".equals(status) ? 5 : 4);
            // the reversal's receipt reads VAT as the rate in per cent
            row.put("VAT", money(seed.get("vatPercentage").getAsDouble()));
            if ("Reversed".equals(status)) {
                // and shows ReportedLocalAmount as the amount sent, the fee with its VAT, that VAT,
                // and as the total the amount plus the fee
                row.put("ReportedLocalAmount", money(t.get("LocalAmount").getAsDouble()));
                row.put("TransactionFee", money(t.get("TransactionFee").getAsDouble() + t.get("VAT").getAsDouble()));
                row.put("TransactionFeeVat", money(t.get("VAT").getAsDouble()));
            }
        }
    }

    private static Backend.Reply outcome(int status, String error) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("success", error == null);
        if (error != null) {
            reply.put("errorCode", String.valueOf(status));
            reply.put("errorMessages", List.of(error));
        }
        return new Backend.Reply(status, reply);
    }

    /** POST v3/paynow: a pending transfer paid from the customer's balance (its total comes off). */
    private synchronized Backend.Reply payNow(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        JsonObject t = transaction(account, String.valueOf(field(body, "transactionReferenceNumber")).replace(" ", ""));
        if (t == null) {
            return outcome(404, "No such transaction");
        }
        if (t.get("PayNow").getAsBoolean() || t.has("Status")) {
            return outcome(400, "This transaction is not waiting for payment");
        }
        double total = round(t.get("LocalAmount").getAsDouble() + t.get("TransactionFee").getAsDouble() + t.get("VAT").getAsDouble());
        if (account.customer.balance < total) {
            return outcome(400, "Your balance is too low for this transfer");
        }
        account.customer.balance = round(account.customer.balance - total);
        t.addProperty("PayNow", true);
        JsonObject r = recipient(account, t.get("BeneficairyId").getAsString());
        body.addProperty("beneficiaryName", r == null ? "" : name(r));
        return outcome(200, null);
    }

    /** PUT transactions/v1/transactions/{referenceNumber}/cancel: a transfer still waiting for payment is cancelled by its customer. */
    private synchronized Backend.Reply cancel(JsonObject body) {
        Customers.Customer customer = customers.byHgId(field(body, "helloPaisaTransactionAuditLogUpdatedBy"));
        Account account = customer == null ? null : accounts.get(customer.msisdn());
        JsonObject t = account == null ? null : transaction(account, String.valueOf(field(body, "{referenceNumber}")));
        if (t == null) {
            return outcome(404, "No such transaction");
        }
        if (t.get("PayNow").getAsBoolean()) {
            return outcome(400, "A paid transaction can't be cancelled");
        }
        if (t.has("Status")) {
            return outcome(400, "This transaction is already " + t.get("Status").getAsString().toLowerCase(Locale.ENGLISH));
        }
        t.addProperty("Status", "Cancelled");
        return outcome(200, null);
    }

    /** POST getpaymentlink: the page where a transfer still waiting for payment is paid by EFT. */
    private synchronized Backend.Reply paymentLink(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        JsonObject t = transaction(account, String.valueOf(field(body, "HpTransactionId")));
        if (t == null || t.get("PayNow").getAsBoolean() || t.has("Status")) {
            return Backend.error(422, 5299, "This transaction is not waiting for payment");
        }
        Map<String, Object> reply = ok("Success");
        reply.put("url", "https://127.0.0.1:" + System.getProperty("backend.port") + "/pay/" + t.get("RefNumber").getAsString());
        return new Backend.Reply(200, reply);
    }

    /** POST emailinvoice: the invoice of one of the customer's transactions goes to the address given (the stand-in keeps the mail). */
    private synchronized Backend.Reply emailInvoice(JsonObject body) {
        Account account = account(body);
        if (account == null) {
            return sessionExpired();
        }
        String to = field(body, "email");
        JsonObject t = transaction(account, String.valueOf(field(body, "transactionrefno")));
        if (t == null) {
            return Backend.error(404, 9999, "No such transaction");
        }
        if (!Backend.isEmail(to)) {
            return Backend.error(422, 9999, "That is not an e-mail address");
        }
        double total = round(t.get("LocalAmount").getAsDouble() + t.get("TransactionFee").getAsDouble() + t.get("VAT").getAsDouble());
        mails.add(to + "|Invoice INV" + t.get("RefNumber").getAsString().substring(2) + "|" + account.customer.text("name")
                + ", your transfer " + t.get("RefNumber").getAsString() + " of R " + money(total)
                + (t.has("Status") ? " (" + t.get("Status").getAsString().toLowerCase(Locale.ENGLISH) + ")" : ""));
        return new Backend.Reply(200, ok("TRUE"));
    }
}
