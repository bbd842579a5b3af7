/*
 * Shows a read-only summary of a bill recipient and reports the outcome of submitting it. The
 * recipient, country, category, provider and partner id arrive through the fragment arguments in
 * onCreate. onViewCreated turns them into label/value rows for a RecyclerView. The presenter built
 * in onCreateView answers through the BillRecipientView callbacks: onRecipientAdded forwards the
 * same arguments plus the response to BillPaymentSuccessFragment, while onSuccess and onError log
 * a failure event and show an error to the user. Every callback logs an analytics event built from
 * the same shared fields.
 */
package com.normelix.HelloFinSurv.billpayment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.billpayment.adapter.ConfirmDetailAdapter
import com.normelix.HelloFinSurv.billpayment.data.AddBillRecipientData
import com.normelix.HelloFinSurv.billpayment.data.BillCountryData
import com.normelix.HelloFinSurv.billpayment.data.BillProviderData
import com.normelix.HelloFinSurv.billpayment.data.CategoryData
import com.normelix.HelloFinSurv.billpayment.data.ConfirmDetailInfoData
import com.normelix.HelloFinSurv.billpayment.presenter.AddBillRecipientPresenter
import com.normelix.HelloFinSurv.billpayment.view.BillRecipientView
import com.normelix.HelloFinSurv.network.request.AddBillRecipientRequest
import com.normelix.HelloFinSurv.network.response.AddBillRecipientResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

/**
 * Depends on being hosted by BillPaymentsActivity, because several callbacks cast activity to that
 * type and would throw ClassCastException otherwise.
 */
class ConfirmBillDetailsFragment : Fragment(), BillRecipientView {

    private var recipientData:AddBillRecipientData?=null
    private var countryData: BillCountryData?=null
    private var categoryData:CategoryData?=null
    private var providerData: BillProviderData?=null
    private var partnerId: String?=null
    private var progressDialog:HPProgressDialog?=null
    /**
     * Set in onCreateView, so it and pref must not be read before the view is created, or an
     * UninitializedPropertyAccessException follows.
     */
    lateinit var addBillRecipientPresenter:AddBillRecipientPresenter
    private lateinit var pref:Prefs
    /**
     * Never set inside this class, so getRecipientRequest throws until setRecipientRequest has
     * been called.
     */
    private lateinit var addBillRecipientRequest:AddBillRecipientRequest
    /**
     * Row source for ConfirmDetailAdapter, rebuilt on every onViewCreated.
     */
    private val confirmDetails = ArrayList<ConfirmDetailInfoData>()
    fun getRecipientData(): AddBillRecipientData? = recipientData
    fun getCountryData(): BillCountryData? = countryData
    fun getCategoryData(): CategoryData? = categoryData
    fun getProviderData(): BillProviderData? = providerData
    fun getPrefs(): Prefs = pref
    fun getRecipientRequest(): AddBillRecipientRequest = addBillRecipientRequest
    fun setRecipientRequest(request: AddBillRecipientRequest) { addBillRecipientRequest = request }

