/*
 * Routes the two buttons of the bill-payment success screen, reading state held by
 * BillPaymentSuccessFragment. Mode 1 opens ViewBillRecipientFragment for the first beneficiary of
 * the recipient response, passing the beneficiary id as text. Any other mode copies that
 * beneficiary into a BillPaymentBundel and opens BillPaymentTransactionFragment with it under
 * "recipientDetails", so a new payment starts from the saved recipient. Both paths need a non-null
 * recipient response with at least one beneficiary.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.View
import com.normelix.HelloFinSurv.model.BillPaymentBundel

class BillPaymentSuccessClickListener(
    private val mode: Int,
    private val fragment: Any
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val fragment = fragment as BillPaymentSuccessFragment

        if (mode == 1) {
            // Only index 0 of beneficaries is read, and an empty list throws
            // IndexOutOfBoundsException.
            val recipientDetailsFragment = ViewBillRecipientFragment.newInstance(
                BillPaymentSuccessFragment.getRecipientResponse(fragment)!!.beneficaries[0], BillPaymentSuccessFragment.getBeneficiaryId(fragment).toString()
            )

            (fragment.activity as BillPaymentsActivity).replaceFragment(
                recipientDetailsFragment,
                ViewBillRecipientFragment::class.java.name
            )
        } else {
            // Fields are copied one by one, so any field of the beneficiary not listed here is
            // absent from the bundle the transaction screen receives.
            val countryData = BillPaymentBundel()
            val beneficiary = BillPaymentSuccessFragment.getRecipientResponse(fragment)!!.beneficaries[0]!!
            countryData.countryId = beneficiary.countryId
            countryData.countryCode = beneficiary.countryCode
            countryData.bankId = beneficiary.bankId
            countryData.partnerId = beneficiary.partnerId
            countryData.bankDetails = beneficiary.bankDetails
            countryData.currencyCode = beneficiary.currencyCode
            countryData.bankType = beneficiary.bankType
            countryData.beneficairyId = beneficiary.beneficairyId
            countryData.name = beneficiary.name
            countryData.currencyInfo = beneficiary.currency

            // The amount due is prefilled only when the provider's requiresAccountTitle equals the
            // fragment's account-title flag, and otherwise the amount is empty. For example, true
            // and true give the due amount with canChangeAmount false, while true and false give
            // "" with canChangeAmount true.
            countryData.billAMount = if (BillPaymentSuccessFragment.getProviderData(fragment)!!.requiresAccountTitle == BillPaymentSuccessFragment.getAccountTitleFlag(fragment)){
                BillPaymentSuccessFragment.getCheckAmountResponse(fragment)?.billAmountDue
            } else ""

            countryData.canChangeAmount = BillPaymentSuccessFragment.getProviderData(fragment)!!.requiresAccountTitle != BillPaymentSuccessFragment.getAccountTitleFlag(fragment)
            countryData.moveToList = true

            val beneficiaryFragment = BillPaymentTransactionFragment()
            val bundle = Bundle()
            bundle.putParcelable("recipientDetails", countryData)
            beneficiaryFragment.arguments = bundle

            (fragment.activity as BillPaymentsActivity).replaceFragment(
                beneficiaryFragment,
                BillPaymentTransactionFragment::class.java.name
            )
        }

    }
}
