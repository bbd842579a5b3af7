/*
 * Shows a screen for a remittance that the customer's current funds cannot cover, and lets them
 * either open a pay-in-points screen or submit the remittance anyway. The remittance request and
 * its amount strings arrive in the arguments bundle built by newInstance and are read back in
 * onCreateView. A submit tap runs RemittanceSubmitter, which shows a blocking progress dialog,
 * sends the request through RemitRepo and then branches. Response code 200 logs analytics events
 * and goes to handleRemitSuccess; other codes go to showErrorDialog; transport failures go to
 * handleApiError. An outside timer reaches the fragment through TimerCallBacks, and once onFinish
 * has run, every later submit shows the timeout dialog instead of sending.
 */
package com.normelix.HelloFinSurv.fragment

import android.app.ProgressDialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.RelativeLayout
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.analytics.FacebookLoggerProvider
import com.normelix.HelloFinSurv.billpayment.BillPaymentsActivity
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity
import com.normelix.HelloFinSurv.hellopaisa.SendCashByCountryActivity
import com.normelix.HelloFinSurv.listener2.OnDoneListener
import com.normelix.HelloFinSurv.model.TimerCallBacks
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.request.AddRemittanceRequest
import com.normelix.HelloFinSurv.network.response.AddRemittanceResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.repository.RemitRepo
import com.normelix.HelloFinSurv.services.SOFUploadService
import com.normelix.HelloFinSurv.util.ErrorCodes
import com.normelix.HelloFinSurv.util.Navigate
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

/**
 * Implements TimerCallBacks so a timer owned elsewhere can drive onTick and onFinish; nothing in
 * this class starts or stops a timer.
 */
class InSufficientFundsFragment : Fragment(), TimerCallBacks {
    /**
     * Created in onCreateView; handleRemitSuccess reads it directly, while showErrorDialog checks
     * isInitialized before using it.
     */
    private lateinit var prefs: Prefs
    private lateinit var host: OnDoneListener
    /**
     * Assigned only when arguments are present, so the fragment must be built through newInstance
     * before submit can run without an uninitialized-property exception.
     */
    private lateinit var remittanceRequest: AddRemittanceRequest
    /**
     * These three amount strings are only used to build analytics labels and parameters after a
     * successful submit.
     */
    private var foreignAmount: String? = null
    private var localAmount: String? = null
    private var convertedAmount: String? = null
    /**
     * Starts false and becomes true only in onFinish; the submit button reads it to choose between
     * sending and showing the timeout dialog.
     */
    private var timerFinished: Boolean = false
    /**
     * Passed straight to RemitRepo.addTransaction together with the request.
     */
    private var fromBillPayment = false
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Attaching to any other activity fails immediately, so every later cast to one of these
        // three activity types can only miss if the fragment is detached.
        if (context is DetailsActivity || context is SendCashByCountryActivity
            || context is BillPaymentsActivity
        ) {
            // The cast assumes each of the three accepted activities also implements
            // OnDoneListener; if one did not, it would throw ClassCastException here.
            host = context as OnDoneListener
        } else throw RuntimeException("activity should be instance of DetailsActivity or SendCashByCountryActivity")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val v = inflater.inflate(R.layout.fragment_in_sufficient_funds, container, false)
        val submitBtn = v.findViewById(R.id.btn_submit) as Button

