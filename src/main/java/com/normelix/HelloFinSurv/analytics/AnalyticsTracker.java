/*
 * Contract that AnalyticsManager sends events, user profiles and push tokens to, with one
 * implementation per backend.
 */
package com.normelix.HelloFinSurv.analytics;

import java.util.HashMap;
import java.util.Map;

public interface AnalyticsTracker {
    void trackEvent(String str, Map<String, Object> hashMap);

    void setUserProfile(HashMap<String, Object> hashMap);

    void setPushToken(String str);
}
