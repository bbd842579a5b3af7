package com.normelix.HelloFinSurv;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.multidex.MultiDex;
import androidx.multidex.MultiDexApplication;

import com.clevertap.android.sdk.ActivityLifecycleCallback;
import com.clevertap.android.sdk.CleverTapAPI;
import com.facebook.j_2;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.c;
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

public class CustomerApplication extends MultiDexApplication implements InternetConnectionHelper.Callback {

    /**
     * Set in onCreate only after super.onCreate, so getInstance returns null during anything that
     * runs before that point.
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
        // Must stay right after super.attachBaseContext, which supplies the base context, and
        // before any class from a secondary dex file is loaded.
        MultiDex.install(this);
        g.b.a.d.a.c.a.f(this);

    }

    /**
     * Makes the stored language both the JVM default locale and the resource locale. From API 24
     * (N) the current configuration gets setLocale; older releases build a fresh Configuration and
     * set its locale field.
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
            getApplicationContext().createConfigurationContext(config);
        } else {
            getResources().updateConfiguration(config, getBaseContext().getResources().getDisplayMetrics());
        }
    }

    synchronized public Tracker getDefaultTracker() {
        // To get the tracker that can be used for tracking.
        return AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
    }

    /**
     * Keys are param indices written as decimal strings. With one or two entries the keys go
     * through Integer.parseInt, so a non-numeric key throws NumberFormatException. With three to
     * five entries only the keys "1" to "n" are read, so any other key sends a null value. More
     * than five entries sends nothing, and a null map throws NullPointerException.
     */
    public void trackEventWithParams(String category, String action, String label, Map<String, String> params) {

        Tracker t = getDefaultTracker();
        int count = 0;
        // The loop only counts and prints entries; the count picks the branch below.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            System.out.printf("%s -> %s%n", entry.getKey(), entry.getValue());
            count++;
        }
        switch (count) {
            case 0: //This is an event without params
                c b = new c().e(category).d(action).f(label);
                t.z0(b.a());
                break;
            case 1://This is a single param event
                // With one entry, e.g. {"4" -> "gold"}, index 4 is sent with the value "gold".
                Object value = params.keySet().toArray()[0];
                Object data = params.get(value);
                int key = Integer.parseInt(value.toString());
                c b1 = new c().e(category).d(action).f(label).c(key, params.get(value));

                t.z0(b1.a());
                break;
            case 2://This is a 2 params event
                // Key order comes from the map's iteration, which for a HashMap is not insertion
                // order. Each index is parsed from its own key, so only the key-to-value pairing
                // matters.
                Object a1 = params.keySet().toArray()[0];
                Object dataA1 = params.get(a1);

                Object a2 = params.keySet().toArray()[1];
                Object dataA2 = params.get(a2);

                c b2 = new c().e(category).d(action).f(label)
                        .c(Integer.parseInt(a1.toString()), params.get(a1))
                        .c(Integer.parseInt(a2.toString()), params.get(a2));

                t.z0(b2.a());
                break;

            case 3://This is a 3 params event
                c b3 = new c().e(category).d(action).f(label)
                        .c(1, params.get("1"))
                        .c(2, params.get("2"))
                        .c(3, params.get("3"));

                t.z0(b3.a());
                break;

            case 4://This is a 4 params event
                c b4 = new c().e(category).d(action).f(label)
                        .c(1, params.get("1"))
                        .c(2, params.get("2"))
                        .c(3, params.get("3"))
                        .c(4, params.get("4"));

                t.z0(b4.a());
                break;

            case 5://This is a 5 params event
                c b5 = new c().e(category).d(action).f(label)
                        .c(1, params.get("1"))
                        .c(2, params.get("2"))
                        .c(3, params.get("3"))
                        .c(4, params.get("4"))
                        .c(5, params.get("5"));

                t.z0(b5.a());
                break;

        }
    }


    /**
     * The two values always go to the fixed indices 1 and 2.
     */
    public void trackEventWithTwoParams(String category, String action, String label, String param1value, String param2value) {

        Tracker t = getDefaultTracker();
        c b = new c().e(category).d(action).f(label)
                .c(1, param1value)
                .c(2, param2value);

        t.z0(b.a());
    }

    public void trackScreen(String screenName) {

        Tracker t = getDefaultTracker();
        // Set screen name.
        t.C0(screenName);
        // Send a screen view.
        t.z0(new com.google.android.gms.analytics.f_2().a());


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

        // Assigned after super.onCreate, so the CleverTap calls above cannot reach the instance
        // through getInstance.
        instance = this;
        // The release tree is planted only in non-debug builds.
        if (!BuildConfig.DEBUG) {
            l.a.a.e(new ReleaseTree());

        }
        j_2.y(BuildConfig.DEBUG);


        // Overwrites any stored language with "en" on every start, so updateLocale always applies
        // English.
        new Prefs(this).setLanguage("en");
        if (new Prefs(CustomerApplication.this).getLanguage() != null) {
            updateLocale();
        }

        new NotificationUtils(this);

        CleverTapTracker cleverTapTracker = CleverTapTracker.getInstance();
        FirebaseTracker firebaseTracker = FirebaseTracker.getInstance();

        AnalyticsManager analyticsManager = AnalyticsManager.getInstance();
        analyticsManager.addTracker(cleverTapTracker);
        analyticsManager.addTracker(firebaseTracker);

        // Must run before AnalyticsTrackers.getInstance().get below, and before any call to
        // getDefaultTracker.
        AnalyticsTrackers.initialize(this);
        Tracker trackerapp = AnalyticsTrackers.getInstance().get(AnalyticsTrackers.Target.APP);
        //Config android gms analytics and related services
        com.google.android.gms.analytics.b googleAnalytics = com.google.android.gms.analytics.b.g(this);
        googleAnalytics.h().a(0);


        FirebaseCrashlytics crashlytics = FirebaseCrashlytics.getInstance();
        // Crash reports are collected only in release builds.
        crashlytics.setCrashlyticsCollectionEnabled(!BuildConfig.DEBUG);
        crashlytics.d();

        // Runs only on API 19 (KitKat) and below. Any exception is swallowed so that app startup
        // continues.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.KITKAT) {
            try {
                g.b.a.c.b.a.a(this);

            } catch (Exception e) {
            }
        }

        com.normelix.HelloFinSurv.analytics.ScreenAnalytics.register(this);
    }


    @Override
    public void onInternetAvailable() {

        // Starts the upload service only when it is not already running, so a reconnect does not
        // launch a second one.
        if (!SOFUploadService.isRunning(CustomerApplication.this)) {

            Navigate.toSOFService(CustomerApplication.this, false, true);
        }
        // Unsubscribes after the first connect, so this callback runs at most once per
        // subscription.
        InternetConnectionHelper.getInstance(this).unsubscribe(CustomerApplication.this);

        try {

            g.b.a.c.b.a.a(getApplicationContext());
            SSLContext sslContext = null;
            // init with all-null arguments uses the platform default key managers, trust managers
            // and random source.
            sslContext = SSLContext.getInstance("TLSv1.2");

            sslContext.init(null, null, null);
            SSLEngine engine = null;

            engine = sslContext.createSSLEngine();

        } catch (GooglePlayServicesRepairableException e) {
            // These failures are only printed; the method still returns normally.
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
