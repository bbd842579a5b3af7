/*
 * Supplies a dialog button listener that does nothing when clicked.
 */
package com.normelix.HelloFinSurv.billpayment

import com.normelix.HelloFinSurv.dialog.MessageDialog.ButtonClickListener

internal object EmptyButtonClickListener : ButtonClickListener {
    override fun onButtonClick() {
    }
}
