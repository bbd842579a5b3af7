/*
 * Signs a user in and turns the server's answer into stored preferences and screen callbacks.
 * login builds a password-grant token request and sends it asynchronously through a callback that
 * receives this instance. handleLoginResponse reads the result into instance fields and Prefs,
 * then navigateAfterResponse picks a timeout, app-update or normal outcome, and
 * dispatchLoginResult reports success or failure to the presenter. login must run first, because
 * it creates prefs and the request object that the later methods read. The flags are not cleared
 * at the start of login, so values from an earlier attempt on the same instance carry over.
 */
package com.normelix.HelloFinSurv.login.presenter;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.gson.GsonBuilder;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.login.contract.LoginPresenter;
import com.normelix.HelloFinSurv.login.contract.SimplePresenter;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.LegacyHpLoginResponce;
import com.normelix.HelloFinSurv.model.WsoLoginRequest;
import com.normelix.HelloFinSurv.model.WsoLoginResponce;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.HashMap;
import java.util.Map;

/**
 * Keeps the outcome of one login attempt in fields, so the steps after the network call can read
 * it without passing arguments.
 */
public class LoginInteractor extends SimplePresenter {

    private static final String TAG = "com.normelix.HelloFinSurv.login.n.g";
    LoginPresenter presenter;
    String myVersionName;
    /**
     * Set in login and read by dispatchLoginResult for the analytics event label.
     */
    private WsoLoginRequest legacyHpLoginRequest;
    private String userName;
    WsoLoginResponce tokenResponse;
    /**
     * Set to false on every successful response, so the branches in dispatchLoginResult turn only
     * on userVerifiedOTP and optedInHMCustomer.
     */
    private boolean userIsPinReset = false;
    private boolean userVerifiedOTP;
    private boolean userLogin;
    private boolean optedInHMCustomer;
    private String optedInHMCustomerMsg;
    private String mResponseDetail;
    private String mResponseMsg = "";
    Prefs prefs;
    /**
     * Parsed from the success body or resolved from the error body; an error without a parsed body
     * leaves the previous value, which is 0 on a fresh instance.
     */
    int mResponseCode;
    /**
     * A non-zero mPriority means a forced update; zero means an optional prompt that the skip
     * interval can hold back.
     */
    private boolean shouldUpdate;
    private int mPriority;
    private String mResponseAppUpdate;
    /**
     * Set when a success result carries no body; navigateAfterResponse clears it after reporting.
     */
    private boolean timeout;
    /**
     * 3,600,000 milliseconds.
     */
    private static final long MILLISECONDS_IN_AN_HOUR = 3600 * 1000;
    /**
     * When true, navigateAfterResponse reports the service as unavailable before checking anything
     * else.
     */
    private boolean parsingError = false;

    public LoginInteractor(LoginPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    public void login(String username, String password, double latitude, double longitude) {
        // Created here and used by every later step, including the unconditional check after the
        // response.
        prefs = new Prefs(presenter.getContext());

        WsoLoginRequest wsoLogin = new WsoLoginRequest();
        wsoLogin.setUsername(username);
        wsoLogin.setPassword(password);
        wsoLogin.setGrantType("password");
        wsoLogin.setScope(ConstantsFile.BANKING_SCOPE_KEY);
        wsoLogin.setLatitude(latitude);
        wsoLogin.setLongitude(longitude);

        Context mContext = CustomerApplication.getInstance();
        BankingApi bankingApi = RetrofitClientFactory.createBankingApi(BankingApi.class, ConstantsFile.BANKING_AUTH_TOKEN);
        PackageManager packageManager = mContext.getPackageManager();
        String PACKAGE_NAME = mContext.getPackageName();
        // If the package can't be found, the version name falls back to "not available" and the
        // login still proceeds.
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(PACKAGE_NAME, 0);
            myVersionName = packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            myVersionName = "not available";
        }
        legacyHpLoginRequest = wsoLogin;
        legacyHpLoginRequest.setScope(ConstantsFile.BANKING_SCOPE_KEY);
        Logger.d(TAG, legacyHpLoginRequest.toString());
        // Only username, password, grant type and scope go to requestToken; latitude and longitude
        // stay on the request object. userName is read later by dispatchLoginResult.
        bankingApi.requestToken(legacyHpLoginRequest.getUsername(), legacyHpLoginRequest.getPassword(), legacyHpLoginRequest.getGrantType(), legacyHpLoginRequest.getScope()).enqueue(new WsoLoginCallback(this, legacyHpLoginRequest));
        userName = username;
    }