        // DetailsActivity and SendCashByCountryActivity replace this fragment with the
        // pay-in-points screen, while BillPaymentsActivity adds it on top, so this fragment stays
        // underneath there.
        v.findViewById<RelativeLayout>(R.id.layout_pay_in_points)
            .setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (activity is DetailsActivity) {
                        (activity as DetailsActivity).replaceFragment(
                            PayInPointsFragment.newInstance(""),
                            "PayInPointsFragment"
                        )
                    } else if (activity is BillPaymentsActivity) {
                        (activity as BillPaymentsActivity).addFragment(
                            PayInPointsFragment.newInstance(""),
                            "PayInPointsFragment"
                        )
                    } else if (activity is SendCashByCountryActivity) {
                        (activity as SendCashByCountryActivity).replaceFragment(
                            PayInPointsFragment.newInstance(""),
                            "PayInPointsFragment"
                        )
                    } else {
                        throw RuntimeException("Should be launched in  DetailsActivity")
                    }
                }
            })
        // Created here, before any click listener can fire, so the submit path and
        // handleRemitSuccess find it set.
        prefs = Prefs()

        val bundle = arguments
        if (bundle != null) {
            // Every key read here must match the key written in newInstance exactly, including its
            // spelling; a mismatch silently yields null for strings.
            remittanceRequest = bundle.getSerializable("request") as AddRemittanceRequest
            val formattedForeignAmount = bundle.getString("formatedForeginAmount")
            val formattedLocalAmount = bundle.getString("formatedLocalAMount")
            localAmount = bundle.getString("LocalAmount")
            foreignAmount = bundle.getString("ForeignAmount")
            // This key holds the convertedAmount parameter of newInstance, which later feeds the
            // Amount analytics value and the purchase event.
            convertedAmount = bundle.getString("df_apiLocaAMount")
            val recipientName = bundle.getString("recipientName")
            val amountToDepositInStore = bundle.getString("amoutToDepositInStore")
            // getBoolean returns false when the key is missing.
            fromBillPayment = bundle.getBoolean("isFromBillPayment")
        }

        submitBtn.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {

                // Before the timer ends this sends the request; after onFinish it only re-shows
                // the timeout dialog, so no request can leave once time is up.
                if (!timerFinished) {
                    RemittanceSubmitter().submit()
                } else showTransactionConfirm()
            }
        })

        // Sets the same title on whichever of the three host activities is present; the non-null
        // assertion requires each host to have an action bar.
        if (activity is DetailsActivity) {
            val actionBar = (activity as DetailsActivity).supportActionBar
            actionBar!!.title = getString(R.string.you_do_not_have_enough_funds)
        } else if (activity is BillPaymentsActivity) {
            val actionBar = (activity as BillPaymentsActivity).supportActionBar
            actionBar!!.title = getString(R.string.you_do_not_have_enough_funds)
        } else if (activity is SendCashByCountryActivity) {
            val actionBar = (activity as SendCashByCountryActivity).supportActionBar
            actionBar!!.title = getString(R.string.you_do_not_have_enough_funds)

        }
        return v
    }

    /**
     * Intentionally empty; only the end of the timer matters to this screen.
     */
    override fun onTick(millisUntilFinished: Long) {

    }

    override fun onFinish() {
        // The dialog is shown before the flag is set, so the flag only affects clicks that happen
        // after this call.
        showTransactionConfirm()
        timerFinished = true
    }

    override fun onDestroy() {
        super.onDestroy()

    }


    /**
     * Chooses the message, title and dialog type for an error code, then wires both buttons to
     * leave the screen. Code 5247 always uses the local insufficient-funds text, 9999 and -9998
     * keep the server message, and every other code is replaced by the ErrorCodes lookup. For
     * example, a call with code 5283 and an empty message ends up showing
     * ErrorCodes.getErrorMessage(5283, activity).
     */
    private fun showErrorDialog(code: Int, message: String?) {

        var tittle = ""
        var derivedMsg = message
        if (code == 5247) {
            derivedMsg = resources.getString(R.string.insufficientFundForRemit)
        } else if (code == 9999 || code == -9998) {
            // Only -9998 gets a title, the max-limit text; 9999 keeps the empty title.
            tittle = if (code == -9998) {
                getString(R.string.max_limit_reached)
            } else {
                ""
            }
        } else derivedMsg = ErrorCodes.getErrorMessage(code, activity)


        // For 9999, -9998 and unlisted codes, OK finishes DetailsActivity or
        // SendCashByCountryActivity, returns BillPaymentsActivity to the home page, or else pops
        // one back stack entry if there is one. Only 5247 differs, by showing the loading state in
        // BillPaymentsActivity.
        val onOkClickListener = object : MessageDialog.ButtonClickListener {
            override fun onButtonClick() {
                if (code == 9999) {
                    if (activity is DetailsActivity || activity is SendCashByCountryActivity) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } else if (code == -9998) {
                    if (activity is DetailsActivity || activity is SendCashByCountryActivity) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } else if (code == 5247) {
                    // In this branch BillPaymentsActivity always takes the first arm, so the
                    // home-page navigation below is never reached for it.
                    if (activity is BillPaymentsActivity) {
                        (activity as BillPaymentsActivity).showLoading()
                    } else if (
                            activity is SendCashByCountryActivity
                            || activity is DetailsActivity
                    ) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } else {
                    if (activity is SendCashByCountryActivity
                            || activity is DetailsActivity
                    ) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                }
            }
        }
        // The cancel button matches the OK button except for -9998, where it routes the customer
        // toward raising their limit.
        val onCancelClickListener = object : MessageDialog.ButtonClickListener {
            override fun onButtonClick() {
                if (code == 9999) {
                    if (activity is DetailsActivity || activity is SendCashByCountryActivity) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } else if (code == -9998) {
                    // BillPaymentsActivity handles the limit increase itself, with no back stack
                    // change.
                    if (activity is BillPaymentsActivity) {
                        (activity as BillPaymentsActivity).onIncreaseLimitClicked()
                    } else {

                        val entryCount = activity!!.supportFragmentManager.backStackEntryCount
                        if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                            // popBackStack only enqueues the pop, so the count read on the next
                            // lines still includes the entry being removed.
                            activity!!.supportFragmentManager.popBackStack()
                        }
                        if (activity != null && !activity!!.isFinishing) {
                            // Example: with two entries, the pop is queued, the count still reads
                            // 2, and the host's onIncreaseLimitClicked runs; with zero entries
                            // nothing is popped and no limit action starts.
                            if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                                // Binds the activity to a new local named host, which shadows the
                                // field and lets each branch call onIncreaseLimitClicked without a
                                // cast.
                                when (val host = activity) {
                                    is DetailsActivity -> host.onIncreaseLimitClicked()
                                    is SendCashByCountryActivity -> host.onIncreaseLimitClicked()
                                }
                                return
                            }


                        }
                    }
                } else if (code == 5247) {
                    if (activity is BillPaymentsActivity) {
                        (activity as BillPaymentsActivity).showLoading()
                    } else if ((activity is SendCashByCountryActivity) || (activity is DetailsActivity)) {
                        activity!!.finish()
                    } else if (activity is BillPaymentsActivity) {
                        Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                    } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                        activity!!.supportFragmentManager.popBackStack()
                    }
                } else if (activity is DetailsActivity || activity is SendCashByCountryActivity) {
                    activity!!.finish()
                } else if (activity is BillPaymentsActivity) {
                    Navigate.toHomePageActivity(activity as BillPaymentsActivity)
                } else if (activity!!.supportFragmentManager.backStackEntryCount > 0) {
                    activity!!.supportFragmentManager.popBackStack()
                }
            }
        }

        // Skips the dialog entirely once the activity is gone or finishing, so no window is shown
        // on a dead activity.
        if (activity != null && !activity!!.isFinishing) {

            // limit dialog, unless a FECA customer's SOF documents are uploaded or uploading
            if (code == -9998 && this::prefs.isInitialized &&
                    !(prefs.isFeca
                            && (prefs.sofDocsUploaded
                            || SOFUploadService.isRunning(activity)))
            ) {
                // Here the max-limit text serves as both the title and the second button label,
                // and the final flag is true, unlike the plain MessageDialog below.
                NewCustomDialog(
                        activity,
                        onOkClickListener, onCancelClickListener,
                        tittle, derivedMsg,
                        getString(R.string.ok), tittle, true
                ).show()
            } else {

                // Also shown for -9998 when prefs is not yet set or when a FECA customer's
                // documents are uploaded or uploading, so those customers see a single-button
                // message without the limit dialog.
                MessageDialog(activity,
                        onOkClickListener, onCancelClickListener,
                        "", derivedMsg,
                        getString(R.string.ok), "", false
                ).show()
            }
        }

    }


    /**
     * Shows the timeout dialog: the first button pops the back stack up to and including the entry
     * tagged TransactionConfirmScreenFragment, and the second closes the whole activity.
     */
    private fun showTransactionConfirm() {

        MessageDialog(activity,
            object : MessageDialog.ButtonClickListener {
                override fun onButtonClick() {
                    // POP_BACK_STACK_INCLUSIVE also removes the named entry itself, not just the
                    // entries above it.
                    fragmentManager!!.popBackStack(
                        "TransactionConfirmScreenFragment",
                        FragmentManager.POP_BACK_STACK_INCLUSIVE
                    )
                }
            },
            object : MessageDialog.ButtonClickListener {
                override fun onButtonClick() {
                    activity!!.finish()
                }
            },
            getString(R.string.application_timeout),
            getString(R.string.pop_back_msg),
            getString(R.string.change_number),
            getString(R.string.change_details),

            true
        ).show()
    }

    /**
     * Declared inner so the callback can reach the fragment's fields and private methods; it keeps
     * the progress dialog of the current submit.
     */
    private inner class RemittanceSubmitter {

        private var progressDialog: ProgressDialog? = null

        fun submit() {
            // A new dialog is created on each submit; setting it not cancelable keeps it on screen
            // until the repository callback dismisses it.
            progressDialog = ProgressDialog(activity)
            progressDialog!!.setMessage(resources.getString(R.string.adding_remittance))
            progressDialog!!.setCancelable(false)
            progressDialog!!.show()

            RemitRepo().addTransaction(remittanceRequest, fromBillPayment, object :
                RemitRepo.RemitResultCallback {
                override fun onResult(apiResult: ApiResult<*>?) {
                    // Checked so that a dialog already closed elsewhere is not dismissed twice.
                    if (progressDialog!!.isShowing) {
                        progressDialog!!.dismiss()
                    }

                    if (apiResult is ApiResult.Success) {
                        // Success here means the call completed; the server's own ResponseCode
                        // still decides between success and failure below.
                        val addRemittanceResponse = apiResult.data as AddRemittanceResponse?
                        val responseCodeString = addRemittanceResponse!!.ResponseCode ?: "1"
                        // A missing ResponseCode becomes "1", which lands in the generic-failure
                        // branch; a non-numeric code makes parseInt throw NumberFormatException.
                        val responseCode = Integer.parseInt(responseCodeString)

                        if (responseCode == 200) {

                            val refNumber = addRemittanceResponse.refNumber
                            // Each '*' in the server detail becomes a line break for the dialog,
                            // for example "Done*Ref 12" shows on two lines; a null detail throws
                            // here.
                            val responseDetail =
                                    addRemittanceResponse.ResponseDetail!!.replace('*', '\n')

                            val paraMap = HashMap<String, String?>()
                            paraMap["2"] = "R$localAmount-${remittanceRequest.foreignCurrency}$foreignAmount"
                            paraMap["1"] = remittanceRequest.beneficiaryId

                            // The last label joins the amounts; with convertedAmount "500",
                            // currency "USD" and foreignAmount "30" it reads "R500-USD30".
                            CustomerApplication.getInstance().trackEventWithTwoParams(
                                    "Remittance Successful",
                                    "Add Remittance", "Add Remittance Success - $prefs",
                                    remittanceRequest.beneficiaryId, "R" + convertedAmount + "-" + remittanceRequest.foreignCurrency + foreignAmount)


                            // Parameters for the TRANSACTION_CREATED event; InsufficientFunds is
                            // sent as the string "true" to mark sends made from this screen.
                            val params = HashMap<String, Any?>()

                            params["HPId"] = prefs.customerId
                            params["BeneficiaryId"] = remittanceRequest.beneficiaryId
                            params["Amount"] = "R$convertedAmount"
                            params["CurrencyCode"] = remittanceRequest.foreignCurrency
                            params["ForeignAmount"] = foreignAmount
                            params["Latitude"] = remittanceRequest.latitude
                            params["Longitude"] = remittanceRequest.longitude
                            params["InsufficientFunds"] = true.toString()

                            AnalyticsManager.getInstance()
                                .trackEvent("TRANSACTION_CREATED", params)

                            // Purchase event with the converted amount and the foreign currency
                            // code.
                            val purchaseBundle = Bundle()
                            purchaseBundle.putString("Amount", convertedAmount)
                            purchaseBundle.putString("CurrencyCode", remittanceRequest.foreignCurrency)
                            FacebookLoggerProvider.getFacebookLogger()
                                .logEvent("fb_mobile_purchase", purchaseBundle)


                            // handleRemitSuccess lives in the companion object, so the fragment
                            // instance is passed in explicitly.
                            handleRemitSuccess(this@InSufficientFundsFragment, refNumber, responseDetail)

                        } else {
                            // The same '*'-to-newline conversion applies to failure details, which
                            // need a non-null ResponseDetail as well.
                            val responseDetail =
                                    addRemittanceResponse.ResponseDetail!!.replace('*', '\n')
                            // 5273 has no entry in showErrorDialog's own branches, so the dialog
                            // shows the ErrorCodes text for 5273 rather than responseDetail.
                            if (responseCode == 5273) {
                                val label1Map = HashMap<String, String>()
                                label1Map["1"] = remittanceRequest.beneficiaryId
                                label1Map["3"] = "Remittance Failed Offer Token Expired"

                                CustomerApplication.getInstance().trackEventWithParams(
                                        "Remittance Failed Offer Token Expired",
                                        "Add Remittance", "Add Remittance Offer Token Expired - $prefs", label1Map)

                                showErrorDialog(responseCode, responseDetail)

                            } else if (responseCode == 1) {
                                val label1Map = HashMap<String, String>()
                                label1Map["1"] = remittanceRequest.beneficiaryId
                                label1Map["3"] = "Add Remittance Failed"
                                // generic error message for code 5283
                                showErrorDialog(5283, "")

                                CustomerApplication.getInstance()
                                        .trackEventWithParams("Remittance Failed",
                                                "Add Remittance", "Add Remittance Failed - $prefs", label1Map)
                            } else {
                                // For other codes the server detail goes into the analytics label,
                                // while the dialog text is chosen by showErrorDialog.
                                val label1Map = HashMap<String, String>()
                                label1Map["1"] = remittanceRequest.beneficiaryId
                                label1Map["3"] = responseDetail

                                CustomerApplication.getInstance()
                                        .trackEventWithParams("Remittance Failed",
                                                "Add Remittance", "Add Remittance Failed - $prefs", label1Map)
                                showErrorDialog(responseCode, responseDetail)
                            }

                        }
                    } else {
                        // Any result that is not Success, including null, goes here;
                        // handleApiError ignores everything that is not ApiResult.Error.
                        handleApiError(apiResult)
                    }
                }
            })
        }

    }


    /**
     * Maps transport-level errors to feedback: unhandled server errors get the full error dialog
     * with the parsed code and detail, timeouts and other failures get a short toast, and
     * coroutine cancellation shows nothing.
     */
    private fun handleApiError(apiResult: ApiResult<*>?) {
        if (apiResult is ApiResult.Error) {
            if (apiResult.exception is ApiErrors.UnHandledException) {
                showErrorDialog(
                    apiResult.parsedErrorBody!!.resolvedCode,
                    apiResult.parsedErrorBody.resolvedDetail
                )
            } else if (apiResult.exception is ApiErrors.TimeOutError) {
                // Checks context first because the callback can arrive after the fragment has
                // detached, when context is null and getString would throw.
                if (context != null) {
                    Toast.makeText(context, getString(R.string.timed_out_server), Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (apiResult.exception !is ApiErrors.CoRoutineCancelException) {
                if (context != null) {
                    Toast.makeText(
                        context,
                        getString(R.string.no_network_error_message),
                        Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }

    companion object {

        const val NO_ACTION_CODE = 0
        /**
         * The key each value is stored under must match the key onCreateView reads. The request
         * must be Serializable to be stored in the bundle.
         */
        @JvmStatic
        fun newInstance(
                request: AddRemittanceRequest?,
                localAmount: String?,
                foreignAmount: String?,
                convertedAmount: String?,
                formattedForeignAmount: String?,
                formattedLocalAmount: String?,
                recipientName: String?,
                amountToDepositInStore: String?,
                fromBillPayment: Boolean
        ): InSufficientFundsFragment {

            val args = Bundle()
            args.putSerializable("request", request)
            args.putString("LocalAmount", localAmount)

            args.putString("ForeignAmount", foreignAmount)
            args.putString("df_apiLocaAMount", convertedAmount)

            args.putString("formatedForeginAmount", formattedForeignAmount)
            args.putString("formatedLocalAMount", formattedLocalAmount)
            args.putString("recipientName", recipientName)
            args.putString("amoutToDepositInStore", amountToDepositInStore)
            args.putBoolean("isFromBillPayment", fromBillPayment)

            val fragment = InSufficientFundsFragment()
            fragment.arguments = args
            return fragment
        }


        /**
         * Finishes a successful send. Customers whose isBankingCustomer is not 1 (for example 0)
         * see the server detail in a one-button dialog handled by the InsufficientFunds listeners.
         * For value 1, the receipt screen of whichever host activity is present is opened instead.
         */
        private fun handleRemitSuccess(
            insufficientFundsFragment: InSufficientFundsFragment,
            refNumber: String?,
            message: String?
        ) {
            if (insufficientFundsFragment.prefs.isBankingCustomer != 1) {
                val onOkClickListener = InsufficientFundsButtonListener(insufficientFundsFragment)
                val onCancelClickListener = InsufficientFundsNoopListener(insufficientFundsFragment)

                MessageDialog(insufficientFundsFragment.activity,
                        onOkClickListener, onCancelClickListener,
                        "", message,
                        insufficientFundsFragment.getString(R.string.ok), "", false
                ).show()

            } else {
                if (insufficientFundsFragment.activity is DetailsActivity) {
                    (insufficientFundsFragment.activity!! as DetailsActivity).showReceiptScreen()
                } else if (insufficientFundsFragment.activity is SendCashByCountryActivity) {
                    (insufficientFundsFragment.activity as SendCashByCountryActivity).showTransactionReceipt()
                } else if (insufficientFundsFragment.activity is BillPaymentsActivity) {
                    insufficientFundsFragment.let {
                        (insufficientFundsFragment.activity as BillPaymentsActivity).showReceiptFragment()
                    }
                }
            }
        }
    }

}
