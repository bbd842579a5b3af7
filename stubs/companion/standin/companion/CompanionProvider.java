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

import com.normelix.HelloFinSurv.util.Util;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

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
