/*
 * Stand-in for the companion app's content provider (another program on the device), which shares its
 * signed-in session with this app: the tests register it under the companion's authority. It keeps
 * the session it is given and hands each value out AES/GCM-encrypted under the key both apps share
 * (Util.CONTENT_PROVIDER_KEY/IVK), in the columns TokenReader reads.
 */
package standin.companion;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.util.Base64;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.normelix.HelloFinSurv.util.Util;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

public class CompanionProvider extends ContentProvider {

    public static final String AUTHORITY = "normelix.bank.HBPContents.HPBank.CustomerAPP";

    /** Value by path: the companion's session, as it stores it in plain text. */
    private static final Map<String, String> SESSION = new ConcurrentHashMap<>();

    /** The companion app signs in: its access token, token detail, device id and login (v4) reply. */
    public static void share(String accessToken, String tokenDetail, String uniqueId, String loginV4Json) {
        SESSION.put("/malaicha-hp-wso2-access-token", accessToken);
        SESSION.put("/malaicha-hp-wso2-access-token/token-detail", tokenDetail);
        SESSION.put("/malaicha-hp-wso2-access-token/path-unique-id", uniqueId);
        SESSION.put("/malaicha-hp-legacy/login/v4", loginV4Json);
    }

    /**
     * The companion app signs the customer in on this device against the backend (the token endpoint, then
     * SARB loginv2) and shares that session, its login reply in the v4 form that TokenReader's caller reads.
     */
    public static void signIn(String backendUrl, String msisdn, String pin, String deviceId) throws IOException {
        OkHttpClient http = new OkHttpClient();
        JsonObject token = post(http, backendUrl + "token", new FormBody.Builder().add("username", msisdn)
                .add("password", pin).add("grant_type", "password").build());
        JsonObject request = new JsonObject();
        request.addProperty("msisdn", msisdn);
        request.addProperty("password", pin);
        request.addProperty("Source", deviceId);
        JsonObject login = post(http, backendUrl + "SARB/v2/loginv2", RequestBody.create(request.toString(), MediaType.get("application/json")));
        JsonObject data = new JsonObject();
        data.add("accessToken", login.get("AccessToken"));
        data.add("customerName", login.get("CustomerName"));
        data.add("HgId", login.get("hgId"));
        data.add("HpId", login.get("CustomerId"));
        data.add("idType", login.get("IdType"));
        data.add("isFullFica", login.get("isFullFica"));
        data.add("isBankingCustomer", login.get("isBankingCustomer"));
        data.add("customerIso2CountryCode", login.get("CustomerIsoCountryCode"));
        data.add("callCenterNo", login.get("CallCenterNo"));
        JsonObject v4 = new JsonObject();
        v4.addProperty("code", 200);
        v4.addProperty("message", "Success");
        v4.addProperty("msisdn", msisdn);
        v4.add("data", data);
        share(token.get("access_token").getAsString(), token.toString(), deviceId, v4.toString());
    }

    private static JsonObject post(OkHttpClient http, String url, RequestBody body) throws IOException {
        try (Response response = http.newCall(new Request.Builder().url(url).post(body).build()).execute()) {
            if (!response.isSuccessful()) {
                throw new IOException("the companion's sign-in failed: " + url + " " + response.code());
            }
            return JsonParser.parseString(response.body().string()).getAsJsonObject();
        }
    }

    public static void signOut() {
        SESSION.clear();
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        MatrixCursor cursor = new MatrixCursor(projection);
        String value = SESSION.get(uri.getPath());
        if (value != null) {
            cursor.addRow(new Object[]{1, encrypt(value)});
        }
        return cursor;
    }

    private static String encrypt(String value) {
        try {
            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Util.CONTENT_PROVIDER_KEY, "AES"),
                    new GCMParameterSpec(128, Util.CONTENT_PROVIDER_IVK));
            return Base64.encodeToString(cipher.doFinal(value.getBytes(StandardCharsets.UTF_8)), Base64.DEFAULT);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        throw new UnsupportedOperationException("read only");
    }
}
