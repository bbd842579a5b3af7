/*
 * Part of the backend stand-in (see Backend): the customers and their sign-in state, seeded from
 * stubs/backend/seed.json, and the paths that sign in and out (the token endpoint, SARB loginv2, the
 * OTP for a new device, PIN reset and new credentials, logout and token revoke). Every answer is
 * worked out from that state; what a request changes (a PIN, a registered device, a session) stays.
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
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class Customers {

    /** One customer of the seed, with what sign-in changes. */
    public static final class Customer {
        final JsonObject seed;
        public volatile String pin;
        public volatile String device;
        /** the wallet balance, in rand; the areas that spend or deposit change it */
        public volatile double balance;
        volatile String otp;
        volatile int otpAttempts = 3;

        Customer(JsonObject seed) {
            this.seed = seed;
            this.pin = seed.get("pin").getAsString();
            this.device = seed.get("device").getAsString();
            this.balance = seed.get("balance").getAsDouble();
        }

        public String msisdn() {
            return text("msisdn");
        }

        public String text(String key) {
            return seed.has(key) ? seed.get(key).getAsString() : null;
        }

        /** The OTP last sent to the customer's phone, as they would read it in the SMS. */
        public String otp() {
            return otp;
        }
    }

    private static final long TOKEN_SECONDS = 3600;
    /** how long a refresh token works: past it the session has timed out and the customer signs in again */
    private static final long REFRESH_SECONDS = 86400;
    /** the codes sent by SMS (OTPs, one-time PINs) come from the seed's codeSeed, so each start sends the same ones */
    private final Random random;

    private final Map<String, Customer> byMsisdn = new LinkedHashMap<>();
    private final String callCenterNo;
    /** access and refresh tokens of the token endpoint, and SARB session tokens, to their customer */
    private final Map<String, Customer> accessTokens = new ConcurrentHashMap<>();
    private final Map<String, Customer> refreshTokens = new ConcurrentHashMap<>();
    private final Map<String, Customer> sessions = new ConcurrentHashMap<>();
    /** when each access and refresh token stops working, on the phone's clock (Robolectric's, which wait:N moves) */
    private final Map<String, Long> expiries = new ConcurrentHashMap<>();

    Customers(String seedFile) {
        JsonObject seed;
        try {
            seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(seedFile)), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("the stand-in's seed can't be read: " + seedFile, e);
        }
        callCenterNo = seed.get("callCenterNo").getAsString();
        random = new Random(seed.get("codeSeed").getAsLong());
        for (JsonElement c : seed.getAsJsonArray("customers")) {
            Customer customer = new Customer(c.getAsJsonObject());
            byMsisdn.put(customer.msisdn(), customer);
        }
    }

    void routes(Map<String, Backend.Handler> routes) {
        routes.put("POST /token", this::token);
        routes.put("POST /revoke", this::revoke);
        routes.put("POST /SARB/v2/loginv2", this::login);
        routes.put("POST /SARB/v2/sendotp", this::sendOtp);
        routes.put("POST /SARB/v2/verifyotp", this::verifyOtp);
        routes.put("POST /SARB/v2/resetpin", this::resetPin);
        routes.put("POST /SARB/v2/addcredentials", this::addCredentials);
        routes.put("POST /addcredentials", this::addCredentials);
        routes.put("POST /SARB/v4/logout", this::logout);
    }

    public Customer byMsisdn(String msisdn) {
        return byMsisdn.get(msisdn);
    }

    /** The customer with that hgId (the bank's customer id), or null. */
    public Customer byHgId(String hgId) {
        for (Customer c : byMsisdn.values()) {
            if (c.text("hgId").equals(hgId)) {
                return c;
            }
        }
        return null;
    }

    /** The customer whose token-endpoint access token this is, or null once it is revoked or unknown. */
    public Customer byAccessToken(String token) {
        String access = token == null ? null : token.replaceFirst("^Bearer ", "");
        return access == null || expired(access) ? null : accessTokens.get(access);
    }

    /** The customer whose bearer token the request being answered carries, or null. */
    public Customer caller() {
        return byAccessToken(Backend.header("Authorization"));
    }

    private boolean expired(String token) {
        return expiries.getOrDefault(token, 0L) <= android.os.SystemClock.elapsedRealtime();
    }

    /** The customer of a SARB session token (loginv2's AccessToken), or null once logged out. */
    public Customer bySession(String token) {
        return token == null ? null : sessions.get(token);
    }

    /** POST token (form): the password grant checks msisdn and PIN; the refresh grant swaps a refresh token. */
    private synchronized Backend.Reply token(JsonObject body) {
        Customer customer;
        if ("refresh_token".equals(field(body, "grant_type"))) {
            customer = refreshTokens.remove(String.valueOf(field(body, "refresh_token")));
            customer = customer == null || expired(String.valueOf(field(body, "refresh_token"))) ? null : customer;
        } else {
            customer = byMsisdn.get(field(body, "username"));
            if (customer != null && !customer.pin.equals(field(body, "password"))) {
                customer = null;
            }
        }
        if (customer == null) {
            Map<String, Object> error = new LinkedHashMap<>();
            error.put("error", "invalid_grant");
            error.put("error_description", "Authentication failed");
            return new Backend.Reply(400, error);
        }
        String access = UUID.randomUUID().toString();
        String refresh = UUID.randomUUID().toString();
        accessTokens.put(access, customer);
        refreshTokens.put(refresh, customer);
        expiries.put(access, android.os.SystemClock.elapsedRealtime() + TOKEN_SECONDS * 1000);
        expiries.put(refresh, android.os.SystemClock.elapsedRealtime() + REFRESH_SECONDS * 1000);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("access_token", access);
        reply.put("refresh_token", refresh);
        reply.put("token_type", "Bearer");
        reply.put("expires_in", TOKEN_SECONDS);
        return new Backend.Reply(200, reply);
    }

    /** POST revoke (form): the token stops working. */
    private Backend.Reply revoke(JsonObject body) {
        String token = String.valueOf(field(body, "token"));
        accessTokens.remove(token);
        refreshTokens.remove(token);
        return new Backend.Reply(200, new LinkedHashMap<>());
    }

    /**
     * POST SARB/v2/loginv2. The app goes on to home when BoolNewIMEI is true and asks for the OTP when
     * it is false (LoginInteractor), so it is true only from the customer's registered device; any
     * other device is sent an OTP.
     */
    private synchronized Backend.Reply login(JsonObject body) {
        Customer customer = byMsisdn.get(field(body, "msisdn"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (customer == null || !customer.pin.equals(field(body, "password"))) {
            reply.put("ResponseCode", "8213");
            reply.put("ResponseDetail", "The cellphone number or PIN is incorrect");
            reply.put("ResponseMsg", "The cellphone number or PIN is incorrect");
            return new Backend.Reply(200, reply);
        }
        boolean knownDevice = customer.device.equals(field(body, "Source"));
        if (!knownDevice) {
            System.out.println("[stand-in] " + customer.msisdn() + " signs in from a new device: " + field(body, "Source"));
            sendOtpTo(customer);
        }
        String session = UUID.randomUUID().toString();
        sessions.put(session, customer);
        JsonObject seed = customer.seed;
        reply.put("ResponseCode", "200");
        reply.put("ResponseDetail", "Success");
        reply.put("ResponseMsg", "Success");
        reply.put("AccessToken", session);
        reply.put("BoolNewIMEI", knownDevice);
        reply.put("CustomerId", customer.text("customerId"));
        reply.put("hgId", customer.text("hgId"));
        reply.put("CustomerName", customer.text("name"));
        reply.put("CustomerIsoCountryCode", customer.text("countryIso2"));
        reply.put("IdType", seed.get("idType").getAsInt());
        reply.put("Linked", 0);
        reply.put("NoBeneficiary", "0");
        reply.put("OptedInHPRewards", seed.get("rewards").getAsInt());
        reply.put("CallCenterNo", callCenterNo);
        reply.put("isFullFica", seed.get("fullFica").getAsBoolean());
        if (seed.has("sofDocsUploaded")) {
            reply.put("sofDocsUploaded", seed.get("sofDocsUploaded").getAsBoolean());
        }
        reply.put("isBankingCustomer", seed.get("bankingCustomer").getAsBoolean());
        reply.put("maxFileSizeMB", 5);
        reply.put("signupRewardPopupPending", seed.has("signupRewardPopupPending") && seed.get("signupRewardPopupPending").getAsBoolean());
        return new Backend.Reply(200, reply);
    }

    private void sendOtpTo(Customer customer) {
        customer.otp = String.format("%04d", random.nextInt(10000));
        customer.otpAttempts = 3;
        System.out.println("[stand-in] SMS to " + customer.msisdn() + ": your OTP is " + customer.otp);
    }

    public Customer byCustomerId(String customerId) {
        for (Customer c : byMsisdn.values()) {
            if (c.text("customerId").equals(customerId)) {
                return c;
            }
        }
        return null;
    }

    /** POST SARB/v2/sendotp: a new OTP to the customer (HpId). */
    private synchronized Backend.Reply sendOtp(JsonObject body) {
        Customer customer = byCustomerId(field(body, "HpId"));
        if (customer == null) {
            return Backend.error(200, 404, "Unknown customer");
        }
        sendOtpTo(customer);
        Map<String, Object> reply = new LinkedHashMap<>();
        reply.put("ResponseCode", "200");
        reply.put("ResponseDetail", "Success");
        reply.put("ResponseMsg", "The OTP was sent");
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/v2/verifyotp: the right OTP registers the device (Source); a wrong one uses up an attempt. */
    private synchronized Backend.Reply verifyOtp(JsonObject body) {
        Customer customer = byMsisdn.get(field(body, "msisdn"));
        Map<String, Object> reply = new LinkedHashMap<>();
        if (customer != null && customer.otp != null && customer.otpAttempts > 0 && customer.otp.equals(field(body, "otp"))) {
            customer.otp = null;
            customer.device = field(body, "Source");
            String session = UUID.randomUUID().toString();
            sessions.put(session, customer);
            reply.put("ResponseCode", 200);
            reply.put("Status", "Verified");
            reply.put("msisdn", customer.msisdn());
            reply.put("AccessToken", session);
            reply.put("OTPAttempts", customer.otpAttempts);
        } else {
            // the attempts the customer had before this one (ValidateOTPFragment takes one off for it)
            reply.put("ResponseCode", 400);
            reply.put("Status", "Invalid OTP");
            reply.put("OTPAttempts", customer == null ? 1 : Math.max(1, customer.otpAttempts));
            if (customer != null && customer.otpAttempts > 0) {
                customer.otpAttempts--;
            }
        }
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/v2/resetpin: the customer with that ID is sent a one-time PIN to log in with and then replace. */
    private synchronized Backend.Reply resetPin(JsonObject body) {
        String idNumber = field(body, "IdNumber");
        Map<String, Object> reply = new LinkedHashMap<>();
        for (Customer c : byMsisdn.values()) {
            if (c.text("idNumber").equalsIgnoreCase(String.valueOf(idNumber))
                    && String.valueOf(c.seed.get("idType").getAsInt()).equals(field(body, "IdType"))) {
                c.pin = String.format("%04d", random.nextInt(10000));
                System.out.println("[stand-in] SMS to " + c.msisdn() + ": your one-time PIN is " + c.pin);
                reply.put("ResponseCode", "200");
                reply.put("ResponseMsg", "A one-time PIN was sent to your cellphone");
                return new Backend.Reply(200, reply);
            }
        }
        reply.put("ResponseCode", "404");
        reply.put("ResponseMsg", "No customer has this ID number");
        return new Backend.Reply(200, reply);
    }

    /** POST addcredentials: the current PIN (curpassword) is replaced by the new one. */
    private synchronized Backend.Reply addCredentials(JsonObject body) {
        Customer customer = byMsisdn.get(field(body, "msisdn"));
        Map<String, Object> reply = new LinkedHashMap<>();
        String pin = field(body, "password");
        if (customer == null || !customer.pin.equals(field(body, "curpassword"))) {
            reply.put("ResponseCode", "401");
            reply.put("ResponseDetail", "The current PIN is incorrect");
            reply.put("ResponseMsg", "The current PIN is incorrect");
        } else if (pin == null || !pin.matches("\\d{4}")) {
            reply.put("ResponseCode", "400");
            reply.put("ResponseDetail", "The new PIN must have 4 digits");
            reply.put("ResponseMsg", "The new PIN must have 4 digits");
        } else {
            customer.pin = pin;
            String session = UUID.randomUUID().toString();
            sessions.put(session, customer);
            reply.put("ResponseCode", "200");
            reply.put("ResponseDetail", "TRUE");
            reply.put("ResponseMsg", "Your PIN was changed");
            reply.put("AccessToken", session);
        }
        return new Backend.Reply(200, reply);
    }

    /** POST SARB/v4/logout: the session token stops working. */
    private Backend.Reply logout(JsonObject body) {
        Customer customer = sessions.remove(String.valueOf(field(body, "accessToken")));
        return customer == null ? Backend.error(401, 401, "No such session") : new Backend.Reply(200, new LinkedHashMap<>());
    }

    /** A customer that self-KYC created (fields as in seed.json: msisdn, pin, name, idNumber, device...); J2 then signs them in. */
    public synchronized Customer register(JsonObject seed) {
        Customer customer = new Customer(seed);
        byMsisdn.put(customer.msisdn(), customer);
        return customer;
    }
}
