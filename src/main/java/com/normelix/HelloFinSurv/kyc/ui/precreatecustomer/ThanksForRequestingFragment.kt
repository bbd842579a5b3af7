/*
 * Confirmation screen reached after a successful call-back request. On resume it hides the host
 * activity's containers or its action bar, and its done button goes to login only under
 * PreCreateCustomerActivity.
 */
package com.normelix.HelloFinSurv.kyc.ui.precreatecustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.button.MaterialButton
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.PreCreateCustomerActivity
import com.normelix.HelloFinSurv.util.Navigate

/**
 * A simple [Fragment] subclass.
 */
class ThanksForRequestingFragment : Fragment() {
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_thanks_for_requesting, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Expects the host to be one of two activities; any host other than CreateCustomerActivity is
     * cast to PreCreateCustomerActivity, and that cast throws if it is neither.
     */
    override fun onResume() {
        if (activity is CreateCustomerActivity) {
            (activity as CreateCustomerActivity).setContainersVisible(false)
        } else {
            // Hide the "Back" button.
            val actionBar =
                (activity as PreCreateCustomerActivity).supportActionBar // Hide the back button in the actionbar.
            actionBar?.hide()
        }
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val doneButton = view?.findViewById<MaterialButton>(R.id.btn_done)
        // Hosted by CreateCustomerActivity, the done button does nothing; under
        // PreCreateCustomerActivity it opens the login screen with an empty string argument.
        doneButton?.setOnClickListener { view ->
            if (activity is PreCreateCustomerActivity) {
                Navigate.toNewLoginActivity(activity as PreCreateCustomerActivity, "")
            }
        }
    }
}
