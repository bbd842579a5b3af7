/*
 * Runs the OTP step of customer sign-up. It marks step 2 in the host activity, prefills the phone
 * number from the activity-scoped view model, and enables Verify only once the code has exactly
 * five characters. Verify sends the code to the view model, and Resend asks it to send a new OTP.
 * The view model's loading, send and verify LiveData results flow back through nested observer
 * classes. A successful verification navigates to the identity step.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels

class CreateCustomerOtpFragment : Fragment() {

    /**
     * Set in onViewCreated and null before then; the click and observer paths force-unwrap it, so
     * they rely on the view existing.
     */
    internal var viewModel: CreateCustomerViemodels? = null

    private lateinit var cellphoneNumberEditText: EditText
    private lateinit var otpEditText: EditText
    private lateinit var otpErrorTextView: TextView
    private lateinit var verifyButton: Button
    private lateinit var resendButton: Button

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_create_customer_otp, container, false)

        cellphoneNumberEditText = view.findViewById(R.id.edit_text_cellphone_number)
        otpEditText = view.findViewById(R.id.edit_text_verification_code)
        otpErrorTextView = view.findViewById(R.id.text_view_verification_code_error)
        val verificationCodeMsg: TextView = view.findViewById(R.id.text_view_verification_code_msg)
        verifyButton = view.findViewById(R.id.btn_verify)
        resendButton = view.findViewById(R.id.btn_resend_otp)

        (activity as CreateCustomerActivity).updateStepColors(2)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Scoping to requireActivity gives every fragment of the activity the same instance, so
        // signUpModel holds data entered in earlier steps.
        viewModel = ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)
        // Bound to viewLifecycleOwner, so these observers stop when the view is destroyed; kind 0
        // reacts only to failed sends, and kind 1 also navigates on success.
        viewModel?.loadingState?.observe(viewLifecycleOwner, OtpLoadingObserver(this))
        viewModel?.sendOtpResultLive?.observe(viewLifecycleOwner, com.normelix.HelloFinSurv.kyc.ui.createcustomer.OtpResponseObserver(0, this))
        viewModel!!.verifyOtpResult.observe(viewLifecycleOwner, com.normelix.HelloFinSurv.kyc.ui.createcustomer.OtpResponseObserver(1, this))

        cellphoneNumberEditText.setText(viewModel?.signUpModel?.cellPhoneNumber)
        verifyButton.setOnClickListener(OnClickHandler(0, this))
        resendButton.setOnClickListener(OnClickHandler(1, this))

        otpEditText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Three cases, checked on every edit: empty hides the error and disables Verify;
            // exactly 5 characters (e.g. "12345") hides it and enables Verify; any other length
            // ("123" or "123456") shows the error and keeps Verify disabled.
            override fun afterTextChanged(s: Editable?) {
                if (otpEditText.text.isNullOrEmpty()) {
                    otpErrorTextView.visibility = View.INVISIBLE
                    setVerifyButtonEnabled(false)
                } else if (otpEditText.text.length == 5) { // a complete OTP has 5 characters
                    otpErrorTextView.visibility = View.INVISIBLE
                    setVerifyButtonEnabled(true)
                } else {
                    otpErrorTextView.visibility = View.VISIBLE
                    setVerifyButtonEnabled(false)
                }
            }
        })
    }

    /**
     * Also called by OtpLoadingObserver to block Verify while a request is running.
     */
    internal fun setVerifyButtonEnabled(enabled: Boolean) {
        verifyButton.isEnabled = enabled
    }

    private fun verifyOtpIfEntered() {
        // The text is not trimmed here, so "  " passes the emptiness check and reaches verifyOtp
        // as is.
        val enteredOtp = otpEditText.text.toString()
        if (enteredOtp.isNotEmpty()) {
            viewModel?.verifyOtp(otpEditText.text.toString())
        } else {
            verifyButton.isEnabled = false
        }
    }

    /**
     * kind selects the action (0 verify, 1 resend), and tag must be the fragment; any other kind
     * throws.
     */
    class OnClickHandler(
        private val kind: Int,
        private val tag: Any
    ) : View.OnClickListener {
        override fun onClick(v: View) {
            when (kind) {
                0 -> { // verify Otp button
                    val fragment = tag as CreateCustomerOtpFragment
                    val enteredOtp = fragment.otpEditText.text.toString().trim()
                    // The error is shown for blank or whitespace-only input, but
                    // verifyOtpIfEntered still runs on the raw text.
                    if (enteredOtp.isEmpty()) {
                        fragment.otpErrorTextView.visibility = View.VISIBLE
                    }
                    fragment.verifyOtpIfEntered()
                }

                1 -> (tag as CreateCustomerOtpFragment).resendOtp() // resend OTP button
                else -> throw NullPointerException()
            }
        }
    }

    /**
     * The phone number is logged as the event value before the request. Clearing the field fires
     * the text watcher, which hides the error and disables Verify until a new code is typed.
     */
    private fun resendOtp() {
        val eventProperties = HashMap<String, Any>()
        eventProperties["Resend otp Initiated"] = viewModel!!.signUpModel.cellPhoneNumber
        AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)
        otpEditText.text.clear()
        val cellPhoneNumber = viewModel!!.signUpModel.cellPhoneNumber
        val idNumber = viewModel!!.signUpModel.mIdTypeValue
        // If idType is null, the safe call yields null and toString turns it into the string
        // "null".
        val idType = viewModel!!.signUpModel.idType?.id.toString()
        viewModel!!.sendOtp(cellPhoneNumber, idNumber, idType)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    class OtpLoadingObserver(private val owner: Any) : Observer<Boolean> {
        override fun onChanged(isLoading: Boolean) {
            val fragment = owner as CreateCustomerOtpFragment
            // Only disables; a false value leaves the button as it is, and the text watcher
            // enables it again.
            if (isLoading) {
                fragment.setVerifyButtonEnabled(false)
            }
        }
    }

    class OtpResponseObserver(private val kind: Int, private val owner: Any) :
        Observer<Boolean> {

        /**
         * A successful send (kind 0) does nothing, while any failure from either kind shows the
         * error text.
         */
        override fun onChanged(isSuccessful: Boolean) {
            val fragment = owner as CreateCustomerOtpFragment
            if (isSuccessful) {
                if (kind == 1) { // for verifyOtpResult
                    fragment.onVerificationSuccess()
                }
            } else {
                fragment.otpErrorTextView.visibility = View.VISIBLE
            }
        }
    }

    internal fun onVerificationSuccess() {
        val eventProperties = HashMap<String, Any>()
        eventProperties["OTP Verification Success"] = viewModel!!.signUpModel.cellPhoneNumber
        AnalyticsManager.getInstance().trackEvent("SELF KYC", eventProperties)

        // Must run while the fragment is attached to a NavHostFragment; android_identity is the
        // next destination.
        val navController = NavHostFragment.findNavController(this)
        navController.navigate(R.id.android_identity, null)
    }
}
