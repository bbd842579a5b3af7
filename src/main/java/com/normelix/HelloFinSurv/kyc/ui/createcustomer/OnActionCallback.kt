package com.normelix.HelloFinSurv.kyc.ui.createcustomer

/** Told when the user confirms the sign-up error dialog (its dismiss button). */
interface OnActionCallback {
    fun onPositive()
}
