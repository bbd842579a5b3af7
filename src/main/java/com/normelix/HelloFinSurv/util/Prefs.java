package com.normelix.HelloFinSurv.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.os.Build;

import com.normelix.HelloFinSurv.CustomerApplication;

/**
 * The app's stored session and settings, one SharedPreferences key per value. Setters write at
 * once (apply), getters read the stored value or the default named at each getter.
 */
public class Prefs {

    private static final String PREFS_NAME = "hellofin_prefs";

    private static final String KEY_ACCESS_TOKEN = "access_token";
    private static final String KEY_ACCOUNT_HOLDER_NAME = "account_holder_name";
    private static final String KEY_ACCOUNT_HOLDER_TITLE = "account_holder_title";
    private static final String KEY_ACCOUNT_NUMBER = "account_number";
    private static final String KEY_AIRTIME_COUNTRY_LIST = "airtime_country_list";
    private static final String KEY_APP_INSTALL_PENDING = "app_install_pending";
    private static final String KEY_APP_UPDATE_SKIP_TIME = "app_update_skip_time";
    private static final String KEY_APP_UPDATE_SKIP_TIME_INTERVAL = "app_update_skip_time_interval";
    private static final String KEY_AUTH_TOKEN_FOR_KYC = "auth_token_for_kyc";
    private static final String KEY_AUTHORIZATION_TOKEN = "authorization_token";
    private static final String KEY_BALANCE_LAST_TIME_MODIFIED = "balance_last_time_modified";
    private static final String KEY_CALL_CENTER_NUMBER = "call_center_number";
    private static final String KEY_CAPTURE_IMAGES_ENABLED = "capture_images_enabled";
    private static final String KEY_COUNTRY_CODE = "country_code";
    private static final String KEY_CUSTOMER_EMAIL = "customer_email";
    private static final String KEY_CUSTOMER_ID = "customer_id";
    private static final String KEY_CUSTOMER_ID_TYPE = "customer_id_type";
    private static final String KEY_CUSTOMER_NAME = "customer_name";
    private static final String KEY_CUSTOMER_STATUS = "customer_status";
    private static final String KEY_FCM_TOKEN = "fcm_token";
    private static final String KEY_FECA = "is_feca";
    private static final String KEY_HAS_CUSTOMER_INFO_UPLOAD_WORK = "has_customer_info_upload_work";
    private static final String KEY_HG_ID = "hg_id";
    private static final String KEY_ID_TYPE = "id_type";
    private static final String KEY_IMEI = "imei";
    private static final String KEY_INDIVIDUAL_BANK_ACCOUNT_BALANCE = "individual_bank_account_balance";
    private static final String KEY_AIRTIME_ENABLED = "airtime_enabled";
    private static final String KEY_LOCAL_AIRTIME_ENABLED = "local_airtime_enabled";
    private static final String KEY_INTERNATIONAL_AIRTIME_ENABLED = "international_airtime_enabled";
    private static final String KEY_LOCAL_BILL_PAYMENT_ENABLED = "local_bill_payment_enabled";
    private static final String KEY_INTERNATIONAL_BILL_PAYMENT_ENABLED = "international_bill_payment_enabled";
    private static final String KEY_IS_BANKING_CUSTOMER = "is_banking_customer";
    private static final String KEY_LANGUAGE = "language";
    private static final String KEY_LAST_CUSTOMER_ID = "last_customer_id";
    private static final String KEY_LAST_TRY_FOR_LOGIN = "last_try_for_login";
    private static final String KEY_LAUNCH_FROM_MALAICHA = "launch_from_malaicha";
    private static final String KEY_LIVE_CHAT_GROUP_RESPONSE = "live_chat_group_response";
    private static final String KEY_LIVE_CHAT_GROUP_SYNC_TIME = "live_chat_group_sync_time";
    private static final String KEY_MALAICHA_CARD_IMG = "malaicha_card_img";
    private static final String KEY_MAX_FILE_SIZE_MB = "max_file_size_mb";
    private static final String KEY_MSISDN = "msisdn";
    private static final String KEY_NO_BENEFICIARY = "no_beneficiary";
    private static final String KEY_NUMBER_OF_REMAINING_ATTEMPTS = "number_of_remaining_attempts";
    private static final String KEY_OPTED_IN_HP_REWARDS = "opted_in_hp_rewards";
    private static final String KEY_PLUGIN_APP_PRIORITY = "plugin_app_priority";
    private static final String KEY_PLUGIN_VERSION_IN_SERVER = "plugin_version_in_server";
    private static final String KEY_PROCESS_ID = "process_id";
    private static final String KEY_REMMIT_BALANCE = "remmit_balance";
    private static final String KEY_SIGNUP_REWARD_POPUP_APPROVED = "signup_reward_popup_approved";
    private static final String KEY_SIGNUP_REWARD_POPUP_PENDING = "signup_reward_popup_pending";
    private static final String KEY_SOF_DOCS_UPLOADED = "sof_docs_uploaded";
    private static final String KEY_SOF_EMPLOYED_TNC = "sof_employed_tnc";
    private static final String KEY_SOF_SELF_EMPLOYED_TNC = "sof_self_employed_tnc";
    private static final String KEY_STAFF_ACCOUNT_BALANCE = "staff_account_balance";
    private static final String KEY_TOKEN_TYPE = "token_type";
    private static final String KEY_TOTAL_BANK_BALANCE = "total_bank_balance";
    private static final String KEY_USER_DETAIL = "user_detail";
    private static final String KEY_USER_FIRST_TIME = "user_first_time";
    private static final String KEY_USER_LEVEL = "user_level";
    private static final String KEY_USER_SELF_KYC_CLOSED = "user_self_kyc_closed";
    private static final String KEY_WEB_REDIRECTION_MALAICHA = "web_redirection_malaicha";
    private static final String KEY_WSO2_ACCESS_TOKEN = "wso2_access_token";
    private static final String KEY_WSO2_TOKEN_DETAIL = "wso2_token_detail";

