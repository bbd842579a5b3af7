package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import com.normelix.HelloFinSurv.listener.ProvinceSelectionListener
import com.normelix.HelloFinSurv.model.Province
import com.normelix.HelloFinSurv.repository.RemitRepoForDb

/**
 * Province pick of the address step: shows the province, drops any city of another province, loads
 * the province's cities and recomputes Next.
 */
class AddressProvinceListener(private val address: CreateCustomerAddress) :
    ProvinceSelectionListener {
    override fun onProvinceSelected(province: Province) {
        address.provinceSelected = true
        address.provinceEditText.setText(province.province)
        address.citySelected = false
        address.cityEditText.setText("")
        address.cities = null
        RemitRepoForDb(address.requireContext()).getAllCities(province.id, CitiesCallback(address))
        address.dialog?.dismiss()
        address.nextButton.isEnabled = address.validateFocused(address.provinceEditText.id)
    }
}
