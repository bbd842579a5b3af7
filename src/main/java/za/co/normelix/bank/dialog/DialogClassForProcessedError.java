/*
 * Shows a non-cancelable full-screen dialog for an error whose message, error code, title and
 * image come from the caller through getInstatnce and are kept in the fragment arguments.
 * onCreateDialog falls back to a default title and image when none is given, and swaps in the busy
 * screen for one specific error code. The OK button and the back key each report the error code to
 * a listener set through setListner, and the button also dismisses. show and dismiss retry with
 * state-loss variants when the normal call throws.
 */
package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.bankmodule.R;

public class DialogClassForProcessedError extends DialogFragment {

    /**
     * Argument keys read back in onCreateDialog and in the click and key handlers.
     */
    private static final String Message = "message";
    private static final String ErrorCode = "errorCode";
    private static final String ImageResource = "imageresource";
    private static final String Title = "title";

    public static DialogClassForProcessedError getInstatnce(String message, String errorCode, String title, @DrawableRes int image) {
        DialogClassForProcessedError dialog = new DialogClassForProcessedError();
        Bundle bundle = new Bundle();
        bundle.putString(Message, message);
        bundle.putString(ErrorCode, errorCode);
        bundle.putString(Title, title);
        bundle.putInt(ImageResource, image);
        dialog.setArguments(bundle);
        return dialog;
    }


    @Override
    public void dismiss() {
        try {
            super.dismiss();
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike the network error dialog, this one is never cancelable, whatever the caller
        // passes.
        setCancelable(false);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.hp_error_layout_bank, null, false);
        String message = getArguments().getString(Message);
        // A null or empty title falls back to the generic unsuccessful text.
        String title = !TextUtils.isEmpty(getArguments().getString(Title)) ? getArguments().getString(Title) : getString(R.string.unsuccessfull);
        // Only -1 selects the default image; any other stored value, 0 included, is passed to
        // setImageResource as given. The -1 default in the first lookup also covers a missing key.
        int imageId = getArguments().getInt(ImageResource, -1) != -1 ? getArguments().getInt(ImageResource, R.drawable.ic_unsuccessful_bank) : R.drawable.ic_unsuccessful_bank;
        ((ImageView) view.findViewById(R.id.error_connection_layout_iv))
                .setImageResource(imageId);


        // This error code is shown as the busy screen instead of the given message
        if (getArguments().getString(ErrorCode).equalsIgnoreCase("3100008")) {
            // These replace the title, message and image chosen above. A null error code makes the
            // check just before this throw.
            title = getString(R.string.we_are_busy);
            message = getString(R.string.we_won_t_ta);
            ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_busy_setting);

        }
        ((Button) view.findViewById(R.id.btnRetry))
                .setText(getText(R.string.txt_ok));

        ((TextView) view.findViewById(R.id.textViewErrorTitle)).setText(title);
        ((TextView) view.findViewById(R.id.textViewErrorSubtitle)).setText(message);
        // The listener gets the raw error-code argument, so callers can branch on the same code
        // they passed in.
        view.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) {
                    mListner.onOkClickErrorProccedDialog(getArguments().getString(ErrorCode));
                }
                dismiss();
            }
        });
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);

        // Reports only on key release, so each back press calls the listener once, and returns
        // false so the event is not consumed here.
        dialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialogInterface, int keyCOde, KeyEvent keyEvent) {
                if (keyCOde == KeyEvent.KEYCODE_BACK && keyEvent.getAction() == KeyEvent.ACTION_UP) {
                    if (mListner != null) {
                        mListner.onBackPressedOnErrorProcessedDialog(getArguments().getString(ErrorCode));
                    }
                }
                return false;
            }
        });
        return dialog;
    }


    /**
     * Stored only in this field, so it is lost if the fragment is recreated and must be set again.
     */
    private DialogClassForProcessedListner mListner;

    public void setListner(DialogClassForProcessedListner mListner) {
        this.mListner = mListner;
    }

    @Override
    public void show(FragmentManager fm, String tag) {
        try {
            super.show(fm, tag);
        } catch (Exception e) {
            FragmentTransaction ft = fm.beginTransaction();
            ft.add(this, tag);
            ft.commitAllowingStateLoss();
        }
    }

    /**
     * Unlike the network error dialog, this tries the normal show first and only falls back to a
     * state-loss commit when that throws.
     */
    public void showDialogAllowingStateLoss(FragmentManager fm, String tag) {
        show(fm, tag);

    }


    /**
     * Both callbacks receive the error code passed to getInstatnce, which may be null.
     */
    public interface DialogClassForProcessedListner {
        void onOkClickErrorProccedDialog(String errorcode);

        void onBackPressedOnErrorProcessedDialog(String errorCode);
    }

}
