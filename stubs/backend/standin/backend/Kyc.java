/*
 * Part of the backend stand-in (see Backend): sign-up, self-KYC and documents. It keeps the
 * pre-registration call-back requests, the walletapps client tokens, the sign-up OTPs it sent (by SMS,
 * printed) and their attempts, the customers self-KYC created (registered with Customers, so they then
 * sign in with J2 using the PIN they are sent), the document types and sub-types of
 * stubs/backend/kyc-seed.json, and every file it received (KYC photos, compliance documents) under its
 * customer and type.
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
import java.util.Base64;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Kyc {

    /** A file the stand-in received: whose it is, under which type, and its bytes. */
    public static final class File {
        public final String customer;
        public final String type;
        public final String name;
        public final byte[] bytes;

        File(String customer, String type, String name, byte[] bytes) {
            this.customer = customer;
            this.type = type;
            this.name = name;
            this.bytes = bytes;
        }
    }

    /** A sign-up OTP sent to a cellphone number, with the ID it was asked for. */
    private static final class Otp {
        final String code;
        final String idNumber;
        int attempts;
        boolean verified;

        Otp(String code, String idNumber) {
            this.code = code;
            this.idNumber = idNumber;
        }
    }

    private static final String WALLET = "/walletapps/public/api/customerapp/";
    private static final int MAX_OTP_ATTEMPTS = 3;

    private final Customers customers;
    private final JsonObject seed;
    private final Random random;
    private int nextCustomer;
    private final List<JsonObject> callBacks = Collections.synchronizedList(new ArrayList<>());
    private final Map<String, Boolean> clientTokens = new ConcurrentHashMap<>();
    private final Map<String, Otp> otps = new ConcurrentHashMap<>();
    private final List<String> created = Collections.synchronizedList(new ArrayList<>());
    private final List<File> files = Collections.synchronizedList(new ArrayList<>());
    private final List<JsonObject> reviews = Collections.synchronizedList(new ArrayList<>());

    Kyc(Customers customers, String seedFile) {
        this.customers = customers;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in's KYC seed can't be read: " + seedFile, e);
        }
        random = new Random(seed.get("codeSeed").getAsLong());
        nextCustomer = seed.get("firstCustomerNumber").getAsInt();
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /SARB/v4/callme", this::callMe);
        routes.put("POST /walletapps/public/oauth/token", this::clientToken);
        routes.put("POST " + WALLET + "ficaultralitekycgenerateotp", this::generateOtp);
        routes.put("POST " + WALLET + "kycverifyotp", this::verifyOtp);
        routes.put("POST " + WALLET + "createcustomer", body -> create(body, true));
        routes.put("POST " + WALLET + "ficaultraliteselfkyc", body -> create(body, false));
        routes.put("POST " + WALLET + "uploadcustomerdoc", body -> upload(body, "operationType"));
        routes.put("POST " + WALLET + "reuploadcustomerdoc", body -> upload(body, "operationType"));
        routes.put("GET /files/v1.0.0/DocTypes", this::docTypes);
        routes.put("POST /hellopaisaapps/public/api/Customer/{hgId}/HelloCustomerFiles", this::customerFile);
        routes.put("POST /hgProfile/v1.0.0/customers/{hgID}/scheduleCompliance", this::scheduleReview);
    }

    /** The call-back requests received, in order (msisdn, UDID, request, appChannel). */
    public List<JsonObject> callBacks() {
        synchronized (callBacks) {
            return new ArrayList<>(callBacks);
        }
    }

    /** The sign-up OTP last sent to the number, as its owner reads it in the SMS. */
    public String otpSentTo(String msisdn) {
        Otp otp = otps.get(msisdn);
        return otp == null ? null : otp.code;
    }

    /** The files received so far, in order. */
    public List<File> files() {
        synchronized (files) {
            return new ArrayList<>(files);
        }
    }

    static Map<String, Object> ok(String detail) {
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", 200);
        reply.put("ResponseDetail", detail);
        return reply;
    }

    /** POST SARB/v4/callme: a person who is not a customer yet asks to be called back. */
    private Backend.Reply callMe(JsonObject body) {
        String msisdn = field(body, "msisdn");
        if (msisdn == null || !msisdn.matches("0\\d{9}")) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("code", 400);
            error.put("message", "Enter a valid cellphone number");
            return new Backend.Reply(400, error);
        }
        callBacks.add(body);
        System.out.println("[stand-in] call-back requested for " + msisdn);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("code", 200);
        reply.put("message", "We will call you back");
        return new Backend.Reply(200, reply);
    }

    /** POST walletapps oauth/token (query): the client-credentials grant for the app's client. */
    private Backend.Reply clientToken(JsonObject query) {
        if (!"client_credentials".equals(field(query, "grant_type")) || field(query, "client_id") == null) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", "invalid_client");
            return new Backend.Reply(401, error);
        }
        String token = UUID.randomUUID().toString();
        clientTokens.put(token, true);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", token);
        reply.put("token_type", "Bearer");
        reply.put("expires_in", 3600);
        return new Backend.Reply(200, reply);
    }

    /** POST ficaultralitekycgenerateotp: a 5-digit OTP by SMS to a number that is no customer's yet. */
    private synchronized Backend.Reply generateOtp(JsonObject body) {
        String msisdn = field(body, "msisdn");
        String idNumber = field(body, "idNumber");
        if (msisdn == null || !msisdn.matches("0\\d{9}")) {
            return Backend.error(400, 4001, "Enter a valid cellphone number");
        }
        if (customers.byMsisdn(msisdn) != null) {
            return Backend.error(409, 4002, "This cellphone number is already registered. Please log in.");
        }
        if (idNumber == null || idNumber.isEmpty()) {
            return Backend.error(400, 4003, "Enter your ID number");
        }
        Otp otp = new Otp(String.format("%05d", random.nextInt(100000)), idNumber);
        otps.put(msisdn, otp);
        System.out.println("[stand-in] SMS to " + msisdn + ": your sign-up OTP is " + otp.code);
        return new Backend.Reply(200, ok("An OTP was sent to " + msisdn));
    }

    /** POST kycverifyotp: the right code verifies the number; a wrong one counts (ResponseCode -9999). */
    private synchronized Backend.Reply verifyOtp(JsonObject body) {
        Otp otp = otps.get(String.valueOf(field(body, "msisdn")));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (otp != null && otp.attempts < MAX_OTP_ATTEMPTS && otp.code.equals(field(body, "otp"))) {
            otp.verified = true;
            reply.putAll(ok("Verified"));
            reply.put("OTPAttempts", otp.attempts);
            return new Backend.Reply(200, reply);
        }
        if (otp != null && otp.attempts < MAX_OTP_ATTEMPTS) {
            otp.attempts++;
        }
        reply.put("ResponseCode", -9999);
        reply.put("OTPAttempts", otp == null ? MAX_OTP_ATTEMPTS : otp.attempts);
        reply.put("ResponseDetail", otp == null || otp.attempts >= MAX_OTP_ATTEMPTS
                ? "Too many wrong attempts. Please request a new OTP." : "The OTP is incorrect. Please try again.");
        return new Backend.Reply(200, reply);
    }

    /**
     * POST createcustomer (with photos to follow) and ficaultraliteselfkyc (ultra-lite, none): the
     * verified number becomes a customer on the device that signed up; the PIN to log in with is sent
     * by SMS.
     */
    private synchronized Backend.Reply create(JsonObject body, boolean full) {
        String msisdn = field(body, "customerMsisdn");
        Otp otp = msisdn == null ? null : otps.get(msisdn);
        if (otp == null || !otp.verified) {
            return Backend.error(403, 4031, "The cellphone number is not verified");
        }
        if (customers.byMsisdn(msisdn) != null) {
            return Backend.error(409, 4002, "This cellphone number is already registered");
        }
        if (full && Integer.parseInt(String.valueOf(field(body, "numberOfImagesCaptured")).replace("null", "0")) < 1) {
            return Backend.error(400, 4005, "The photo of the ID document is missing");
        }
        for (String required : new String[] {"customerName", "customerSurname", "customerIdnumber", "customerIdType", "customerStreetName", "customerCity"}) {
            String value = field(body, required);
            if (value == null || value.isEmpty() || value.equals("null")) {
                return Backend.error(400, 4004, "Missing " + required);
            }
        }
        int number = nextCustomer++;
        JsonObject c = new JsonObject();
        c.addProperty("customerId", "HP" + number);
        c.addProperty("hgId", "HG" + number);
        c.addProperty("msisdn", msisdn);
        c.addProperty("pin", String.format("%04d", random.nextInt(10000)));
        c.addProperty("name", field(body, "customerName").trim() + " " + field(body, "customerSurname").trim());
        c.addProperty("idType", Integer.parseInt(field(body, "customerIdType")));
        c.addProperty("idNumber", field(body, "customerIdnumber"));
        JsonObject iso2 = seed.getAsJsonObject("nationalityIso2");
        String nationality = field(body, "customerNationality");
        c.addProperty("countryIso2", nationality != null && iso2.has(nationality) ? iso2.get(nationality).getAsString() : "ZA");
        c.addProperty("device", String.valueOf(field(body, "Source")));
        c.addProperty("fullFica", false);
        c.addProperty("bankingCustomer", false);
        c.addProperty("rewards", 0);
        c.addProperty("balance", 0.0);
        c.addProperty("imagesExpected", full ? Integer.parseInt(String.valueOf(field(body, "numberOfImagesCaptured"))) : 0);
        customers.register(c);
        created.add(msisdn);
        otps.remove(msisdn);
        System.out.println("[stand-in] customer " + c.get("customerId").getAsString() + " created for " + msisdn);
        System.out.println("[stand-in] SMS to " + msisdn + ": welcome, your PIN is " + c.get("pin").getAsString());
        Map<String, Object> reply = ok("Customer created");
        reply.put("HgId", c.get("hgId").getAsString());
        if (full) {
            reply.put("customer_localid", number);
        }
        return new Backend.Reply(200, reply);
    }

    /** POST (re)uploadcustomerdoc (multipart): a KYC photo of a customer (HgId) that self-KYC created. */
    private Backend.Reply upload(JsonObject form, String typeField) {
        String hgId = field(form, "HgId");
        Customers.Customer customer = null;
        for (String msisdn : new ArrayList<>(created)) {
            Customers.Customer c = customers.byMsisdn(msisdn);
            if (c != null && c.text("hgId").equals(hgId)) {
                customer = c;
            }
        }
        if (customer == null) {
            return Backend.error(404, 404, "Unknown customer " + hgId);
        }
        if (form.get("image_file") == null || !form.get("image_file").isJsonObject()) {
            return Backend.error(400, 400, "No image_file in the upload");
        }
        keep(customer.text("customerId"), field(form, typeField), form.get("image_file"));
        return new Backend.Reply(200, ok("The image was uploaded"));
    }

    /** Keeps a file part (Backend's multipart form: {filename, contentType, base64}). */
    File keep(String customer, String type, JsonElement part) {
        JsonObject f = part.getAsJsonObject();
        File file = new File(customer, type, f.get("filename").getAsString(), Base64.getDecoder().decode(f.get("base64").getAsString()));
        files.add(file);
        System.out.println("[stand-in] received " + file.name + " (" + file.bytes.length + " bytes) for " + customer + " as " + type);
        return file;
    }

    // ---- Compliance documents (J36): the document types of kyc-seed.json's "docTypes", and the files
    // a signed-in customer sends for a type (and sub-type) through HelloCustomerFiles.

    /** GET files/v1.0.0/DocTypes?clientId=MSISDN: the types a customer may upload. */
    private Backend.Reply docTypes(JsonObject query) {
        if (customers.byMsisdn(field(query, "clientId")) == null) {
            return Backend.error(404, 404, "Unknown client " + field(query, "clientId"));
        }
        Map<String, Object> result = new LinkedHashMap<>();
        result.put("responseCode", "200");
        result.put("responseDescription", "Success");
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("data", seed.get("docTypes"));
        reply.put("result", result);
        return new Backend.Reply(200, reply);
    }

    /** POST Customer/{hgId}/HelloCustomerFiles (multipart): a document kept under "type[/sub-type]". */
    private Backend.Reply customerFile(JsonObject form) {
        Customers.Customer customer = customers.byHgId(field(form, "{hgId}"));
        if (customer == null) {
            return Backend.error(404, 404, "Unknown customer " + field(form, "{hgId}"));
        }
        String type = unquote(field(form, "fkHelloDocTypeID")), sub = unquote(field(form, "fkHelloDocSubTypeID"));
        if (type == null || form.get("upload_file") == null || !form.get("upload_file").isJsonObject()) {
            return Backend.error(400, 400, "A document needs fkHelloDocTypeID and upload_file");
        }
        keep(customer.text("customerId"), sub == null || sub.isEmpty() ? type : type + "/" + sub, form.get("upload_file"));
        return new Backend.Reply(200, ok("The document was uploaded"));
    }

    /** POST customers/{hgID}/scheduleCompliance: the picker asks for a compliance review of a customer. */
    private Backend.Reply scheduleReview(JsonObject body) {
        if (customers.byHgId(field(body, "{hgID}")) == null) {
            return Backend.error(404, 404, "Unknown customer " + field(body, "{hgID}"));
        }
        reviews.add(body);
        return new Backend.Reply(200, ok("Review " + field(body, "reviewType") + " scheduled"));
    }

    /** Retrofit's Gson converter sends a String part as a JSON string ("\"5\""). */
    private static String unquote(String part) {
        return part != null && part.startsWith("\"") ? JsonParser.parseString(part).getAsString() : part;
    }
}
