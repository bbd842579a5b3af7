/*
 * Passes the AnalyticsTracker calls to Firebase Analytics. Events are logged with their properties
 * converted to a Bundle, and a user profile becomes a user ID plus user properties. Push tokens
 * are ignored. One shared instance, created on the first getInstance call, holds the Firebase
 * handle.
 */
package com.normelix.HelloFinSurv.analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.normelix.HelloFinSurv.CustomerApplication;

import java.util.HashMap;
import java.util.Map;

public class FirebaseTracker implements AnalyticsTracker {
    private static FirebaseTracker instance;
    FirebaseAnalytics firebaseAnalytics = FirebaseAnalytics.getInstance(CustomerApplication.getInstance().getApplicationContext());

    private FirebaseTracker() {
    }

    public static synchronized FirebaseTracker getInstance() {
        if (instance == null) {
            synchronized (FirebaseTracker.class) {
                if (instance == null) {
                    FirebaseTracker firebaseTracker = new FirebaseTracker();
                    instance = firebaseTracker;
                }
            }
        }
        return instance;
    }

    public void trackEvent(String event, Map<String, Object> properties) {
        // toBundle declares a checked exception, so failures are caught here. When that happens
        // the event is dropped and only the stack trace is printed.
        try {
            this.firebaseAnalytics.logEvent(event, toBundle(properties));
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void setUserProfile(HashMap<String, Object> properties) {
        // An Identity entry also becomes the Firebase user ID, as text. The loop below still sets
        // it as an ordinary user property as well.
        if (properties.containsKey("Identity")) {
            this.firebaseAnalytics.setUserId(properties.get("Identity") + "");
        }
        for (Map.Entry<String, Object> prop : properties.entrySet()) {
            // Each value is turned into text by string concatenation, so a null value is sent as
            // the text null.
            this.firebaseAnalytics.setUserProperty((String) prop.getKey(), prop.getValue() + "");
        }
    }

    /**
     * Not part of AnalyticsTracker, so only callers holding a FirebaseTracker reference can reach
     * it.
     */
    public void setUserId(String id) {
        this.firebaseAnalytics.setUserId(id);
    }

    public void setPushToken(String refreshedToken) {
    }

    public static Bundle toBundle(Map<String, Object> map) throws Exception {
        Bundle bundle = new Bundle();
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            // Strings, doubles, ints, floats and booleans keep their type. Anything else falls to
            // the last branch and is stored as text; for example, a Long 5L is stored as the
            // string 5.
            if (entry.getValue() instanceof String) {
                bundle.putString((String) entry.getKey(), (String) entry.getValue());
            } else if (entry.getValue() instanceof Double) {
                bundle.putDouble((String) entry.getKey(), ((Double) entry.getValue()).doubleValue());
            } else if (entry.getValue() instanceof Integer) {
                bundle.putInt((String) entry.getKey(), ((Integer) entry.getValue()).intValue());
            } else if (entry.getValue() instanceof Float) {
                bundle.putFloat((String) entry.getKey(), ((Float) entry.getValue()).floatValue());
            } else if (entry.getValue() instanceof Boolean) {
                bundle.putBoolean((String) entry.getKey(), ((Boolean) entry.getValue()).booleanValue());
            } else {
                bundle.putString((String) entry.getKey(), entry.getValue() + "");
            }
        }
        return bundle;
    }
}
