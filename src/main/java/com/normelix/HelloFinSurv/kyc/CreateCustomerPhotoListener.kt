package com.normelix.HelloFinSurv.kyc

import com.normelix.HelloFinSurv.kyc.ui.dialog.PhotoInfoFragment

internal class CreateCustomerPhotoListener(private val activity: CreateCustomerActivity) :
    PhotoInfoFragment.OnDismissListener {

    /**
     * Starts camera capture once the photo info dialog is dismissed.
     */
    override fun onDismissed() {
        // Throws if the view model has not been initialized yet
        activity.createCustomerViemodels
        activity.launchCamera()
    }
}
