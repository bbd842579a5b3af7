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

    /** The armoured PGP public key that card PINs are encrypted to: the backend stand-in's (stubs/backend/bank-card-pin-key.asc). */
    public static final String PGP_PUBLIC_KEY = "" +
            "-----BEGIN PGP PUBLIC KEY BLOCK-----\n" +
            "\n" +
            "mQENBGsjpdoBCADKju6UlDNKfbLIkmslHkrypTBh3+c5FBzOxYhVf+7WTbXkD1DM\n" +
            "H0aYDCUqfFEB/cFxC8/ggH0hb3vS42tUEePy7qDLhsDh7v7xfgBww8vFdU+nIVEh\n" +
            "oIwvZW9CEIEDAYM7WeD/t8lgX5128bHpBODQzfntAwLPuJf8w7dCnqdUmGIaGpaw\n" +
            "a58l3Axy8ELGGKlqR23itnTz6ErMw/W6dgGaa3b20voHbHFbGcSuwB/47n7Pr8QR\n" +
            "s58GE5167wjFCqjE0/zRybjnIuPQrEIQ4g855wextYVUsBT6/62NAMvo0CwrXwCb\n" +
            "lr5JnwgzNP6c4ftA1FshhWjGEbJEjLV692hBABEBAAG0LkJhbmsgY2FyZCBQSU4g\n" +
            "c3RhbmQtaW4gPGNhcmRzQHN0YW5kaW4uaW52YWxpZD6JAU4EEwEKADgWIQQCEW6N\n" +
            "9hruM43xKWjPUJjxL2xe0AUCayOl2gIbDQULCQgHAgYVCgkICwIEFgIDAQIeAQIX\n" +
            "gAAKCRDPUJjxL2xe0NXYCACboEdUYrmKY0I+aCBPZc6RwPug0W3Dp1A72FGjI7i9\n" +
            "ruy9Z4Uds+Ft2dW06mBXyAmHBtb8ozIYCYuzALVREZhzuTH2PMhujPGhtULt404q\n" +
            "JWuRGzPOfXbrN3jkZCUenqEDNQJia25un2fPZVlA/lAkD59DxHRwB7cJwd4+UIzK\n" +
            "+8wSJpulGPt8n1lxS5iKOw8TkAf+yOBKvnGjWLQHBJYwT4fyo3yMoPMYVIS0yL/u\n" +
            "HnQ30p0exD4Zy6+V84v03Iz5sPu0CGiJtoPu/01gpbG+fmKSOFrS5fBW4q8Fzoeq\n" +
            "fNHk3989A3rqj3ilD3/DR+Jk2TMtiWLiPGTvj99KvOxh\n" +
            "=K7Tg\n" +
            "-----END PGP PUBLIC KEY BLOCK-----\n";
}
