/*
 * Click handler for PreCreateCustomerActivity chosen by kind: 0 dismisses the activity's error
 * dialog and then calls Navigate.toNewLoginActivity with the activity and an empty string, 1 only
 * dismisses the dialog.
 */
package com.normelix.HelloFinSurv.kyc;

import android.view.View;

import com.normelix.HelloFinSurv.util.Navigate;

public final class PreCreateCustomerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this must be a PreCreateCustomerActivity, or the cast throws
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((PreCreateCustomerActivity) this.owner).getErrorDialog().dismiss();
            } else {
                // Any other kind throws a NullPointerException.
                throw null;
            }
        } else {
            ((PreCreateCustomerActivity) this.owner).getErrorDialog().dismiss();
            PreCreateCustomerActivity preCreateCustomerActivity = (PreCreateCustomerActivity) this.owner;
            Navigate.toNewLoginActivity(preCreateCustomerActivity, "");
        }
    }

    public PreCreateCustomerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
