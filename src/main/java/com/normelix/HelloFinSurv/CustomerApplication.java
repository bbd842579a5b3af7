/*
 * Application object that sets up process-wide services and reports analytics. attachBaseContext
 * installs MultiDex and SplitCompat; onCreate registers CleverTap before super.onCreate, then
 * stores the singleton, sets up logging and the locale, and initialises analytics trackers,
 * Crashlytics and the security provider. The tracking helpers all send Google Analytics hits
 * through the APP tracker that AnalyticsTrackers returns, so they work only after onCreate has
 * initialised it. As an InternetConnectionHelper callback, it reacts to a connection by starting
 * the SOF upload service if it isn't running and then unsubscribing, so later connections are
 * ignored.
 */
package com.normelix.HelloFinSurv;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.FacebookSdk;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.analytics.CleverTapTracker;
import com.normelix.HelloFinSurv.analytics.FirebaseTracker;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AnalyticsTrackers;
import com.normelix.HelloFinSurv.util.InternetConnectionHelper;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NotificationUtils;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.ReleaseTree;
import com.normelix.HelloFinSurv.util.URLs;

import java.security.KeyManagementException;
import java.security.NoSuchAlgorithmException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLEngine;
import timber.log.Timber;

public class CustomerApplication extends MultiDexApplication implements InternetConnectionHelper.Callback {

    /**
     * Set in onCreate after super.onCreate, so getInstance returns null before that point.
     */
    private static CustomerApplication instance;
    private static String GoogleAnalyticsAPIKEY = URLs.GoogleAnalyticsAPIKEY;
    Map<String, Tracker> mTrackers = new HashMap<String, Tracker>();

    public static synchronized CustomerApplication getInstance() {
        return instance;
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // Runs in attachBaseContext so that classes in secondary dex files can load before
        // onCreate; SplitCompat likewise makes installed split modules loadable from the start.
        MultiDex.install(this);
        com.google.android.play.core.splitcompat.SplitCompat.install(this);

    }

    /**
     * Builds a Locale from the stored language code, for example "en", and sets it as the JVM
     * default and in the resource configuration. On Android N and later it changes the current
     * configuration in place; on older releases it sets the locale on a new Configuration instead.
     */
    private void updateLocale() {
        Locale locale;
        Prefs prefs = new Prefs(this);
        locale = new Locale(prefs.getLanguage());
        Locale.setDefault(locale);
        Configuration config;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            config = getResources().getConfiguration();
            config.setLocale(locale);
        } else {
            config = new android.content.res.Configuration();
            config.locale = locale;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            getResources().updateConfiguration(config, getResources().getDisplayMetrics());
        } else {
            getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    synchronized public Tracker getDefaultTracker() {
        // To get the tracker that can be used for tracking.
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    /**
     * The loop only counts the entries (printing each one), and the count picks the builder. With
     * one or two entries each key is parsed as the dimension index, so {"4":"gold"} sets custom
     * dimension 4 to "gold", and a non-numeric key throws NumberFormatException. With three to
     * five entries, keys "1" to "n" are looked up whatever the actual keys are, and a missing key
     * gives a null value. With more than five entries nothing is sent, and a null map throws
     * NullPointerException.
     */
    public void trackEventWithParams(String category, String action, String label, Map<String, String> params) {

        Tracker t = getDefaultTracker();
        int count = 0;
        for (Map.Entry<String, String> entry : params.entrySet()) {
            System.out.printf("%s -> %s%n", entry.getKey(), entry.getValue());
            count++;
        }
        switch (count) {
            case 0: //This is an event without params
                HitBuilders.EventBuilder b = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label);
                t.send(b.build());
                break;
            case 1://This is a single param event
                Object value = params.keySet().toArray()[0];
                Object data = params.get(value);
                int key = Integer.parseInt(value.toString());
                HitBuilders.EventBuilder b1 = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label).setCustomDimension(key, params.get(value));

                t.send(b1.build());
                break;
            case 2://This is a 2 params event
                Object a1 = params.keySet().toArray()[0];
                Object dataA1 = params.get(a1);

                Object a2 = params.keySet().toArray()[1];
                Object dataA2 = params.get(a2);

                HitBuilders.EventBuilder b2 = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                        .setCustomDimension(Integer.parseInt(a1.toString()), params.get(a1))
                        .setCustomDimension(Integer.parseInt(a2.toString()), params.get(a2));

                t.send(b2.build());
                break;

            case 3://This is a 3 params event
                HitBuilders.EventBuilder b3 = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                        .setCustomDimension(1, params.get("1"))
                        .setCustomDimension(2, params.get("2"))
                        .setCustomDimension(3, params.get("3"));

                t.send(b3.build());
                break;

            case 4://This is a 4 params event
                HitBuilders.EventBuilder b4 = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                        .setCustomDimension(1, params.get("1"))
                        .setCustomDimension(2, params.get("2"))
                        .setCustomDimension(3, params.get("3"))
                        .setCustomDimension(4, params.get("4"));

                t.send(b4.build());
                break;

            case 5://This is a 5 params event
                HitBuilders.EventBuilder b5 = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                        .setCustomDimension(1, params.get("1"))
                        .setCustomDimension(2, params.get("2"))
                        .setCustomDimension(3, params.get("3"))
                        .setCustomDimension(4, params.get("4"))
                        .setCustomDimension(5, params.get("5"));

                t.send(b5.build());
                break;

        }
    }


