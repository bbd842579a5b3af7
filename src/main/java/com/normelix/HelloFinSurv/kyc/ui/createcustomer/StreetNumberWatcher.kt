package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.text.Editable
import android.text.TextWatcher

/** Revalidates the address form as the StreetNumber field is typed in; Next follows the result. */
class StreetNumberWatcher(private val address: CreateCustomerAddress) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        address.nextButton.isEnabled = address.validateFocused(address.streetNumberEditText.id)
    }
}
