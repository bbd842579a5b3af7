/*
 * Handles a tap by checking the call-phone permission for the fragment's activity. If the
 * permission is missing, it shows a permission dialog that reports back to the fragment. If it is
 * granted, it calls the fragment's granted callback directly.
 */
package com.normelix.HelloFinSurv.login;

import android.view.View;

import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

public final class CallPhoneClickListener implements View.OnClickListener {

    public final PreLoginFragment preLoginFragment;

    public CallPhoneClickListener(PreLoginFragment loginFragment) {
        super();
        preLoginFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        // A detached fragment has no activity, so there is nothing to check permissions against or
        // show a dialog on.
        if(preLoginFragment.getActivity() == null) {
            return;
        }
        if (!PermissionManagerUtil.isCallPhonePermissionGranted(preLoginFragment.getActivity())) {
            CallPhonePermissionDialogFragment dialogFragment = CallPhonePermissionDialogFragment.newInstance();
            dialogFragment.setListener(preLoginFragment);

            dialogFragment.show(preLoginFragment.getActivity().getSupportFragmentManager(),
                    CallPhonePermissionDialogFragment.class.getName());
        } else {
            preLoginFragment.onCallPhonePermissionGranted();
        }
    }
}
