package com.normelix.HelloFinSurv.util.runtimepermission;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;

import androidx.core.content.ContextCompat;

/**
 * Whether the permissions each permission dialog fragment asks for are all granted already, so
 * the caller can go straight on instead of showing the fragment.
 */
public class PermissionManagerUtil {

    /** The permissions LocationPermissionDialogFragment requests. */
    public static boolean isLocationPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)
                && isGranted(context, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** The permission CameraPermissionsDialogFragment requests. */
    public static boolean isCameraPermissionGranted(Context context) {
        return isGranted(context, Manifest.permission.CAMERA);
    }

    /**
     * The permissions CallPhonePermissionDialogFragment requests: phone state and contacts, and
     * above API 28 the phone numbers too.
     */
    public static boolean isCallPhonePermissionGranted(Context context) {
        boolean granted = isGranted(context, Manifest.permission.READ_PHONE_STATE)
                && isGranted(context, Manifest.permission.READ_CONTACTS);
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
            granted = granted && isGranted(context, Manifest.permission.READ_PHONE_NUMBERS);
        }
        return granted;
    }

    private static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }
}