    /**
     * Copies the argument bundle into fields; a missing key leaves its field null, which the
     * display code replaces with empty text.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            countryData = it.getParcelable("countryData")
            categoryData = it.getParcelable("categoryData")
            providerData = it.getParcelable("providerData")
            recipientData = it.getParcelable("recipientBillData")
            partnerId = it.getString("partnerId")
        }
    }

    /**
     * Creates the prefs, progress dialog and presenter here, so they are renewed each time the
     * view is inflated.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View?
    {
        this.pref = Prefs(activity)
        this.progressDialog = HPProgressDialog()
        this.addBillRecipientPresenter = AddBillRecipientPresenter(this.pref, this)

        return inflater.inflate(R.layout.fragment_confirm_bill_details, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * The home arrow triggers the activity's back handling, and super is still called, so the
     * method returns whatever the base class returns.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) activity?.onBackPressed()
        return super.onOptionsItemSelected(item)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHasOptionsMenu(true)

        // The listener receives an index and this fragment; 0 is bound to the confirm button and 1
        // to the edit button.
        requireView().findViewById<Button>(R.id.buttonConfirm).setOnClickListener(ConfirmBillDetailsClickListener(0,this))
        requireView().findViewById<Button>(R.id.buttonEdit).setOnClickListener(ConfirmBillDetailsClickListener(1,this))

        // A null name or surname becomes an empty string, so a recipient with neither shows a
        // single space.
        val name =(recipientData?.name?:"")+" "+(recipientData?.surname?:"")
        // Clearing first keeps rows from doubling when the view is recreated while the fragment
        // instance is kept.
        confirmDetails.clear()
        confirmDetails.add(ConfirmDetailInfoData("Name", name))

        val billProvider= providerData?.displayName?:""
        confirmDetails.add(ConfirmDetailInfoData("Bill Provider", billProvider))

        val billType= categoryData?.name?:""
        confirmDetails.add(ConfirmDetailInfoData("Bill Type", billType))

        val accountNo= recipientData?.mobileNo?:""
        confirmDetails.add(ConfirmDetailInfoData("Account mobile number", accountNo))

        // map is used only for its side effect of appending rows, and its result is discarded.
        recipientData?.dynamicFields?.map {
            // Each entry must contain at least two colons, or destructuring a too-short list
            // throws IndexOutOfBoundsException; for "ref:7:12345" the row shows label "ref" and
            // value "12345", and the middle part is unused.
            val (fieldId, dynamicFieldId,value) = it.split(":")
            confirmDetails.add(ConfirmDetailInfoData(fieldId, value))

        }

        // set recyclerview layout manager and adapter
        requireView().findViewById<RecyclerView>(R.id.rv_bills_confirmation).layoutManager = LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false)
        requireView().findViewById<RecyclerView>(R.id.rv_bills_confirmation).adapter = ConfirmDetailAdapter(confirmDetails)
    }

    override fun showLoader() {
        // Skips the dialog when the fragment is detached and has no context.
        if(context!=null)progressDialog?.showProgress(context)
    }

    override fun showError() {
        // Hides the progress dialog only while the fragment is attached and its activity is not
        // finishing.
        if(this.progressDialog!=null && activity!=null && isAdded && !activity!!.isFinishing){
            progressDialog?.hideProgress()
        }
    }

    override fun onRecipientAdded(response: AddBillRecipientResponse) {
        val analyticsParamsMap:HashMap<String, Any> = buildAnalyticsParams()
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_RECIPIENT_ADDED", analyticsParamsMap)
        val billPaymentActivity = (activity as BillPaymentsActivity)
        // The !! operators throw NullPointerException if any of these arguments was missing.
        val country = countryData!!
        val category = categoryData!!
        val provider = providerData!!
        val partner = partnerId
        billPaymentActivity.replaceFragment(BillPaymentSuccessFragment().apply {
            arguments = Bundle().apply {
            putParcelable("countryData", country)
            putParcelable("categoryData", category)
            putParcelable("providerData", provider)
            // The response object, not the original recipient, is passed on under the recipient
            // key.
            putParcelable("recipientBillData",  response)
            putString("partnerId",  partner)
                putLong("beneficiaryId", response.beneficiaryId)
            }
        }, BillPaymentSuccessFragment::class.java.name)
    }

    /**
     * Handles transport-level failures: it hides the loader, logs the error text, and picks a
     * message by error type, where anything other than no-network or timeout gets the generic
     * connection message.
     */
    override fun onSuccess(error: Any?) {
        showError()
        val analyticsParamsMap:HashMap<String, Any> = buildAnalyticsParams()
        analyticsParamsMap["ERROR"] = "NETWORK_ERROR"
        analyticsParamsMap["ERROR_MSG"] = error.toString()
        AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_RECIPIENT_FAILED", analyticsParamsMap)

        if(error is ApiErrors.NoNetworkError){
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.no_internet_bbps))
        }else if(error is ApiErrors.TimeOutError){
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.request_time_out_bbps))
        } else{
            (activity as BillPaymentsActivity).showErrorDialog(resources.getString(R.string.unable_to_connect_bbps))
        }
    }

    override fun onError(errorBody: ErrorResponse) {

        // Both 401 and 403 are treated as an expired access token and handed to the activity
        // presenter's refreshView, with no dialog shown.
        if((errorBody.responseCodeTypeTwo == 403) || (errorBody.responseCodeTypeTwo == 401)){
            val analyticsParamsMap:HashMap<String, Any> = buildAnalyticsParams()
            analyticsParamsMap["ERROR_MSG"] = "ACCESS_TOKEN_EXPIRED"
            analyticsParamsMap["ERROR_CODE"] = errorBody.responseCodeTypeTwo
            AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_RECIPIENT_FAILED", analyticsParamsMap)
            (activity as BillPaymentsActivity).billPaymentPresenter.refreshView()
        }else {
            val analyticsParamsMap:HashMap<String, Any> = buildAnalyticsParams()
            analyticsParamsMap["ERROR_CODE"] = errorBody.resolvedCode
            analyticsParamsMap["ERROR_MSG"] = errorBody.resolvedDetail
            AnalyticsManager.getInstance().trackEvent("BILL_PAYMENT_RECIPIENT_FAILED", analyticsParamsMap)
            // Other codes show a dialog with the server's resolved detail and no-op actions for
            // both buttons.
            NewCustomDialog(
                requireContext(),
                {}, {},
                "Error",
                errorBody.resolvedDetail,
                "Ok",
                "Cancel", true).show()
       }
    }



    /**
     * Collects the recipient fields shared by every analytics event.
     */
    private fun buildAnalyticsParams(): HashMap<String, Any>
    {
        val analyticsParamsList:HashMap<String, Any> = hashMapOf()

        // Any exception, for example from formatRecipients, is swallowed, so the map keeps only
        // the entries set before the failure.
        try
        {
            // Because of the elvis precedence, the surname is used only when name is null, giving
            // a leading space plus the surname, so a null surname yields " null".
            analyticsParamsList["Name"] = recipientData?.name ?: " " + recipientData?.surname

            // A missing country id is reported as "0".
            analyticsParamsList["Country"] = countryData?.id?.toString() ?: "0"

            analyticsParamsList["jsonFields"] = addBillRecipientPresenter.formatRecipients(recipientData?.dynamicFields)

            analyticsParamsList["BillProvider"] = providerData?.displayName ?: ""

            analyticsParamsList["BillType"] = categoryData?.name ?: ""
        }
        catch (ex: Exception)
        {}
        return analyticsParamsList
    }

}
