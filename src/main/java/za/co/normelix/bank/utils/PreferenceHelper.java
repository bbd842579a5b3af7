package za.co.normelix.bank.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.util.Prefs;

import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.model.GetCustomerResponse;

/**
 * The bank module's stored state. The session itself (access token, customer id, login msisdn) is
 * the app's signed-in session, read from the app's Prefs, where TokenRefreshInterceptor also keeps
 * each refreshed token; everything the module learns about the customer is kept here, and clear()
 * empties only that.
 */
public class PreferenceHelper {

    private static final String FILE = "bank_preferences";
    private static final String KEY_CUSTOMER_RESPONSE = "customer_response";
    private static final String KEY_CUSTOMER_ACCOUNT = "customer_account";
    private static final String KEY_BANK_BALANCE_RESPONSE = "bank_balance_response";
    private static final String KEY_BALANCE_LAST_UPDATED_TIME = "balance_last_updated_time";
    private static final String KEY_ACCOUNT_NUMBER = "account_number";
    private static final String KEY_HAS_MULTIPLE_ACCOUNT = "has_multiple_account";
    private static final String KEY_CARD_TRACKING_NUMBER = "card_tracking_number";
    private static final String KEY_CUSTOMER_HP_ID = "customer_hp_id";
    private static final String KEY_CUSTOMER_FIRST_NAME = "customer_first_name";
    private static final String KEY_CUSTOMER_LAST_NAME = "customer_last_name";
    private static final String KEY_CUSTOMER_NAME = "customer_name";
    private static final String KEY_CUSTOMER_MSISDN = "customer_msisdn";
    private static final String KEY_SECURE_ID = "secure_id";
    private static final String KEY_LOGGED_OFF = "logged_off";

    private static PreferenceHelper instance;

    private final Context context;
    private final SharedPreferences preferences;
    private final Gson gson = new Gson();

    private PreferenceHelper(Context context) {
        this.context = context;
        this.preferences = context.getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    public static synchronized PreferenceHelper getInstance(Context context) {
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new PreferenceHelper(context.getApplicationContext());
        }
        return instance;
    }

    public void clear() {
        preferences.edit().clear().apply();
    }

    /** The signed-in session's access token (Bearer). */
    public String getAccessToken() {
        return new Prefs(context).getWso2AccessToken();
    }

    /** The customer id of the bank paths: the signed-in customer's HG id. */
    public String getCustomerId() {
        return new Prefs(context).getHgId();
    }

    public String getCustomerMsisdnFromLogin() {
        return new Prefs(context).getMsisdn();
    }

    public GetCustomerResponse getCustomerResponce() {
        return gson.fromJson(preferences.getString(KEY_CUSTOMER_RESPONSE, null), GetCustomerResponse.class);
    }

    public void setCustomerResponce(GetCustomerResponse customerResponse) {
        preferences.edit().putString(KEY_CUSTOMER_RESPONSE, gson.toJson(customerResponse)).apply();
    }

    public Accounts getCustomerAccount() {
        return gson.fromJson(preferences.getString(KEY_CUSTOMER_ACCOUNT, null), Accounts.class);
    }

    public void setCustomerAccount(Accounts account) {
        preferences.edit().putString(KEY_CUSTOMER_ACCOUNT, gson.toJson(account)).apply();
    }

    public BankBalanceResponse getBankBalanceResponse() {
        return gson.fromJson(preferences.getString(KEY_BANK_BALANCE_RESPONSE, null), BankBalanceResponse.class);
    }

    public void setBankBalanceResponse(BankBalanceResponse bankBalanceResponse) {
        preferences.edit().putString(KEY_BANK_BALANCE_RESPONSE, gson.toJson(bankBalanceResponse)).apply();
    }

    public String getBalanceLastUpdatedTime() {
        return preferences.getString(KEY_BALANCE_LAST_UPDATED_TIME, "");
    }

    public void setBalanceLastUpdatedTime(String lastUpdatedTime) {
        preferences.edit().putString(KEY_BALANCE_LAST_UPDATED_TIME, lastUpdatedTime).apply();
    }

    public String getAccountNumber(String defaultValue) {
        return preferences.getString(KEY_ACCOUNT_NUMBER, defaultValue);
    }

    public void setAccountNumber(String accountNumber) {
        preferences.edit().putString(KEY_ACCOUNT_NUMBER, accountNumber).apply();
    }

    public boolean hasMultipleAccount() {
        return preferences.getBoolean(KEY_HAS_MULTIPLE_ACCOUNT, false);
    }

    public void setHasMultipleAccount(boolean hasMultipleAccount) {
        preferences.edit().putBoolean(KEY_HAS_MULTIPLE_ACCOUNT, hasMultipleAccount).apply();
    }

    public String getCardTrackingNumber() {
        return preferences.getString(KEY_CARD_TRACKING_NUMBER, "");
    }

    public void setCardTrackingNumberId(String cardTrackingNumber) {
        preferences.edit().putString(KEY_CARD_TRACKING_NUMBER, cardTrackingNumber).apply();
    }

    public void setCustomerHPId(String customerHpId) {
        preferences.edit().putString(KEY_CUSTOMER_HP_ID, customerHpId).apply();
    }

    public String getCustomerFirstName(String defaultValue) {
        return preferences.getString(KEY_CUSTOMER_FIRST_NAME, defaultValue);
    }

    public void setCustomerFirstName(String firstName) {
        preferences.edit().putString(KEY_CUSTOMER_FIRST_NAME, firstName).apply();
    }

    public String getCustomerLastName(String defaultValue) {
        return preferences.getString(KEY_CUSTOMER_LAST_NAME, defaultValue);
    }

    public void setCustomerLastName(String lastName) {
        preferences.edit().putString(KEY_CUSTOMER_LAST_NAME, lastName).apply();
    }

    public String getCustomerName(String defaultValue) {
        return preferences.getString(KEY_CUSTOMER_NAME, defaultValue);
    }

    public void setCustomerName(String customerName) {
        preferences.edit().putString(KEY_CUSTOMER_NAME, customerName).apply();
    }

    public String getCustomerMsisdn(String defaultValue) {
        return preferences.getString(KEY_CUSTOMER_MSISDN, defaultValue);
    }

    public void setCustomerMsisdn(String msisdn) {
        preferences.edit().putString(KEY_CUSTOMER_MSISDN, msisdn).apply();
    }

    public void setSecureId(String secureId) {
        preferences.edit().putString(KEY_SECURE_ID, secureId).apply();
    }

    /** Set when a screen logs off; the dashboard then skips its reload and screens close on resume. */
    public boolean getLogOffStatus() {
        return preferences.getBoolean(KEY_LOGGED_OFF, false);
    }

    public void setLoggedOffStatus(boolean loggedOff) {
        preferences.edit().putBoolean(KEY_LOGGED_OFF, loggedOff).apply();
    }
}
