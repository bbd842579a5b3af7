/*
 * Shows a full-screen error dialog whose image, title, subtitle and button text are chosen from a
 * NetworkErrorType. getInstatnce stores the type and a cancelable flag in the fragment arguments,
 * and onCreate, onCreateDialog and the click handlers read them back, so instances must come from
 * that factory. The button reports the type to a listener set through setButtonlistner and then
 * dismisses. For NO_NETWORK the button is hidden and the back key swallowed, so the listener is
 * called from onDismiss instead. show and dismiss fall back to state-loss variants when the normal
 * call throws.
 */
package za.co.normelix.bank.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.utils.NetworkErrorType;

public class DialogClassForHpError extends DialogFragment {

    /**
     * Keeping the type and flag in the arguments rather than in fields lets them survive fragment
     * recreation.
     */
    public static DialogClassForHpError getInstatnce(NetworkErrorType type, boolean isCancelable) {
        DialogClassForHpError dialog = new DialogClassForHpError();
        Bundle bundle = new Bundle();
        bundle.putSerializable(ERROR_TYPE, type);
        bundle.putBoolean(CANCELABLE_TYPE, isCancelable);
        dialog.setArguments(bundle);
        return dialog;
    }

    private static final String ERROR_TYPE = "type";
    private static final String CANCELABLE_TYPE = "isCancelable";

    /**
     * Held only in this field, so a fragment recreated from saved state has no listener until one
     * is set again.
     */
    private onHpErrorDialogButtonListner mListner;

    @Override
    public void dismiss() {
        // Any exception from the normal dismiss, such as one raised after the host saved its
        // state, triggers a retry that allows state loss.
        try {
            super.dismiss();
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a false flag changes anything; true leaves the fragment's default cancelable
        // setting.
        if (!getArguments().getBoolean(CANCELABLE_TYPE)) {
            setCancelable(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        View view = getActivity().getLayoutInflater().inflate(R.layout.hp_error_layout_bank, null, false);
        NetworkErrorType type = (NetworkErrorType) getArguments().getSerializable(ERROR_TYPE);
        String title = "";
        String subTitle = "";
        // The button starts visible because only NO_NETWORK hides it below.
        view.findViewById(R.id.btnRetry).setVisibility(View.VISIBLE);
        // A null type makes this switch throw; a type with no case here keeps empty title and
        // subtitle and the layout's default image.
        switch (type) {
            case UNSUCCESSFUL:
                title = getString(R.string.unsuccessfull);
                subTitle = getString(R.string.something_went_wrong);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_unsuccessfull_bank);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;
            // No subtitle is set, so the subtitle view gets an empty string.
            case THE_SERVICE_UNAVAILABLE:
                title = getString(R.string.the_service);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_service_unavialable);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;
            case TIME_OUT_EXCEPTION:
                title = getString(R.string.time_out_exception);
                subTitle = getString(R.string.time_out_sub_title);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_unsuccessful_bank);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;

            case PAYMENT_TIME_OUT:
                title = getString(R.string.payment_time_out_exception);
                subTitle = getString(R.string.payment_time_out_details);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_unsuccessful_bank);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_okay));
                break;

            case INFERNAL_ERROR:
                title = getString(R.string.we_are_busy);
                subTitle = getString(R.string.we_won_t_ta);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_busy_setting);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;

            case COULD_NOT_FIND:
                title = getString(R.string.we_couldn_t);
                subTitle = getString(R.string.we_couldn_t);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_looking_for_bank);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_retry));
                break;

            // With the button gone and back swallowed, this dialog has no button path to the
            // listener; onDismiss covers that instead.
            case NO_NETWORK: {
                title = getString(R.string.you_need_to);
                subTitle = getString(R.string.please_chec);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_wifi);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                view.findViewById(R.id.btnRetry).setVisibility(View.GONE);
                // The view must be focusable and hold focus to receive the key events seen by the
                // listener below.
                view.setFocusableInTouchMode(true);
                view.requestFocus();
                // Swallow the back key so this dialog stays up while offline
                view.setOnKeyListener(new View.OnKeyListener() {
                    @Override
                    public boolean onKey(View v, int keyCode, KeyEvent event) {
                        // Consuming the back key on both press and release stops the dialog from
                        // handling it.
                        if (keyCode == KeyEvent.KEYCODE_BACK) {
                            return true;
                        }
                        return false;
                    }
                });
                break;
            }
            case SESSION_TIME_OUT: {
                title = getString(R.string.your_sessio);
                subTitle = getString(R.string.we_re_sorry_time_out);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_alaram);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;
            }
            // Like the unavailable-service case, this sets no subtitle.
            case FORBIDDEN: {
                title = getString(R.string.you_dont_have_permission);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_unsuccessful_bank);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.txt_ok));
                break;
            }
            case FAILED_DOWNLOAD_FILE: {
                title = getString(R.string.an_error_occured);
                subTitle = getString(R.string.an_error_occured_while);
                ((ImageView) view.findViewById(R.id.error_connection_layout_iv)).setImageResource(R.drawable.ic_download_failed);
                ((Button) view.findViewById(R.id.btnRetry)).setText(getText(R.string.ok_got_it));
                break;
            }
        }

        ((TextView) view.findViewById(R.id.textViewErrorTitle)).setText(title);
        ((TextView) view.findViewById(R.id.textViewErrorSubtitle)).setText(subTitle);


        // The type is read again from the arguments so the listener gets the same value that chose
        // the layout.
        view.findViewById(R.id.btnRetry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListner != null) {
                    mListner.onHpErrorDialogButtonClick((NetworkErrorType) getArguments().getSerializable(ERROR_TYPE));
                }
                // Goes through the overridden dismiss, so a dismiss after state saving falls back
                // instead of failing.
                dismiss();
            }
        });
        // A plain untitled Dialog with a transparent background and a window stretched to fill the
        // screen; the layout must be set after the content view.
        Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT);
        dialog.setCancelable(false);
        return dialog;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Fires on every dismissal of a NO_NETWORK dialog, whatever caused it, reporting the same
        // type a button click would.
        if (mListner != null && getArguments().getSerializable(ERROR_TYPE) == NetworkErrorType.NO_NETWORK) {
            mListner.onHpErrorDialogButtonClick(NetworkErrorType.NO_NETWORK);
        }
    }

    public void setButtonlistner(onHpErrorDialogButtonListner listner) {
        this.mListner = listner;
    }

    /**
     * If the normal show throws, the dialog is added through a transaction that allows state loss.
     */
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
     * Skips the normal show entirely and always commits allowing state loss.
     */
    public void showDialogAllowingStateLoss(FragmentManager fm, String tag) {
        FragmentTransaction ft = fm.beginTransaction();
        ft.add(this, tag);
        ft.commitAllowingStateLoss();
    }


    /**
     * Receives the error type when the button is pressed, or when a NO_NETWORK dialog is
     * dismissed.
     */
    public interface onHpErrorDialogButtonListner {
        void onHpErrorDialogButtonClick(NetworkErrorType type);
    }

}
