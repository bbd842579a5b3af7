/*
 * Part of the backend stand-in (see Backend): the bank module's servicing paths (J47–J52), seeded
 * from stubs/backend/bank-servicing-seed.json. It keeps, in memory, each account's transactions (the
 * seeded ones and those that bank jobs and the main app's paid transfers and bills record, with the
 * balance after each, counted back from the account's balance in Deposits), the monthly statements
 * generated from them (a PDF made on download; a statement that isn't free costs the fee), the mails it would send (account confirmation letters,
 * proofs of payment), the customers' cards with their status and PIN, the stop-card reasons,
 * provinces and Hello Paisa stores, and the card replacement requests (ccc tickets of type 3/17,
 * each issuing a new card to the main account, LINKED until its PIN is set; other tickets go on to
 * Home's sign-up). Card PINs arrive PGP-encrypted to the stand-in's key
 * (stubs/backend/bank-card-pin-key.asc, whose public half is the app's ConstantFile.PGP_PUBLIC_KEY);
 * the stand-in decrypts and keeps them. Register after Deposits and Home, before Bank.
 */
package standin.backend;

import static standin.backend.Backend.field;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.spongycastle.bcpg.ArmoredInputStream;
import org.spongycastle.openpgp.PGPCompressedData;
import org.spongycastle.openpgp.PGPEncryptedDataList;
import org.spongycastle.openpgp.PGPLiteralData;
import org.spongycastle.openpgp.PGPObjectFactory;
import org.spongycastle.openpgp.PGPPublicKeyEncryptedData;
import org.spongycastle.openpgp.PGPSecretKeyRingCollection;
import org.spongycastle.openpgp.operator.bc.BcKeyFingerprintCalculator;
import org.spongycastle.openpgp.operator.bc.BcPBESecretKeyDecryptorBuilder;
import org.spongycastle.openpgp.operator.bc.BcPGPDigestCalculatorProvider;
import org.spongycastle.openpgp.operator.bc.BcPublicKeyDataDecryptorFactory;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.YearMonth;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

public final class BankServicing {
    private static final DateTimeFormatter WHEN = DateTimeFormatter.ofPattern("yyyyMMddHHmmss");
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("yyyyMMdd");
    private static final int PAGE = 20;

    private final Customers customers;
    private final Deposits deposits;
    private final JsonObject seed;
    private final String keyFile;
    /** per account, oldest first: {id, when, description, typeCode, debit, credit, fee} */
    private final Map<String, List<Map<String, Object>>> transactions = new LinkedHashMap<>();
    private final Map<String, JsonObject> cards = new LinkedHashMap<>();
    private final List<String> mails = Collections.synchronizedList(new ArrayList<>());
    private final List<String> cardRequests = Collections.synchronizedList(new ArrayList<>());
    private int nextId = 7001;

