package com.normelix.HelloFinSurv.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.io.File;
import java.nio.charset.StandardCharsets;

/**
 * Helpers for network state, files and HTTP Basic credentials.
 */
public class CommonMethods {

    public static boolean isNetworkAvailable(Context context) {
        return AppStatus.getInstance(context).isOnline(context);
    }

    /** Whether a file exists at the path. */
    public static boolean isFileExist(String path) {
        return !TextUtils.isEmpty(path) && new File(path).exists();
    }

    /** The Base64 of "username:password", the credential part of an HTTP Basic header. */
    public static String generateAuthorization(String username, String password) {
        String credentials = username + ":" + password;
        return Base64.encodeToString(credentials.getBytes(StandardCharsets.UTF_8), Base64.NO_WRAP);
    }
}
