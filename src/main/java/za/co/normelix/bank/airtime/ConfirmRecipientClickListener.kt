/*
 * Checks the recipient form and, if it passes, moves to the purchase confirmation screen. First
 * the form fields, the selected account and the balance are copied into airtimeRecipient. Then the
 * flow-specific amount check runs: cost for international, value for local. Last, the amount is
 * compared with the account balance. Each failed check shows a short toast and returns without
 * navigating.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.View
import android.widget.Toast
import com.google.android.material.textfield.TextInputEditText
import za.co.normelix.bank.R
import za.co.normelix.bank.base.BaseActivity
import com.normelix.HelloFinSurv.bankmodule.R as BankModuleR

internal class ConfirmRecipientClickListener(private val fragment: AddPrepaidRecipientFragment) : View.OnClickListener {
    override fun onClick(v: View?) {

        fragment.airtimeRecipient?.name = fragment.requireView().findViewById<TextInputEditText>(R.id.editTextRecipientName).text.toString()
        fragment.airtimeRecipient?.msisdn = fragment.requireView().findViewById<TextInputEditText>(R.id.editTextMobileNumber).text.toString()
        // selectedAccount must already be set, which the account snap listener does, or the !!
        // throws.
        fragment.airtimeRecipient?.account = fragment.selectedAccount!!.accountNumber
        fragment.airtimeRecipient?.bankBalance = fragment.balance
        if (fragment.flowType == AirtimeType.INTERNATIONAL.name) {
            if (fragment.airtimeRecipient?.cost == null) {
                Toast.makeText(fragment.requireContext(), fragment.getString(BankModuleR.string.not_valid_input), Toast.LENGTH_SHORT).show()
                return
            }
            // A NaN cost passes the null check, so it is rejected separately.
            if (fragment.airtimeRecipient?.cost!!.isNaN()) {
                Toast.makeText(fragment.requireContext(), fragment.getString(BankModuleR.string.not_valid_input), Toast.LENGTH_SHORT).show()
                return
            }
        }
        // Local flows need a non-empty denomination value string.
        if (fragment.flowType == AirtimeType.LOCAL.name && fragment.airtimeRecipient?.value.isNullOrEmpty()) {
            Toast.makeText(fragment.requireContext(), fragment.getString(BankModuleR.string.not_valid_input), Toast.LENGTH_SHORT).show()
            return
        }

        val localCost : Float? =
            if (fragment.flowType == AirtimeType.INTERNATIONAL.name) {
                fragment.airtimeRecipient?.cost
            } else {
                // The value string is parsed here; "50" becomes 50.0, while a non-numeric string
                // makes toFloat throw NumberFormatException.
                fragment.airtimeRecipient?.value?.toFloat()
            }
        val amount = localCost

        // A null amount skips this check. Example: value "50" against a balance of 40.0 gives 50.0
        // > 40.0, so the insufficient-amount toast is shown.
        if (amount != null && amount > fragment.balance) {
            Toast.makeText(fragment.requireContext(), fragment.getString(BankModuleR.string.insufficient_amount_selected), Toast.LENGTH_SHORT).show()
            return
        }
        val activity: BaseActivity? = fragment.activity as BaseActivity?
        if (activity != null) {
            val recipient = fragment.airtimeRecipient
            // This local shadows the outer fragment, which is why the recipient is captured on the
            // line above.
            val fragment = BuyAirtimeConfirmationFragment()
            val bundle = Bundle()
            // The recipient is handed on under the key localAirtimeRecipient.
            bundle.putParcelable("localAirtimeRecipient", recipient)
            fragment.arguments = bundle
            activity.replaceFragment(fragment, BuyAirtimeConfirmationFragment().getTag())
        }
    }
}
