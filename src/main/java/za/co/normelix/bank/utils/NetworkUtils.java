package za.co.normelix.bank.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import java.util.ArrayList;

/**
 * A utility class for checking the state of the device's networks.
 */
public class NetworkUtils {

    /**
     * Checks if a network is available based on {@link ConnectivityManager#getAllNetworkInfo()}
     * method and returns <code>true</code> if there is an active network
     * connection (i.e one which is in {@link NetworkInfo.State#CONNECTED}
     * state) and <code>false</code> otherwise.
     *
     * @param context the context through which to access the network state and {@link ConnectivityManager}.
     * @return whether or not there is a network available.
     * @throws NullPointerException if the input argument <code>context</code> is <code>null.</code>
     * @throws NullPointerException if no {@link ConnectivityManager} object could be obtained.
     */


    public static boolean isNetworkAvailable(Context context) {
        if (context == null) {
            throw new NullPointerException("Context is null while validating for network connection");
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {

            boolean connected = false;
            NetworkInfo[] netInfo = cm.getAllNetworkInfo();
            // Returns true as soon as any network of any type is connected.
            for (NetworkInfo ni : netInfo) {
                if (ni.isConnected()) {
                    connected = true;
                    break;
                }
            }
            return connected;
        } else {
            throw new NullPointerException("Unable to create a ConnectivityManager object");
        }
    }

    /**
     * An instance method, unlike isNetworkAvailable. Below API 21 it always returns false, because
     * the VPN type check only runs at 21 and above.
     */
    public boolean isVPNEnabled(Context context) {
        int ANDROID_API_LEVEL = Build.VERSION.SDK_INT;
        if (context == null) throw new NullPointerException("Context is null,While validating for VPN");
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        ArrayList<NetworkInfo> activeVPNs = new ArrayList<>();
        if (cm == null) {
            throw new NullPointerException("Unable to create a ConnectivityManager object");
        } else {
            if (ANDROID_API_LEVEL >= 21) {
                // Gathers every network that is connected or still connecting, not only the
                // default one.
                for (Network network : cm.getAllNetworks()) {
                    NetworkInfo networkInfo = cm.getNetworkInfo(network);
                    if (networkInfo.isConnectedOrConnecting()) {
                        activeVPNs.add(networkInfo);
                    }
                }
            } else {
                for (NetworkInfo networkInfo : cm.getAllNetworkInfo()) {
                    if (networkInfo.isConnectedOrConnecting()) {
                        activeVPNs.add(networkInfo);
                    }
                }
            }
            // Check if a VPN exists within the active networks
            boolean vpnExists = false;
            if (ANDROID_API_LEVEL >= 21) {
                for (NetworkInfo networkInfo : activeVPNs) {
                    // |= keeps the result true once any VPN-type network has been seen.
                    vpnExists |= networkInfo.getType() == ConnectivityManager.TYPE_VPN;
                }
            }
            return vpnExists;
        }
    }
}
