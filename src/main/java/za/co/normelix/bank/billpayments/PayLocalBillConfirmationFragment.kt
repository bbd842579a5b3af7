/*
 * Shows a confirmation screen for a local bill payment. newInstance packs the subscriber check
 * result, amount and account numbers into fragment arguments, and onCreate reads them back into
 * fields. onActivityCreated copies those fields into the text views and attaches the edit and
 * confirm click listeners, each given this fragment. When a payment result arrives through
 * showPayLocalBillResult, the fragment logs a success analytics event and opens the success screen
 * on the hosting BaseActivity.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.bankmodule.R as BankModuleR
import java.util.HashMap
import kotlinx.android.synthetic.main.fragment_pay_local_bill_confirmation.*
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.contract.PayLocalBillView
import za.co.normelix.bank.billpayments.presenter.PayLocalBillPresenter
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.PayLocalBillResponse
import za.co.normelix.bank.model.SubscriberCheckResponse
import za.co.normelix.bank.utils.NetworkErrorType

class PayLocalBillConfirmationFragment : BaseFragment(), PayLocalBillView {
    /**
     * Set only from the "paymentDetails" argument. onActivityCreated and showPayLocalBillResult
     * dereference it with !!, so that argument must be present before the view is built.
     */
    internal var subscriberCheck: SubscriberCheckResponse? = null
    /**
     * Bundle.getFloat returns 0f when the key is missing, so an absent amount shows as zero rather
     * than failing.
     */
    internal var amountToPay: Float = 0.toFloat()
    /**
     * onCreate calls toString() on the nullable getString result, so a missing key stores the text
     * "null" here, not an empty string.
     */
    internal var multichoiceAccountNumber = ""
    internal var presenter: PayLocalBillPresenter? = null
    internal var customerAccountNumber: String? = null

    override fun initPresenter() {
        presenter = PayLocalBillPresenter(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The host must be an AppCompatActivity with a support action bar; otherwise one of the !!
        // operators throws.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.show()
        actionBar.setTitle(getString(BankModuleR.string.txt_pay_bill))
        // Without this call the fragment's onCreateOptionsMenu would not be invoked, and the
        // payment toolbar menu would not be inflated.
        setHasOptionsMenu(true)

        // Each label is overwritten only when its value is non-empty, so an empty field keeps
        // whatever text the layout defines.
        if (subscriberCheck!!.paymentType.length > 0) {
            txt_bill_provider.text = subscriberCheck!!.paymentType
        }
        txt_bill_tv.text = "TV Payments"
        if (subscriberCheck!!.customerInitials.length > 0) {
            txt_customer_name.text = subscriberCheck!!.customerInitials + " " + subscriberCheck!!.customerSurname
        }
        if (subscriberCheck!!.customerCellphoneNumber.length > 0) {
            txt_mobile_number.text = subscriberCheck!!.customerCellphoneNumber
        }
        if (subscriberCheck!!.customerNumber.length > 0) {
            txt_customer_number.text = subscriberCheck!!.customerNumber
        }

        // The amount is prefixed with "R " and passed through AppUtils.formatAmount, so the
        // formatting rules live in that helper.
        txt_amount_due.text = "R " + AppUtils.formatAmount(amountToPay)

        btnEdit.setOnClickListener(PayLocalBillConfirmationClickListener(this))
        btnConfirm.setOnClickListener(PayLocalBillClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = arguments
        if (bundle != null) {
            // These keys must match the ones written in newInstance, or the fields keep their
            // defaults.
            subscriberCheck = bundle.getParcelable("paymentDetails")
            multichoiceAccountNumber = bundle.getString("multichoiceAccountNumber").toString()
            amountToPay = bundle.getFloat("amountToPay")
            customerAccountNumber = bundle.getString("customerAccountNumber")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(com.normelix.HelloFinSurv.bankmodule.R.menu.payment_toolbar_menu, menu)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(com.normelix.HelloFinSurv.bankmodule.R.layout.fragment_pay_local_bill_confirmation, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /** Under the keys onCreate reads back. */
        fun newInstance(paymentDetails: SubscriberCheckResponse?, multichoiceAccountNumber: String, amountToPay: Float,
                        customerAccountNumber: String?) = PayLocalBillConfirmationFragment().apply {
            arguments = Bundle().apply {
                putParcelable("paymentDetails", paymentDetails)
                putString("multichoiceAccountNumber", multichoiceAccountNumber)
                putFloat("amountToPay", amountToPay)
                putString("customerAccountNumber", customerAccountNumber)
            }
        }
    }

    /**
     * Logs a failure event with the dialog button text as ERROR_CODE; a null button text is
     * recorded as "null".
     */
    override fun onOkClickErrorProccedDialog(buttonText: String?) {
        val properties = HashMap<String, Any>()
        properties.put("ERROR_CODE", buttonText.toString())
        AnalyticsManager.getInstance().trackEvent("LOCAL_BILL_PAYMENT_FAILED", properties)
    }

    /**
     * Records the account number, payment type and amount as strings before navigating to the
     * success screen.
     */
    override fun showPayLocalBillResult(payLocalBillResponse: PayLocalBillResponse) {
        val properties = HashMap<String, Any>()
        properties.put("MULTICHOICE_ACCOUNT_NUMBER", multichoiceAccountNumber)
        properties.put("PAYMENT_TYPE", subscriberCheck!!.paymentType)
        properties.put("AMOUNT", amountToPay.toString())
        AnalyticsManager.getInstance().trackEvent("LOCAL_BILL_PAYMENT_SUCCESS", properties)
        // If the fragment is detached, activity is null and only the analytics event is sent.
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null) {
            val isLoadedFromAddBillScreen = subscriberCheck!!.isLoadedFromAddBillScreen
            val fragment: Fragment = LocalBillPaymentSuccessFragment()
            val bundle = Bundle()
            bundle.putParcelable("payBillResponse", payLocalBillResponse)
            // Passes the subscriber check's isLoadedFromAddBillScreen flag on, so the success
            // screen can tell which flow it came from.
            bundle.putBoolean("addBillFlow", isLoadedFromAddBillScreen)
            fragment.arguments = bundle
            // The success fragment is opened with its class name as the tag.
            baseActivity.openFragment(fragment, LocalBillPaymentSuccessFragment::class.java.name)
        }
    }

    override fun refresh() {
        // Depends on initPresenter having run first; otherwise presenter is null and !! throws.
        presenter!!.observeLifecycle()
    }

    override fun handleBackPress() {

    }

    override fun onBackPressedOnErrorProcessedDialog(buttonText: String?) {

    }

    override fun showError(network_errors: Any?) {

    }

    override fun onHpErrorDialogButtonClick(networkErrorType: NetworkErrorType?) {

    }

    override fun showFailure(errorMessage: Any?) {

    }
}
