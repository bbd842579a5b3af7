/*
 * Shows one local bill and lets the user pay or delete it. With a localBillResponse argument it
 * shows the known fields and runs a subscriber check through the presenter;
 * showSubscriberCheckResult then fills in the mobile number, account number and amount due.
 * Without one it takes everything from the SubscriberCheckResponse argument at once, which is the
 * only case newInstance can create. subscriberCheckResponse is the shared state that decides
 * whether paying shows AlreadyPaidDialog or opens PayLocalBillFragment. billId and the displayed
 * name feed the delete screen.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.constraintlayout.widget.ConstraintLayout
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.billpayments.contract.SubscriberCheckView
import za.co.normelix.bank.billpayments.dialog.AlreadyPaidDialog
import za.co.normelix.bank.billpayments.presenter.SubscriberCheckPresenter
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.LocalBillResponse
import za.co.normelix.bank.model.SubscriberCheckRequest
import za.co.normelix.bank.model.SubscriberCheckResponse

class ViewLocalBillDetailsFragment : BaseFragment(), SubscriberCheckView, AlreadyPaidDialog.OnOkClickListener {

    /**
     * Null unless the arguments hold a localBillResponse entry; its presence picks the
     * check-on-open branch in onActivityCreated.
     */
    private var localBillResponse: LocalBillResponse? = null
    private var presenter: SubscriberCheckPresenter? = null
    /**
     * Comes from the arguments or is replaced by showSubscriberCheckResult;
     * openPayBillOrAlreadyPaid does nothing while it is null.
     */
    private var subscriberCheckResponse: SubscriberCheckResponse? = null
    /**
     * Read with getLong, so a bundle without the key gives 0, not null; it stays null only when
     * there are no arguments.
     */
    private var billId: Long? = null
    /**
     * Account number handed to PayLocalBillFragment; set from multichoiceAccountNumber or
     * customerNumber depending on the branch taken.
     */
    private var multichoiceAccountNumber: String? = ""

    /**
     * Every other use dereferences presenter with !!, so this must run before onActivityCreated
     * and refresh.
     */
    override fun initPresenter() {
        presenter = SubscriberCheckPresenter(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_view_local_bill_details, container, false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Arguments are read here so the fields are ready before onActivityCreated; a missing key
        // leaves the parcelable fields null.
        val arguments = getArguments()
        if (arguments != null) {
            localBillResponse = arguments.getParcelable("localBillResponse")
            subscriberCheckResponse = arguments.getParcelable("subscriberCheckResponse")
            billId = arguments.getLong("billId")
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.show()
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(getString(R.string.txt_local_bill_payment_my_bill))
        // Without this, onCreateOptionsMenu would not be called to add the payment toolbar menu.
        setHasOptionsMenu(true)
        // The bill type label is fixed to TV in both branches.
        requireView().findViewById<TextView>(R.id.txt_bill_type_value).text = "TV"
        if (localBillResponse != null) {
            billId = localBillResponse!!.providerId
            // Name is initials, a space, then surname: initials X and surname Y show as X Y, and a
            // null part prints as the text null.
            requireView().findViewById<TextView>(R.id.txt_name).text =
                "" + localBillResponse!!.customerInitials + " " + localBillResponse!!.customerSurname
            requireView().findViewById<TextView>(R.id.txt_bill_provider_value).text =
                localBillResponse!!.paymentType
            requireView().findViewById<TextView>(R.id.txt_customer_name).text =
                "" + localBillResponse!!.customerInitials + " " + localBillResponse!!.customerSurname
            requireView().findViewById<TextView>(R.id.txt_customer_number_value).text =
                localBillResponse!!.multichoiceAccountNumber
            multichoiceAccountNumber = localBillResponse!!.multichoiceAccountNumber
            val request =
                SubscriberCheckRequest(localBillResponse!!.paymentType, localBillResponse!!.multichoiceAccountNumber)
            // Mobile number, account number and amount due stay unset here until
            // showSubscriberCheckResult fills them.
            presenter!!.checkSubscriber(request)
        } else {
            // Without a localBillResponse, subscriberCheckResponse must be non-null or this !!
            // throws.
            requireView().findViewById<TextView>(R.id.txt_name).text =
                "" + subscriberCheckResponse!!.customerInitials + " " + subscriberCheckResponse!!
                    .customerSurname
            requireView().findViewById<TextView>(R.id.txt_bill_provider_value).text =
                subscriberCheckResponse!!.paymentType
            requireView().findViewById<TextView>(R.id.txt_customer_name).text =
                "" + subscriberCheckResponse!!.customerInitials + " " + subscriberCheckResponse!!.customerSurname
            requireView().findViewById<TextView>(R.id.txt_customer_number_value).text =
                subscriberCheckResponse!!.customerNumber
            requireView().findViewById<TextView>(R.id.txt_ca_number).text =
                subscriberCheckResponse!!.accountNumber
            requireView().findViewById<TextView>(R.id.txt_mobile_no).text =
                subscriberCheckResponse!!.customerCellphoneNumber
            // On this path the account number passed on for payment is customerNumber, the same
            // value shown as the customer number.
            multichoiceAccountNumber = subscriberCheckResponse!!.customerNumber
            requireView().findViewById<ConstraintLayout>(R.id.amountDueLayout).visibility =
                View.VISIBLE
            requireView().findViewById<LinearLayout>(R.id.payBillLayout).visibility = View.VISIBLE
            // The amount row is shown even when paymentAmount is empty; only the text is left
            // unset. A value such as 150.5 goes through toFloat and formatAmount behind an R
            // prefix; non-numeric text throws NumberFormatException.
            if (!TextUtils.isEmpty(subscriberCheckResponse?.paymentAmount)) {
                requireView().findViewById<TextView>(R.id.txtAmountToPay).text =
                    "R "+AppUtils.formatAmount(subscriberCheckResponse?.paymentAmount!!.toFloat())
            }
        }
        // Both listeners receive this fragment and are attached whichever branch ran.
        requireView().findViewById<LinearLayout>(R.id.payBillLayout)
            .setOnClickListener(
                ViewLocalBillDetailsClickListener(
                    this
                )
            )
        requireView().findViewById<LinearLayout>(R.id.deleteBillLayout)
            .setOnClickListener(
                ViewLocalBillDetailsActionClickListener(
                    this
                )
            )
    }

    /**
     * Delegates to the presenter, which initPresenter must already have created.
     */
    override fun refresh() {
        presenter!!.observeLifecycle()
    }

    /**
     * Stores the new response so a later pay tap acts on it, then shows the pay and amount-due
     * rows; name, provider and customer number set earlier are kept.
     */
    override fun showSubscriberCheckResult(subscriberCheckResponse: SubscriberCheckResponse) {
        this.subscriberCheckResponse = subscriberCheckResponse
        requireView().findViewById<TextView>(R.id.txt_mobile_no).text =
            subscriberCheckResponse.customerCellphoneNumber
        requireView().findViewById<TextView>(R.id.txt_ca_number).text =
            subscriberCheckResponse.accountNumber
        requireView().findViewById<LinearLayout>(R.id.payBillLayout).visibility = View.VISIBLE
        requireView().findViewById<ConstraintLayout>(R.id.amountDueLayout).visibility = View.VISIBLE
        if (!TextUtils.isEmpty(subscriberCheckResponse.paymentAmount)) {
            requireView().findViewById<TextView>(R.id.txtAmountToPay).text =
                "R "+AppUtils.formatAmount(subscriberCheckResponse.paymentAmount!!.toFloat())
        }
    }

    /**
     * Error and failure both only hide the amount-due row and ignore the message;
     * subscriberCheckResponse keeps its earlier value, so pay does nothing if none was held.
     */
    override fun showError(message: Any?) {
        requireView().findViewById<ConstraintLayout>(R.id.amountDueLayout).visibility = View.GONE
    }

    override fun showFailure(message: Any?) {
        requireView().findViewById<ConstraintLayout>(R.id.amountDueLayout).visibility = View.GONE
    }

    /**
     * Back presses and the already-paid dialog's OK need no action from this fragment.
     */
    override fun handleBackPress() {}

    override fun onOkClicked() {}

    // Shows the already-paid notice for a settled bill, otherwise opens the payment screen
    fun openPayBillOrAlreadyPaid() {
        if (subscriberCheckResponse != null) {
            // isAmountPaid is nullable; only an explicit true shows the dialog, while false or
            // null opens payment.
            if (subscriberCheckResponse!!.isAmountPaid == true) {
                // The dialog is skipped when the activity is gone or finishing, and also when no
                // fragment manager is available.
                if (activity != null && !activity!!.isFinishing) {
                    val alreadyPaidDialog = AlreadyPaidDialog()
                    alreadyPaidDialog.setListener(this)
                    activity?.supportFragmentManager?.let {
                        alreadyPaidDialog.show(it, alreadyPaidDialog.TAG)
                    }
                }
            } else {
                // With no host activity the tap is ignored.
                val baseActivity = activity as BaseActivity?
                if (baseActivity != null) {
                    baseActivity.showFragment(
                        PayLocalBillFragment.Companion.newInstance(
                            subscriberCheckResponse,
                            multichoiceAccountNumber!!
                        ), PayLocalBillFragment::class.java.name
                    )
                }
            }
        }
    }

    /**
     * Uses the name currently shown in txt_name as the bill name; billId must be non-null here.
     */
    fun openDeleteBill() {
        val billName = requireView().findViewById<TextView>(R.id.txt_name).text.toString()
        val baseActivity = activity as BaseActivity?
        if (baseActivity != null) {
            baseActivity.showFragment(
                DeleteLocalBillFragment.Companion.newInstance(
                    billId!!,
                    billName
                ), DeleteLocalBillFragment::class.java.name
            )
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds payment_toolbar_menu, reached only because onActivityCreated called
        // setHasOptionsMenu(true).
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    /**
     * Error-dialog callbacks are no-ops here.
     */
    override fun onBackPressedOnErrorProcessedDialog(tag: String?) {}

    override fun onOkClickErrorProccedDialog(tag: String?) {}

    companion object {
        /**
         * Puts only subscriberCheckResponse and billId into the arguments, so fragments made here
         * always take the else branch of onActivityCreated.
         */
        fun newInstance(subscriberCheckResponse: SubscriberCheckResponse, billId: Long): ViewLocalBillDetailsFragment {
            val fragment = ViewLocalBillDetailsFragment()
            val bundle = Bundle()
            bundle.putParcelable("subscriberCheckResponse", subscriberCheckResponse)
            bundle.putLong("billId", billId)
            fragment.arguments = bundle
            return fragment
        }
    }
}
