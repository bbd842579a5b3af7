/*
 * Dialog button listener that clears the stored preferences. When the host activity is an
 * SOFActivity, it also finishes that activity and calls Navigate.backTOHelloActivityOnLogOut with
 * it.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.Activity;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.SOFActivity;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

class LogoutDialogListener implements MessageDialog.ButtonClickListener {
    final SOFFragment fragment;

    LogoutDialogListener(SOFFragment sofFragment) {
        fragment = sofFragment;
    }

    @Override
    public void onButtonClick() {
        final int position = SOFFragment.pendingDocPosition;
        Prefs prefs = new Prefs(fragment.getActivity());
        // Preferences are cleared whatever the host activity is; only the finish and the
        // navigation depend on the instanceof check.
        prefs.clear(fragment.getActivity());
         if (fragment.getActivity() instanceof SOFActivity) {
            final Activity activity = (SOFActivity) fragment.getActivity();
            // The activity is finished first, and then the same reference is passed to the
            // navigation call.
            activity.finish();
             Navigate.backTOHelloActivityOnLogOut(activity);

        }
    }
}
