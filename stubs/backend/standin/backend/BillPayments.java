/*
 * Part of the backend stand-in (see Backend): international bill payments, seeded from
 * stubs/backend/billpayment-seed.json. It holds the countries, categories and billers (with the
 * details each biller asks for and the bills it has on record: account -> amount due in its
 * currency), each customer's bill recipients, and the payments made. Paths: the bill-payment host's
 * countries, categories, billers, details and check-amount-due (errors in its error_code/error_message
 * form), and the SARB paths addbeneficiary-vas, getbeneficiaries-vas(-id), checkremittance-vas,
 * addtransaction-vas. The quote and calculation paths (fxservice_offer, calculate_transaction.php)
 * and deletebeneficiary are shared with remittance: this class answers them for its billers, offers
 * and bill recipients and hands every other request on to the handler registered before it.
 * Amounts due, fees, totals and limits are computed from this state and the customer's balance.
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
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

public final class BillPayments {

    /** A saved bill recipient of a customer: the biller and the details the biller asked for. */
    public static final class Recipient {
        final long id;
        final String customerId;
        final JsonObject biller;
        final String name;
        final String msisdn;
        final Map<String, String> fields = new LinkedHashMap<>();

        Recipient(long id, String customerId, JsonObject biller, String name, String msisdn) {
            this.id = id;
            this.customerId = customerId;
            this.biller = biller;
            this.name = name;
            this.msisdn = msisdn;
        }

        /** The account the biller knows the bill by: the first detail's value. */
        String account() {
            return fields.values().iterator().next();
        }
    }

    /** A payment made: what the biller was paid and what it cost the customer, in rand. */
    public static final class Payment {
        public final String ref;
        public final String customerId;
        public final long recipientId;
        public final double foreignAmount;
        public final String currency;
        public final double rand;
        public final double fee;
        public final double total;
        final LocalDate day = LocalDate.now();

        Payment(String ref, String customerId, long recipientId, double foreignAmount, String currency, double rand, double fee, double total) {
            this.ref = ref;
            this.customerId = customerId;
            this.recipientId = recipientId;
            this.foreignAmount = foreignAmount;
            this.currency = currency;
            this.rand = rand;
            this.fee = fee;
            this.total = total;
        }
    }

    private final Customers customers;
    private final JsonObject seed;
    private final Map<Integer, JsonObject> countries = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> categories = new LinkedHashMap<>();
    private final Map<Integer, JsonObject> billers = new LinkedHashMap<>();
    /** biller id -> account -> amount due, in the biller's currency */
    private final Map<Integer, Map<String, Double>> bills = new LinkedHashMap<>();
    private final Map<Long, Recipient> recipients = new LinkedHashMap<>();
    /** offer id -> biller id of the quote */
    private final Map<Long, Integer> offers = new LinkedHashMap<>();
    private final List<Payment> payments = new ArrayList<>();
    private final AtomicLong nextRecipient = new AtomicLong(7100);
    private final AtomicLong nextOffer = new AtomicLong(880001);
    private final AtomicLong nextRef = new AtomicLong(100001);

    BillPayments(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the bill-payment seed can't be read: " + seedFile, e);
        }
        for (JsonElement c : seed.getAsJsonArray("countries")) {
            countries.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            categories.put(c.getAsJsonObject().get("id").getAsInt(), c.getAsJsonObject());
        }
        for (JsonElement b : seed.getAsJsonArray("billers")) {
            JsonObject biller = b.getAsJsonObject();
            int id = biller.get("id").getAsInt();
            billers.put(id, biller);
            Map<String, Double> due = new LinkedHashMap<>();
            for (Map.Entry<String, JsonElement> e : biller.getAsJsonObject("bills").entrySet()) {
                due.put(e.getKey(), e.getValue().getAsDouble());
            }
            bills.put(id, due);
        }
        for (Map.Entry<String, JsonElement> c : seed.getAsJsonObject("recipients").entrySet()) {
            for (JsonElement r : c.getValue().getAsJsonArray()) {
                JsonObject o = r.getAsJsonObject();
                Recipient recipient = new Recipient(o.get("id").getAsLong(), c.getKey(), billers.get(o.get("billerId").getAsInt()),
                        o.get("firstName").getAsString() + " " + o.get("surname").getAsString(), o.get("msisdn").getAsString());
                for (Map.Entry<String, JsonElement> f : o.getAsJsonObject("fields").entrySet()) {
                    recipient.fields.put(f.getKey(), f.getValue().getAsString());
                }
                recipients.put(recipient.id, recipient);
            }
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("GET /countries", body -> new Backend.Reply(200, new ArrayList<>(countries.values())));
        routes.put("GET /countries/{countryId}/categories", this::categories);
        routes.put("GET /countries/{countryId}/categories/{categoryId}/billers", this::billers);
        routes.put("GET /billers/{providerId}/details", this::details);
        routes.put("POST /check-amount-due", this::checkAmountDue);
        routes.put("POST /SARB/v2/addbeneficiary-vas", this::addRecipient);
        routes.put("POST /SARB/v2/getbeneficiaries-vas", this::recipients);
        routes.put("POST /SARB/v2/getbeneficiaries-vas-id", this::recipients);
        routes.put("POST /SARB/v5/checkremittance-vas", body -> pay(body, false));
        routes.put("POST /SARB/v2/addtransaction-vas", body -> pay(body, true));
        // shared with remittance: the requests about this class's billers, offers and recipients
        shared(routes, "POST /SARB/v2/deletebeneficiary", b -> recipients.containsKey(number(b, "BeneficiaryId")), this::deleteRecipient);
        shared(routes, "POST /SARB/v2/fxservice_offer", b -> billers.containsKey((int) number(b, "BankId")), this::offer);
        shared(routes, "POST /Wallet/fx/calculate_transaction.php", b -> offers.containsKey(number(b, "offerId")), this::calculate);
    }

    private static void shared(Map<String, Backend.Handler> routes, String key, java.util.function.Predicate<JsonObject> mine, Backend.Handler handler) {
        Backend.Handler other = routes.get(key);
        routes.put(key, body -> mine.test(body) ? handler.handle(body)
                : other != null ? other.handle(body) : Backend.error(404, 404, "No such record"));
    }

    /** The customer's recipients, as stored now (for tests and the README). */
    public List<Recipient> recipientsOf(String customerId) {
        List<Recipient> list = new ArrayList<>();
        for (Recipient r : recipients.values()) {
            if (r.customerId.equals(customerId)) {
                list.add(r);
            }
        }
        return list;
    }

    /** The payments made, oldest first. */
    public synchronized List<Payment> payments() {
        return new ArrayList<>(payments);
    }

    /** What is due now on the recipient's bill, in the biller's currency, or null when the biller has no bill for it. */
    public synchronized Double amountDue(Recipient recipient) {
        return bills.get(recipient.biller.get("id").getAsInt()).get(recipient.account());
    }

    private static long number(JsonObject body, String key) {
        try {
            return Long.parseLong(String.valueOf(field(body, key)).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static double amount(JsonObject body, String key) {
        try {
            return Double.parseDouble(String.valueOf(field(body, key)).replace(",", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static double round(double value) {
        return Math.round(value * 100) / 100.0;
    }

    /** The bill-payment host's error form (BillPaymentErrorResponse). */
    private static Backend.Reply billError(int status, String message) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("error_code", status);
        body.put("error_title", "Error");
        body.put("error_message", message);
        return new Backend.Reply(status, body);
    }

    /** A SARB answer in the body of a 200 (ResponseCode, ResponseDetail, and more). */
    private static Map<String, Object> answer(String code, String detail) {
        Map<String, Object> body = new LinkedHashMap<>();
        body.put("ResponseCode", code);
        body.put("ResponseDetail", detail);
        return body;
    }

    private JsonObject countryOf(JsonObject biller) {
        return countries.get(biller.get("countryId").getAsInt());
    }

    /** GET countries/{countryId}/categories: the categories that have billers in the country. */
    private Backend.Reply categories(JsonObject body) {
        int country = (int) number(body, "{countryId}");
        if (!countries.containsKey(country)) {
            return billError(404, "Bill payments are not offered in this country");
        }
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject category : categories.values()) {
            for (JsonObject biller : billers.values()) {
                if (biller.get("countryId").getAsInt() == country && biller.get("categoryId").equals(category.get("id"))) {
                    list.add(category);
                    break;
                }
            }
        }
        return new Backend.Reply(200, list);
    }

    /** GET countries/{countryId}/categories/{categoryId}/billers */
    private Backend.Reply billers(JsonObject body) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (JsonObject biller : billers.values()) {
            if (biller.get("countryId").getAsLong() == number(body, "{countryId}") && biller.get("categoryId").getAsLong() == number(body, "{categoryId}")) {
                Map<String, Object> row = new LinkedHashMap<>();
                for (String key : new String[] {"id", "sku", "display_name", "bank_name", "requires_account_title"}) {
                    row.put(key, biller.get(key));
                }
                row.put("transfer_fee_limit", seed.get("minFee"));
                row.put("category_id", biller.get("categoryId"));
                row.put("display_priority", list.size() + 1);
                list.add(row);
            }
        }
        return new Backend.Reply(200, list);
    }

    /** GET billers/{providerId}/details: the fields the biller asks for. */
    private Backend.Reply details(JsonObject body) {
        JsonObject biller = billers.get((int) number(body, "{providerId}"));
        if (biller == null) {
            return billError(404, "No such biller");
        }
        JsonArray details = new JsonArray();
        for (JsonElement d : biller.getAsJsonArray("details")) {
            JsonObject field = d.getAsJsonObject().deepCopy();
            field.addProperty("banking_partner_id", Integer.parseInt(biller.get("partnerId").getAsString()));
            field.addProperty("bank_id", biller.get("id").getAsInt());
            field.addProperty("field_label_sms", field.get("field_label").getAsString());
            details.add(field);
        }
        return new Backend.Reply(200, details);
    }

    /** The customer of a SARB request's session, if it is the one the request names (HpId). */
    private Customers.Customer session(JsonObject body) {
        Customers.Customer customer = customers.bySession(field(body, "AccessToken"));
        return customer != null && customer.text("customerId").equals(field(body, "HpId")) ? customer : null;
    }

    /** POST SARB/v2/addbeneficiary-vas: a new recipient when each of the biller's details is there and valid. */
    private synchronized Backend.Reply addRecipient(JsonObject body) {
        Customers.Customer customer = session(body);
        if (customer == null) {
            return Backend.error(401, 401, "Your session has expired. Please log in again.");
        }
        JsonObject biller = billers.get((int) number(body, "BankId"));
        if (biller == null || biller.get("countryId").getAsLong() != number(body, "CountryId")
                || biller.get("categoryId").getAsLong() != number(body, "Type")) {
            return Backend.error(404, 404, "This biller is not offered for the chosen country and bill type");
        }
        Map<String, String> given = new LinkedHashMap<>();
        for (String pair : String.valueOf(field(body, "JsonFields")).split(",")) {
            String[] kv = pair.split(":", 2);
            if (kv.length == 2) {
                given.put(kv[0], kv[1]);
            }
        }
        String name = (String.valueOf(field(body, "FirstName")) + " " + String.valueOf(field(body, "Surname"))).trim();
        Recipient recipient = new Recipient(nextRecipient.incrementAndGet(), customer.text("customerId"), biller, name, String.valueOf(field(body, "Msisdn")));
        for (JsonElement d : biller.getAsJsonArray("details")) {
            JsonObject field = d.getAsJsonObject();
            String value = given.get(field.get("field_id").getAsString());
            if (value == null || !value.matches(field.get("regex").getAsString())) {
                return Backend.error(400, 400, field.get("field_validation_message").getAsString());
            }
            recipient.fields.put(field.get("field_id").getAsString(), value);
        }
        recipients.put(recipient.id, recipient);
        Map<String, Object> reply = answer("200", "The bill recipient was added");
        reply.put("BeneficiaryId", recipient.id);
        reply.put("beneficiary", List.of(row(recipient)));
        return new Backend.Reply(200, reply);
    }

    /** A recipient as the app's BillPaymentBeneficaries reads it. */
    private Map<String, Object> row(Recipient r) {
        JsonObject country = countryOf(r.biller);
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("Name", r.name);
        row.put("CellNumber", r.msisdn);
        row.put("BankDetails", r.biller.get("display_name").getAsString());
        row.put("BankType", categories.get(r.biller.get("categoryId").getAsInt()).get("type_name").getAsString());
        row.put("BeneficairyId", String.valueOf(r.id));
        row.put("PartnerId", r.biller.get("partnerId").getAsString());
        row.put("Rate", String.valueOf(country.get("rate").getAsDouble()));
        row.put("RateZar", String.valueOf(round(1 / country.get("rate").getAsDouble())));
        row.put("Country", country.get("country").getAsString());
        row.put("CountryCode", country.get("country_code").getAsString());
        row.put("CurrencyCode", country.get("currency").getAsString());
        row.put("Currency", country.get("currencyName").getAsString());
        row.put("CreatedByAgent", "0");
        List<Map<String, String>> fields = new ArrayList<>();
        for (JsonElement d : r.biller.getAsJsonArray("details")) {
            Map<String, String> field = new LinkedHashMap<>();
            field.put("FieldId", d.getAsJsonObject().get("field_id").getAsString());
            field.put("FieldLabel", d.getAsJsonObject().get("field_label").getAsString());
            field.put("FieldValue", r.fields.get(field.get("FieldId")));
            fields.add(field);
        }
        row.put("Fields", fields);
        row.put("BankId", r.biller.get("id").getAsString());
        row.put("HpGroupId", "3");
        row.put("RequiresAccountTitle", r.biller.get("requires_account_title").getAsInt());
        row.put("CountryId", country.get("id").getAsString());
        return row;
    }

    /** POST SARB/v2/getbeneficiaries-vas(-id): the customer's recipients, or the one with BeneficiaryId. */
    private synchronized Backend.Reply recipients(JsonObject body) {
        Customers.Customer customer = session(body);
        if (customer == null) {
            return Backend.error(401, 401, "Your session has expired. Please log in again.");
        }
        List<Map<String, Object>> rows = new ArrayList<>();
        double today = 0;
        for (Recipient r : recipientsOf(customer.text("customerId"))) {
            if (!body.has("BeneficiaryId") || r.id == number(body, "BeneficiaryId")) {
                rows.add(row(r));
            }
        }
        for (Payment p : payments) {
            today += p.customerId.equals(customer.text("customerId")) && p.day.equals(LocalDate.now()) ? p.rand : 0;
        }
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", 200);
        reply.put("ResponseDetail", rows.isEmpty() ? "No bill recipients" : "Success");
        reply.put("Beneficaries", rows);
        reply.put("TodaysAmount", String.format(Locale.ENGLISH, "%.2f", today));
        reply.put("FirstTimeUser", rows.isEmpty());
        reply.put("CustomerStatus", 1);
        reply.put("CustomerHgId", customer.text("hgId"));
        reply.put("AccessToken", field(body, "AccessToken"));
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/v2/deletebeneficiary, for a bill recipient: the customer's own recipient is removed. */
    private synchronized Backend.Reply deleteRecipient(JsonObject body) {
        Customers.Customer customer = session(body);
        Recipient recipient = recipients.get(number(body, "BeneficiaryId"));
        if (customer == null || !recipient.customerId.equals(customer.text("customerId"))) {
            return new Backend.Reply(200, answer("403", "This recipient can't be deleted"));
        }
        recipients.remove(recipient.id);
        return new Backend.Reply(200, answer("200", "The bill recipient was deleted"));
    }

    /** POST check-amount-due: what the biller has on record for the recipient's account. */
    private synchronized Backend.Reply checkAmountDue(JsonObject body) {
        Recipient recipient = recipients.get(number(body, "beneficiary_id"));
        if (recipient == null || !recipient.customerId.equals(field(body, "customer_id"))
                || recipient.biller.get("id").getAsLong() != number(body, "bank_id")) {
            return billError(404, "No such bill recipient");
        }
        Double due = amountDue(recipient);
        if (due == null) {
            return billError(422, recipient.biller.get("display_name").getAsString() + " has no bill for account " + recipient.account());
        }
        JsonObject country = countryOf(recipient.biller);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("bill_due_date", LocalDate.now().withDayOfMonth(1).plusMonths(1).toString());
        reply.put("bills_Due", due > 0 ? 1.0 : 0.0);
        reply.put("total_amount_due", String.format(Locale.ENGLISH, "%.2f", due));
        reply.put("response_date_time", LocalDateTime.now().toString());
        reply.put("bill_amount_due", String.format(Locale.ENGLISH, "%.2f", due));
        reply.put("indicative_fx_rate", String.valueOf(country.get("rate").getAsDouble()));
        reply.put("customer_name", recipient.name);
        reply.put("settlement_currency", country.get("currency").getAsString());
        reply.put("base_currency", "ZAR");
        reply.put("response_message", "Success");
        reply.put("response_code", "200");
        reply.put("entity_transaction_id", "CAD" + recipient.id);
        reply.put("paykii_transaction_id", "CAD" + recipient.id);
        reply.put("biller_id", recipient.biller.get("sku").getAsString());
        return new Backend.Reply(200, reply);
    }

    private double paidToday(String customerId) {
        double sum = 0;
        for (Payment p : payments) {
            sum += p.customerId.equals(customerId) && p.day.equals(LocalDate.now()) ? p.rand : 0;
        }
        return sum;
    }

    /** The fee on a rand amount, VAT included. */
    private double fee(double rand) {
        return round(Math.max(seed.get("minFee").getAsDouble(), rand * seed.get("feePercent").getAsDouble() / 100));
    }

    /** POST SARB/v2/fxservice_offer for a biller: a quote at the country's rate with the customer's limits. */
    private synchronized Backend.Reply offer(JsonObject body) {
        Customers.Customer customer = session(body);
        if (customer == null) {
            return Backend.error(401, 5247, "Your session has expired. Please log in again.");
        }
        JsonObject biller = billers.get((int) number(body, "BankId"));
        JsonObject country = countryOf(biller);
        long offerId = nextOffer.getAndIncrement();
        offers.put(offerId, biller.get("id").getAsInt());
        double rate = country.get("rate").getAsDouble();
        double daily = seed.get("dailyLimit").getAsDouble();
        Map<String, Object> detail = new LinkedHashMap<>();
        detail.put("TokenId", "BPT" + offerId);
        detail.put("OfferId", String.valueOf(offerId));
        detail.put("Rate", rate);
        detail.put("FxRate", rate);
        detail.put("FlexiRateFlag", false);
        detail.put("TransactionFeePercentage", seed.get("feePercent").getAsDouble());
        detail.put("VATPercentage", seed.get("vatPercent").getAsDouble());
        detail.put("RoudingOffDigitForeignCurrency", 0);
        Map<String, Object> reply = answer("200", null);
        reply.put("ResponseDetail", detail);
        reply.put("MaximumAmount", String.format(Locale.ENGLISH, "%.2f", daily));
        reply.put("MaximumLocalAmount", String.format(Locale.ENGLISH, "%.2f", Math.max(0, daily - paidToday(customer.text("customerId")))));
        reply.put("MinTransactionAmount", String.format(Locale.ENGLISH, "%.2f", seed.get("minRand").getAsDouble()));
        reply.put("ForeignMinimumAmount", String.format(Locale.ENGLISH, "%.2f", biller.get("foreignMinimum").getAsDouble()));
        reply.put("CustomerBalance", customer.balance);
        reply.put("AccessToken", field(body, "AccessToken"));
        return new Backend.Reply(200, reply);
    }

    /** The rand amount, fee and total of paying foreignAmount at the offer's rate, and what the balance covers. */
    private Map<String, Object> costs(Customers.Customer customer, JsonObject biller, double foreign, double rand) {
        double fee = fee(rand);
        double total = round(rand + fee);
        double fromBalance = round(Math.min(Math.max(customer.balance, 0), total));
        double vatPercent = seed.get("vatPercent").getAsDouble();
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankBalance", customer.balance);
        data.put("calculatedRandAmount", rand);
        data.put("depositFee", 0.0);
        data.put("fxRate", countryOf(biller).get("rate").getAsDouble());
        data.put("rate", countryOf(biller).get("rate").getAsDouble());
        data.put("outstandingAmount", round(total - fromBalance));
        data.put("remitBalance", fromBalance);
        data.put("totalAmountIncludingFees", total);
        data.put("transactionAmount", foreign);
        data.put("transactionChargesIncludingVat", fee);
        data.put("transactionLimitFee", String.valueOf(seed.get("minFee").getAsDouble()));
        data.put("vat", round(fee * vatPercent / (100 + vatPercent)));
        data.put("vatAmount", round(fee * vatPercent / (100 + vatPercent)));
        data.put("vatPercentage", (long) vatPercent);
        return data;
    }

    /** POST Wallet/fx/calculate_transaction.php for a bill offer: from rand or from the biller's currency. */
    private synchronized Backend.Reply calculate(JsonObject body) {
        Customers.Customer customer = customers.bySession(field(body, "AccessToken"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (customer == null) {
            reply.put("status", "5247");
            reply.put("error", "Your session has expired");
            return new Backend.Reply(200, reply);
        }
        JsonObject biller = billers.get(offers.get(number(body, "offerId")));
        double rate = countryOf(biller).get("rate").getAsDouble();
        double amount = amount(body, "amount");
        boolean fromRand = "ZAR".equals(field(body, "amountCurrency"));
        double foreign = fromRand ? round(amount * rate) : amount;
        double rand = fromRand ? amount : round(amount / rate);
        reply.put("status", "200");
        reply.put("data", costs(customer, biller, foreign, rand));
        return new Backend.Reply(200, reply);
    }

    /**
     * POST SARB/v5/checkremittance-vas (pay = false) and SARB/v2/addtransaction-vas (pay = true): the
     * amount may not be more than what is due nor than what is left of today's limit; a payment
     * lowers the amount due and takes the total from the customer's balance (what it doesn't cover
     * is paid in at a pay-in point).
     */
    private synchronized Backend.Reply pay(JsonObject body, boolean pay) {
        Customers.Customer customer = session(body);
        if (customer == null) {
            return new Backend.Reply(200, answer("5247", "Your session has expired. Please log in again."));
        }
        Recipient recipient = recipients.get(number(body, "BeneficiaryId"));
        if (recipient == null || !recipient.customerId.equals(customer.text("customerId"))) {
            return new Backend.Reply(200, answer("5290", "This bill recipient no longer exists."));
        }
        JsonObject country = countryOf(recipient.biller);
        double foreign = amount(body, "ForeignAmount");
        double rand = round(foreign / country.get("rate").getAsDouble());
        Double due = amountDue(recipient);
        String currency = country.get("currency").getAsString();
        if (due != null && foreign > due) {
            return new Backend.Reply(200, answer("5301", String.format(Locale.ENGLISH,
                    "The amount is more than the amount due on this bill (%s %,.2f).", currency, due)));
        }
        if (rand > seed.get("dailyLimit").getAsDouble() - paidToday(customer.text("customerId"))) {
            return new Backend.Reply(200, answer("5277", "You have reached your daily limit."));
        }
        Map<String, Object> costs = costs(customer, recipient.biller, foreign, rand);
        if (!pay) {
            Map<String, Object> reply = answer("200", "Success");
            reply.put("depositFee", 0.0);
            reply.put("customerBankBalance", customer.balance);
            reply.put("RemainingForeignAmount", due == null ? 0 : round(due - foreign));
            return new Backend.Reply(200, reply);
        }
        double total = (Double) costs.get("totalAmountIncludingFees");
        double outstanding = (Double) costs.get("outstandingAmount");
        Payment payment = new Payment("BP" + nextRef.getAndIncrement(), customer.text("customerId"), recipient.id, foreign, currency,
                rand, (Double) costs.get("transactionChargesIncludingVat"), total);
        payments.add(payment);
        customer.balance = round(customer.balance - (Double) costs.get("remitBalance"));
        body.addProperty("beneficiaryName", recipient.biller.get("display_name").getAsString());
        if (due != null) {
            bills.get(recipient.biller.get("id").getAsInt()).put(recipient.account(), round(due - foreign));
        }
        Map<String, Object> reply = answer("200", String.format(Locale.ENGLISH,
                "Your payment of %s %,.2f to %s (total R %,.2f) was received.*Reference: %s%s", currency, foreign,
                recipient.biller.get("display_name").getAsString(), total, payment.ref,
                outstanding > 0 ? String.format(Locale.ENGLISH, "*Pay R %,.2f at a pay-in point to complete it.", outstanding) : ""));
        reply.put("RefNumber", payment.ref);
        return new Backend.Reply(200, reply);
    }
}
