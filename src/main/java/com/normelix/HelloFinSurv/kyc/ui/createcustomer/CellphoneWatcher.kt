package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import com.normelix.HelloFinSurv.util.Validation

/** Checks the cellphone number as it is typed, shows or hides its error and recomputes Continue. */
class CellphoneWatcher(private val fragment: CreateCustomerProfileFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        val text = s?.toString()?.trim() ?: ""
        fragment.isCellphoneValid = Validation().validateCellNumberStartsWithZero(text)
        fragment.tvErrorCellphone.visibility = if (fragment.isCellphoneValid) View.GONE else View.VISIBLE
        fragment.updateContinueButton()
    }
}
