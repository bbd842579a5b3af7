/*
 * Collects a cellphone number, checks it as the user types, and on a button tap sends a call-back
 * request through KycViewModel. On success it moves to the thank-you screen, and on an error it
 * shows a bottom dialog. CellphoneTextWatcher sets the shared isCellphoneValid flag and enables or
 * disables the button. The click handler branches on SDK level and telephony hardware before
 * reaching onVerifyClicked, either directly or after the CALL_PHONE permission dialog reports back
 * through onCallPhonePermissionGranted. onVerifyClicked shows the progress overlay, sends the
 * request, then observes three LiveData streams (response, API error, content), and each of them
 * hides the overlay when it delivers.
 */
package com.normelix.HelloFinSurv.kyc.ui.precreatecustomer

import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import com.google.android.material.button.MaterialButton
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.viewmodels.KycViewModel
import com.normelix.HelloFinSurv.model.APIErrorResponse
import com.normelix.HelloFinSurv.model.Content
import com.normelix.HelloFinSurv.model.RequestPinResetResponse
import com.normelix.HelloFinSurv.util.Helper
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.Util
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil
import com.wang.avi.AVLoadingIndicatorView
import kotlinx.android.synthetic.main.fragment_call_me_back_request.*
import kotlin.text.startsWith

/**
 * Implements the permission dialog's callback so that a grant resumes the same verify flow as a
 * direct tap on devices that need the permission.
 */
