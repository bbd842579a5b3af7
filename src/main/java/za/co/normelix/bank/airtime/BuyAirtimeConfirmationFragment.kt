/*
 * Shows the confirmation screen for an airtime purchase and carries it through to the success
 * screen. onCreate reads the AirtimeRecipient from the arguments, and onActivityCreated fills the
 * views from it and attaches the edit and confirm listeners. When the presenter reports a
 * successful recharge, the fragment logs analytics and keeps the server message. It then asks the
 * presenter to save the recipient as local or international. Either result of that save leads to
 * showSuccessScreen, which passes the recipient and message on. Error-dialog callbacks log payment
 * failures and close the host activity for certain error types or codes.
 */
package za.co.normelix.bank.airtime

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.airtime.contract.BuyAirtimeView
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.airtime.presenter.BuyAirtimePresenter
import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.base.BaseFragment
import za.co.normelix.bank.format.AppUtils
import za.co.normelix.bank.model.CreateRecipientResponse
import za.co.normelix.bank.model.RechargeResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class BuyAirtimeConfirmationFragment : BaseFragment(), BuyAirtimeView {

    /**
     * Set only in onCreate from the "localAirtimeRecipient" argument; stays null without
     * arguments, and then the !! uses in onActivityCreated and showRechargeSuccess throw.
     */
    var recipient: AirtimeRecipient? = null
    var presenter: BuyAirtimePresenter? = null
    /**
     * Holds the recharge response message until the later recipient-save callback, because
     * showSuccessScreen runs only after that second result arrives.
     */
    private var message: String? = null

    override fun initPresenter() {
        presenter = BuyAirtimePresenter(this)
    }

    /**
     * Analytics values go through toString(), so a null recipient or field is logged as the text
     * "null" rather than being omitted.
     */
    override fun showRechargeSuccess(response: RechargeResponse) {
        val eventProperties = HashMap<String, Any>()
        eventProperties["NETWORK_OPERATOR_TYPE"] = recipient?.operatorId.toString()
        eventProperties["NETWORK_PREPAID_TYPE"] = recipient?.productId.toString()
        eventProperties["NETWORK_PREPAID_VALUE"] = recipient?.value.toString()
        eventProperties["CELL_NUMBER"] = recipient?.msisdn.toString()
        // The branch compares the airtimeType string with the enum's name; for example
        // "INTERNATIONAL" selects the international event and adds the country property, while any
        // other value, including null, counts as local.
        if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            eventProperties["AIRTIME_COUNTRY"] =
                recipient?.country.toString()
            AnalyticsManager.getInstance().trackEvent(
                "INTERNATIONAL_AIRTIME_PAYMENT_SUCCESS",
                eventProperties
            )
        } else {
            AnalyticsManager.getInstance().trackEvent(
                "AIRTIME_PAYMENT_SUCCESS",
                eventProperties
            )
        }
        // Stored before the save request is sent so the message is available once
        // showRecipientCreated or showRecipientCreateFailure runs.
        message = response.message
        if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            // The same airtimeType test chooses which save call to make; recipient!! throws if the
            // recipient was never supplied.
            presenter?.createInternationalRecipient(recipient!!)
        } else {
            presenter?.createLocalRecipient(recipient!!)
        }
    }

    /**
     * Only the analytics event depends on a non-null response; the success screen is shown in
     * every case.
     */
    override fun showRecipientCreated(response: CreateRecipientResponse?) {
        if (response != null) {
            val eventProperties = HashMap<String, String>()
            eventProperties["CELL_NUMBER"] =
                recipient?.msisdn.toString()
            eventProperties["NETWORK_OPERATOR_TYPE"] =
                recipient?.operatorId.toString()
            eventProperties["RECIPIENT_NAME"] =
                recipient?.name.toString()
            eventProperties["RECIPIENT_COUNTRY_CODE"] =
                recipient?.country.toString()
            AnalyticsManager.getInstance().trackEventWithDefaults(
                "INTERNATIONAL_AIRTIME_RECIPIENT_RECIPIENT_CREATED"
            )
        }
        showSuccessScreen()
    }

    /**
     * A failed recipient save still ends on the success screen, so what the user sees after the
     * recharge does not depend on the save.
     */
    override fun showRecipientCreateFailure(response: CreateRecipientResponse?) {
        if (response != null) {
            val eventProperties = HashMap<String, String>()
            eventProperties["CELL_NUMBER"] =
                recipient?.msisdn.toString()
            eventProperties["NETWORK_OPERATOR_TYPE"] =
                recipient?.operatorId.toString()
            eventProperties["RECIPIENT_NAME"] =
                recipient?.name.toString()
            AnalyticsManager.getInstance().trackEventWithDefaults(
                "LOCAL_AIRTIME_RECIPIENT_CREATED"
            )
        }
        showSuccessScreen()
    }

    /**
     * Does nothing; this screen shows no loading state of its own.
     */
    override fun showLoading(loading: Any?) {

    }

    /**
     * Does nothing; errors reach this fragment through the dialog callbacks below instead.
     */
    override fun showError(error: Any?) {

    }

    /**
     * Logs the same properties as the success event plus errorCode; type!! throws if the dialog
     * passes no type.
     */
    override fun onHpErrorDialogButtonClick(type: NetworkErrorType?) {
        val eventProperties = HashMap<String, Any>()
        eventProperties["NETWORK_OPERATOR_TYPE"] = recipient?.operatorId.toString()
        eventProperties["NETWORK_PREPAID_TYPE"] = recipient?.productId.toString()
        eventProperties["NETWORK_PREPAID_VALUE"] = recipient?.value.toString()
        eventProperties["CELL_NUMBER"] = recipient?.msisdn.toString()
        eventProperties["errorCode"] = type!!
        if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            eventProperties["AIRTIME_COUNTRY"] =
                recipient?.country.toString()
            AnalyticsManager.getInstance().trackEvent(
                "INTERNATIONAL_AIRTIME_PAYMENT_FAIL",
                eventProperties
            )
        } else {
            AnalyticsManager.getInstance().trackEvent(
                "AIRTIME_PAYMENT_FAIL",
                eventProperties
            )
        }

        // A timeout or INFERNAL_ERROR closes the whole host activity; every other type falls back
        // to the base fragment's handling.
        if (type == NetworkErrorType.TIME_OUT_EXCEPTION || type == NetworkErrorType.INFERNAL_ERROR) {
            activity?.finish()
        } else {
            super.onHpErrorDialogButtonClick(type)
        }
    }

    override fun onOkClickErrorProccedDialog(errorCode: String?) {
        // errorCode!! and parseInt throw when the code is null or not a plain integer, for example
        // "E1".
        val code = Integer.parseInt(errorCode!!)
        // Only these four codes log a failure event and close the activity; any other parsed code
        // returns without doing anything.
        if (code == 115 ||
            code == 105 ||
            code == 107 ||
            code == 500
        ) {
            val eventProperties = HashMap<String, Any>()
            eventProperties["NETWORK_OPERATOR_TYPE"] = recipient?.operatorId.toString()
            eventProperties["NETWORK_PREPAID_TYPE"] = recipient?.productId.toString()
            eventProperties["NETWORK_PREPAID_VALUE"] = recipient?.value.toString()
            eventProperties["CELL_NUMBER"] = recipient?.msisdn.toString()
            eventProperties["errorCode"] = code
            if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
                eventProperties["AIRTIME_COUNTRY"] =
                    recipient?.country.toString()
                AnalyticsManager.getInstance().trackEvent(
                    "INTERNATIONAL_AIRTIME_PAYMENT_FAIL",
                    eventProperties
                )
            } else {
                AnalyticsManager.getInstance().trackEvent(
                    "AIRTIME_PAYMENT_FAIL",
                    eventProperties
                )
            }
            activity?.finish()
        }
    }

    /**
     * Back from the error dialog has no effect on this screen.
     */
    override fun onBackPressedOnErrorProcessedDialog(errorCode: String?) {

    }

    override fun handleBackPress() {

    }

    /**
     * Does nothing when the fragment is detached; a host that is not a BaseActivity makes the cast
     * throw.
     */
    private fun showSuccessScreen() {
        val activity = activity as BaseActivity?
        if (activity != null) {
            val recipient = recipient
            val message = message
            val fragment: Fragment = AirtimeSuccessfulFragment()
            val args = Bundle()
            // Uses the same key this fragment reads its own recipient from, so the next screen
            // gets the identical Parcelable.
            args.putParcelable("localAirtimeRecipient", recipient)
            args.putString("message", message)
            fragment.arguments = args
            activity.replaceFragment(fragment, AirtimeSuccessfulFragment().tag)
        }
    }

    /**
     * Needs an AppCompatActivity host with a support action bar; otherwise the !! calls throw
     * before any view is filled.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        setHasOptionsMenu(true)
        val appCompatActivity = this.activity as AppCompatActivity?
        appCompatActivity!!.supportActionBar!!.setTitle(getString(R.string.text_confirm_prepaid))

        // The country label and value appear only for international airtime; the value text is set
        // only when the country is non-empty.
        if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            requireView().findViewById<TextView>(R.id.txt_country_label).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.txt_country).visibility = View.VISIBLE
            if (!TextUtils.isEmpty(recipient?.country)) {
                requireView().findViewById<TextView>(R.id.txt_country)
                    .text = recipient?.country
            }
        } else {
            requireView().findViewById<TextView>(R.id.txt_country_label).visibility = View.GONE
            requireView().findViewById<TextView>(R.id.txt_country).visibility = View.GONE
        }

        // Each field below overwrites the layout's text only when the recipient supplies a
        // non-empty value.
        if (!TextUtils.isEmpty(recipient?.operatorName)) {
            requireView().findViewById<TextView>(R.id.textViewNetwork)
                .text = recipient?.operatorName
        }

        if (!TextUtils.isEmpty(recipient?.msisdn)) {
            requireView().findViewById<TextView>(R.id.textViewMobileNumber)
                .text = recipient?.msisdn
        }

        if (!TextUtils.isEmpty(recipient?.prepaidType)) {
            requireView().findViewById<TextView>(R.id.textViewPrepaid)
                .text = recipient?.prepaidType
        }

        if (!TextUtils.isEmpty(recipient?.name)) {
            requireView().findViewById<TextView>(R.id.textViewRecipientName)
                .text = recipient?.name
        }

        // Balance is required: bankBalance!! throws if it is missing, and the result reads "R "
        // followed by the formatted amount.
        requireView().findViewById<TextView>(R.id.textViewAccountValue)
            .text = String.format("R %s", AppUtils.formatAmount(recipient?.bankBalance!!))

        // The international product line shows the display amount, then on a new line "ZAR " with
        // the formatted cost; the amount row uses cost here but value in the local branch.
        if (recipient?.airtimeType == AirtimeType.INTERNATIONAL.name) {
            requireView().findViewById<TextView>(R.id.tv_product_label).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_product_value).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_product_value).text =
                String.format(
                    "%s\nZAR %s",
                    recipient?.prepaidDisplayAmt,
                    AppUtils.formatAmount(recipient?.cost!!)
                )
            if (!TextUtils.isEmpty(recipient?.prepaidDisplayAmt)) {
                requireView().findViewById<TextView>(R.id.textViewAmount)
                    .text = String.format("R %s", AppUtils.formatAmount(recipient?.cost!!))
            }
        } else {
            // In the local case the amount comes from value converted to Float, but it is written
            // only when prepaidDisplayAmt is non-empty.
            if (!TextUtils.isEmpty(recipient?.prepaidDisplayAmt)) {
                requireView().findViewById<TextView>(R.id.textViewAmount)
                    .text =
                    String.format("R %s", AppUtils.formatAmount(recipient?.value!!.toFloat()))
            }
        }

        // Stored customer data with its accounts must exist; each !! throws if the preference
        // holds nothing.
        val customerResponse =
            PreferenceHelper.getInstance(context).customerResponce
        val accounts = customerResponse!!.data!!.accounts!!

        // With several accounts, label the one paying by its sub product; no match leaves the label empty
        var accountName: String = getString(R.string.hp_my_account)
        // With exactly one account the default my-account label is kept without any lookup.
        if (accounts.size > 1) {
            accountName = ""
            val account =
                accounts.firstOrNull { item -> item.accountNumber.toLong().toString() == recipient?.account }
            if (account != null) {
                // Only that one sub product gets the my-account label; every other sub product
                // gets the work-account label.
                accountName = when (account.subProduct) {
                    "PT99173" -> getString(R.string.hp_my_account)
                    else -> getString(R.string.hp_work_account)
                }
            }
        }
        // The text is the label, a space, then the number, so an unmatched account shows a leading
        // space before the digits.
        if (!TextUtils.isEmpty(recipient?.account)) {
            requireView().findViewById<TextView>(R.id.textViewAccountNumber)
                .text = "$accountName ${recipient?.account}"
        }

        // Both listeners receive this fragment, which gives them its recipient and presenter.
        requireView().findViewById<Button>(R.id.buttonEdit)
            .setOnClickListener(BuyAirtimeConfirmClickListener(this))
        requireView().findViewById<Button>(R.id.buttonConfirm)
            .setOnClickListener(BuyClickListener(this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs before onActivityCreated, so recipient is already set when the views are filled.
        if (arguments != null) {
            recipient = requireArguments()
                .getParcelable("localAirtimeRecipient")
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        // Adds the payment toolbar menu; setHasOptionsMenu(true) in onActivityCreated is what
        // makes this callback run.
        inflater.inflate(R.menu.payment_toolbar_menu, menu)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
            R.layout.fragment_buy_airtime_confirmation,
            container,
            false
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * presenter!! throws if refresh runs before initPresenter has created the presenter.
     */
    override fun refresh() {
        presenter!!.observeLifecycle()
    }
}
