package com.normelix.HelloFinSurv.util;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Build;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.normelix.HelloFinSurv.R;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Posts the app's notifications: messages (optionally with a big picture), the ongoing upload
 * progress, and the notification a foreground service runs under. Creating an instance makes
 * sure the notification channel exists.
 */
public class NotificationUtils {

    /** The channel every notification of the app is posted on. */
    private static final String CHANNEL_ID = "hellofin_notifications";
    private static final int IMAGE_TIMEOUT_MS = 15000;

    private final Context context;

    public NotificationUtils(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        createChannel();
    }

    /** Unique ids for notifications and foreground services, counting up from 1000. */
    public static class NotificationID {
        private static final AtomicInteger COUNTER = new AtomicInteger(1000);

        public static int getID() {
            return COUNTER.incrementAndGet();
        }
    }

    /** Removes the notification with the id, if shown. */
    public static void clearParticularNotification(Context context, int notificationId) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.cancel(notificationId);
        }
    }

    /**
     * Shows a message notification that opens the intent when tapped. timeStamp is the time in
     * epoch milliseconds, as text.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent,
                                        int notificationId) {
        showNotificationMessage(title, message, timeStamp, intent, null, notificationId);
    }

    /**
     * Like showNotificationMessage without an image, but shows the picture at imageUrl expanded
     * when it can be loaded. An empty URL, or one that fails to load, gives the plain message.
     * Loading the picture reads the network, so call this off the main thread when a URL is given.
     */
    public void showNotificationMessage(String title, String message, String timeStamp, Intent intent,
                                        String imageUrl, int notificationId) {
        if (TextUtils.isEmpty(message)) {
            return;
        }
        NotificationCompat.Builder builder = baseBuilder(title, message, timeStamp)
                .setAutoCancel(true)
                .setPriority(NotificationCompat.PRIORITY_HIGH);
        PendingIntent contentIntent = contentIntent(intent, notificationId);
        if (contentIntent != null) {
            builder.setContentIntent(contentIntent);
        }
        Bitmap picture = TextUtils.isEmpty(imageUrl) ? null : loadBitmap(imageUrl);
        if (picture != null) {
            builder.setLargeIcon(picture)
                    .setStyle(new NotificationCompat.BigPictureStyle()
                            .bigPicture(picture)
                            .setBigContentTitle(title)
                            .setSummaryText(message));
        } else {
            builder.setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        }
        notify(notificationId, builder.build());
    }

    /**
     * Shows or updates an ongoing (not dismissable) progress notification under the id. With
     * alert false an update replaces the text silently.
     */
    public void showOnGoingNotification(int notificationId, String title, String message, String timeStamp,
                                        boolean alert) {
        NotificationCompat.Builder builder = baseBuilder(title, message, timeStamp)
                .setOngoing(true)
                .setAutoCancel(false)
                .setOnlyAlertOnce(true)
                .setSilent(!alert)
                .setStyle(new NotificationCompat.BigTextStyle().bigText(message));
        notify(notificationId, builder.build());
    }

    /** The notification a foreground service shows while it runs; the caller passes it to startForeground. */
    public Notification createNotificationForForegroundService(Context serviceContext, String title, String text,
                                                               String ticker) {
        return new NotificationCompat.Builder(serviceContext, CHANNEL_ID)
                .setSmallIcon(smallIcon())
                .setContentTitle(title)
                .setContentText(text)
                .setTicker(ticker)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setPriority(NotificationCompat.PRIORITY_LOW)
                .build();
    }

    private NotificationCompat.Builder baseBuilder(String title, String message, String timeStamp) {
        return new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(smallIcon())
                .setContentTitle(title)
                .setContentText(message)
                .setWhen(parseTime(timeStamp))
                .setShowWhen(true);
    }

    private PendingIntent contentIntent(Intent intent, int requestCode) {
        if (intent == null || (intent.getAction() == null && intent.getData() == null
                && intent.getComponent() == null)) {
            return null;
        }
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags |= PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.getActivity(context, requestCode, intent, flags);
    }

    private void notify(int notificationId, Notification notification) {
        NotificationManager manager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, notification);
        }
    }

    private void createChannel() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager =
                    (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (manager != null && manager.getNotificationChannel(CHANNEL_ID) == null) {
                NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                        context.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH);
                manager.createNotificationChannel(channel);
            }
        }
    }

    /** The app's icon, or a platform icon when the app has none. */
    private int smallIcon() {
        int icon = context.getApplicationInfo().icon;
        return icon != 0 ? icon : android.R.drawable.stat_notify_chat;
    }

    private static long parseTime(String timeStamp) {
        try {
            return Long.parseLong(timeStamp);
        } catch (NumberFormatException | NullPointerException e) {
            return System.currentTimeMillis();
        }
    }

    private static Bitmap loadBitmap(String imageUrl) {
        HttpURLConnection connection = null;
        try {
            URL url = new URL(imageUrl);
            if (!"http".equals(url.getProtocol()) && !"https".equals(url.getProtocol())) {
                return null;
            }
            connection = (HttpURLConnection) url.openConnection();
            connection.setConnectTimeout(IMAGE_TIMEOUT_MS);
            connection.setReadTimeout(IMAGE_TIMEOUT_MS);
            connection.setDoInput(true);
            connection.connect();
            try (InputStream input = connection.getInputStream()) {
                return BitmapFactory.decodeStream(input);
            }
        } catch (Exception e) {
            Logger.e(NotificationUtils.class.getSimpleName(), "Image not loaded: " + e);
            return null;
        } finally {
            if (connection != null) {
                connection.disconnect();
            }
        }
    }
}
