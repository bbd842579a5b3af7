/*
 * Tracks network connectivity for any number of subscribers and reports connect and disconnect
 * events to them. One shared instance registers one system listener when the first callback
 * subscribes and removes it when the last one leaves: a ConnectivityManager.NetworkCallback on
 * Lollipop and later, a CONNECTIVITY_ACTION broadcast receiver before that. Each event is checked
 * against AppStatus.isOnline before subscribers are told, and they are notified in subscription
 * order.
 */
package com.normelix.HelloFinSurv.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkRequest;
import android.os.Build;

import java.util.concurrent.CopyOnWriteArrayList;
import java.util.List;

public class InternetConnectionHelper {

    /**
     * Created on the first getInstance call and kept afterwards; the context passed then is used
     * for all registration, and contexts passed later are ignored.
     */
    private static InternetConnectionHelper helper;
    private List<Callback> callbacks;
    Context appContext;
    private BroadcastReceiver broadCastReceiver;
    ConnectivityManager.NetworkCallback networkCallback;

    private InternetConnectionHelper(Context appContext) {
        this.appContext = appContext;
    }

    public static InternetConnectionHelper getInstance(Context context) {
        if (helper == null) {
            helper = new InternetConnectionHelper(context);
        }
        return helper;
    }

    private void register() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            NetworkRequest.Builder builder = new NetworkRequest.Builder();
            // A fresh callback is built on each registration and stored in the field, so
            // unregister removes the one registered last.
            createNetworkCallback();
            getConnectivityManager().registerNetworkCallback(builder.build(), networkCallback);
        } else {
            // The null check keeps the same receiver from being registered twice.
            if (broadCastReceiver == null) {
                createBroadcastReceiver();
                appContext.registerReceiver(broadCastReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
            }
        }
    }


    private void unregister() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getConnectivityManager().unregisterNetworkCallback(networkCallback);
        } else {
            appContext.unregisterReceiver(broadCastReceiver);
            broadCastReceiver = null;
        }
    }

    private void createNetworkCallback() {
        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(Network network) {
                super.onAvailable(network);
                // Connected is reported only when AppStatus also says online. onLost reports a
                // disconnect only when AppStatus no longer says online.
                if (AppStatus.getInstance(appContext).isOnline(appContext)) {
                    notifyInternetConnected();
                }
            }

            @Override()
            public void onLost(Network network) {
                super.onLost(network);
                if (!AppStatus.getInstance(appContext).isOnline(appContext)) {
                    notifyInternetDisconnected();
                }
            }
        };
    }

    private void createBroadcastReceiver() {
        // Each broadcast reports one of the two states, so subscribers may hear the same state
        // several times in a row.
        broadCastReceiver = new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (AppStatus.getInstance(context).isOnline(context)) {
                    notifyInternetConnected();
                } else {
                    notifyInternetDisconnected();
                }
            }
        };

    }

    private void notifyInternetConnected() {
        // Iterates a snapshot of the list, so subscribing or unsubscribing during notification
        // does not disturb the loop.
        for (Callback callback : callbacks) {
            callback.onInternetAvailable();
        }
    }

    private void notifyInternetDisconnected() {
        for (Callback callback : callbacks) {
            callback.onInternetDisconnected();
        }
    }

    /**
     * Duplicate subscriptions are ignored, and only the step from zero to one subscriber registers
     * the system listener.
     */
    public void subscribe(Callback callback) {
        if (callbacks == null) {
            callbacks = new CopyOnWriteArrayList<>();
        }
        if (callbacks.contains(callback)) {
            return;
        }
        callbacks.add(callback);
        if (callbacks.size() == 1) {
            register();
        }
    }

    /**
     * Removing the last subscriber unregisters the system listener; a later subscribe registers a
     * new one.
     */
    public void unsubscribe(Callback callback) {
        callbacks.remove(callback);
        if (callbacks.isEmpty()) {
            unregister();
        }
    }

    private ConnectivityManager getConnectivityManager() {
        return ((ConnectivityManager) appContext.getSystemService(Context.CONNECTIVITY_SERVICE));
    }

    public interface Callback {
        void onInternetAvailable();

        void onInternetDisconnected();
    }
}