    /**
     * Handles three cases: a success with a body, a success without a body (treated as a timeout)
     * and an error result.
     */
    void handleLoginResponse(ApiResult result, String username) {


        if (result instanceof ApiResult.Success) {
            LegacyHpLoginResponce loginResponce = (LegacyHpLoginResponce) ((ApiResult.Success<?>) result).getData();
            if (loginResponce != null) {
            // A missing or non-numeric response code throws NumberFormatException here.
            mResponseCode = Integer.parseInt(loginResponce.getResponseCode());

            // Any non-empty priority marks an update; for example "0" gives shouldUpdate true with
            // mPriority 0, which leads to the optional, interval-checked prompt.
            if (!TextUtils.isEmpty(loginResponce.getPriority())) {
                shouldUpdate = true;
                mPriority = Integer.parseInt(loginResponce.getPriority());
                mResponseAppUpdate = loginResponce.getResponseAppUpdate();
            }
            if (mResponseCode == 200) {
                loginResponce.setCutomerMSISDN(username);
                // The stored user detail is the whole response serialised with Gson, after the
                // login username has been written into it as the MSISDN.
                prefs.setUserDetail(new GsonBuilder().create().toJson(loginResponce, LegacyHpLoginResponce.class));
                userLogin = true;

                if (!TextUtils.isEmpty(loginResponce.getCustomerIsoCountryCode()))
                    prefs.setCountryCode(loginResponce.getCustomerIsoCountryCode());

                if (!TextUtils.isEmpty(loginResponce.getCallCenterNo())) {
                    prefs.setCallCenterNumber(loginResponce.getCallCenterNo());
                }

                if (!TextUtils.isEmpty(loginResponce.getResponseNotOptedInHMCustomer())) {
                    optedInHMCustomer = true;
                    optedInHMCustomerMsg = loginResponce.getResponseNotOptedInHMCustomer();
                }
                if(loginResponce.getBankingCustomer()){
                    prefs.setIsBankingCustomer(1);
            }else{
                    prefs.setIsBankingCustomer(0);
                }

                Logger.d(getClass().getSimpleName() + " Response: ", " LOGIN SUCCESS");
                /*
                 * A new IMEI means the OTP has not been verified yet
                 */
                if (loginResponce.getBoolNewIMEI()) {
                    userVerifiedOTP = false;
                    prefs.setAccessToken(loginResponce.getAccessToken());
                    if(prefs.getIsBankingCustomer() == 0){
                        prefs.setUserLevel(4);
                    }
                } else {
                    prefs.setUserLevel(2);
                    userVerifiedOTP = true;
                }

                prefs.setCustomerId(loginResponce.getCustomerId());
                prefs.setCustomerName(loginResponce.getCustomerName());
                prefs.setCustomerIdType("" + loginResponce.getIdType());
                prefs.setNoBeneficiary(loginResponce.getNoBeneficiary() == null ? 0 :
                        Integer.parseInt(loginResponce.getNoBeneficiary()));
                prefs.setOptedInHPRewards(loginResponce.getOptedInHPRewards());
                prefs.setMaxFileSizeMB(loginResponce.getMaxFileSizeMB());
                prefs.setHgId(loginResponce.getHgId());
                prefs.setSignupRewardPopupPending(Boolean.TRUE.equals(loginResponce.getSignupRewardPopupPending()));
                // When a different customer signs in on this device (compared ignoring case), the
                // FCM token is blanked and DeleteTokenTask runs on its own thread; an empty last
                // id skips this.
                if (!prefs.getLastCustomerId().isEmpty() && !prefs.getLastCustomerId().equalsIgnoreCase(loginResponce.getCustomerId())) {
                    prefs.setFCMToken("");
                    try {
                        Thread deleteFireBaseInstance = new Thread(new DeleteTokenTask(this));
                        deleteFireBaseInstance.start();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                boolean isFullFica = Boolean.TRUE.equals(loginResponce.getIsFullFica());
                prefs.setisFeca(isFullFica);
                // A missing SOF flag defaults to true for full FICA users and to false otherwise.
                if (isFullFica) {
                    prefs.setSofDocsUploaded(loginResponce.getSofDocsUploaded() == null ?
                            true : loginResponce.getSofDocsUploaded());
                } else {
                    prefs.setSofDocsUploaded(loginResponce.getSofDocsUploaded() == null ?
                            false : loginResponce.getSofDocsUploaded());
                }

                if(loginResponce.getIdType()!=null){
                    prefs.setIdType(loginResponce.getIdType());
                }

                // Track the user profile for analytics purpose
                HashMap<String, Object> userLoginEventProperties = new HashMap<>();
                userLoginEventProperties.put("Identity", loginResponce.getHgId());
                userLoginEventProperties.put("Name", loginResponce.getCustomerName());
                // The phone property is "+27" prefixed to the username, for example "821234567"
                // gives "+27821234567".
                userLoginEventProperties.put("Phone", "+27" + username);
                userLoginEventProperties.put("IdType", loginResponce.getIdType());
                userLoginEventProperties.put("NoBeneficiary", loginResponce.getNoBeneficiary());
                userLoginEventProperties.put("optedInHPRewards", loginResponce.getOptedInHPRewards());
                userLoginEventProperties.put("IsBankingCustomer", loginResponce.getBankingCustomer());
                userLoginEventProperties.put("IsHuaweiCustomer", false);
                if (loginResponce.getIsFullFica() != null) {
                    if (loginResponce.getIsFullFica()) {
                        userLoginEventProperties.put("UserFicaType", "FULL_FICA");
                    } else {
                        userLoginEventProperties.put("UserFicaType", "FICA_LITE");
                    }

                }
                AnalyticsManager.getInstance().setUserProfile(userLoginEventProperties);

                // newIMEI and linked are added after setUserProfile is called; a null newIMEI is
                // sent as false.
                userLoginEventProperties.put("newIMEI", loginResponce.getBoolNewIMEI() == null ? false : loginResponce.getBoolNewIMEI());
                userLoginEventProperties.put("linked", loginResponce.getLinked());
                AnalyticsManager.getInstance().trackEvent("LOGIN_SUCCESS", userLoginEventProperties);
                AnalyticsManager.getInstance().setPushToken(prefs.getFCMToken());

                // Track the user profile for Firebase Crash analytics
                Prefs prefs = this.prefs;
                FirebaseCrashlytics.getInstance().setUserId(prefs.getCustomerId());

                Prefs prefs1 = this.prefs;
                FirebaseCrashlytics.getInstance().setCustomKey("Name", prefs1.getCustomerName());

                // Both branches set the same value.
                if (loginResponce.getLinked() == 0) {
                    userIsPinReset = false;
                } else {
                    userIsPinReset = false;
                }
            } else {
                Logger.d(getClass().getSimpleName() + " Response: ", "  LOGIN FAILED");
                // 8213 clears userLogin, and -9999 forces a priority-1 update.
                if (mResponseCode == 8213)
                    userLogin = false;
                if (mResponseCode == -9999) {
                    shouldUpdate = true;
                    mPriority = 1;
                }
                mResponseDetail = loginResponce.getResponseDetail();
                mResponseMsg = loginResponce.getResponseMsg();
            }
            } else {
                // timeout case
                timeout = true;
            }
        } else if (result instanceof ApiResult.Error) {
            ApiResult.Error errorResult = (ApiResult.Error) result;
            // The parsed body is cast to ErrorResponse; when it is null, the messages fall back to
            // the raw error body and the exception text.
            ErrorResponse parsedError = (ErrorResponse) errorResult.getParsedErrorBody();
            if (parsedError != null)
                mResponseCode = parsedError.getResolvedCode();
            Logger.d(getClass().getSimpleName() + " Response: ", "  LOGIN FAILED");
            if (mResponseCode == 8213)
                userLogin = false;
            if (mResponseCode == -9999) {
                shouldUpdate = true;
                mPriority = 1;
            }
            if (parsedError != null) {
                mResponseDetail = parsedError.getResponseDetail();
                mResponseMsg = parsedError.getResolvedDetail();
            } else {
                mResponseDetail = errorResult.getErrorBody() != null ? errorResult.getErrorBody() : "Unknown error";
                mResponseMsg = errorResult.getException() != null ? errorResult.getException().toString() : "No response";
            }
        }

        // On the error path userVerifiedOTP keeps its previous value, false on a fresh instance,
        // so a stored banking-customer flag of 1 still sets level 4 and the plugin defaults. Both
        // branches then navigate.
        if (prefs.getIsBankingCustomer() == 1 && !userVerifiedOTP) {
            prefs.setUserLevel(4);
            prefs.setPluginAppPriority("0");
            prefs.setPluginVersionInServer("1.0");
            navigateAfterResponse();
        } else {
            navigateAfterResponse();
        }
    }

    /**
     * Checks run in a fixed order: parsing error, timeout, update, then the normal login result.
     */
    private void navigateAfterResponse() {
        if (parsingError) {
            presenter.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE, -1);
        } else if (timeout) {
            presenter.onNetworkError(NetworkErrorType.TIME_OUT, -1);
            // Reset so that a later attempt on this instance is not reported as a timeout again.
            timeout = !timeout;
        } else if (shouldUpdate) {
            // A forced update sets user level 1 and shows the update message instead of finishing
            // the login.
            if (mPriority != 0) {
                prefs.setUserLevel(1);
                presenter.onInfo(mResponseAppUpdate);
            } else {
                float timeIntervalInHours = prefs.getAppUpdateSkipTimeInterval();
                long lastPromptTime = prefs.getAppUpdateSkipTime();

                // Without a previous skip the update prompt is always shown
                boolean isTimeGapOverLimit = true;
                // A zero skip time or zero interval leaves isTimeGapOverLimit true, so the prompt
                // shows.
                if (lastPromptTime != 0 && timeIntervalInHours != 0) {
                    long skippedPeriod = System.currentTimeMillis() - lastPromptTime;
                    // The hours come from long division before conversion, so they are truncated.
                    // For example, 90 minutes since the last skip gives 1 hour: with a 2.0-hour
                    // interval, 1/2 = 0.5 and the login continues; with a 1.0-hour interval, 1/1 =
                    // 1 and the warning shows.
                    float skippedPeriodInHours = skippedPeriod / MILLISECONDS_IN_AN_HOUR;
                    isTimeGapOverLimit = skippedPeriodInHours / timeIntervalInHours >= 1;
                }
                if (isTimeGapOverLimit) {
                    presenter.onWarning(mResponseAppUpdate);
                } else {
                    dispatchLoginResult();
                }
            }
        } else {
            dispatchLoginResult();
        }
    }

    /**
     * Sends the final result: on success it stores the MSISDN and tracks the event, and on failure
     * it tracks the detail and reports an error.
     */
    public void dispatchLoginResult() {
        Map<String, String> attr = new HashMap();
        if (userLogin) {
            prefs.setMsisdn(userName);
                        /* successful Login */
            com.normelix.HelloFinSurv.CustomerApplication.getInstance().trackEventWithParams("Login Success",
                    "Login Attempt", "Login Attempt Success - " + legacyHpLoginRequest.getUsername(),
                    attr);
            // With userIsPinReset false after a success, both inner branches act the same. An
            // opt-in message wins; otherwise a verified device calls onLoading and a new IMEI
            // calls onAuthenticated(null).
            if (!(userVerifiedOTP && userIsPinReset)) {
                if (userVerifiedOTP && !userIsPinReset) {
                    if (optedInHMCustomer) {
                        presenter.onValidationError(optedInHMCustomerMsg);
                    } else {
                        if (userVerifiedOTP) {
                            presenter.onLoading();
                        } else {
                            presenter.onAuthenticated(null);
                        }
                    }
                } else {
                    if (optedInHMCustomer) {
                        presenter.onValidationError(optedInHMCustomerMsg);
                    } else {
                        if (userVerifiedOTP) {
                            presenter.onLoading();
                        } else {

                            presenter.onAuthenticated(null);
                        }
                    }
                }
            }

        } else {
            /* Failed Login */
            attr.put("3", mResponseDetail);
            com.normelix.HelloFinSurv.CustomerApplication.getInstance().trackEventWithParams("Login Failed",
                    "Login Attempt", "Login Attempt Failed - " + legacyHpLoginRequest.getUsername(),
                    attr);
            // Any code other than exactly 9999, including -9999 and 8213, is reported as
            // INFERNAL_ERROR with 9999; only 9999 shows the server's message.
            if (mResponseCode != 9999) {
                presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR, 9999);
            } else {
                if (mResponseCode == -9999) {
                    presenter.onFailureMessage(mResponseMsg);
                } else {
                    presenter.onFailureMessage(mResponseMsg);
                }
            }
        }
    }
}
