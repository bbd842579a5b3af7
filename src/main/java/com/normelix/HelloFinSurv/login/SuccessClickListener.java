/*
 * Forwards a click to the success fragment's listener, which that fragment sets in onAttach, so a
 * click needs an attached fragment.
 */
package com.normelix.HelloFinSurv.login;

import android.view.View;

public final class SuccessClickListener implements View.OnClickListener {

    public final UserNameSucesssFragment successFragment;

    public SuccessClickListener(UserNameSucesssFragment loginFragment) {
        super();
        successFragment = loginFragment;
    }

    @Override
    public void onClick(View v) {
        successFragment.listener.onSuccessConfirmed();
    }
}