    /** Attempts a PIN entry starts with; PinPresenter counts them down to a lockout. */
    private static final int DEFAULT_REMAINING_ATTEMPTS = 3;
    /** Level 1 is the logged-out level, so a fresh install or a cleared store routes to login. */
    private static final int DEFAULT_USER_LEVEL = 1;
    /** Upload limit used until a login response gives one (the SOF screen's "10 MB" text). */
    private static final int DEFAULT_MAX_FILE_SIZE_MB = 10;

    private final SharedPreferences preferences;

    /** Reads the application's store through CustomerApplication. */
    public Prefs() {
        this(CustomerApplication.getInstance());
    }

    /**
     * Any context of the app gives the same store. A null context (a detached fragment's
     * activity) falls back to the application.
     */
    public Prefs(Context context) {
        Context appContext = context != null ? context.getApplicationContext() : null;
        if (appContext == null) {
            appContext = context != null ? context : CustomerApplication.getInstance();
        }
        preferences = appContext.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
    }

    private String getString(String key, String defValue) {
        return preferences.getString(key, defValue);
    }

    private void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    private int getInt(String key, int defValue) {
        return preferences.getInt(key, defValue);
    }

    private void putInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    /** A null value removes the key, so its getter gives its default again. */
    private void putInteger(String key, Integer value) {
        if (value == null) {
            preferences.edit().remove(key).apply();
        } else {
            putInt(key, value);
        }
    }

    private long getLong(String key, long defValue) {
        return preferences.getLong(key, defValue);
    }

    private void putLong(String key, long value) {
        preferences.edit().putLong(key, value).apply();
    }

    private boolean getBoolean(String key, boolean defValue) {
        return preferences.getBoolean(key, defValue);
    }

    private void putBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    /**
     * Ends the stored session: every value is removed, except that the customer id of the
     * session being cleared is kept as the last customer id (read at the next login to tell
     * whether another customer logs in on this device).
     */
    public void clear(Context context) {
        SharedPreferences store = context != null
                ? new Prefs(context).preferences : preferences;
        String customerId = store.getString(KEY_CUSTOMER_ID, "");
        String lastCustomerId = store.getString(KEY_LAST_CUSTOMER_ID, "");
        SharedPreferences.Editor editor = store.edit().clear();
        String keep = (customerId != null && !customerId.isEmpty()) ? customerId : lastCustomerId;
        if (keep != null && !keep.isEmpty()) {
            editor.putString(KEY_LAST_CUSTOMER_ID, keep);
        }
        editor.commit();
    }

    /** Marks the first launch as done: getUserFirstTime gives 1 until this runs, then 0. */
    public void resetFirstLaunch() {
        putInt(KEY_USER_FIRST_TIME, 0);
    }

