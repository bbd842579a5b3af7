/*
 * Shows or dismisses the hosting activity's progress indicator as a loading flag changes.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import androidx.lifecycle.Observer
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.base.BaseActivity

internal class ProfileLoadingObserver<T : Any?>(private val fragment: CreateCustomerProfileFragment) :
    Observer<T> {
    override fun onChanged(value: T) {
        // Only a value equal to true shows progress; false, null or anything else dismisses it,
        // and a detached fragment does nothing.
        if ((value == true)) {
            (fragment.activity as BaseActivity?)?.showProgress(fragment.resources.getString(R.string.analyzing))
        } else {
            (fragment.activity as BaseActivity?)?.dismissProgress()
        }
    }

}
