/*
 * Receives Firebase Cloud Messaging events for the app. On a token refresh it saves the token in
 * Prefs, gives it to analytics, passes it to a registration service for a signed-in customer, and
 * subscribes to the "global-live" topic. On a data message it copies the payload into a Bundle and
 * asks CleverTap whether the message came from CleverTap. CleverTap payloads are rendered by
 * CleverTap, and other payloads are shown through NotificationUtils. Any NotificationResponse
 * built along the way is saved to the local database, after deep links that no installed activity
 * can open are replaced with the app's home link.
 */
package com.normelix.HelloFinSurv.util.fcm;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.pushnotification.NotificationInfo;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.model.NotificationResponse;
import com.normelix.HelloFinSurv.services.FCMTokenServerRegistrationService;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NotificationUtils;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.List;
import java.util.Map;

public class CloudMessagingService extends FirebaseMessagingService {

    private static final String TAG = CloudMessagingService.class.getSimpleName();

    /**
     * Replaced with a new instance each time a notification is shown, so it holds only the most
     * recent one.
     */
    private NotificationUtils notificationUtils;

    @Override
    public void onNewToken(String refreshedToken) {
        super.onNewToken(refreshedToken);
        // A null token skips storing, registering and subscribing.
        if (refreshedToken != null) {
            Logger.i("FCM TOKEN REFRESHED", refreshedToken);
            storeRegIdInPref(refreshedToken);
            sendRegistrationToServer(refreshedToken);
            subscribeToTopics();
        }
    }

    @Override
    public void onMessageReceived(RemoteMessage message) {
        Logger.i("FCM MESSAGE RECEIVED", message.getData().toString());

        try {
            Map<String, String> message_data = message.getData();
            // Messages with an empty data map, such as notification-only messages, are ignored
            // entirely.
            if (message_data.size() > 0) {
                // Every data pair is copied as a String because the CleverTap calls below take a
                // Bundle.
                Bundle extras = new Bundle();
                for (Map.Entry<String, String> entry : message_data.entrySet()) {
                    extras.putString(entry.getKey(), entry.getValue());
                }
                NotificationInfo info = CleverTapAPI.getNotificationInfo(extras);
                NotificationResponse notificationResponse = null;
                if (info.fromCleverTap) {
                    // A CleverTap message is saved only when it has no wzrk_d key and has
                    // non-empty "nm" text; its keys nt, nm, wzrk_bp and wzrk_dl supply the title,
                    // message, image and link.
                    if (!extras.containsKey("wzrk_d") && !extras.getString("nm").isEmpty()) {
                        notificationResponse = new NotificationResponse();
                        notificationResponse.setTitle(extras.getString("nt"));
                        notificationResponse.setMessage(extras.getString("nm"));
                        notificationResponse.setImageUrl(extras.getString("wzrk_bp"));
                        notificationResponse.setActivityLink(extras.getString("wzrk_dl"));
                        // The fallback link is the scheme, then "://", then the host, then the
                        // home deep-link path, all taken from string resources.
                        String defaultLink = getString(R.string.url_scheme) + "://" + getString(R.string.url_host) + getString(R.string.url_deeplink_home);
                        // An empty link is left as it is, and a non-empty link is replaced only
                        // when no activity resolves it.
                        if (!TextUtils.isEmpty(notificationResponse.getActivityLink()) && !CloudMessagingService.isAvailable(getApplicationContext(), notificationResponse.getActivityLink())) {
                            notificationResponse.setActivityLink(defaultLink);
                        }
                    }
                    // Create Notification
                    CleverTapAPI.createNotification(getApplicationContext(), extras);

                } else {
                    // Payloads from other senders use the keys title, message, imageUrl and
                    // activityLink.
                    notificationResponse = new NotificationResponse();
                    notificationResponse.setTitle(extras.getString("title"));
                    notificationResponse.setMessage(extras.getString("message"));
                    notificationResponse.setImageUrl(extras.getString("imageUrl"));
                    notificationResponse.setActivityLink(extras.getString("activityLink"));
                    String defaultLink = getString(R.string.url_scheme) + "://" + getString(R.string.url_host) + getString(R.string.url_deeplink_home);
                    if (!TextUtils.isEmpty(notificationResponse.getActivityLink()) && !CloudMessagingService.isAvailable(getApplicationContext(), notificationResponse.getActivityLink())) {
                        notificationResponse.setActivityLink(defaultLink);
                    }
                    Intent resultIntent;
                    // A missing or empty link produces an Intent with no action or data.
                    if (notificationResponse.getActivityLink() == null || "".equals(notificationResponse.getActivityLink())) {
                        resultIntent = new Intent();
                    } else {
                        resultIntent = new Intent(Intent.ACTION_VIEW,
                                Uri.parse(notificationResponse.getActivityLink()));
                    }

                    // A non-empty imageUrl selects the big-image variant; both variants use the
                    // current epoch milliseconds as a string timestamp.
                    if (TextUtils.isEmpty(notificationResponse.getImageUrl())) {
                        showNotificationMessage(getApplicationContext(), notificationResponse.getTitle(), notificationResponse
                                .getMessage(), "" + System.currentTimeMillis(), resultIntent);
                    } else {
                        showNotificationMessageWithBigImage(getApplicationContext(), notificationResponse.getTitle(), notificationResponse.getMessage(),
                                "" + System.currentTimeMillis(), resultIntent, notificationResponse.getImageUrl());
                    }
                }
                // The response is null only on the CleverTap path when its save conditions fail.
                if (notificationResponse != null) {
                    ConsumerDatabaseHelper.getInstance(getApplicationContext()).insertNotification(notificationResponse);
                }
            }
        } catch (Throwable t) {
            Log.e(TAG, "Failed to handle push message", t);
        }
    }

