/*
 * Handles the two buttons of the add-bill-details screen, with the mode picking the path. Mode 1
 * clears earlier errors and validates the form. If validation passes, it collects the typed
 * recipient into an AddBillRecipientData and opens a ConfirmBillDetailsFragment in the hosting
 * BillPaymentsActivity, passing that data along with the country, category and provider the
 * fragment holds. Any other mode closes the activity and goes to the home page.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.billpayment.data.AddBillRecipientData
import com.normelix.HelloFinSurv.util.Navigate

class AddBillDetailsClickListener(private val mode: Int, private val fragment: Any) : View.OnClickListener {

    override fun onClick(v: View?) {

        // The constructor accepts Any, so this cast requires the listener to be attached to an
        // AddBillDetailsFragment and throws ClassCastException at click time otherwise.
        val fragment = fragment as AddBillDetailsFragment
        if (mode == 1) {

            AddBillDetailsFragment.clearErrorViews(fragment)
            if (AddBillDetailsFragment.validateInputs(fragment)) {
                // All whitespace is removed from the number, so "071 234 5678" becomes
                // "0712345678", while name and surname are kept exactly as typed.
                val msisdn = fragment.requireView().findViewById<TextInputEditText>(
                    R.id.edt_msisdn
                ).text.toString().replace("\\s".toRegex(), "")

                val name = fragment.requireView().findViewById<TextInputEditText>(R.id.edttxt_name)
                    .text.toString()

                val surname = fragment.requireView().findViewById<TextInputEditText>(
                    R.id.edttxt_surname
                ).text.toString()

                val fields = fragment.getFieldValues()!!

                val recipientData = AddBillRecipientData(
                    name, surname, msisdn, fields
                )
                (fragment.activity as BillPaymentsActivity).replaceFragment(
                    ConfirmBillDetailsFragment().apply {
                        // The confirm screen reads these keys back, and each !! throws if the
                        // fragment has no country, category or provider selected.
                        arguments = Bundle().apply {
                            putParcelable("countryData", fragment.getCountryData()!!)
                            putParcelable("categoryData", fragment.getCategoryData()!!)
                            putParcelable("providerData", fragment.getProviderData()!!)
                            putParcelable("recipientBillData", recipientData)
                            putString("partnerId", fragment.bankPartnerId)
                        }
                    },
                    ConfirmBillDetailsFragment::class.java.name
                )

            }

        } else {
            // The activity is finished before navigating so it is not left on the back stack
            // beneath the home page.
            fragment.activity?.finish()
            Navigate.toHomePageActivity(fragment.requireContext())
        }
    }
}
