/*
 * Handles clicks for the photo step's Next and Back buttons, with kind choosing the action.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.view.View
import androidx.navigation.fragment.findNavController
import com.normelix.HelloFinSurv.R

internal class PhotoButtonListener(private val kind: Int, private val owner: CreateCustomerPhoto) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            // Navigates only when both a front image and a selfie exist, refreshing the check
            // marks on the way.
            0 -> if (owner.refreshImageState()) owner.findNavController().navigate(R.id.action_createCustomerPhoto_next, null)
            1 -> owner.requireActivity().onBackPressed()
            else -> throw NullPointerException()
        }
    }
}
