/*
 * Shows the result screen after a bill recipient is added and decides whether the pay button
 * appears. onCreate copies the provider, category, recipient and beneficiary id from the
 * arguments. onViewCreated then builds the presenter and, when the provider requires an account
 * title, asks it for the amount due. The presenter reports back through the AmountCheckView
 * methods, which toggle the pay button, keep the response and log analytics events built by
 * buildAnalyticsParams. Companion getters let other code holding the fragment read its private
 * state.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.presenter.CheckAmountDuePresenter
import com.normelix.HelloFinSurv.billpayment.view.AmountCheckView
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.Prefs

class BillPaymentSuccessFragment : Fragment(), AmountCheckView {

    private var categoryData : CategoryData? = null
    private var providerData : BillProviderData? = null
    private var recipientResponse : AddBillRecipientResponse? = null
    private var beneficiaryId : Long = 0
    /**
     * Compared with providerData.requiresAccountTitle; when they are equal (e.g. 1 == 1), the
     * amount-due check is mandatory.
     */
    private var accountTitleFlag : Int = 1
    private lateinit var presenter: CheckAmountDuePresenter
    private var progressDialog: HPProgressDialog? = null
    /**
     * Stays null until onAmountChecked runs, so getCheckAmountResponse returns null before a
     * successful check or after a failed one.
     */
    private var checkAmountResponse: CheckAmountResponse? = null

    /**
     * These getters read the live fields, so callers see whatever onCreate and the presenter
     * callbacks have set at the moment of the call.
     */
    companion object{
        fun getRecipientResponse(billSuccessFragment: BillPaymentSuccessFragment): AddBillRecipientResponse? {
            return billSuccessFragment.recipientResponse
        }

        fun getBeneficiaryId(billSuccessFragment: BillPaymentSuccessFragment): Long {
            return billSuccessFragment.beneficiaryId
        }

        fun getAccountTitleFlag(billSuccessFragment: BillPaymentSuccessFragment): Int {
            return billSuccessFragment.accountTitleFlag
        }

        fun getCheckAmountResponse(billSuccessFragment: BillPaymentSuccessFragment): CheckAmountResponse? {
            return billSuccessFragment.checkAmountResponse
        }

        fun getProviderData(billSuccessFragment: BillPaymentSuccessFragment): BillProviderData? {
            return billSuccessFragment.providerData
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // providerData must be present in the arguments, because onViewCreated and onError read it
        // with !!.
        this.arguments?.let {
            val countryData: BillCountryData? = it.getParcelable("countryData")
            val categoryData: CategoryData? = it.getParcelable("categoryData")
            val providerData: BillProviderData? = it.getParcelable("providerData")
            val recipientData: AddBillRecipientResponse? = it.getParcelable("recipientBillData")
            val partnerId = it.getString("partnerId")
            // Bundle.getLong returns 0 when the key is absent, so in that case beneficiaryId is
            // sent to the presenter as "0".
            val beneficiaryId = it.getLong("beneficiaryId")
            this.categoryData = categoryData
            this.providerData = providerData
            this.recipientResponse = recipientData
            this.beneficiaryId = beneficiaryId
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bill_payment_success, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()

        // The presenter and dialog are created before checkAmountDue is called, so they exist by
        // the time any AmountCheckView callback runs.
        presenter = CheckAmountDuePresenter(this, Prefs(requireActivity()))
        progressDialog = HPProgressDialog()

        // Example: a requiresAccountTitle of 1 passes the provider id and beneficiary id as
        // strings to checkAmountDue and leaves the pay button's visibility to the callbacks; any
        // other value shows the button at once.
        if (providerData!!.requiresAccountTitle == accountTitleFlag) {
            presenter.checkAmountDue(providerData!!.id.toString(), beneficiaryId.toString())
        } else {
            requireView().findViewById<Button>(R.id.btn_pay_this_bill).visibility = View.VISIBLE
        }
        // Both buttons use the same listener class, told apart by the index 0 for the pay button
        // and 1 for the view button.
        requireView().findViewById<Button>(R.id.btn_pay_this_bill).setOnClickListener(
            BillPaymentSuccessClickListener(0,this))
        requireView().findViewById<Button>(R.id.btn_view_this_bill).setOnClickListener(
            BillPaymentSuccessClickListener(1,this))
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showLoader() {
        context?.let { progressDialog?.showProgress(it) }
    }

    override fun showError() {
        // The dialog is hidden only while the fragment is attached and its activity is not
        // finishing; otherwise the call is skipped.
        if (progressDialog != null && activity != null && isAdded && !(activity?.isFinishing == true)) {
            progressDialog!!.hideProgress()
        }
    }

    /**
     * Hides the loader and logs BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED with ERROR set to
     * NETWORK_ERROR and the argument's text. It then shows an error dialog on the host activity,
     * which must be a BillPaymentsActivity.
     */
    override fun onSuccess(arg0: Any?) {
        showError()
        val params: HashMap<String, Any?> = buildAnalyticsParams()
        params["ERROR"] = "NETWORK_ERROR"
        params["ERROR_MSG"] = arg0.toString()
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED",
            params)
        // The message is chosen by type: NoNetworkError and TimeOutError each get their own
        // string, and any other value, including null, gets the unexpected-error string.
        if (arg0 is ApiErrors.NoNetworkError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(com.normelix.HelloFinSurv.R.string.no_network_error_msg))
        } else if (arg0 is ApiErrors.TimeOutError) {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(com.normelix.HelloFinSurv.R.string.time_out_error_msg))
        } else {
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(com.normelix.HelloFinSurv.R.string.unexpected_error_msg))
        }
    }

    override fun onError(t: ErrorResponse?) {
        when {
            // Codes 5247, 403 and 401 are logged as ACCESS_TOKEN_EXPIRED and hand control to the
            // activity presenter's refreshView; a null response falls through to the else branch.
            t?.resolvedCode == 5247 || t?.resolvedCode == 403 || t?.resolvedCode == 401 -> {
                val params: HashMap<String, Any?> = buildAnalyticsParams()
                params["ERROR_MSG"] = "ACCESS_TOKEN_EXPIRED"
                params["ERROR_CODE"] = t.resolvedCode
                AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED",
                    params)
                (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
            }
            else -> {
                val params: HashMap<String, Any?> = buildAnalyticsParams()
                // A null response is logged with an empty code and the detail UNKNOWN.
                params["ERROR_CODE"] = t?.resolvedCode ?: ""
                val errorMsg = t?.resolvedDetail ?: "UNKNOWN"
                params["ERROR_MSG"] = errorMsg
                AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_FAILED",
                    params)
                // The button is hidden only when the check was mandatory; otherwise onViewCreated
                // has already shown it and it stays visible.
                if (providerData!!.requiresAccountTitle == accountTitleFlag) {
                    requireView().findViewById<Button>(R.id.btn_pay_this_bill).visibility = View.INVISIBLE
                }
            }
        }
    }

    override fun onAmountChecked(response: CheckAmountResponse) {
        // Example: a due of 0 hides the pay button, 25.5 shows it, and a missing due hides it as
        // well.
        if (response.billAmountDue != null) {
            if (response.billAmountDue?.toDouble() == 0.0) {
                requireView().findViewById<Button>(R.id.btn_pay_this_bill).visibility = View.INVISIBLE
            } else {

                requireView().findViewById<Button>(R.id.btn_pay_this_bill).visibility = View.VISIBLE
            }
        } else {
            requireView().findViewById<Button>(R.id.btn_pay_this_bill).visibility = View.INVISIBLE
        }

        // The response is stored before buildAnalyticsParams runs, so the success event includes
        // its BillAmount.
        checkAmountResponse = response
        val params: HashMap<String, Any?> = buildAnalyticsParams()
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_CHECK_AMOUNT_DUE_SUCCESS",
            params)
    }

    /**
     * Fills the map in order inside a single try. The first failure, such as a null recipient or
     * an empty beneficaries list, stops the filling, and the keys set up to that point are
     * returned. Example: a null recipientResponse yields an empty map.
     */
    private fun buildAnalyticsParams(): HashMap<String, Any?> {
        val params: HashMap<String, Any?> = HashMap()
        try {
            params["Name"] = recipientResponse!!.beneficaries[0].name
            params["Country"] = recipientResponse!!.beneficaries[0].country
            params["BillProvider"] = providerData?.displayName ?: ""
            params["BillType"] = categoryData?.name ?: ""
            params["BeneficiaryId"] = recipientResponse!!.beneficaries[0].beneficairyId
            params["IsCheckAmountDueMandatory"] = providerData!!.requiresAccountTitle == accountTitleFlag
            // Empty until a successful amount check has stored checkAmountResponse.
            params["BillAmount"] = checkAmountResponse?.billAmountDue ?: ""
        } catch (ee: Exception) {
        }
        return params
    }
}
