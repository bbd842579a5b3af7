package com.normelix.HelloFinSurv.util;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;

import java.io.File;
import java.math.BigDecimal;
import java.math.RoundingMode;
import java.nio.charset.StandardCharsets;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * Small helpers shared by the screens: device id, network state, number and date formatting,
 * file and gallery helpers, locale and the broadcast to the bank module.
 */
public class Util {

    /**
     * AES-256 key for the companion app's content provider values (AesDecryptor, AES/GCM). A
     * setting of this build: a plain placeholder that the provider stand-in shares.
     */
    public static final byte[] CONTENT_PROVIDER_KEY =
            "hellofin-content-provider-key-32".getBytes(StandardCharsets.US_ASCII);

    /**
     * 12-byte GCM IV for the same values. A setting of this build: a plain placeholder that the
     * provider stand-in shares.
     */
    public static final byte[] CONTENT_PROVIDER_IVK =
            "hellofin-ivk".getBytes(StandardCharsets.US_ASCII);

    /** Short month names, indexed like Calendar.MONTH (0 = January). */
    public static final String[] month = {"Jan", "Feb", "Mar", "Apr", "May", "Jun", "Jul", "Aug",
            "Sep", "Oct", "Nov", "Dec"};

    /**
     * Reads this device's id, stores it as the IMEI in Prefs and returns it. The telephony id is
     * used where the platform still gives it (before Android 10, with READ_PHONE_STATE), else
     * the secure Android id, else an id derived from the build properties.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String readImei(Context context) {
        String deviceId = null;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
                && ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                == PackageManager.PERMISSION_GRANTED) {
            try {
                TelephonyManager telephonyManager =
                        (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
                if (telephonyManager != null) {
                    deviceId = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? telephonyManager.getImei() : telephonyManager.getDeviceId();
                }
            } catch (Exception e) {
                deviceId = null;
            }
        }
        if (TextUtils.isEmpty(deviceId)) {
            deviceId = getSecureID(context);
        }
        if (TextUtils.isEmpty(deviceId)) {
            String build = Build.BRAND + "/" + Build.MODEL + "/" + Build.DEVICE + "/"
                    + Build.FINGERPRINT;
            deviceId = UUID.nameUUIDFromBytes(build.getBytes(StandardCharsets.UTF_8)).toString();
        }
        new Prefs(context).setIMEI(deviceId);
        return deviceId;
    }

    /** The secure Android id of this device and user, or null when the platform has none. */
    @SuppressLint("HardwareIds")
    public static String getSecureID(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public static boolean isNetworkAvailable(Context context) {
        return AppStatus.getInstance(context).isOnline(context);
    }

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    /**
     * Whether the input matches the field's regular expression as a whole. A field without an
     * expression, or with one that doesn't compile, accepts any input.
     */
    public static boolean isValidInput(String input, String regex) {
        if (TextUtils.isEmpty(regex)) {
            return true;
        }
        try {
            return input != null && Pattern.compile(regex).matcher(input).matches();
        } catch (PatternSyntaxException e) {
            return true;
        }
    }

    /** The amount rounded half-up to two decimals. */
    public static double formatDouble(Double value) {
        return BigDecimal.valueOf(value).setScale(2, RoundingMode.HALF_UP).doubleValue();
    }

    /** The amount with two decimals and comma grouping, e.g. 1234.5 gives "1,234.50". */
    public static String formatDecimalPlaces(Double value) {
        DecimalFormat format = new DecimalFormat("#,##0.00", new DecimalFormatSymbols(Locale.US));
        format.setRoundingMode(RoundingMode.HALF_UP);
        return format.format(value);
    }

    /** A byte count for display, e.g. 512 gives "512 B" and 1536 gives "1.5 KB". */
    public static String getFileByteSize(int bytes) {
        if (bytes < 1024) {
            return bytes + " B";
        }
        String[] units = {"KB", "MB", "GB"};
        double size = bytes;
        int unit = -1;
        while (size >= 1024 && unit < units.length - 1) {
            size /= 1024;
            unit++;
        }
        return new DecimalFormat("0.#", new DecimalFormatSymbols(Locale.US)).format(size)
                + " " + units[unit];
    }

    /** Today's date as yyyy-MM-dd, in the device time zone. */
    public static String getTodaysDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date());
    }

    /** Deletes the file at the path; false when there is no path or nothing was deleted. */
    public static boolean deletFile(String path) {
        if (TextUtils.isEmpty(path)) {
            return false;
        }
        File file = new File(path);
        return file.exists() && file.delete();
    }

    /** Opens the system picker for one image; the result comes back to the fragment. */
    public static void openGaleryForImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Opens the system picker for one PDF document; the result comes back to the fragment. */
    public static void openGalleryForPDF(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.setType("application/pdf");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Applies the language to the JVM default locale and the context's resources. */
    public static void setLanguage(Context context, String language) {
        Locale locale = new Locale(language);
        Locale.setDefault(locale);
        Resources resources = context.getResources();
        Configuration config = new Configuration(resources.getConfiguration());
        config.setLocale(locale);
        resources.updateConfiguration(config, resources.getDisplayMetrics());
    }

    /** Sends the action as a broadcast to the bank module's receivers inside this app. */
    public static void sendBroadCastToBank(Context context, String action) {
        Intent intent = new Intent(action);
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }

    /**
     * The in-app deep link for a link opened after login: a link on the app's web authority
     * (R.string.url_authority) is moved onto the app's own scheme and host (R.string.url_scheme,
     * R.string.url_host), keeping its path, query and fragment. Other links are returned as they
     * are.
     */
    public static Uri getUriLaunchDeepLink(Uri uri) {
        if (uri == null || uri.getAuthority() == null) {
            return uri;
        }
        Context context = CustomerApplication.getInstance();
        String webAuthority = context.getString(R.string.url_authority);
        if (!uri.getAuthority().equalsIgnoreCase(webAuthority)) {
            return uri;
        }
        return uri.buildUpon()
                .scheme(context.getString(R.string.url_scheme))
                .encodedAuthority(context.getString(R.string.url_host))
                .build();
    }
}
