package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.view.View

/**
 * Click listener of the address step, told apart by code: 0 province field, 1 Next, 2 city field,
 * 3 Cancel.
 */
class ActionListener(private val code: Int, private val address: CreateCustomerAddress) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        when (code) {
            0 -> address.showProvinceDialog()
            1 -> address.submitAddress()
            // Cities are listed per province, so the city picker opens only after a province.
            2 -> if (address.provinceSelected) address.showCityDialog()
                 else address.provinceErrorView.visibility = View.VISIBLE
            3 -> address.requireActivity().onBackPressed()
        }
    }
}
