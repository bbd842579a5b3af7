/*
 * Launch screen that prepares app state and routes the user onward. onCreate resets preferences,
 * creates the database and sets up remote config and Sentry. The database callbacks then call
 * checkPendingUpdate, which leads to launchNextScreen when no app update install is pending.
 * Launches whose "From" extra is "Malaicha/CustomerApp" go through the call-phone and location
 * permission dialogs, and onLocationPermissionGranted then reads tokens through TokenReader, saves
 * the login response and opens the home page, falling back to the login screen on any failure.
 * Other launches open the home page when the stored user level is 4 and the login screen
 * otherwise.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.gson.Gson;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.analytics.FirebaseTracker;
import com.normelix.HelloFinSurv.device.TokenReader;
import com.normelix.HelloFinSurv.model.LegacyHpLoginResponce;
import com.normelix.HelloFinSurv.model.WsoLoginResponseV4;
import com.normelix.HelloFinSurv.repository.DbCreation;
import com.normelix.HelloFinSurv.util.AppUpdateHelper;
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper;
import com.normelix.HelloFinSurv.util.LocationHelper;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.fcm.MessagingHelper;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.LocationPermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

import java.util.HashMap;
import java.util.Locale;
import timber.log.Timber;

public class SplashActivity extends AppCompatActivity implements CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback, LocationPermissionDialogFragment.LocationPermissionsGrantedCallback, LocationHelper.Callback {
    /**
     * Assigned in onCreate before createDb is called, so the database callbacks that reach
     * checkPendingUpdate and launchNextScreen find it set.
     */
    private Prefs prefs;
    /**
     * Created lazily, either when location permission is granted or in onStart for the tagged
     * launch, and null until then. Every use checks for null first.
     */
    private LocationHelper locationHelper;

    private void launchNextScreen() {
        prefs.resetFirstLaunch();

        String from = getIntent().getStringExtra("From");
        // Only an exact, case-sensitive match takes this path; a null or empty extra falls to the
        // else branch. onStart compares the same extra ignoring case.
        if (from != null && !from.isEmpty() && from.equals("Malaicha/CustomerApp")) {

            prefs.setisLaunchFromMalaicha(true);

            // Removing the data and the extra means a later read of this intent no longer sees the
            // tag.
            getIntent().setData(null);
            getIntent().removeExtra("From");
            // Without call permission the dialog is shown, and the flow resumes through
            // onCallPhonePermissionGranted once it is granted. With permission the same callback
            // is called directly, so both routes go on to requestLocationPermission.
            if (!PermissionManagerUtil.isCallPhonePermissionGranted(this)) {
                CallPhonePermissionDialogFragment dialog = CallPhonePermissionDialogFragment.newInstance();
                dialog.setListener(this);
                dialog.show(getSupportFragmentManager(), CallPhonePermissionDialogFragment.class.getName());
            } else {
                onCallPhonePermissionGranted();
            }

        } else {

            prefs.setisLaunchFromMalaicha(false);

            // Level 4 is also the value saveLoginResponse stores. Any other level is sent to the
            // login screen.
            if (prefs.getUserLevel() != 4) {
                Navigate.toNewLoginActivity(this, null);
            } else {
                Navigate.toHomePageActivity(this);
            }

        }

    }

    /**
     * Parses the text as WsoLoginResponseV4 with Gson and copies its fields into Prefs. It then
     * builds a LegacyHpLoginResponce from the same data, sends a user profile and a
     * MALAICHA_TO_REMIT event to AnalyticsManager, and stores the legacy object as JSON user
     * detail. A null text or a missing data block throws NullPointerException, which
     * onLocationPermissionGranted catches and turns into a login redirect.
     */
    private void saveLoginResponse(String response) {
        prefs.setUserLevel(4);

        WsoLoginResponseV4 responce = new Gson().fromJson(response, WsoLoginResponseV4.class);

        if (!TextUtils.isEmpty(responce.getData().getCallCenterNo())) {
            prefs.setCallCenterNumber(responce.getData().getCallCenterNo());
        }

        if (responce.getData().getIsBankingCustomer()) {
            prefs.setIsBankingCustomer(1);
        } else {
            prefs.setIsBankingCustomer(0);
        }

        Logger.d(getClass().getSimpleName() + " Response: ", " LOGIN SUCCESS");

        prefs.setAccessToken(responce.getData().getAccessToken());
        prefs.setCountryCode(responce.getData().getCustomerIso2CountryCode());

        prefs.setCustomerName(responce.getData().getCustomerName());

        prefs.setNoBeneficiary(responce.getData().getHelloPaisaActiveBeneficiary());
        prefs.setCustomerIdType("" + responce.getData().getIdType());

        prefs.setOptedInHPRewards(responce.getData().getOptedInHPRewardsId());
        prefs.setMaxFileSizeMB(responce.getData().getMaxFileSizeMB());

        //Update HG ID
        prefs.setHgId(responce.getData().getHgId());

        prefs.setCustomerId(responce.getData().getHpId());
        prefs.setMsisdn(responce.getMsisdn());

        prefs.setHgId(responce.getData().getHgId());

        //Reset Push Token If already Exist
        prefs.setFCMToken("");

        // Deleting the messaging instance id runs on its own thread and a failure is only logged,
        // so saving the login goes on without waiting for it.
        try {
            new Thread(new Runnable() {
                public void run() {
                    try {
                        MessagingHelper.deleteInstanceId();
                    } catch (Exception e) {
                        Timber.e("Failed to Delete Token");
                    }
                }
            }).start();
        } catch (Exception e) {
            e.printStackTrace();
        }

        prefs.setisFeca(responce.getData().isFullFica());

        // A null sofDocsUploaded defaults by customer type: true for full FICA and false for FICA
        // Lite.
        if (responce.getData().isFullFica()) {
            prefs.setSofDocsUploaded(responce.getData().getSofDocsUploaded() == null ? true : responce.getData().getSofDocsUploaded());
        } else { //Fica Lite
            prefs.setSofDocsUploaded(responce.getData().getSofDocsUploaded() == null ? false : responce.getData().getSofDocsUploaded());
        }

        prefs.setIdType(responce.getData().getIdType());

        LegacyHpLoginResponce loginResponse = new LegacyHpLoginResponce();

        loginResponse.setAccessToken(responce.getData().getAccessToken());
        loginResponse.setBankingCustomer(responce.getData().getIsBankingCustomer());
        loginResponse.setCallCenterNo(responce.getData().getCallCenterNo());
        loginResponse.setCustomerName(responce.getData().getCustomerName());
        loginResponse.setNoBeneficiary(String.valueOf(responce.getData().getHelloPaisaActiveBeneficiary()));
        loginResponse.setCustomerIsoCountryCode(responce.getData().getCustomerIso2CountryCode());
        loginResponse.setHgId(responce.getData().getHgId());
        loginResponse.setCustomerId(responce.getData().getHpId());
        loginResponse.setCutomerMSISDN(responce.getMsisdn());
        loginResponse.setIdType(responce.getData().getIdType());
        loginResponse.setIsFullFica(responce.getData().isFullFica());
        loginResponse.setOptedInHPRewards(responce.getData().getOptedInHPRewardsId());
        loginResponse.setCustomerAccountStatus(responce.getData().getCustomerAccountStatus());
        loginResponse.setLinked(responce.getData().getLinked());
        loginResponse.setMaxFileSizeMB(responce.getData().getMaxFileSizeMB());

        FirebaseTracker.getInstance().setUserId(prefs.getCustomerId());
        HashMap<String, Object> user = new HashMap<>();
        user.put("Identity", loginResponse.getHgId());
        user.put("Name", loginResponse.getCustomerName());
        // The phone property is the stored MSISDN with "+27" put in front, so "123" becomes
        // "+27123".
        user.put("Phone", "+27" + loginResponse.getCutomerMSISDN());
        user.put("IdType", loginResponse.getIdType());
        user.put("NoBeneficiary", loginResponse.getNoBeneficiary());
        user.put("optedInHPRewards", loginResponse.getOptedInHPRewards());
        user.put("IsBankingCustomer", loginResponse.getBankingCustomer());
        // UserFicaType is left out of the profile when isFullFica is null.
        if (loginResponse.getIsFullFica() != null) {

            if (loginResponse.getIsFullFica()) {
                user.put("UserFicaType", "FULL_FICA");
            } else {
                user.put("UserFicaType", "FICA_LITE");
            }
        }
        AnalyticsManager.getInstance().setUserProfile(user);
        // newIMEI and linked are added after setUserProfile, so they reach only the tracked event.
        // A null newIMEI is sent as false.
        user.put("newIMEI", loginResponse.getBoolNewIMEI() == null ? false : loginResponse.getBoolNewIMEI());
        user.put("linked", loginResponse.getLinked());
        AnalyticsManager.getInstance().trackEvent("MALAICHA_TO_REMIT", user);
        AnalyticsManager.getInstance().setPushToken(prefs.getFCMToken());
        prefs.setUserDetail(new Gson().toJson(loginResponse, LegacyHpLoginResponce.class));
        prefs.setIdType(responce.getData().getIdType());
    }

    /**
     * Called from DbUploadCallback after the image check. With an app install pending it asks
     * AppUpdateHelper: noInstallPending continues to launchNextScreen, while installStatusPending
     * only clears the pending flag in Prefs.
     */
    void checkPendingUpdate() {
        if (prefs.isAppInstallPending()) {
            //Request to Complete App Update Installation
            AppUpdateHelper.checkIfAppUdateInProgress(this, new AppUpdateHelper.PendingUpdateCallBack() {
                @Override
                public void installStatusPending() {
                    prefs.setIsAppInstallPending(false);
                }

                @Override
                public void noInstallPending() {
                    launchNextScreen();
                }
            });
        } else {
            //Proceed On Launching App District Screens
            launchNextScreen();
        }

    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // Runs before onCreate, so it builds its own Prefs from newBase instead of using the prefs
        // field. Below API 24, or with no saved language, the context passes through unchanged.
        // Otherwise the saved language becomes both the JVM default locale and the context's
        // locale.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration configuration = newBase.getResources().getConfiguration();
            String lang = new Prefs(newBase).getLanguage();
            if (lang != null) {
                Locale.setDefault(new Locale(lang));
                configuration.setLocale(new Locale(lang));
                newBase = newBase.createConfigurationContext(configuration);
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (locationHelper != null)
            locationHelper.onActivityResult(requestCode, resultCode);
    }

    @Override
    public void onCallPhonePermissionGranted() {
        // Location permission is requested only after the call permission is granted.
        // onCallPhonePermissionRejected does nothing, so a rejection does not reach this step.
        requestLocationPermission();
    }

    @Override
    public void onCallPhonePermissionRejected() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new Prefs();
        // The clear runs before setProcessID, so the process id is written after it.
        prefs.clear(getApplicationContext());

        int myPid = android.os.Process.myPid();
        prefs.setProcessID(myPid);

        // Only the Play services check is skipped on an emulator; the GoogleHuaweiHelper config
        // calls below run on every launch.
        if (!Prefs.isAndroidEmulator())
            new GoogleHuaweiHelper().checkForPlayService(this);


        GoogleHuaweiHelper gs = new GoogleHuaweiHelper();
        gs.addDefaultRemoteConfigValues();
        gs.fetchNSave();

        // Starts the callback chain that moves the splash on: DbCreatedHandler, then
        // DbUploadCallback, then checkPendingUpdate and launchNextScreen.
        new DbCreation().createDb(getApplicationContext(), new DbCreatedHandler(SplashActivity.this));

        // Builds the Sentry DSN from BACKEND_URL by setting a user name and replacing the path,
        // then initialises Sentry with the Android client factory. An unparsable BACKEND_URL makes
        // HttpUrl.get throw here.
        io.sentry.Sentry.init(okhttp3.HttpUrl.get(com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL).newBuilder().username("SENTRY_PUBLIC_KEY").encodedPath("/SENTRY_PROJECT_ID").build().toString(), new io.sentry.android.AndroidSentryClientFactory(getApplicationContext()));

    }

    @Override
    public void onLastKnownLocation(Location location) {
        location.getLatitude();
        location.getLongitude();
    }

    //location
    @Override
    public void onLocationPermissionGranted() {

        if (locationHelper == null)
            locationHelper = new LocationHelper(getApplicationContext(), this);

        try {
            TokenReader reader = new TokenReader();
            Prefs preff = new Prefs();

            String wso2Token = reader.getAccessToken(getApplicationContext());

            String wso2TokenDetail = reader.getTokenDetail(getApplicationContext());

            // A null access token is turned into an exception, so the catch below sends the user
            // to the login screen. Any other failure while reading or saving the tokens does the
            // same.
            if (wso2Token == null) {
                throw new NullPointerException();
            }
            // The legacy token text is parsed as the login response. saveLoginResponse sets user
            // level 4 before reading the response.
            saveLoginResponse(reader.getLegacyToken(getApplicationContext()));

            preff.setWso2AccessToken(wso2Token);
            preff.setWso2TokenDetail(wso2TokenDetail);
            //Set IMEI
            preff.setIMEI(reader.getPathUniqueId(getApplicationContext()));
            Navigate.toHomePageActivity(this, "Splash");
        } catch (Exception ex) {
            Navigate.toNewLoginActivity(this, null);
        }
    }

    @Override
    public void onLocationUpdate(Location location) {
        location.getLatitude();
        location.getLongitude();
    }

    @Override
    public void onLocationPermissionRejected() {

    }

    @Override
    protected void onNewIntent(Intent intent) {
        try{
            // Reports the push notification viewed event with the new intent's extras. Any
            // exception is printed and swallowed so super.onNewIntent still runs. setIntent is not
            // called, so getIntent keeps returning the launching intent.
            CleverTapAPI defaultInstance = CleverTapAPI.getDefaultInstance(this);
            defaultInstance.pushNotificationViewedEvent(intent.getExtras());
        }catch (Exception e){
            e.printStackTrace();
        }

        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void onStart() {
        super.onStart();
        // Only tagged launches that already have location permission create the helper here.
        // launchNextScreen removes the extra from the intent, so starts after that removal skip
        // this block.
        if (getIntent().getStringExtra("From") != null && getIntent().getStringExtra("From").equalsIgnoreCase("Malaicha/CustomerApp")) {
            if (PermissionManagerUtil.isLocationPermissionGranted(this) && locationHelper == null) {
                locationHelper = new LocationHelper(getApplicationContext(), this);
            }
        }

    }


    @Override
    public void onStop() {
        super.onStop();

        // Updates stop whenever the activity stops. onStart creates no new helper while this one
        // is still set.
        if (locationHelper != null)
            locationHelper.stopLocationUpdates();
    }

    @Override
    public void onResolvableException(Exception e, int resolutionFor) {

    }

    @Override
    public void requestLocationPermission() {

        if (!PermissionManagerUtil.isLocationPermissionGranted(this)) {
            LocationPermissionDialogFragment dialog = LocationPermissionDialogFragment.newInstance();
            dialog.setListener(this);
            dialog.show(getSupportFragmentManager(), LocationPermissionDialogFragment.class.getName());
        } else {
            onLocationPermissionGranted();
        }

    }


}
