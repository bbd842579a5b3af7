/*
 * On click, opens ChooseBillCountryFragment in the hosting activity, which is cast to
 * BillPaymentsActivity and so must be one.
 */
package com.normelix.HelloFinSurv.billpayment

import android.view.View

internal class BillPaymentsOpenCountryListener(private val fragment: BillPaymentsFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        (fragment.activity as BillPaymentsActivity).replaceFragment(
            ChooseBillCountryFragment(),
            ChooseBillCountryFragment::class.java.name
        )
    }
}
