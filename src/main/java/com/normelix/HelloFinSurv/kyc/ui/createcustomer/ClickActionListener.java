/*
 * Dispatches a click to one of four actions on a CreateCustomerAddress, chosen by the actionType
 * fixed at construction. The target is cast to CreateCustomerAddress on every click, so it must be
 * one or the click throws a ClassCastException.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.view.View;

public final class ClickActionListener implements View.OnClickListener {
    public final int actionType;
    public final Object target;

    @Override
    public final void onClick(View view) {
        switch (this.actionType) {
            case 0:
                ((CreateCustomerAddress) this.target).showProvinceDialog();
                return;
            case 1:
                ((CreateCustomerAddress) this.target).submitAddress();
                return;
            case 2:
                // Opens the city dialog only once a province has been selected; otherwise the
                // click does nothing.
                if (((CreateCustomerAddress) this.target).getProvinceSelected()) {
                    ((CreateCustomerAddress) this.target).showCityDialog();
                    return;
                }
                return;
            case 3:
                ((CreateCustomerAddress) this.target).requireActivity().onBackPressed();
                return;
            default:
                // Any actionType outside 0 to 3 makes the click throw a NullPointerException.
                throw null;
        }
    }

    public ClickActionListener(int actionType, Object target) {
        this.actionType = actionType;
        this.target = target;
    }
}
