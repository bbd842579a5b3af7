/*
 * Shows the terms-and-conditions step of self KYC. It logs an analytics event on creation, marks
 * the step in the hosting CreateCustomerActivity, and loads HTML terms into a WebView. The Next
 * button follows the accept checkbox. TermsClickListener handles Next and Back, and on Next it
 * writes the checkbox state into the sign-up model of the activity-scoped view model, where later
 * steps can read it.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.Button
import android.widget.CheckBox
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper
import java.util.HashMap

class CreateCustomerTermsNCondition : Fragment() {

    private lateinit var btnNext: Button
    private lateinit var btnCancel: Button
    private lateinit var checkBoxAccept: CheckBox
    /**
     * Null until onViewCreated fetches it, so TermsClickListener relies on clicks arriving only
     * after the view is set up.
     */
    private var viewModel: CreateCustomerViemodels? = null
    private lateinit var webTermsAndCondition: WebView
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val parameters : MutableMap<String,Any> = HashMap()
        parameters["KYC STEP"]="KYC STEP TERMS"
        AnalyticsManager.getInstance().trackEvent("SELF KYC",parameters)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        // The host must be a CreateCustomerActivity; the casts below fail with any other activity.
        val view = inflater.inflate(R.layout.create_customer_terms_and_condition, container, false)

        (activity as CreateCustomerActivity).setContainersVisible(true)
        (activity as CreateCustomerActivity).updateStepColors(4)
        (activity as CreateCustomerActivity).updateStepIndicator(1)

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the activity, so each sign-up step fragment gets the same instance and the
        // same sign-up model.
        viewModel = ViewModelProvider(requireActivity())[CreateCustomerViemodels::class.java]
        webTermsAndCondition = view.findViewById(R.id.webTnC)
        btnNext = view.findViewById(R.id.btn_next)
        checkBoxAccept = view.findViewById(R.id.check_box_accept)
        btnCancel = view.findViewById(R.id.btn_back)
        // Scale 0 leaves zoom to the WebView default, and the transparent background lets the
        // layout behind show through.
        webTermsAndCondition.setInitialScale(0)
        webTermsAndCondition.isVerticalScrollBarEnabled = false
        webTermsAndCondition.setBackgroundColor(Color.TRANSPARENT)

        btnNext.setOnClickListener(TermsClickListener(0, this))

        btnCancel.setOnClickListener(TermsClickListener(1, this))

        // Ticking enables Next and unticking disables it again, so Next is only clickable while
        // the box is checked.
        checkBoxAccept.setOnCheckedChangeListener { _, b ->
            btnNext.isEnabled = b
        }

        // Terms from remote config take precedence. A null or empty value falls back to the
        // bundled string resource.
        var tncString = GoogleHuaweiHelper.getRemoteConfigValue("KYC_TNC")

        if(tncString !=null && tncString.isNotEmpty()){
            webTermsAndCondition.loadData(tncString, "text/html", null)
        }else{
            webTermsAndCondition.loadData(getString(R.string.ultralite_tnc), "text/html", null)
        }

    }

    // action 0 continues to the next step, action 1 goes back
    class TermsClickListener(private val action: Int,private val fragment: CreateCustomerTermsNCondition) : View.OnClickListener {
        /**
         * Each listener instance is bound to one action and one fragment, so one class can serve
         * both buttons.
         */
        override fun onClick(v: View?) {
            when(action){
                1 -> {
                    // Back leaves the step through the activity's normal back handling, without
                    // touching the sign-up model.
                    fragment.requireActivity().onBackPressed()
                }

                // Navigation to the contact address step happens only when the box is checked. The
                // accepted flag is written either way, so a Next with the box unchecked stores
                // false.
                0 -> {
                    if (fragment.checkBoxAccept.isChecked)
                        fragment.findNavController().navigate(R.id.action_to_contact_address, null)
                    fragment.viewModel!!.signUpModel.isTermsAndConditionAccepted =
                        fragment.checkBoxAccept.isChecked
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