    /**
     * Always writes the two values to custom dimensions 1 and 2, unlike trackEventWithParams,
     * which takes its indexes from the map keys.
     */
    public void trackEventWithTwoParams(String category, String action, String label, String param1value, String param2value) {

        Tracker t = getDefaultTracker();
        HitBuilders.EventBuilder b = new HitBuilders.EventBuilder().setCategory(category).setAction(action).setLabel(label)
                .setCustomDimension(1, param1value)
                .setCustomDimension(2, param2value);

        t.send(b.build());
    }

    public void trackScreen(String screenName) {

        // The screen name stays set on the shared tracker, so hits sent later through the same
        // tracker carry it too.
        Tracker t = getDefaultTracker();
        // Set screen name.
        t.setScreenName(screenName);
        // Send a screen view.
        t.send(new HitBuilders.ScreenViewBuilder().build());


    }


    @Override
    public void onCreate() {

        // Register your activity in onCreate to init the SDK
        // NOTE: You need to call this method *before* super.onCreate
        CleverTapAPI.changeCredentials(getString(R.string.clevertap_account_id),
                getString(R.string.clevertap_account_token));
        ActivityLifecycleCallback.register(this);
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);

        super.onCreate();

        // The instance is assigned only after the CleverTap setup and super.onCreate have run.
        instance = this;
        // Only release builds get the ReleaseTree; this method plants no Timber tree in debug
        // builds.
        if (!BuildConfig.DEBUG) {
            Timber.plant(new ReleaseTree());

        }
        FacebookSdk.setIsDebugEnabled(BuildConfig.DEBUG);


        // The language is overwritten with "en" on every start, so the null check below reads back
        // the value just written.
        new Prefs(this).setLanguage("en");
        if (new Prefs(CustomerApplication.this).getLanguage() != null) {
            updateLocale();
        }

        new NotificationUtils(this);

        CleverTapTracker cleverTapTracker = CleverTapTracker.getInstance();
        FirebaseTracker firebaseTracker = FirebaseTracker.getInstance();

        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        // Both trackers are added to the shared AnalyticsManager singleton.
        analyticsManager.addTracker(cleverTapTracker);
        analyticsManager.addTracker(firebaseTracker);

        // Must come before any get(Target.APP) call, including the one in getDefaultTracker used
        // by every tracking helper.
        AnalyticsTrackers.initialize(this);
        Tracker trackerapp = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        //Config android gms analytics and related services
        com.google.android.gms.analytics.GoogleAnalytics googleAnalytics = com.google.android.gms.analytics.GoogleAnalytics.getInstance(this);
        googleAnalytics.getLogger().setLogLevel(0);


        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crash collection is on only in release builds; sendUnsentReports uploads reports stored
        // during earlier runs.
        crashlytics.setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG);
        crashlytics.sendUnsentReports();

        // On KitKat and older, tries to update the security provider through Play services; any
        // exception is swallowed so startup carries on.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                com.google.android.gms.security.ProviderInstaller.installIfNeeded(this);

            } catch (Exception e) {
            }
        }

        com.normelix.HelloFinSurv.analytics.ScreenAnalytics.register(this);
    }


    @Override
    public void onInternetAvailable() {

        // The upload service starts only if it isn't already running, so repeated callbacks don't
        // launch it twice.
        if (!SOFUploadService.isRunning(CustomerApplication.this)) {

            Navigate.toSOFService(CustomerApplication.this, false, true);
        }
        // Unsubscribing here means only the first connection after subscribing triggers this work.
        InternetConnectionHelper.getInstance(this).unsubscribe(CustomerApplication.this);

        // Installs the Play services security provider, then creates and initialises a TLSv1.2
        // context with default key managers, trust managers and random source. Each checked
        // exception is printed and then ignored.
        try {

            com.google.android.gms.security.ProviderInstaller.installIfNeeded(getApplicationContext());
            SSLContext sslContext = null;
            sslContext = SSLContext.getInstance("TLSv1.2");

            sslContext.init(null, null, null);
            SSLEngine engine = null;

            engine = sslContext.createSSLEngine();

        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onInternetDisconnected() {

        /**
         * Do nothing-As we are not reacting to disconnections but only to connects
         */
    }
}
