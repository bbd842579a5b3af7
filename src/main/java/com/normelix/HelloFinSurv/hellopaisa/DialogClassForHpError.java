/*
 * Shows a full-screen error dialog whose title, message, icon and button label are picked from the
 * NetworkErrorType passed to newInstance. The type and a cancel flag travel in the fragment
 * arguments, and onCreateDialog reads the type back into a field so the button handler can report
 * it. Pressing the single button dismisses the dialog and then passes that type to the listener
 * set through setListener. The show and dismiss overrides fall back to fragment operations that
 * tolerate state loss when the normal ones throw.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

public class DialogClassForHpError extends DialogFragment {


    /**
     * Create the fragment through this factory, since onCreateDialog reads the "type" argument
     * straight from getArguments() with no null check.
     */
    public static DialogClassForHpError newInstance(NetworkErrorType errorType, boolean isCancelable) {
        DialogClassForHpError dialogClassForError = new DialogClassForHpError();
        Bundle args = new Bundle();
        args.putSerializable("type", errorType);
        args.putBoolean("isCancelable", isCancelable);
        dialogClassForError.setArguments(args);
        return dialogClassForError;
    }

    /**
     * Held only in this field and never put in the arguments, so a fragment the system recreates
     * has no listener until setListener is called again, and the button then only dismisses.
     */
    private ErrorDialogListener listener;
    /**
     * Filled in onCreateDialog and read by the button handler, so the reported type is the one the
     * dialog was built with.
     */
    private NetworkErrorType errorType;

    @Override
    public void dismiss() {
        // If the normal dismiss throws, for example because the host's state has already been
        // saved, the dialog is still removed by the state-loss variant instead of the exception
        // reaching the caller.
        try {
            super.dismiss();
        } catch (Exception e) {
            dismissAllowingStateLoss();
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing "isCancelable" key reads as false, so arguments without it also make the
        // fragment non-cancelable; only an explicit true keeps the default.
        if ((getArguments() != null) && (getArguments().getBoolean("isCancelable") == false)) {
            setCancelable(false);
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        String title = "";
        String message = "";
        // Inflated with no parent, so the root's layout params are not applied here; the window
        // size set further down decides how large the dialog is.
        View dialogview = getActivity().getLayoutInflater().inflate(R.layout.dialog_token_error_couchmark, null, false);

        errorType = (NetworkErrorType) getArguments().getSerializable("type");
        // cases follow the declaration order of NetworkErrorType
        switch (errorType.ordinal()) {
            case 0:
                title = getString(R.string.oops);
                message = getString(R.string.list_contacts_contacts_server_error);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_err_general);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.retry));
                break;
            case 1:
                title = getString(R.string.no_internet_title);
                message = getString(R.string.no_internet_msg);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_wifi_slash);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            case 2:
                title = getString(R.string.information);
                message = getString(R.string.login_expired_msg);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_user_info);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.retry));
                break;
            case 3:
                title = getString(R.string.logout_title);
                message = getString(R.string.logout_message);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_alert);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            case 4:
                title = getString(R.string.token_error);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_warn_general);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            case 5:
                title = getString(R.string.information);
                message = getString(R.string.list_contacts_contacts_local_error);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_info_general);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            case 6:
                // The helpline message is formatted with the call-center number read from Prefs at
                // the moment the dialog is built.
                Prefs mPrefs = new Prefs(getContext());
                title = getString(R.string.some_technical_issue);
                message = getString(R.string.contact_helpline_after_sometime, mPrefs.getCallCenterNumber());
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_user_info_red);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.okay));
                break;
            case 7:
                title = getString(R.string.dialog_common_forbidden_title);
                message = getString(R.string.dialog_common_forbidden_info);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_forbidden);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            case 8:
                new Prefs(getContext());
                title = getString(R.string.information);
                message = getString(R.string.dialog_common_error_info);
                ((ImageView) dialogview.findViewById(R.id.img_token)).setImageResource(R.drawable.ic_info_general);
                ((Button) dialogview.findViewById(R.id.btn_cancel)).setText(getText(R.string.cancel));
                break;
            default:
                break;
        }
        ((TextView) dialogview.findViewById(R.id.txt_title)).setText(title);
        ((TextView) dialogview.findViewById(R.id.txt_info)).setText(message);


        // Dismisses before notifying, so a listener that opens another screen or shows a new
        // dialog does so after this one is gone.
        dialogview.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (listener != null) {
                    listener.onDialogAction(errorType);
                }
            }
        });
        // The title bar feature must be requested before setContentView, which is why these two
        // calls keep this order.
        final Dialog dialog = new Dialog(getActivity());
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //noinspection ConstantConditions
        dialog.setContentView(dialogview);
        // A transparent window background and MATCH_PARENT size let the inflated layout fill the
        // screen with only its own background.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        // Made non-cancelable on the Dialog itself at creation, separately from the fragment-level
        // flag set in onCreate.
        dialog.setCancelable(false);
        return dialog;
    }

    public void setListener(ErrorDialogListener listener) {
        this.listener = listener;
    }

    /**
     * Same fallback as dismiss: if show throws, the fragment is added with
     * commitAllowingStateLoss, so it can still appear, but that add may be lost if the state is
     * later restored.
     */
    @Override
    public void show(FragmentManager manager, String tag) {
        try {
            super.show(manager, tag);
        } catch (Exception e) {
            FragmentTransaction transaction = manager.beginTransaction();
            transaction.add(this, tag);
            transaction.commitAllowingStateLoss();
        }
    }

    /**
     * Callback from the dialog's button; it receives the type the dialog was showing.
     */
    public interface ErrorDialogListener {
        void onDialogAction(NetworkErrorType type);
    }

}
