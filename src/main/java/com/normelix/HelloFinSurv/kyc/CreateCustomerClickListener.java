/*
 * Click handler whose action is chosen by kind: 0 dismisses the owning CreateCustomerActivity's
 * error dialog and then finishes the activity, 1 only dismisses the dialog.
 */
package com.normelix.HelloFinSurv.kyc;

import android.view.View;

public final class CreateCustomerClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * For kinds 0 and 1 this must be a CreateCustomerActivity, or the cast throws
     * ClassCastException.
     */
    public final Object owner;

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        if (i != 0) {
            if (i == 1) {
                ((CreateCustomerActivity) this.owner).getErrorDialog().dismiss();
            } else {
                // Any other kind throws a NullPointerException, which is what throwing null does.
                throw null;
            }
        } else {
            CreateCustomerActivity createCustomerActivity = (CreateCustomerActivity) this.owner;
            createCustomerActivity.getErrorDialog().dismiss();
            createCustomerActivity.finish();
        }
    }

    public CreateCustomerClickListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }
}
