/*
 * Groups UI helpers: a toast bound to a context, dismissal of a shared error dialog and of the
 * soft keyboard, US-style amount and price formatting, conversion of a server timestamp to a local
 * time string, and a single bottom-sheet message dialog. The static dialog fields hold at most one
 * error dialog and one bottom sheet at a time, and showBottomDialog closes both before building a
 * new sheet.
 */
package com.normelix.HelloFinSurv.util;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.text.format.DateFormat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.APIErrorResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class Helper {

    private Context context;
    private static AlertDialog mDialog;

    public Helper(Context context) {
        this.context = context;
    }

    public void alert(String message) {
        Toast.makeText(context, message, Toast.LENGTH_LONG).show();
    }

    /**
     * Delegates to the four-argument overload with a null title.
     */
    public static void showErrorResponse(final FragmentActivity context, final APIErrorResponse response, final DialogInterface.OnClickListener clickListener) {
        showErrorResponse(context, null, response, clickListener);
    }

    /**
     * Dismisses any current error dialog, and only for a non-null activity that is not finishing.
     */
    public static void showErrorResponse(final Activity context, final String title, final APIErrorResponse response, final DialogInterface.OnClickListener clickListener) {
        if (context != null && !context.isFinishing()) {
           Helper.dismissErrorResponse();
        }

    }

    public static void dismissErrorResponse() {
        if (mDialog != null && mDialog.isShowing()) {
            mDialog.dismiss();
        }
    }


    /**
     * Acts only when some view has focus, since the window token comes from that view; with no
     * focused view the keyboard is left as is.
     */
    public static void dismissKeyboard(Activity activity) {
        if (activity.getWindow().getCurrentFocus() != null) {
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(activity.getWindow().getCurrentFocus().getWindowToken(), 0);
        }
    }

    /**
     * Formats with US grouping and NumberFormat's default of at most three fraction digits, e.g.
     * 1234567f gives "1,234,567" and 1234.5f gives "1,234.5".
     */
    public static String getAmountWithComma(float amount) {
        NumberFormat nf = NumberFormat.getInstance(Locale.US);
        return nf.format(amount);
    }
    private static BottomSheetDialog bottomSheetDialog;

    /**
     * Requires a comma before the timestamp, in the shape weekday, dd MMM yyyy HH:mm:ss zone; the
     * text after the first comma is parsed as GMT and returned as a time only in the device zone,
     * 24-hour when the device uses it, 12-hour with AM/PM otherwise or when context is null. On a
     * parse failure the trimmed text after the comma comes back unchanged; without a comma the
     * split has no second element and indexing it throws.
     */
    public static String getFormattedDate(String serverDate, Context context) {
        String date = serverDate.split(",")[1].trim();
        try {
            // The server sends English month names, so the month name and zone are parsed with
            // an English locale.
            SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy HH:mm:ss z", Locale.ENGLISH);
            sdf.setTimeZone(TimeZone.getTimeZone("GMT"));
            Date dateObj = sdf.parse(date);
            SimpleDateFormat sf;
            if (context != null && DateFormat.is24HourFormat(context)) {
                sf = new SimpleDateFormat("HH:mm");
            } else {
                sf = new SimpleDateFormat("hh:mm aa");
            }

            TimeZone timezone = TimeZone.getDefault();
            sf.setTimeZone(TimeZone.getTimeZone(timezone.getID()));
            date = sf.format(dateObj);
        } catch (ParseException e) {
            e.getMessage();
        }
        return date;
    }

    /**
     * Builds a two-decimal price string: the integer part is grouped by getAmountWithComma, and
     * the fraction is cut to two digits when longer (12.345f gives "12.34", not rounded) or padded
     * by DecimalFormat when shorter (1234.5f gives "1,234.50").
     */
    public static String getFormattedPrice(float price) {
        String[] values = plainPriceString(price).split("\\.");
        // Only these integer digits go through grouping, so rounding in the branch below never
        // changes the integer part shown.
        Float priceInFloat = Float.parseFloat(values[0]);

        if (values[1].length() > 2) {
            values[1] = values[1].substring(0, 2);
        } else {
            DecimalFormat df = new DecimalFormat("#.##", new DecimalFormatSymbols(Locale.US));
            df.setGroupingUsed(false);
            df.setRoundingMode(RoundingMode.HALF_UP);
            df.setMinimumIntegerDigits(1);
            // Float.toString always contains a decimal point, so two fraction digits are always
            // forced; this pads a fraction of "5" to "50".
            df.setMinimumFractionDigits(String.valueOf(price).contains(".") ? 2 : 0);
            df.setMaximumFractionDigits(2);
            values = df.format(price).split("\\.");
        }
        return Helper.getAmountWithComma(priceInFloat) + "." + values[1];
    }

    /**
     * Avoids exponent notation: String.valueOf(1.0E7f) is "1.0E7", whose BigDecimal scale is -6,
     * so setScale(1) turns it into "10000000.0". Any scale below 1 is raised to 1, so the result
     * always has a dot and the split in getFormattedPrice yields two parts.
     */
    private static String plainPriceString(float price) {
        BigDecimal bd = new BigDecimal(String.valueOf(price));
        return (bd.scale() < 1 ? bd.setScale(1) : bd).toPlainString();
    }


    /**
     * Shows a sheet titled Message1 with body Message2; isCancel controls whether back press and
     * outside taps may close it. The OK button dismisses and then calls mCallBack when one is
     * given; the close icon only dismisses.
     */
    public static void showBottomDialog(Activity mActivity, String Message1, String Message2, boolean isCancel, BottomSheetCallback mCallBack) {
        dismissErrorResponse();

        if (bottomSheetDialog != null) {
            if (bottomSheetDialog.isShowing()) {
                bottomSheetDialog.dismiss();
            }
        }

        bottomSheetDialog = new BottomSheetDialog(mActivity, R.style.BottomSheetDialogTheme);
        View sheetView = mActivity.getLayoutInflater().inflate(R.layout.layout_bottom_dialog, null, false);
        bottomSheetDialog.setContentView(sheetView);
        // Captured so the listeners act on this sheet even after the static field moves to a newer
        // one.
        final BottomSheetDialog sheet = bottomSheetDialog;
        sheetView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                // Clears the shared field only if it still points at this sheet, so a sheet
                // detached after a newer one was created does not wipe the newer reference.
                if (bottomSheetDialog == sheet) {
                    bottomSheetDialog = null;
                }
            }
        });

        TextView txtTitle = sheetView.findViewById(R.id.txt_title);
        TextView txtMessage = sheetView.findViewById(R.id.txt_message);
        Button btnBottomSheetOk = sheetView.findViewById(R.id.btn_bottom_sheet_ok);
        ImageView imginfo = sheetView.findViewById(R.id.img_close);
        ConstraintLayout clRoot = sheetView.findViewById(R.id.constraintRoot);
        ImageView infoImage = sheetView.findViewById(R.id.img_info);

        clRoot.setVisibility(View.VISIBLE);
        txtTitle.setText(Message1);
        txtMessage.setText(Message2);

        infoImage.setImageResource(R.drawable.icon_info_attention);
        bottomSheetDialog.setCancelable(isCancel);

        if (mCallBack != null) {
            btnBottomSheetOk.setOnClickListener(v -> {
                sheet.dismiss();
                mCallBack.handleBottomDialogClicked();
            });
        } else {
            btnBottomSheetOk.setOnClickListener(v -> sheet.dismiss());
        }

        imginfo.setOnClickListener(v -> {
            if (!mActivity.isFinishing()) {
                sheet.dismiss();
            }
        });

        // The sheet is shown only for a live activity; otherwise the field is cleared so no
        // unshown sheet stays referenced.
        if (!mActivity.isFinishing()) {
            bottomSheetDialog.show();
        } else {
            bottomSheetDialog = null;
        }
    }


    public interface BottomSheetCallback {
        void handleBottomDialogClicked();
    }


}
