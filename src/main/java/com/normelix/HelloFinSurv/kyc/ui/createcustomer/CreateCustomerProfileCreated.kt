/*
 * Shown after a customer profile is created, this fragment offers two paths: go on to the photo
 * step of full KYC, or finish a lighter sign-up through a view model shared with the host
 * activity. It logs an analytics event when created and hides the activity's back button when its
 * view is built. Pressing the sign-up button attaches result observers once per view and then
 * starts the request. A success result stores the phone number and navigates to details capture.
 * An error result shows a dialog chosen by exception type, and for one type a nested callback can
 * navigate to account verification.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.kyc.CreateCustomerActivity
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.KycCustomErrorBody
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.UnHandledException
import com.normelix.HelloFinSurv.util.Prefs
import java.util.HashMap

class CreateCustomerProfileCreated : Fragment() {
    private lateinit var btnGetFull: Button
    private lateinit var btnCompleteSignup: Button
    internal var viewModel: CreateCustomerViemodels? = null
    internal lateinit var prefs: Prefs
    /**
     * Guards against registering the observers twice when the sign-up button is pressed again; it
     * is reset in onDestroyView because the observers are tied to viewLifecycleOwner, which ends
     * with the view.
     */
    private var observersAttached = false
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val map = HashMap<String, Any>()
        map["KYC STEP"] = "KYC ULTRA OR LIGHT"
        AnalyticsManager.getInstance().trackEvent("SELF KYC", map)
    }

    /**
     * The cast assumes the host is CreateCustomerActivity and throws ClassCastException under any
     * other activity.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        (activity as CreateCustomerActivity).setBackButtonVisible(false)
        return inflater.inflate(R.layout.create_customer_profile_created, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        prefs = Prefs(view.context)
        // Scoping to requireActivity() returns the instance shared with the activity's other
        // fragments, so signUpModel holds what was entered on earlier screens.
        viewModel = ViewModelProvider(requireActivity()).get(CreateCustomerViemodels::class.java)
        btnGetFull = view.findViewById(R.id.btn_get_full)
        btnCompleteSignup = view.findViewById(R.id.btn_go_to_login)
        // Location tracking starts on the host activity before navigation is attempted.
        btnGetFull.setOnClickListener {
            (activity as CreateCustomerActivity).startLocationTracking()
            val navController = findNavController()
            val action = CreateCustomerProfileCreatedDirections.actionCreateCustomerProfileCreatedToCreateCustomerPhoto()
            val currentDestination = navController.currentDestination

            // Navigating only when the current destination owns this action keeps a second quick
            // tap, made after the destination has already changed, from throwing
            // IllegalArgumentException.
            if (currentDestination?.getAction(action.actionId) != null) {
                navController.navigate(action)
            }
        }

        btnCompleteSignup.setOnClickListener {
            // Every press goes through observeViewModel, which sends a new sign-up request even
            // when the observers are already attached.
            observeViewModel()
        }
    }

    override fun onStop() {
        super.onStop()

    }

    private fun observeViewModel() {
        if (!observersAttached) {
            observersAttached = true
            viewModel!!.loadingState.observe(viewLifecycleOwner, Observer { })

            // Only Success and Error results reach a handler; any other result is ignored.
            viewModel!!.ultraLightResult.observe(viewLifecycleOwner, Observer { result ->
                when (result) {
                    is ApiResult.Success -> handleSignUpSuccess(result)
                    is ApiResult.Error -> handleSignUpError(result)
                    else -> {}
                }
            })
        }
        // Observers are attached first so the result of this sign-up reaches the success and error
        // handlers.
        viewModel!!.createUltralight()
    }

    private fun handleSignUpSuccess(result: ApiResult.Success<*>) {
        prefs.setMsisdn(viewModel?.signUpModel?.cellPhoneNumber)
        val map = HashMap<String, Any>()
        // The !! throws NullPointerException if no phone number was captured.
        map["ULTRA KYC SUCCESS"] = viewModel?.signUpModel?.cellPhoneNumber!!
        AnalyticsManager.getInstance().trackEvent("SELF KYC", map)
        val bundle = Bundle()
        // The destination receives the flag as the string "1" under the key isUltraLiteCustomer,
        // not as a boolean.
        bundle.putString("isUltraLiteCustomer", "1")
        val navController = findNavController()
        navController.navigate(R.id.action_createCustomerProfileCreated_to_detailsCapture, bundle)
    }

    private fun handleSignUpError(error: ApiResult.Error) {
        when (error.exception) {
            is UnHandledException -> {
                // Because of this try, a missing phone number or a missing parsedErrorBody only
                // skips the analytics event, and the error dialog below still shows.
                try {
                    val map = HashMap<String, Any>()
                    map["ULTRA KYC FAILED"] =
                        "${viewModel?.signUpModel?.cellPhoneNumber!!} ${error.parsedErrorBody!!.responseDetail}"
                    AnalyticsManager.getInstance().trackEvent("SELF KYC", map)
                } catch (e: Exception) {
                }
                (activity as CreateCustomerActivity)?.let { activity ->
                    activity.showErrorDialog(
                        "Error occurred while registering customer: ${error.parsedErrorBody?.responseDetail ?: ""}",
                        true,
                        onActionCallback = null
                    )
                }
            }
            is KycCustomErrorBody -> {
                (activity as CreateCustomerActivity)?.let { activity ->
                    val errorBody = error.exception as KycCustomErrorBody
                    // The second argument is true when hgId is null or empty; the callback keeps
                    // this fragment and the error so the dialog's positive action can navigate.
                    activity.showErrorDialog(errorBody.errorBody.responseDetaiTypeTwo,
                        errorBody.errorBody.hgId.isNullOrEmpty(),
                        onActionCallback = GoToLoginClickListener(this, r = error)
                    )

                }
            }

            else -> {
                (activity as CreateCustomerActivity)?.let { activity ->
                    activity.showErrorDialog(
                        getString(R.string.error_occurred_while_registering_customer),
                        true,
                        onActionCallback = null
                    )
                    // The analytics event is sent after the dialog is shown and records "Unknown"
                    // as the reason.
                    val map = HashMap<String, Any>()
                    map["ULTRA KYC FAILED"] =
                        "${viewModel?.signUpModel?.cellPhoneNumber!!} Unknown"
                    AnalyticsManager.getInstance().trackEvent("SELF KYC", map)
                }
            }
        }
    }
    /**
     * Holds a reference to the fragment and reads its view model, so onPositive must run while the
     * fragment is still attached.
     */
    class GoToLoginClickListener(private val fragment: CreateCustomerProfileCreated, private val r: ApiResult.Error) : OnActionCallback {
        override fun onPositive() {
            // This cast holds because the listener is created only in the KycCustomErrorBody
            // branch.
            val errorBody = r.exception as KycCustomErrorBody

            val firstName = fragment.viewModel!!.signUpModel.firstName
            val lastName = fragment.viewModel!!.signUpModel.lastName

            val extras = Bundle().apply {
                putString("firstName", firstName)
                putString("lastName", lastName)
                // The three ID fields are put in explicitly as null.
                putString("sId", null )
                putString("sIdRefNo", null)
                putString("idExpiry", null)
                putString("customerMsisdn", fragment.viewModel!!.signUpModel?.cellPhoneNumber)
                // Only the first identity detail is used; an empty list throws
                // IndexOutOfBoundsException.
                putString("idType", errorBody.errorBody.identityKYCDetails[0].getIdType())
            }

            val navController = fragment.findNavController()
            val currentDestination = navController.currentDestination

            val action = R.id.action_createCustomerProfileCreated_to_verifyWithFirstAccount

            // The same action check as the photo button skips navigation when the current
            // destination has already changed.
            if (currentDestination?.getAction(action) != null) {
                navController.navigate(action, extras)
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the flag lets the next view attach fresh observers to its own lifecycle owner.
        observersAttached = false
    }
}
