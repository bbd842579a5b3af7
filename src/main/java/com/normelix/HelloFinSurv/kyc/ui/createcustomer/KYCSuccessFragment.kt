/*
 * Final screen of self KYC. It shows one of two success messages depending on the
 * isUltraLiteCustomer argument. Pressing Done restarts at NewLoginActivity in a new task and
 * finishes this activity.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.login.NewLoginActivity

class KYCSuccessFragment : Fragment() {

    private lateinit var tvSuccessMsg: TextView
    private lateinit var doneBtn: Button
    /**
     * Stays empty unless the fragment receives an isUltraLiteCustomer string argument; any
     * non-empty value selects the ultra-lite message.
     */
    private var customerType: String = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        if (arguments != null) {
            customerType = arguments?.getString("isUltraLiteCustomer")?:""
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        return inflater.inflate(R.layout.kyc_success_screen, container, false)
    }

    override fun onResume() {
        super.onResume()
        (activity as CreateCustomerActivity).supportActionBar!!.hide()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(requireActivity())[CreateCustomerViemodels::class.java]


        doneBtn = view.findViewById(R.id.done_button)
        tvSuccessMsg = view.findViewById(R.id.textViewSuccessMsg)
        doneBtn.setOnClickListener {
            var intent = Intent(activity, NewLoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK clears the current task stack, so Back from login
            // cannot return to the sign-up screens. The extra tells the login screen the user came
            // from self KYC.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.putExtra("isFromSelfKyc", true)
            startActivity(intent)
            requireActivity().finish()
        }

        // Example: argument "true" shows verified_ultra_lite_customer, while a missing argument
        // leaves customerType empty and shows the post-approval message.
        if(TextUtils.isEmpty(customerType)){
            tvSuccessMsg.text = getString(R.string.kyc_success_message_post_approval)
        }else{
            tvSuccessMsg.text = getString(R.string.verified_ultra_lite_customer)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        const val defaultFlag = 0
    }
}
