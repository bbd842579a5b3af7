/*
 * Handles a city chosen from the picker by marking it selected, showing its name, closing the open
 * dialog and re-checking whether Next may be enabled.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import com.normelix.HelloFinSurv.listener.CitySelectionListener
import com.normelix.HelloFinSurv.model.Cities

class CityPickHandler(private val address: CreateCustomerAddress) :
    CitySelectionListener {
    override fun onCitySelected(cities: Cities) {
        address.citySelected = true
        address.cityEditText.setText(cities.cityName)
        address.dialog!!.dismiss()
        address.nextButton.isEnabled = address.validateFocused(address.cityEditText.id)
    }
}
