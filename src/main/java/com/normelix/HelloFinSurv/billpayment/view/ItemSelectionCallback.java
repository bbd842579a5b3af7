/*
 * Abstract callback that receives the position of a selected item; subclasses decide what the
 * selection does.
 */
package com.normelix.HelloFinSurv.billpayment.view;

public abstract class ItemSelectionCallback {
    public abstract void onItemSelected(int position);
}