class CallMeBackRequestFragment : Fragment(),
    CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback {
    /**
     * Created in onViewCreated and null until then, so reads go through safe calls and give a null
     * imei if it is unset.
     */
    private var prefs: Prefs? = null
    /**
     * Written only by CellphoneTextWatcher; until the first edit it stays false, so taps on the
     * verify button before any typing do nothing.
     */
    private var isCellphoneValid = false
    private val cellphoneWatcher: CellphoneTextWatcher = CellphoneTextWatcher()
    /**
     * Assigned in onViewCreated; onVerifyClicked is reached only through listeners set up after
     * that point, so it is initialised by the time it is used.
     */
    private lateinit var requestCallBackViewModel: KycViewModel
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_call_me_back_request, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Uses optional lookups, so calling this when the fragment has no view does nothing instead of
     * throwing.
     */
    private fun showProgress() {
        view?.findViewById<View>(R.id.shadow)?.setVisibility(View.VISIBLE)
        view?.findViewById<AVLoadingIndicatorView>(R.id.mainProgressBar)?.setVisibility(View.VISIBLE)
    }

    private fun hideProgress() {
        view?.findViewById<View>(R.id.shadow)?.setVisibility(View.GONE)
        view?.findViewById<AVLoadingIndicatorView>(R.id.mainProgressBar)?.setVisibility(View.GONE)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = Prefs(view.context)
        // The view model is scoped to this fragment; each request's results come in new LiveData
        // that onVerifyClicked fetches from it.
        requestCallBackViewModel = ViewModelProvider(this).get(KycViewModel::class.java)
        // The error text starts hidden; the watcher shows it after the first edit that fails the
        // number rule.
        view.findViewById<TextView>(R.id.textViewCellphoneError)?.setVisibility(View.GONE)
        view.findViewById<EditText>(R.id.editTextCellphoneNumber)?.setSelection(0)
        view.findViewById<EditText>(R.id.editTextCellphoneNumber)
            ?.addTextChangedListener(cellphoneWatcher)
        // Taps are ignored unless the watcher has marked the number valid; the keyboard is
        // dismissed either way.
        view.findViewById<MaterialButton>(R.id.btnVerifyCellphoneNumber)?.setOnClickListener {
            Helper.dismissKeyboard(activity)
            if (isCellphoneValid) { // Launch verify cellphone number.
                // Above Android 9 (API 28) no permission prompt is shown: the IMEI read runs only
                // if the fragment is attached, then the request is sent at once.
                if (Build.VERSION.SDK_INT > Build.VERSION_CODES.P) {
                    if (activity != null) {
                        Util.readImei(activity)
                    }
                    onVerifyClicked(view)
                } else {
                    // On API 28 and below, devices with telephony go through the CALL_PHONE check;
                    // devices without it read the IMEI and send the request straight away.
                    val currentActivity: Activity? = activity
                    if (currentActivity != null) {
                        val packageManager = currentActivity.packageManager
                        val withTelephony =
                            packageManager.hasSystemFeature(PackageManager.FEATURE_TELEPHONY)
                        if (withTelephony) { // Check and ask for the CALL_PHONE permission.
                            if (activity != null) {
                                // With the permission missing, the request waits for the dialog's
                                // callback; with it already granted, the grant path runs directly.
                                if (!PermissionManagerUtil.isCallPhonePermissionGranted(activity)) { // Show the CallPhonePermissionDialogFragment to request the CALL_PHONE permission.
                                    val callPhoneDialogFragment =
                                        CallPhonePermissionDialogFragment.newInstance()
                                    callPhoneDialogFragment.setListener(this)
                                    callPhoneDialogFragment.show(
                                        requireActivity().supportFragmentManager,
                                        CallPhonePermissionDialogFragment::class.java.name
                                    )
                                } else {
                                    onCallPhonePermissionGranted()
                                }
                            }
                        } else { // Device does not have any telephony hardware.
                            Util.readImei(currentActivity)
                            onVerifyClicked(view)
                        }
                    }
                }
            }
        }
    }

    /**
     * Shows the overlay first, then logs an analytics event, sends the request and registers the
     * three observers that end the overlay.
     */
    private fun onVerifyClicked(view: View) {
        showProgress()
        val imeinumber: String? = prefs?.imei
        val act = activity
        // The IMEI is read only when prefs hold none; the value sent below is read from prefs
        // again, not from this local.
        if ((imeinumber == null || imeinumber.isEmpty()) && act != null) Util.readImei(act)
        val submap = HashMap<String, Any>()
        // The same event key is used for the start, success and failure events, and only the text
        // prefix tells them apart.
        submap["Call Me Request Initiated"] =
            "Mobile Number " + editTextCellphoneNumber.text.toString()
        AnalyticsManager.getInstance().trackEvent("SELF KYC", submap)
        val number: String = editTextCellphoneNumber.text.toString()
        // The number is sent exactly as typed, for example "0821234567", with no trimming or
        // reformatting.
        requestCallBackViewModel.requestPinReset(number, prefs?.imei, "77")
        requestCallBackViewModel.pinResetResponse.observe(getViewLifecycleOwner(), Observer<Any?> { response ->
            val response = response as RequestPinResetResponse
            hideProgress()
            requestCallBackViewModel.pinResetResponse.removeObservers(this@CallMeBackRequestFragment)
            // Only a non-null code of exactly 200 navigates on; any other code just hides the
            // overlay and leaves the user on this screen with no message.
            if (response.code != null && response.code == 200) {
                val submap = HashMap<String, Any>()
                submap["Call Me Request Initiated"] =
                    "Call Me Request Success " + editTextCellphoneNumber.text.toString()
                AnalyticsManager.getInstance().trackEvent("SELF KYC", submap)
                Navigation.findNavController(view)
                    .navigate(R.id.action_call_me_request_to_thanks_for_requesting, null)
            }
        })
        // Server error path: shows the error message in a bottom dialog and logs a failure event
        // with the typed number.
        requestCallBackViewModel.getApiError().observe(getViewLifecycleOwner(), Observer<Any?> { response ->
            val err = response as APIErrorResponse
            hideProgress()
            requestCallBackViewModel.getApiError().removeObservers(this@CallMeBackRequestFragment)
            Helper.showBottomDialog(
                activity, getString(R.string.rpa_self_kyc_verification),
                err.errorMessage, true, null
            )
            val submap = HashMap<String, Any>()
            submap["Call Me Request Initiated"] =
                "Call Me Request Failed " + editTextCellphoneNumber.text.toString()
            AnalyticsManager.getInstance().trackEvent("SELF KYC", submap)
        })
        // Content path: shows the message text in the same kind of dialog but logs no analytics
        // event.
        requestCallBackViewModel.getContent().observe(getViewLifecycleOwner(), Observer<Any?> { response ->
            val err = response as Content
            hideProgress()
            requestCallBackViewModel.getContent().removeObservers(this@CallMeBackRequestFragment)
            Helper.showBottomDialog(
                activity, getString(R.string.rpa_self_kyc_verification),
                err.msg, true, null
            )
        })
    }

    /**
     * Called by the permission dialog after a grant; requireView throws IllegalStateException if
     * the fragment's view is gone by then.
     */
    override fun onCallPhonePermissionGranted() {
        if (activity != null) {
            Util.readImei(activity)
        }
        onVerifyClicked(requireView())
    }

    /**
     * A rejection sends no request and shows no overlay, so the user stays on this screen and can
     * tap again.
     */
    override fun onCallPhonePermissionRejected() {}
    /**
     * Re-checks the whole field after every edit and keeps the flag, error text and button state
     * in step.
     */
    private inner class CellphoneTextWatcher : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
        override fun afterTextChanged(s: Editable) {
            // Valid means at least 10 characters with a leading "0": "0821234567" passes, while
            // "821234567" and "08212" fail; nothing here checks for digits only or sets a maximum
            // length.
            if (s.length >= 10 &&
                s.length != 0 &&
                s.startsWith("0")
            ) {
                requireView().findViewById<TextView>(R.id.textViewCellphoneError)
                    ?.setVisibility(View.GONE)
                isCellphoneValid = true
                requireView().findViewById<MaterialButton>(R.id.btnVerifyCellphoneNumber)
                    ?.setEnabled(true)
                requireView().findViewById<MaterialButton>(R.id.btnVerifyCellphoneNumber)
                    .setEnabled(true)
            } else {
                isCellphoneValid = false
                requireView().findViewById<TextView>(R.id.textViewCellphoneError)
                    ?.setVisibility(View.VISIBLE)
                requireView().findViewById<MaterialButton>(R.id.btnVerifyCellphoneNumber)
                    ?.setEnabled(false)
                requireView().findViewById<MaterialButton>(R.id.btnVerifyCellphoneNumber)
                    .setEnabled(false)
            }
        }
    }
}
