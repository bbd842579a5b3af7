/*
 * Sends analytics to every registered AnalyticsTracker. Events, user profiles and push tokens pass
 * through the listener list, and events first get common build and device properties added. One
 * shared instance holds the list, so a tracker only receives calls after it has been added through
 * addTracker. Screen start and stop calls skip the list and go straight to Google Analytics.
 */
package com.normelix.HelloFinSurv.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AnalyticsManager implements AnalyticsTracker {
    private static AnalyticsManager instance;
    /**
     * Trackers in the order they were added; each call loops over them in that order. With no
     * trackers added, every call does nothing.
     */
    private List<AnalyticsTracker> listeners = new ArrayList();

    private AnalyticsManager() {
    }

    /**
     * Creates the single shared instance on the first call. Because the method is synchronized,
     * concurrent first calls still create only one instance.
     */
    public static synchronized AnalyticsManager getInstance() {
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    AnalyticsManager analyticsManager = new AnalyticsManager();
                    instance = analyticsManager;
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        // Merges into the caller's own map, so a common key overwrites a caller key of the same
        // name and the caller sees the added entries. A null map throws here. Every tracker then
        // receives this same map object.
        properties.putAll(getCommonProperties());
        for (AnalyticsTracker l : this.listeners) {
            l.trackEvent(event, properties);
        }
    }

    public void setUserProfile(HashMap<String, Object> properties) {
        for (AnalyticsTracker l : this.listeners) {
            l.setUserProfile(properties);
        }
    }

    public void setPushToken(String refereshedToken) {
        for (AnalyticsTracker l : this.listeners) {
            l.setPushToken(refereshedToken);
        }
    }

    /**
     * Reports a screen's start to Google Analytics; pair it with activityStop in onStop.
     */
    public void activityStart(Activity activity) {
        GoogleAnalytics.getInstance(activity).reportActivityStart(activity);
    }

    public void activityStop(Activity activity) {
        GoogleAnalytics.getInstance(activity).reportActivityStop(activity);
    }

    public void addTracker(AnalyticsTracker toAdd) {
        // A tracker added twice is ignored, so it never receives the same event twice.
        if (!this.listeners.contains(toAdd)) {
            this.listeners.add(toAdd);
        }
    }

    /**
     * Builds a fresh map on every call and reads the device ID and customer ID from a new Prefs
     * each time.
     */
    public HashMap<String, Object> getCommonProperties() {
        HashMap<String, Object> commonProperties = new HashMap();
        Prefs prefs = new Prefs();
        commonProperties.put("ApplicationId", "com.normelix.HelloFinSurv");
        commonProperties.put("Debug", Boolean.valueOf(false));
        commonProperties.put("VersionCode", Integer.valueOf(284));
        commonProperties.put("VersionName", "4.80");
        commonProperties.put("BuildFlavor", "live");
        commonProperties.put("BuildType", "release");
        commonProperties.put("BaseUrl", BuildConfig.BACKEND_URL);
        commonProperties.put("DeviceId", prefs.getIMEI());
        commonProperties.put("HPId", prefs.getCustomerId());
        return commonProperties;
    }

    public void trackEventWithDefaults(String event) {
        // Each tracker gets its own fresh map, so a tracker that changes its map cannot affect the
        // next one.
        for (AnalyticsTracker l : this.listeners) {
            l.trackEvent(event, getCommonProperties());
        }
    }
}
