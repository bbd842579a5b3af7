/*
 * Observes Boolean values for the signature step and acts on the owning CreateCustomerSignature,
 * whose host must be a BaseActivity.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.widget.Toast
import androidx.lifecycle.Observer
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.base.BaseActivity

class SignatureResultObserver<T> (private val kind: Int,private val owner : Any): Observer<T> {
    // kind 0 observes whether the signature was stored, the other kind whether it is being saved
    override fun onChanged(t: T) {
        when(kind){
            0 ->{
                // True starts customer creation through the view model, while false only shows a
                // toast and leaves the user on this step.
                if (t as Boolean)
                    (owner as CreateCustomerSignature).viewModel!!.createCustomer()
                else
                    Toast.makeText((owner as CreateCustomerSignature).requireContext(), "Failed to store signature,Try later", Toast.LENGTH_SHORT).show()
            }

            else ->{
                // True shows the saving-signature progress and false dismisses it, so the progress
                // stays up until a false arrives.
                if (t as Boolean)
                    ((owner as CreateCustomerSignature).activity as BaseActivity?)!!.showProgress(owner.resources.getString(R.string.saving_signature))
                else
                    ((owner as CreateCustomerSignature).activity as BaseActivity?)!!.dismissProgress()
            }
        }

    }
}
