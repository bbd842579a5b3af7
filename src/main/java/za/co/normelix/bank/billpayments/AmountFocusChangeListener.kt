/*
 * Reformats the typed payment amount and enables the Pay button when the amount field loses focus.
 * This happens only while no amount error text is showing. Gaining focus does nothing.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R.id
import za.co.normelix.bank.format.AppUtils
import timber.log.Timber

internal class AmountFocusChangeListener(private val fragment: PayLocalBillFragment) :
    View.OnFocusChangeListener {

    override fun onFocusChange(v: View, hasFocus: Boolean) {
        if (!hasFocus) {
            try {
                // A visible error text blocks both the reformatting and the button enable. A null
                // fragment view throws at !!, which the catch below logs.
                if (fragment.view!!.findViewById<TextView>(id.txtAmountError).visibility == View.GONE) {
                    val payAmount = fragment.paymentAmount
                    fragment.view!!.findViewById<TextInputEditText>(id.edt_enter_amt).setText(
                        AppUtils.formatAmount(payAmount)
                    )
                    fragment.view!!.findViewById<Button>(id.btnPay).isEnabled = true
                }
            } catch (e: NullPointerException) {
                Timber.e(e.message)
            }
        }
    }
}