    public int getUserFirstTime() {
        return getInt(KEY_USER_FIRST_TIME, 1);
    }

    /** True on the Android emulator, judged from the build properties it reports. */
    public static boolean isAndroidEmulator() {
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.startsWith("unknown")
                || Build.FINGERPRINT.contains("emulator")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || "sdk".equals(Build.PRODUCT)
                || Build.PRODUCT.startsWith("sdk_gphone")
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }

    /** The installed app's version name, or "" when the package can't be read. */
    public String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName != null ? info.versionName : "";
        } catch (Exception e) {
            return "";
        }
    }

    public String getAccessToken() {
        return getString(KEY_ACCESS_TOKEN, "");
    }

    public void setAccessToken(String accessToken) {
        putString(KEY_ACCESS_TOKEN, accessToken);
    }

    /** The bank account holder's name, or null before the account is loaded. */
    public String getAccountHolderName() {
        return getString(KEY_ACCOUNT_HOLDER_NAME, null);
    }

    public void setAccountHolderName(String accountHolderName) {
        putString(KEY_ACCOUNT_HOLDER_NAME, accountHolderName);
    }

    public String getAccountHolderTitle() {
        return getString(KEY_ACCOUNT_HOLDER_TITLE, null);
    }

    public void setAccountHolderTitle(String accountHolderTitle) {
        putString(KEY_ACCOUNT_HOLDER_TITLE, accountHolderTitle);
    }

    /** The bank account number, or null before the account is loaded. */
    public String getAccountNumber() {
        return getString(KEY_ACCOUNT_NUMBER, null);
    }

    public void setAccountNumber(String accountNumber) {
        putString(KEY_ACCOUNT_NUMBER, accountNumber);
    }

    /** The airtime country list as JSON, or null before one is saved. */
    public String getAirtimeCountryList() {
        return getString(KEY_AIRTIME_COUNTRY_LIST, null);
    }

    public void setAirtimeCountryList(String airtimeCountryList) {
        putString(KEY_AIRTIME_COUNTRY_LIST, airtimeCountryList);
    }

    /** When the optional app update was last skipped, in epoch milliseconds; 0 for never. */
    public long getAppUpdateSkipTime() {
        return getLong(KEY_APP_UPDATE_SKIP_TIME, 0L);
    }

    public void setAppUpdateSkipTime(long appUpdateSkipTime) {
        putLong(KEY_APP_UPDATE_SKIP_TIME, appUpdateSkipTime);
    }

    /** Hours an optional update prompt stays hidden after a skip; 0 keeps it always shown. */
    public float getAppUpdateSkipTimeInterval() {
        return preferences.getFloat(KEY_APP_UPDATE_SKIP_TIME_INTERVAL, 0f);
    }

    public void setAppUpdateSkipTimeInterval(float appUpdateSkipTimeInterval) {
        preferences.edit().putFloat(KEY_APP_UPDATE_SKIP_TIME_INTERVAL, appUpdateSkipTimeInterval).apply();
    }

    /** The KYC token as "<tokenType> <accessToken>", or "" before one is saved. */
    public String getAuthTokenForKyc() {
        return getString(KEY_AUTH_TOKEN_FOR_KYC, "");
    }

    public void setAuthTokenForkyc(String authTokenForKyc) {
        putString(KEY_AUTH_TOKEN_FOR_KYC, authTokenForKyc);
    }

    public String getAuthorizationToken() {
        return getString(KEY_AUTHORIZATION_TOKEN, "");
    }

    public void setAuthorizationToken(String authorizationToken) {
        putString(KEY_AUTHORIZATION_TOKEN, authorizationToken);
    }

    public void setBalanceLastTimeModified(String balanceLastTimeModified) {
        putString(KEY_BALANCE_LAST_TIME_MODIFIED, balanceLastTimeModified);
    }

    public String getCallCenterNumber() {
        return getString(KEY_CALL_CENTER_NUMBER, "");
    }

    public void setCallCenterNumber(String callCenterNumber) {
        putString(KEY_CALL_CENTER_NUMBER, callCenterNumber);
    }

    public boolean getCaptureImagesEnabled() {
        return getBoolean(KEY_CAPTURE_IMAGES_ENABLED, false);
    }

    public void setCaptureImagesEnabled(boolean captureImagesEnabled) {
        putBoolean(KEY_CAPTURE_IMAGES_ENABLED, captureImagesEnabled);
    }

    /** The customer's ISO-2 country code, "" before login (callers call equals on it). */
    public String getCountrycode() {
        return getString(KEY_COUNTRY_CODE, "");
    }

    public void setCountryCode(String countryCode) {
        putString(KEY_COUNTRY_CODE, countryCode);
    }

    public String getCustomerEmail() {
        return getString(KEY_CUSTOMER_EMAIL, "");
    }

    public String getCustomerId() {
        return getString(KEY_CUSTOMER_ID, "");
    }

    public void setCustomerId(String customerId) {
        putString(KEY_CUSTOMER_ID, customerId);
    }

    /** The id type as a decimal string (callers parse it). */
    public String getCustomerIdType() {
        return getString(KEY_CUSTOMER_ID_TYPE, "");
    }

    public void setCustomerIdType(String customerIdType) {
        putString(KEY_CUSTOMER_ID_TYPE, customerIdType);
    }

    public String getCustomerName() {
        return getString(KEY_CUSTOMER_NAME, "");
    }

    public void setCustomerName(String customerName) {
        putString(KEY_CUSTOMER_NAME, customerName);
    }

    public int getCustomerStatus() {
        return getInt(KEY_CUSTOMER_STATUS, 0);
    }

    public void setCustomerStatus(int customerStatus) {
        putInt(KEY_CUSTOMER_STATUS, customerStatus);
    }

    public String getFCMToken() {
        return getString(KEY_FCM_TOKEN, "");
    }

    public void setFCMToken(String fcmToken) {
        putString(KEY_FCM_TOKEN, fcmToken);
    }

    /** Whether the customer is fully FICA-verified. */
    public boolean isFeca() {
        return getBoolean(KEY_FECA, false);
    }

    public void setisFeca(boolean feca) {
        putBoolean(KEY_FECA, feca);
    }

    /** Marks that customer documents are waiting to be uploaded. */
    public void setHasCustomerInfoUploadWork(boolean hasCustomerInfoUploadWork) {
        putBoolean(KEY_HAS_CUSTOMER_INFO_UPLOAD_WORK, hasCustomerInfoUploadWork);
    }

    public String getHgId() {
        return getString(KEY_HG_ID, "");
    }

    public void setHgId(String hgId) {
        putString(KEY_HG_ID, hgId);
    }

    public void setIdType(Integer idType) {
        putInteger(KEY_ID_TYPE, idType);
    }

    /** The device id sent with requests. */
    public String getIMEI() {
        return getString(KEY_IMEI, "");
    }

    public void setIMEI(String imei) {
        putString(KEY_IMEI, imei);
    }

    public void setIndividualBankAccountBalance(String individualBankAccountBalance) {
        putString(KEY_INDIVIDUAL_BANK_ACCOUNT_BALANCE, individualBankAccountBalance);
    }

    public void setIsAirtimeEnable(boolean airtimeEnable) {
        putBoolean(KEY_AIRTIME_ENABLED, airtimeEnable);
    }

    public void setIsLocalAirtimeEnable(boolean localAirtimeEnable) {
        putBoolean(KEY_LOCAL_AIRTIME_ENABLED, localAirtimeEnable);
    }

    public void setIsInternationalAirtimeEnable(boolean internationalAirtimeEnable) {
        putBoolean(KEY_INTERNATIONAL_AIRTIME_ENABLED, internationalAirtimeEnable);
    }

    public void setIsLocalBillPaymentEnable(boolean localBillPaymentEnable) {
        putBoolean(KEY_LOCAL_BILL_PAYMENT_ENABLED, localBillPaymentEnable);
    }

    public void setIsInternationalBillPaymentEnable(boolean internationalBillPaymentEnable) {
        putBoolean(KEY_INTERNATIONAL_BILL_PAYMENT_ENABLED, internationalBillPaymentEnable);
    }

    public boolean isAppInstallPending() {
        return getBoolean(KEY_APP_INSTALL_PENDING, false);
    }

    public void setIsAppInstallPending(boolean appInstallPending) {
        putBoolean(KEY_APP_INSTALL_PENDING, appInstallPending);
    }

    /** 1 for a banking customer, 0 for a remittance-only one; 0 before login. */
    public int getIsBankingCustomer() {
        return getInt(KEY_IS_BANKING_CUSTOMER, 0);
    }

    public void setIsBankingCustomer(int isBankingCustomer) {
        putInt(KEY_IS_BANKING_CUSTOMER, isBankingCustomer);
    }

    /** The chosen language code, or null when none is chosen. */
    public String getLanguage() {
        return getString(KEY_LANGUAGE, null);
    }

    public void setLanguage(String language) {
        putString(KEY_LANGUAGE, language);
    }

    /** The customer id of the last session that clear ended, or "" when there was none. */
    public String getLastCustomerId() {
        return getString(KEY_LAST_CUSTOMER_ID, "");
    }

    /** When the PIN lockout ends, in epoch milliseconds; 0 when there is no lockout. */
    public long getlastTryForLogin() {
        return getLong(KEY_LAST_TRY_FOR_LOGIN, 0L);
    }

    public void setLastTryForLogin(long lastTryForLogin) {
        putLong(KEY_LAST_TRY_FOR_LOGIN, lastTryForLogin);
    }

    public boolean isLaunchFromMalaicha() {
        return getBoolean(KEY_LAUNCH_FROM_MALAICHA, false);
    }

    public void setisLaunchFromMalaicha(boolean launchFromMalaicha) {
        putBoolean(KEY_LAUNCH_FROM_MALAICHA, launchFromMalaicha);
    }

    /** The cached live chat groups as JSON, or null before the first fetch. */
    public String getLiveChatGroupresponce() {
        return getString(KEY_LIVE_CHAT_GROUP_RESPONSE, null);
    }

    public void setLiveChatGroupresponce(String liveChatGroupresponce) {
        putString(KEY_LIVE_CHAT_GROUP_RESPONSE, liveChatGroupresponce);
    }

    /** When the live chat groups were cached, in epoch milliseconds; -1 for never. */
    public long getLiveChatGropSyncTime() {
        return getLong(KEY_LIVE_CHAT_GROUP_SYNC_TIME, -1L);
    }

    public void setLiveChatGropSyncTime(long liveChatGropSyncTime) {
        putLong(KEY_LIVE_CHAT_GROUP_SYNC_TIME, liveChatGropSyncTime);
    }

    /** The Malaicha card image URL from remote config (the value setMalaichaCardImg stores). */
    public String isMalaichaCardImgEnabled() {
        return getString(KEY_MALAICHA_CARD_IMG, null);
    }

    public void setMalaichaCardImg(String malaichaCardImg) {
        putString(KEY_MALAICHA_CARD_IMG, malaichaCardImg);
    }

    public int getMaxFileSizeMB() {
        return getInt(KEY_MAX_FILE_SIZE_MB, DEFAULT_MAX_FILE_SIZE_MB);
    }

    public void setMaxFileSizeMB(Integer maxFileSizeMB) {
        putInteger(KEY_MAX_FILE_SIZE_MB, maxFileSizeMB);
    }

    public String getMsisdn() {
        return getString(KEY_MSISDN, "");
    }

    public void setMsisdn(String msisdn) {
        putString(KEY_MSISDN, msisdn);
    }

    public void setNoBeneficiary(int noBeneficiary) {
        putInt(KEY_NO_BENEFICIARY, noBeneficiary);
    }

    public int getNumberOfRemainingAttempts() {
        return getInt(KEY_NUMBER_OF_REMAINING_ATTEMPTS, DEFAULT_REMAINING_ATTEMPTS);
    }

    public void setNumberOfRemainingAttempts(int numberOfRemainingAttempts) {
        putInt(KEY_NUMBER_OF_REMAINING_ATTEMPTS, numberOfRemainingAttempts);
    }

    public void setOptedInHPRewards(Integer optedInHPRewards) {
        putInteger(KEY_OPTED_IN_HP_REWARDS, optedInHPRewards);
    }

    public String getPluginAppPriority() {
        return getString(KEY_PLUGIN_APP_PRIORITY, "");
    }

    public void setPluginAppPriority(String pluginAppPriority) {
        putString(KEY_PLUGIN_APP_PRIORITY, pluginAppPriority);
    }

    public String getPluginVersionInServer() {
        return getString(KEY_PLUGIN_VERSION_IN_SERVER, "");
    }

    public void setPluginVersionInServer(String pluginVersionInServer) {
        putString(KEY_PLUGIN_VERSION_IN_SERVER, pluginVersionInServer);
    }

    /** The id of the process that stored the session; 0 when none is stored. */
    public int getProcessId() {
        return getInt(KEY_PROCESS_ID, 0);
    }

    public void setProcessID(int processId) {
        putInt(KEY_PROCESS_ID, processId);
    }

    public String getRemmitBalance() {
        return getString(KEY_REMMIT_BALANCE, "");
    }

    public void setRemmitBalance(String remmitBalance) {
        putString(KEY_REMMIT_BALANCE, remmitBalance);
    }

    public void setSignupRewardPopupApproved(boolean signupRewardPopupApproved) {
        putBoolean(KEY_SIGNUP_REWARD_POPUP_APPROVED, signupRewardPopupApproved);
    }

    public boolean getSignupRewardPopupPending() {
        return getBoolean(KEY_SIGNUP_REWARD_POPUP_PENDING, false);
    }

    public void setSignupRewardPopupPending(boolean signupRewardPopupPending) {
        putBoolean(KEY_SIGNUP_REWARD_POPUP_PENDING, signupRewardPopupPending);
    }

    public boolean getSofDocsUploaded() {
        return getBoolean(KEY_SOF_DOCS_UPLOADED, false);
    }

    public void setSofDocsUploaded(boolean sofDocsUploaded) {
        putBoolean(KEY_SOF_DOCS_UPLOADED, sofDocsUploaded);
    }

    public String getSofEmployedTnc() {
        return getString(KEY_SOF_EMPLOYED_TNC, "");
    }

    public void setSofEmployedTnc(String sofEmployedTnc) {
        putString(KEY_SOF_EMPLOYED_TNC, sofEmployedTnc);
    }

    public String getSofSelfEmployedTnc() {
        return getString(KEY_SOF_SELF_EMPLOYED_TNC, "");
    }

    public void setSofSelfEmployedTnc(String sofSelfEmployedTnc) {
        putString(KEY_SOF_SELF_EMPLOYED_TNC, sofSelfEmployedTnc);
    }

    public void setStaffAccountBalance(String staffAccountBalance) {
        putString(KEY_STAFF_ACCOUNT_BALANCE, staffAccountBalance);
    }

    public String getTokenType() {
        return getString(KEY_TOKEN_TYPE, "");
    }

    public void setTokenType(String tokenType) {
        putString(KEY_TOKEN_TYPE, tokenType);
    }

    public void setTotalBankBalance(String totalBankBalance) {
        putString(KEY_TOTAL_BANK_BALANCE, totalBankBalance);
    }

    /** The login response as JSON. */
    public void setUserDetail(String userDetail) {
        putString(KEY_USER_DETAIL, userDetail);
    }

    /** 1 logged out, 2 logged in awaiting OTP, 4 logged in (see NewLoginActivity); 1 by default. */
    public int getUserLevel() {
        return getInt(KEY_USER_LEVEL, DEFAULT_USER_LEVEL);
    }

    public void setUserLevel(int userLevel) {
        putInt(KEY_USER_LEVEL, userLevel);
    }

    public boolean getUserSelfKycClosed() {
        return getBoolean(KEY_USER_SELF_KYC_CLOSED, false);
    }

    public void setUserSelfKycClosed(boolean userSelfKycClosed) {
        putBoolean(KEY_USER_SELF_KYC_CLOSED, userSelfKycClosed);
    }

    public boolean isWebRedirectionEnabled() {
        return getBoolean(KEY_WEB_REDIRECTION_MALAICHA, false);
    }

    public void setWebRedirectionMalaicha(boolean webRedirectionMalaicha) {
        putBoolean(KEY_WEB_REDIRECTION_MALAICHA, webRedirectionMalaicha);
    }

    public String getWso2AccessToken() {
        return getString(KEY_WSO2_ACCESS_TOKEN, "");
    }

    public void setWso2AccessToken(String wso2AccessToken) {
        putString(KEY_WSO2_ACCESS_TOKEN, wso2AccessToken);
    }

    /** The last WSO2 token response as JSON, or null before one is saved. */
    public String getWso2TokenDetail() {
        return getString(KEY_WSO2_TOKEN_DETAIL, null);
    }

    public void setWso2TokenDetail(String wso2TokenDetail) {
        putString(KEY_WSO2_TOKEN_DETAIL, wso2TokenDetail);
    }
}