    private void subscribeToTopics() {
        // The returned task is not observed, so a failed subscription goes unnoticed here.
        FirebaseMessaging.getInstance().subscribeToTopic("global-live");
    }

    private void sendRegistrationToServer(String token) {
        // Analytics receives every token, even when the server registration below is skipped.
        AnalyticsManager.getInstance().setPushToken(token);
        Prefs prefs = new Prefs(CustomerApplication.getInstance());
        // A customer id of "0" or "" counts as not signed in, so the token is not sent to the
        // server.
        if (!prefs.getCustomerId().equals("0") && !prefs.getCustomerId().isEmpty()) {
            Intent tokenService = new Intent(this, FCMTokenServerRegistrationService.class);
            tokenService.putExtra("push_token", token);
            startService(tokenService);
        }
    }

    /**
     * Returns true when at least one activity that accepts the default category can handle
     * ACTION_VIEW for the parsed URL.
     */
    public static boolean isAvailable(Context context, String pURL) {
        final PackageManager packageManager = context.getPackageManager();
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(pURL));
        List<ResolveInfo> list = packageManager.queryIntentActivities(intent,
                PackageManager.MATCH_DEFAULT_ONLY);
        return list.size() > 0;
    }

    private void showNotificationMessage(Context context, String title, String message, String timeStamp, Intent intent) {
        notificationUtils = new NotificationUtils(context);
        // FLAG_ACTIVITY_NEW_TASK is needed to start an activity from a non-activity context;
        // CLEAR_TASK replaces any existing task when the notification is tapped.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, NotificationUtils.NotificationID.getID());
    }

    private void showNotificationMessageWithBigImage(Context context, String title, String message, String timeStamp, Intent intent, String imageUrl) {
        notificationUtils = new NotificationUtils(context);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        notificationUtils.showNotificationMessage(title, message, timeStamp, intent, imageUrl, NotificationUtils.NotificationID.getID());
    }

    private void storeRegIdInPref(String token) {
        Prefs prefs = new Prefs(CustomerApplication.getInstance());
        prefs.setFCMToken(token);
    }
}
