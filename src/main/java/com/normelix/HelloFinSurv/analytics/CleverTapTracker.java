/*
 * Passes the AnalyticsTracker calls to the CleverTap SDK's default instance. Creating the single
 * shared instance also creates a notification channel group and a notification channel, so these
 * are set up once per process, the first time getInstance runs.
 */
package com.normelix.HelloFinSurv.analytics;

import com.clevertap.android.sdk.CleverTapAPI;
import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.HashMap;
import java.util.Map;

public class CleverTapTracker implements AnalyticsTracker {
    private static CleverTapTracker instance;
    /**
     * Field initializers run before the constructor body, so the application instance must already
     * exist when getInstance is first called.
     */
    CleverTapAPI cleverTap = CleverTapAPI.getDefaultInstance(CustomerApplication.getInstance().getApplicationContext());

    private CleverTapTracker() {
        CleverTapAPI.createNotificationChannelGroup(CustomerApplication.getInstance().getApplicationContext(), "emarketing", "emarketing");
        CleverTapAPI.createNotificationChannel(CustomerApplication.getInstance().getApplicationContext(), "emarketing", "emarketing", "E-Marketing", 5, "emarketing", true);
    }

    public static synchronized CleverTapTracker getInstance() {
        if (instance == null) {
            synchronized (CleverTapTracker.class) {
                if (instance == null) {
                    CleverTapTracker cleverTapTracker = new CleverTapTracker();
                    instance = cleverTapTracker;
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        this.cleverTap.pushEvent(event, properties);
    }

    public void setUserProfile(HashMap<String, Object> properties) {
        // These flags are written into the caller's map. AnalyticsManager hands the same map to
        // every tracker, so any tracker after this one in its list also receives the flags.
        properties.put("MSG-email", Boolean.valueOf(true));
        properties.put("MSG-push", Boolean.valueOf(true));
        properties.put("MSG-sms", Boolean.valueOf(true));
        this.cleverTap.onUserLogin(properties);
    }

    public void setPushToken(String refreshedToken) {
        this.cleverTap.pushFcmRegistrationId(refreshedToken, true);
    }
}
