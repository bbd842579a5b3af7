package za.co.normelix.bank.utils;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.normelix.HelloFinSurv.BuildConfig;

/**
 * The module's small view, address and device helpers, as the airtime screens and the dashboard call them.
 */
public class Utils {

    /** The flag image of a country by its ISO code, where the app's own screens load flags from. */
    public static String createFlagUrl(String countryCode) {
        return BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(countryCode) + "@3x.png";
    }

    public static void hideSoftKeyboard(Context context, View view) {
        if (context != null && view != null) {
            InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    /** The device's secure id (the app's Util.getSecureID), kept with the customer's bank state. */
    public static String readSecureId(Context context) {
        return com.normelix.HelloFinSurv.util.Util.getSecureID(context);
    }
}