    BankServicing(Customers customers, Deposits deposits, String seedFile, String keyFile) {
        this.customers = customers;
        this.deposits = deposits;
        this.keyFile = keyFile;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the bank servicing seed can't be read: " + seedFile, e);
        }
        for (Map.Entry<String, JsonElement> account : seed.getAsJsonObject("transactions").entrySet()) {
            List<JsonElement> rows = new ArrayList<>();
            account.getValue().getAsJsonArray().forEach(rows::add);
            Collections.reverse(rows);
            for (JsonElement r : rows) {
                JsonObject row = r.getAsJsonObject();
                LocalDateTime when = LocalDate.now().minusDays(row.get("daysAgo").getAsLong()).atStartOfDay()
                        .plusSeconds(java.time.LocalTime.parse(row.get("time").getAsString(), DateTimeFormatter.ofPattern("HHmmss")).toSecondOfDay());
                add(account.getKey(), when, row.get("description").getAsString(), row.get("typeCode").getAsString(),
                        amount(row, "debit"), amount(row, "credit"), amount(row, "fee"));
            }
        }
        for (Map.Entry<String, JsonElement> card : seed.getAsJsonObject("cards").entrySet()) {
            cards.put(card.getKey(), card.getValue().getAsJsonObject().deepCopy());
        }
    }

    private static double amount(JsonObject row, String key) {
        return row.has(key) ? row.get(key).getAsDouble() : 0;
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /api/1.0.0/hbAccounts/accounts/statements", this::history);
        routes.put("GET /files/v1.0.0/bank/{customerId}/statements", this::statements);
        routes.put("GET /files/v1.0.0/bank/{customerId}/statements/download", this::download);
        routes.put("POST /reporting/1.0.0/sendBankConfirmationLetter", this::letter);
        routes.put("POST /reporting/1.0.0/statement/sendProofOfPayment/email", this::proofOfPayment);
        routes.put("POST /api/1.0.0/hbCards/cards/status", this::cardStatus);
        routes.put("PUT /api/1.0.0/hbCards/cards/stop", this::stopCard);
        routes.put("POST /api/1.0.0/hbCards/cards/pin", this::cardPin);
        routes.put("GET /api/1.0.0/hbReferenceData/stopCardCodes", body -> ok(Map.of("stopCardCodes", seed.get("stopCardCodes"))));
        routes.put("GET /api/1.0.0/hbReferenceData/provinces", body -> {
            List<Map<String, String>> provinces = new ArrayList<>();
            seed.getAsJsonArray("provinces").forEach(p -> provinces.add(Map.of("provinceDescription", p.getAsString())));
            return ok(Map.of("provinces", provinces));
        });
        routes.put("GET /api/1.0.0/hbReferenceData/hpStores", body -> ok(Map.of("hpStores", seed.get("hpStores"))));
        // the other bank jobs' payments and the main app's paid transfers and bills (registered before this): what one
        // takes from the wallet becomes its transaction
        for (String key : new ArrayList<>(routes.keySet())) {
            if (key.startsWith("POST ") && (key.contains("/hbPayments/") || key.endsWith("recharge") || key.endsWith("/subscriber-pay")
                    || key.startsWith("POST /SARB/") && (key.contains("/addtransaction") || key.endsWith("/paynow")))) {
                Backend.Handler pay = routes.get(key);
                routes.put(key, body -> recorded(key, pay, body));
            }
        }
        Backend.Handler tickets = routes.get("POST /ccc-experience/1.0.0/tickets");
        routes.put("POST /ccc-experience/1.0.0/tickets", body -> "3".equals(field(body, "typeId")) && "17".equals(field(body, "subTypeId"))
                ? requestCard(body) : tickets.handle(body));
    }

    /** A payment path answered: each of the caller's accounts whose balance it changed gets the transaction. */
    private Backend.Reply recorded(String key, Backend.Handler pay, JsonObject body) {
        Customers.Customer customer = key.startsWith("POST /SARB/") ? customers.bySession(field(body, "AccessToken")) : customers.caller();
        Map<String, Double> before = new LinkedHashMap<>();
        for (String account : customer == null ? List.<String>of() : deposits.accounts(customer.text("hgId"))) {
            before.put(account, deposits.balance(customer, account));
        }
        Backend.Reply reply = pay.handle(body);
        if (reply.status / 100 == 2) {
            String code = key.contains("p2p") || key.endsWith("recharge") ? "TT00632" : key.contains("Transfer") ? "FT03157"
                    : key.endsWith("subscriber-pay") ? "TT03181" : key.contains("thirdParty") ? "TT03177" : "TT00091";
            for (Map.Entry<String, Double> account : before.entrySet()) {
                double taken = account.getValue() - deposits.balance(customer, account.getKey());
                if (Math.abs(taken) >= 0.005) {
                    record(account.getKey(), description(key, body, taken > 0), code, Math.max(taken, 0), Math.max(-taken, 0));
                }
            }
        }
        return reply;
    }

    /** What the account's statement says of a payment (out) or of money in: to whom or from where, and the description the customer typed. */
    private static String description(String key, JsonObject body, boolean out) {
        String what;
        String typed;
        if (key.endsWith("interAccountTransfer")) {
            what = out ? "TRANSFER TO " + field(body, "toAccount") : "TRANSFER FROM " + field(body, "fromAccount");
            typed = field(body, out ? "fromReference" : "toReference");
        } else if (key.endsWith("recharge")) {
            what = "PREPAID " + field(body, "product_recharge_type") + " " + field(body, "msisdn");
            typed = null;
        } else if (key.endsWith("subscriber-pay")) {
            what = "PAYMENT TO " + field(body, "payment_type") + " " + field(body, "multichoice_account_number");
            typed = null;
        } else if (key.startsWith("POST /SARB/")) {
            what = (key.endsWith("-vas") ? "BILL PAYMENT TO " : "MONEY TRANSFER TO ") + field(body, "beneficiaryName");
            typed = null;
        } else {
            what = "PAYMENT TO " + field(body, body.has("beneficiaryName") ? "beneficiaryName" : "beneficiaryMsisdn");
            typed = field(body, "ownReference");
        }
        return (typed == null || typed.isBlank() ? what : what + " - " + typed).toUpperCase(Locale.ROOT);
    }

    /** A transaction on the account (a bank job's payment, a fee): kept, newest last. */
    synchronized void record(String account, String description, String typeCode, double debit, double credit) {
        add(account, LocalDateTime.now(), description, typeCode, debit, credit, 0);
    }

    private synchronized void add(String account, LocalDateTime when, String description, String typeCode, double debit, double credit, double fee) {
        Map<String, Object> row = new LinkedHashMap<>();
        row.put("transactionId", nextId++);
        row.put("when", when);
        row.put("transactionDescription", description);
        row.put("transactionTypeCode", typeCode);
        row.put("debit", debit);
        row.put("credit", credit);
        row.put("fee", fee);
        transactions.computeIfAbsent(account, a -> new ArrayList<>()).add(row);
    }

    /** The mails the stand-in would have sent ("to: subject"), in order. */
    public List<String> mails() {
        synchronized (mails) {
            return new ArrayList<>(mails);
        }
    }

    /** The card replacement requests received (their descriptions), in order. */
    public List<String> cardRequests() {
        synchronized (cardRequests) {
            return new ArrayList<>(cardRequests);
        }
    }

    /** A card's state: status, pin (as the stand-in decrypted it), stopReason. */
    public synchronized String card(String trackingNumber, String key) {
        JsonObject card = cards.get(trackingNumber);
        return card == null || !card.has(key) ? null : card.get(key).getAsString();
    }

    private static Backend.Reply ok(Object data) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", data);
        reply.put("result", Map.of("responseCode", "0", "responseDescription", "Success"));
        return new Backend.Reply(200, reply);
    }

    /** The bank's error body (result: code and description), which the module's ErrorBody reads. */
    private static Backend.Reply fault(int status, String code, String description) {
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("responseCode", code);
        result.put("responseDescription", description);
        result.put("userDescription", description);
        return new Backend.Reply(status, Map.of("result", result));
    }

    /** The caller's account of that number, or null. */
    private Customers.Customer owner(String account) {
        Customers.Customer customer = customers.caller();
        return customer != null && account != null && deposits.accounts(customer.text("hgId")).contains(account) ? customer : null;
    }

    /** The account's transactions from..to (yyyyMMdd, both days included), newest first, with the balance after each. */
    private synchronized List<Map<String, Object>> between(Customers.Customer customer, String account, LocalDate from, LocalDate to) {
        List<Map<String, Object>> rows = new ArrayList<>();
        double balance = deposits.balance(customer, account);
        List<Map<String, Object>> all = transactions.getOrDefault(account, List.of());
        for (int i = all.size() - 1; i >= 0; i--) {
            Map<String, Object> row = new LinkedHashMap<>(all.get(i));
            LocalDate day = ((LocalDateTime) row.get("when")).toLocalDate();
            row.put("balance", Math.round(balance * 100) / 100.0);
            balance += (double) row.get("debit") + (double) row.get("fee") - (double) row.get("credit");
            if (!day.isBefore(from) && !day.isAfter(to)) {
                row.put("transactionDate", WHEN.format((LocalDateTime) row.remove("when")));
                row.put("effectiveDate", DAY.format(day));
                rows.add(row);
            } 
        }
        return rows;
    }

    /**
     * POST hbAccounts/accounts/statements: a page of the account's transactions in the period (dateFrom,
     * dateTo). An end before the start is refused; a period without transactions has none to list.
     */
    private Backend.Reply history(JsonObject body) {
        Customers.Customer customer = owner(field(body, "accountNumber"));
        if (customer == null) {
            return fault(404, "9994001", "No such account");
        }
        LocalDate from = LocalDate.parse(field(body, "dateFrom"), DAY);
        LocalDate to = LocalDate.parse(field(body, "dateTo"), DAY);
        if (to.isBefore(from)) {
            return fault(400, "9994002", "The end date is before the start date");
        }
        List<Map<String, Object>> rows = between(customer, field(body, "accountNumber"), from, to);
        int page = body.has("pageNumber") ? body.get("pageNumber").getAsInt() : 1;
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("pageNumber", page);
        data.put("totalPages", Math.max(1, (rows.size() + PAGE - 1) / PAGE));
        List<Map<String, Object>> shown = rows.subList(Math.min(rows.size(), (page - 1) * PAGE), Math.min(rows.size(), page * PAGE));
        if (!shown.isEmpty()) {
            data.put("clearedTransactions", shown);
        }
        return ok(data);
    }

    private List<YearMonth> statementMonths() {
        List<YearMonth> months = new ArrayList<>();
        for (int i = 1; i <= seed.getAsJsonObject("statements").get("months").getAsInt(); i++) {
            months.add(YearMonth.now().minusMonths(i));
        }
        return months;
    }

    /** The statement file's name: hgId_account_yyyyMM.pdf. */
    private static String fileName(String hgId, String account, YearMonth month) {
        return hgId + "_" + account + "_" + month.format(DateTimeFormatter.ofPattern("yyyyMM")) + ".pdf";
    }

    /** GET files/v1.0.0/bank/{customerId}/statements?clientId=msisdn&accountNumber=A: the last months' statements of the customer's account A, the latest free. */
    private Backend.Reply statements(JsonObject body) {
        Customers.Customer customer = customers.caller();
        if (customer == null || !customer.text("hgId").equals(field(body, "{customerId}")) || !customer.msisdn().equals(field(body, "clientId"))) {
            return fault(404, "9994001", "No such customer");
        }
        String account = field(body, "accountNumber");
        if (!deposits.accounts(customer.text("hgId")).contains(account)) {
            return fault(404, "9994006", "No statements yet");
        }
        JsonObject settings = seed.getAsJsonObject("statements");
        List<Map<String, Object>> list = new ArrayList<>();
        List<YearMonth> months = statementMonths();
        for (int i = 0; i < months.size(); i++) {
            Map<String, Object> statement = new LinkedHashMap<>();
            statement.put("statementMonth", months.get(i).format(DateTimeFormatter.ofPattern("MMMM yyyy", Locale.ENGLISH)));
            statement.put("isFree", i < settings.get("free").getAsInt());
            statement.put("file", fileName(customer.text("hgId"), account, months.get(i)));
            list.add(statement);
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("statementFee", settings.get("fee").getAsInt());
        data.put("statements", list);
        return ok(data);
    }

    /**
     * GET …/statements/download?clientId=msisdn&filename=F: the statement as a PDF, generated from the
     * month's transactions; a statement that isn't free costs the fee (from the wallet, recorded).
     */
    private Backend.Reply download(JsonObject body) {
        Customers.Customer customer = customers.caller();
        String file = field(body, "filename");
        if (customer == null || !customer.text("hgId").equals(field(body, "{customerId}")) || !customer.msisdn().equals(field(body, "clientId"))) {
            return fault(404, "9994001", "No such customer");
        }
        List<YearMonth> months = statementMonths();
        String account = null; // the customer's account that the file names
        for (String number : deposits.accounts(customer.text("hgId"))) {
            if (file != null && file.startsWith(customer.text("hgId") + "_" + number + "_")) {
                account = number;
            }
        }
        for (int i = 0; i < months.size(); i++) {
            YearMonth month = months.get(i);
            if (fileName(customer.text("hgId"), account, month).equals(file)) {
                if (i >= seed.getAsJsonObject("statements").get("free").getAsInt()) {
                    int fee = seed.getAsJsonObject("statements").get("fee").getAsInt();
                    customer.balance -= fee;
                    add(deposits.walletAccount(customer), LocalDateTime.now(), "STATEMENT FEE " + month, "TT00300", 0, 0, fee);
                }
                StringBuilder text = new StringBuilder("Statement " + month + " of account " + account + "\n");
                for (Map<String, Object> row : between(customer, account, month.atDay(1), month.atEndOfMonth())) {
                    text.append(row.get("transactionDate")).append(' ').append(row.get("transactionDescription"))
                            .append(String.format(Locale.ROOT, " %.2f %.2f %.2f", row.get("debit"), row.get("credit"), row.get("balance"))).append('\n');
                }
                System.out.println("[stand-in] statement " + file + " for " + customer.msisdn());
                return new Backend.Reply(200, pdf(text.toString()));
            }
        }
        return fault(404, "9994006", "No such statement: " + file);
    }

    /** A one-page PDF showing the lines of text. */
    private static byte[] pdf(String text) {
        StringBuilder content = new StringBuilder("BT /F1 9 Tf 40 800 Td 12 TL\n");
        for (String line : text.split("\n")) {
            content.append('(').append(line.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        }
        content.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
            "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
            "<< /Length " + content.length() + " >>\nstream\n" + content + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Courier >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 6\n0000000000 65535 f \n");
        for (int i = 0; i < objects.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size 6 /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(StandardCharsets.ISO_8859_1);
    }

    /** POST reporting/1.0.0/sendBankConfirmationLetter {hgId, email}: the letter is mailed (kept). */
    private Backend.Reply letter(JsonObject body) {
        Customers.Customer customer = customers.caller();
        if (customer == null || !customer.text("hgId").equals(field(body, "hgId"))) {
            return fault(404, "9994001", "No such customer");
        }
        if (!Backend.isEmail(field(body, "email"))) {
            return fault(400, "9994003", "The e-mail address is not valid");
        }
        mails.add(field(body, "email") + ": Account confirmation letter " + String.join(", ", deposits.accounts(customer.text("hgId"))));
        System.out.println("[stand-in] mail to " + field(body, "email") + ": account confirmation letter of " + customer.msisdn());
        return ok(Map.of());
    }

    /** POST reporting/1.0.0/statement/sendProofOfPayment/email: the proof of one of the account's transactions is mailed (kept). */
    private Backend.Reply proofOfPayment(JsonObject body) {
        String account = field(body, "accountNumber");
        Customers.Customer customer = owner(account);
        if (customer == null) {
            return fault(404, "9994001", "No such account");
        }
        if (!Backend.isEmail(field(body, "email"))) {
            return fault(400, "9994003", "The e-mail address is not valid");
        }
        synchronized (this) {
            for (Map<String, Object> row : transactions.getOrDefault(account, List.of())) {
                if (String.valueOf(row.get("transactionId")).equals(field(body, "transactionId"))) {
                    mails.add(field(body, "email") + ": Proof of payment " + row.get("transactionId") + " " + row.get("transactionDescription")
                            + String.format(Locale.ROOT, " R %.2f", row.get("debit")));
                    System.out.println("[stand-in] mail to " + field(body, "email") + ": proof of payment " + row.get("transactionId"));
                    return ok(Map.of());
                }
            }
        }
        return fault(404, "9994004", "No such transaction");
    }

    /** The caller's card of that tracking number, or null. */
    private JsonObject callersCard(String trackingNumber) {
        Customers.Customer customer = customers.caller();
        JsonObject card = trackingNumber == null ? null : cards.get(trackingNumber);
        return customer != null && card != null && card.get("hgId").getAsString().equals(customer.text("hgId")) ? card : null;
    }

    /** POST hbCards/cards/status: the card's status (ACTIVE, STOPPED, LINKED: a new card whose PIN is still to set). */
    private synchronized Backend.Reply cardStatus(JsonObject body) {
        JsonObject card = callersCard(field(body, "cardTrackingNumber"));
        if (card == null) {
            return fault(404, "9994005", "No such card");
        }
        Map<String, Object> data = new LinkedHashMap<>();
        data.put("bankCardStatus", card.get("status").getAsString());
        data.put("partnerCardStatus", card.has("request") ? "REPLACEMENT REQUESTED" : card.get("status").getAsString());
        data.put("canCardReplace", "STOPPED".equals(card.get("status").getAsString()) ? "Y" : "N");
        data.put("cardDescription", card.get("description").getAsString());
        return ok(data);
    }

    /** PUT hbCards/cards/stop {reasonCode, accountNumber, cardTrackingNumber}: the card is stopped for a known reason; a stopped one is refused. */
    private synchronized Backend.Reply stopCard(JsonObject body) {
        JsonObject card = callersCard(field(body, "cardTrackingNumber"));
        if (card == null) {
            return fault(404, "9994005", "No such card");
        }
        boolean known = false;
        for (JsonElement code : seed.getAsJsonArray("stopCardCodes")) {
            known |= code.getAsJsonObject().get("stopCardCode").getAsString().equals(field(body, "reasonCode"));
        }
        if (!known) {
            return fault(400, "9994007", "Unknown stop reason");
        }
        if ("STOPPED".equals(card.get("status").getAsString())) {
            return fault(400, "9994008", "The card is already stopped");
        }
        card.addProperty("status", "STOPPED");
        card.addProperty("stopReason", field(body, "reasonCode"));
        System.out.println("[stand-in] card " + field(body, "cardTrackingNumber") + " stopped: " + field(body, "reasonCode"));
        return ok(Map.of());
    }

    /** POST hbCards/cards/pin {cardTrackingNumber, encryptedPin}: the PIN, decrypted with the stand-in's key, is kept; a linked card becomes active. */
    private synchronized Backend.Reply cardPin(JsonObject body) {
        JsonObject card = callersCard(field(body, "cardTrackingNumber"));
        if (card == null) {
            return fault(404, "9994005", "No such card");
        }
        if ("STOPPED".equals(card.get("status").getAsString())) {
            return fault(400, "9994009", "The card is stopped");
        }
        String pin = decrypt(field(body, "encryptedPin"));
        if (pin == null || !pin.matches("\\d{4}")) {
            return fault(400, "9994010", "The PIN could not be read");
        }
        card.addProperty("pin", pin);
        card.addProperty("status", "ACTIVE");
        System.out.println("[stand-in] card " + field(body, "cardTrackingNumber") + ": new PIN received");
        return ok(Map.of("pinChangeRequestId", "PCR" + nextId++));
    }

    /** The PGP message (armoured, or the app's armour body without its header and end line) decrypted, or null. */
    private String decrypt(String message) {
        if (message == null) {
            return null;
        }
        try (InputStream key = new ArmoredInputStream(Files.newInputStream(Paths.get(keyFile)))) {
            PGPSecretKeyRingCollection keys = new PGPSecretKeyRingCollection(key, new BcKeyFingerprintCalculator());
            byte[] raw;
            if (message.contains("-----BEGIN")) {
                raw = new ArmoredInputStream(new ByteArrayInputStream(message.getBytes(StandardCharsets.US_ASCII))).readAllBytes();
            } else {
                StringBuilder b64 = new StringBuilder();
                for (String line : message.split("\\s+")) {
                    b64.append(line.startsWith("=") ? "" : line);
                }
                raw = Base64.getDecoder().decode(b64.toString());
            }
            Object first = new PGPObjectFactory(raw, new BcKeyFingerprintCalculator()).nextObject();
            PGPPublicKeyEncryptedData data = (PGPPublicKeyEncryptedData) ((PGPEncryptedDataList) first).get(0);
            PGPObjectFactory plain = new PGPObjectFactory(data.getDataStream(new BcPublicKeyDataDecryptorFactory(
                    keys.getSecretKey(data.getKeyID()).extractPrivateKey(new BcPBESecretKeyDecryptorBuilder(new BcPGPDigestCalculatorProvider()).build(new char[0])))),
                    new BcKeyFingerprintCalculator());
            Object next = plain.nextObject();
            if (next instanceof PGPCompressedData) {
                next = new PGPObjectFactory(((PGPCompressedData) next).getDataStream(), new BcKeyFingerprintCalculator()).nextObject();
            }
            return new String(((PGPLiteralData) next).getInputStream().readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            System.out.println("[stand-in] card PIN not readable: " + e);
            return null;
        }
    }

    /** POST ccc-experience/1.0.0/tickets of type 3/17: a card (re)placement request of the customer, kept, its fee paid, the new card linked to the main account; 201. */
    private synchronized Backend.Reply requestCard(JsonObject body) {
        Customers.Customer customer = customers.caller();
        if (customer == null || !customer.text("hgId").equals(field(body, "customerId"))) {
            return fault(404, "9994001", "No such customer");
        }
        cardRequests.add(field(body, "description"));
        // the new card's fee comes off the wallet
        customer.balance -= seed.get("cardFee").getAsDouble();
        add(deposits.walletAccount(customer), LocalDateTime.now(), "NEW CARD FEE", "TT00300", 0, 0, seed.get("cardFee").getAsDouble());
        for (JsonObject card : cards.values()) {
            if (card.get("hgId").getAsString().equals(customer.text("hgId"))) {
                card.addProperty("request", field(body, "description"));
            }
        }
        // the bank issues the new card to the main account, LINKED until the customer sets its PIN
        String tracking = "CT" + nextId++;
        JsonObject card = new JsonObject();
        card.addProperty("hgId", customer.text("hgId"));
        card.addProperty("account", deposits.walletAccount(customer));
        card.addProperty("description", "HP Banking debit card " + tracking.substring(2));
        card.addProperty("status", "LINKED");
        cards.put(tracking, card);
        deposits.issueCard(customer, deposits.walletAccount(customer), tracking);
        System.out.println("[stand-in] card request " + cardRequests.size() + ": " + field(body, "description") + "; card " + tracking + " linked");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("result", Map.of("responseCode", "0", "responseDescription", "Ticket T" + (2000 + cardRequests.size()) + " raised"));
        return new Backend.Reply(201, reply);
    }
}
