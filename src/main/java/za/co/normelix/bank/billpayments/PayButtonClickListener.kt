/*
 * Turns a tap on the pay button into navigation: it reads the typed amount, reduces it to a plain
 * number and opens the confirmation screen with the fragment's subscriber, account and amount
 * data.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import android.widget.Button
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R
import za.co.normelix.bank.base.BaseActivity

internal class PayButtonClickListener(private val fragment: PayLocalBillFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        val btn = fragment.requireView().findViewById<Button>(R.id.btnPay)
        // Taps are ignored while the pay button is disabled.
        if (!btn.isEnabled) {
            return
        }

        val enteredAmountString = fragment.requireView().findViewById<TextInputEditText>(R.id.edt_enter_amt).text.toString()

        // Strips surrounding whitespace and thousands separators so toFloat can parse the text,
        // e.g. " 1,250.50 " becomes "1250.50".
        val enteredAmountNumericString = enteredAmountString.trim { it <= ' ' }.replace(",", "")

        val baseActivity = fragment.activity as BaseActivity?
        if (baseActivity != null) {
            val amountToPay = enteredAmountNumericString.toFloat()
            baseActivity.showFragment(
                PayLocalBillConfirmationFragment.newInstance(
                    fragment.subscriberCheckResponse,
                    fragment.multichoiceAccountNumber,
                    amountToPay,
                    fragment.accountNumber
                ),
                PayLocalBillConfirmationFragment::class.java.name
            )
        }
    }
}
