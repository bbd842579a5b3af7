package za.co.normelix.bank.utils;

import com.normelix.HelloFinSurv.util.ConstantsFile;

import java.util.HashMap;
import java.util.Map;

/**
 * The bank module's settings of this build. The host is the app's banking host (from
 * BuildConfig.BACKEND_URL, the one backend-address setting); the limits, fee and key are this
 * build's placeholder settings.
 */
public class ConstantFile {

    /** Host (host:port) of the bank paths and of the token endpoint. */
    public static final String HOST_NAME = ConstantsFile.BANKING_HOST_NAME;

    /** Client settings; BASIC_AUTH_TOKEN_QA is the Authorization of the token endpoint. */
    public static final Map<String, Object> CONFIG_DEFAULT_PARAMS = new HashMap<>();

    static {
        CONFIG_DEFAULT_PARAMS.put("BASIC_AUTH_TOKEN_QA", ConstantsFile.BANKING_AUTH_TOKEN);
    }

    public static final float P2P_MAX_LIMIT = 3000f;
    public static final float PAY_RECIPIENT_MAX_LIMIT = 25000f;
    public static final float ONCE_OFF_PAYMENT_MAX_LIMIT = 25000f;
    public static final float INTERNAL_PAYMENT_MAX_LIMIT = 50000f;
    public static final int REQUEST_CARD_FEES = 50;

    /** The armoured PGP public key that card PINs are encrypted to. */
    public static final String PGP_PUBLIC_KEY = "";
}
