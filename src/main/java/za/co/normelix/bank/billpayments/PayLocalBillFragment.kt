/*
 * A bill-payment screen where the user picks a source bank account from a horizontal snapping list
 * and types an amount. The Pay button is enabled only when the amount is non-zero, within the
 * selected balance and within the subscriber's maximum limit. newInstance puts the payment details
 * into the arguments, and onCreate reads them back. onViewCreated shows accounts from the cached
 * balance response or asks the presenter for the portfolio, and onBalanceLoaded caches and shows a
 * loaded response. Text edits, account selection and account setup all lead into validateAmount,
 * which reads the shared balance and maxAmount fields at the time it runs.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager

import com.normelix.HelloFinSurv.bankmodule.R

import java.util.Collections

import kotlinx.android.synthetic.main.fragment_pay_local_bill.*

import za.co.normelix.bank.accounts.BankAccountsAdapter
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.format.AppUtils
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper
import za.co.normelix.bank.model.BankAccounts
import za.co.normelix.bank.model.BankBalanceResponse
import za.co.normelix.bank.model.SubscriberCheckResponse
import za.co.normelix.bank.payment.interfaces.PaymentView
import za.co.normelix.bank.payment.presenter.VerifyCustomerPortfolioPresenter
import za.co.normelix.bank.utils.PreferenceHelper

class PayLocalBillFragment : BaseFragment(), PaymentView, BankAccountsAdapter.AccountClickListener {

    internal var accountNumber: String? = null
    /**
     * Balance of the chosen account, used as the insufficient-funds limit. It stays 0 until an
     * account is set up or selected, so before then any amount above zero fails.
     */
    internal var balance: Float = 0.toFloat()
    internal var selectedAccount: BankAccounts? = null
    internal var subscriberCheckResponse: SubscriberCheckResponse? = null
    /**
     * Taken from subscriberCheckResponse in onActivityCreated. Without a response it stays 0, so
     * every positive amount that passes the balance check fails the maximum check.
     */
    private var maxAmount: Float = 0.toFloat()
    private var amount: Float = 0.toFloat()
    private var presenter: VerifyCustomerPortfolioPresenter? = null
    internal var paymentAmount: Float = 0.toFloat()
    internal var accountsList: List<BankAccounts> = ArrayList()
    /**
     * onCreate builds this as "" plus the bundle string, so a missing key gives the text "null"
     * rather than a Kotlin null.
     */
    internal var multichoiceAccountNumber: String = ""

    override fun initPresenter() {
        presenter = VerifyCustomerPortfolioPresenter(this)
    }

    /**
     * The selected account's balance becomes the limit for later validation. Changing the
     * selection re-validates the entered amount.
     */
    override fun onAccountSelected(account: BankAccounts?, position: Int) {
        recyclerViewAccountType.smoothScrollToPosition(position)
        // account is asserted non-null, so a null selection throws here.
        accountNumber = account!!.accountNumber
        selectedAccount = account
        balance = selectedAccount!!.balance
        validateEnteredAmount()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The host must be an AppCompatActivity with a support action bar, or the cast and the
        // non-null assertions throw.
        val actionBar = (activity as AppCompatActivity?)!!.supportActionBar
        actionBar!!.show()
        actionBar.setTitle(getString(R.string.txt_pay_bill))
        setHasOptionsMenu(true)

        if (subscriberCheckResponse != null) {
            maxAmount = subscriberCheckResponse!!.maxLimitAmount.toFloat()
        }

        // A suggested amount is formatted into the field and validated directly. This runs before
        // the watcher is attached below, so setText does not also fire afterTextChanged.
        if (subscriberCheckResponse?.paymentAmount?.isNotEmpty() == true) {
            paymentAmount = subscriberCheckResponse!!.paymentAmount.toFloat()
            edt_enter_amt.setText(AppUtils.formatAmount(paymentAmount))
            validateAmount(paymentAmount)
        }

        edt_enter_amt.addTextChangedListener(amountWatcher)

        // Running the field's done action first ends editing the way the keyboard's Done key
        // would, before PayButtonClickListener handles the click.
        btnPay.setOnClickListener {
            edt_enter_amt.onEditorAction(EditorInfo.IME_ACTION_DONE)
            PayButtonClickListener(this).onClick(it)
        }

        btnCancel.setOnClickListener(PayLocalBillFragmentClickListener(this))

    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)

        val bundle = arguments

        // These keys match the ones newInstance writes.
        if (null != bundle) {
            subscriberCheckResponse = bundle.getParcelable<SubscriberCheckResponse>("paymentDetails")

            multichoiceAccountNumber = ("" + bundle.getString("multichoiceAccountNumber"))
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_pay_local_bill, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Pay stays disabled until validateAmount succeeds.
        btnPay.isEnabled = false

        val recyclerLayoutManager = LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false)

        recyclerViewAccountType.layoutManager = recyclerLayoutManager
        recyclerViewAccountType.setHasFixedSize(false)


        // Snaps are ignored, so only onAccountSelected changes the selected account.
        val accountSelectionListener = object : GravitySnapHelper.SnapListener {
            override fun onSnap(position: Int) {
            }
        }

        //this will snap the recyclerview into next item
        val snapHelper = GravitySnapHelper(Gravity.START, true, accountSelectionListener)
        snapHelper.attachToRecyclerView(recyclerViewAccountType)

        // Cached accounts are shown only when there is no adapter yet or the adapter is empty, so
        // an adapter that already holds items is kept.
        if (PreferenceHelper.getInstance(context).bankBalanceResponse != null) {
            accountsList = PreferenceHelper.getInstance(context).bankBalanceResponse.data.accounts
            if (recyclerViewAccountType.adapter != null) {
                if (recyclerViewAccountType.adapter?.itemCount == 0) {
                    setupAccounts()
                }
            } else {
                setupAccounts()
            }
        }

        val customerID = PreferenceHelper.getInstance(activity).customerId
        // The portfolio is requested only when the cache gave no accounts.
        if (accountsList == null ||accountsList.isEmpty()) {
            presenter!!.verifyCustomerPortfolio(customerID)
        }
    }

    override fun onBalanceLoaded(response: BankBalanceResponse?) {
        PreferenceHelper.getInstance(context).setBankBalanceResponse(response)
        // The assertion throws if the response, its data or its accounts are null.
        accountsList = response?.data?.accounts!!

        setupAccounts()
    }

    override fun refresh() {
        presenter!!.observeLifecycle()
    }

    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun onTextChanged(charSequence: CharSequence?, i: Int, i1: Int, i2: Int) {
        }

        override fun afterTextChanged(editable: Editable?) {
            // Whitespace and thousands commas are stripped, so " 1,250.50" becomes "1250.50"
            // before parsing.
            val enteredValue = edt_enter_amt.text.toString().trim { it <= ' ' }.replace(",", "")

            if (TextUtils.isEmpty(enteredValue)) {
                btnPay.isEnabled = false
                return
            }

            // A lone "." cannot be parsed as a number, so it is reported as invalid instead of
            // reaching toFloat.
            if (enteredValue.equals(".", ignoreCase = true)) {
                showAmountError(getString(R.string.once_off_payment_amount_invalid))
                return
            }

            amount = enteredValue.toFloat()
            validateAmount(amount)

            // This is reassigned after every edit that parses as a number.
            edt_enter_amt.onFocusChangeListener = AmountFocusChangeListener(this@PayLocalBillFragment)
        }
    }


    private fun setupAccounts() {
        if (accountsList.isEmpty()) return
        val numberOfAccounts = accountsList.size
        val singleView: Boolean
        // With several accounts, a PT99173 match sets accountNumber, balance and the stored
        // account number. If several accounts match, the last one's values win but selectedAccount
        // keeps the first. If none match, those fields keep their earlier values.
        if (numberOfAccounts > 1) {
            for (account in accountsList) {
                // The PT99173 account gets the primary view type and is moved to the front below
                if (account.subProductCode == "PT99173") {
                    account.viewType = 0
                    accountNumber = account.accountNumber
                    balance = account.balance.toFloat()
                    PreferenceHelper.getInstance(activity).setAccountNumber(accountNumber)
                    if (selectedAccount == null) selectedAccount = account
                } else {
                    account.viewType = 1
                }
            }

            singleView = false
        } else {
            // A single account uses viewType 1 and the adapter's single-view mode, and becomes the
            // balance source.
            accountNumber = accountsList[0].accountNumber
            balance = accountsList[0].balance.toFloat()
            PreferenceHelper.getInstance(activity).setAccountNumber(accountNumber)
            accountsList[0].viewType = 1
            if (selectedAccount == null) selectedAccount = accountsList[0]
            singleView = true
        }

        // Each viewType 0 account is swapped to index 0, so [A, B(0), C] becomes [B, A, C]. With
        // two such accounts, the later one ends up first: [A(0), B, C(0)] becomes [C, B, A].
        val sS = accountsList.size
        for (i in 0 until sS) {
            if (accountsList[i].viewType == 0) {
                Collections.swap(accountsList, i, 0)
            }
        }

        val accountsAdapter = BankAccountsAdapter(activity, accountsList!!, this, singleView)
        recyclerViewAccountType.adapter = accountsAdapter

        // This re-checks the entered amount against the balance set above. onViewCreated runs
        // before onActivityCreated, so the field may still be empty here and gets checked there.
        validateEnteredAmount()
    }

    private fun validateEnteredAmount() {
        val enteredValue = edt_enter_amt.text.toString().trim { it <= ' ' }.replace(",", "")
        // Empty or "." input returns without an error, so selecting an account on a blank field
        // shows nothing.
        if (TextUtils.isEmpty(enteredValue) || enteredValue == ".") return
        validateAmount(enteredValue.toFloat())
    }

    /**
     * The checks run in order and the first failure wins. With balance 500 and maximum 1000, an
     * amount of 700 shows insufficient funds. With balance 500 and maximum 200, an amount of 300
     * shows the maximum error ending in "R " plus the formatted 200.
     */
    private fun validateAmount(amount: Float) {
        if (amount == 0f) {
            showAmountError(getString(R.string.once_off_payment_amount_invalid))
            return
        }

        if (amount > balance) {
            showAmountError(getString(R.string.once_off_payment_insufficient_funds))
            return
        }

        if (amount > maxAmount) {
            val amountError = getString(R.string.local_bill_max_amount_error) + " R " + AppUtils.formatAmount(maxAmount)
            showAmountError(amountError)
            return
        }
        // On success the error is hidden, the normal background is restored and Pay is enabled.
        txtAmountError.visibility = View.GONE
        edt_enter_amt.setBackgroundResource(R.drawable.edittext_states)
        btnPay.isEnabled = true
    }

    /**
     * Every error path also disables Pay, so the button reflects the most recent validation.
     */
    private fun showAmountError(message: String) {
        txtAmountError.visibility = View.VISIBLE
        txtAmountError.text = message
        edt_enter_amt.setBackgroundResource(R.drawable.edit_text_username_error_bank)
        btnPay.isEnabled = false
    }

    companion object {

        /**
         * The bundle keys here must match the ones onCreate reads.
         */
        fun newInstance(
            paymentDetails: SubscriberCheckResponse?,
            multichoiceAccountNumber: String
        ): PayLocalBillFragment {
            val payLocalBillFragment = PayLocalBillFragment()

            val bundle = Bundle()
            bundle.putParcelable("paymentDetails", paymentDetails)
            bundle.putString("multichoiceAccountNumber", multichoiceAccountNumber)
            payLocalBillFragment.arguments = bundle

            return payLocalBillFragment
        }
    }

    /**
     * These PaymentView callbacks and handleBackPress do nothing in this screen.
     */
    override fun onDataLoaded(response: Any?) {

    }

    override fun onOkClickErrorProccedDialog(message: String?) {

    }

    override fun onBackPressedOnErrorProcessedDialog(message: String?) {

    }

    override fun handleBackPress() {
    }

}
