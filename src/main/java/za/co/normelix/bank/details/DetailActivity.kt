/*
 * Hosts one of many banking flows in a single fragment container, chosen by an integer id from the
 * launching intent. onCreate sets up a white toolbar with an up button. Only on a fresh start, it
 * then maps the id to a fragment, a tag and sometimes an analytics event, and adds that fragment.
 * The back button, the toolbar up button and the close action share onBackPressed's back-stack
 * rules, and a listener ends the activity once the back stack empties. logOff sets a flag in
 * PreferenceHelper and onResume checks it, so a resumed screen closes itself while the flag is on.
 */
package za.co.normelix.bank.details

import android.os.Build
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem

import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.FragmentManager

import com.normelix.HelloFinSurv.bankmodule.R

import za.co.normelix.bank.base.BaseActivity
import za.co.normelix.bank.P2P.PayCellphoneNumberFragment
import za.co.normelix.bank.accountdetail.AccountDetailFragment
import za.co.normelix.bank.accountdetail.AccountDetailFragment_
import za.co.normelix.bank.accountletter.AccountConfirmationLetterFragment
import za.co.normelix.bank.accountletter.AccountConfirmationLetterFragment_
import za.co.normelix.bank.airtime.BuyPrepaidAirtimeFragment
import za.co.normelix.bank.billpayments.BillPaymentsDashboardFragment
import za.co.normelix.bank.billpayments.LocalBillPaymentFragment
import za.co.normelix.bank.billpayments.LocalBillProviderFragment
import za.co.normelix.bank.billpayments.PayLocalBillFragment
import za.co.normelix.bank.billpayments.ViewLocalBillDetailsFragment
import za.co.normelix.bank.changepin.PreChangeCardPinFragment
import za.co.normelix.bank.changepin.PreSetCardPinFragment
import za.co.normelix.bank.dialog.DialogExit
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment
import za.co.normelix.bank.payment.helpers.AnalyticsTracker
import za.co.normelix.bank.payment.helpers.RecipientInformationContract
import za.co.normelix.bank.payment.onceoffpayment.fragments.SelectBankFragment
import za.co.normelix.bank.payment.recipients.RecipientDetailsFragment
import za.co.normelix.bank.statements.StatementFragment
import za.co.normelix.bank.stopcard.CardDashboardFragment_
import za.co.normelix.bank.stopcard.RequestCardFragment
import za.co.normelix.bank.stopcard.RequestCardFragment_
import za.co.normelix.bank.stopcard.StopCardFragment_
import za.co.normelix.bank.transaction.TransactionDateSelectionFragment
import za.co.normelix.bank.transaction.TransactionHistoryFragment
import za.co.normelix.bank.transaction.proofofpayment.ConfirmProofOfPaymentFragment
import za.co.normelix.bank.transaction.proofofpayment.ProofOfPaymentEmailFragment
import za.co.normelix.bank.transfer.fragments.TransferFragment_
import za.co.normelix.bank.utils.PreferenceHelper
import za.co.normelix.bank.utils.ReplaceCardFlowHelper
import timber.log.Timber

class DetailActivity : BaseActivity() {

    /**
     * Assigned in onCreate from the layout before any other use; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var toolbar: Toolbar

    /**
     * Reports the container id to BaseActivity; every findFragmentById call here reads the current
     * screen from this same id.
     */
    override fun getContainerId(): Int
        = R.id.activity_detail_container

    /**
     * Persists the logged-off flag before finishing, so the onResume check of this or any later
     * DetailActivity sees it too.
     */
    override fun logOff() {
        val preferenceHelper = PreferenceHelper.getInstance(this)
        preferenceHelper.setLoggedOffStatus(true)
        finish()

    }

    /**
     * Decides how far to unwind from the fragment currently in the container, not from stack depth
     * alone.
     */
    override fun onBackPressed() {
        val fragment = supportFragmentManager.findFragmentById(R.id.activity_detail_container)
        // The card request screen closes the whole activity, whatever is on the back stack.
        if (fragment is RequestCardFragment) {
            finish()
        } else if (fragment is ViewLocalBillDetailsFragment || fragment is PayLocalBillFragment) {
            // Return to the bill provider list if it is on the back stack
            var shouldNavigateToProviderList = false
            // Scans every entry, comparing names without regard to case; a match anywhere sets the
            // flag, and later entries never clear it.
            for (i in 0 until supportFragmentManager.backStackEntryCount) {
                val backStackEntry = supportFragmentManager.getBackStackEntryAt(i)
                if (backStackEntry.name.equals(LocalBillProviderFragment::class.java.simpleName, ignoreCase = true)) {
                    shouldNavigateToProviderList = true
                }
            }

            if (shouldNavigateToProviderList) {
                // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the most recent entry with this name is
                // popped together with every entry above it.
                supportFragmentManager.popBackStack(LocalBillProviderFragment::class.java.simpleName, 1)
            } else {
                // With no provider entry, only the top entry is removed.
                supportFragmentManager.popBackStack()
            }
        } else {
            // With two or more entries one is popped, and with one or none the activity finishes,
            // so back never leaves an empty container: three entries become two, while a single
            // entry ends the screen.
            if (supportFragmentManager.backStackEntryCount > 1) {
                supportFragmentManager.popBackStack()
            } else {
                finish()
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_detail)
        toolbar = findViewById(R.id.activity_detail_toolbar)
        setSupportActionBar(toolbar)


        // Context.getColor exists from API 23 (M); earlier versions fall back to the deprecated
        // Resources.getColor.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.toolbar.setBackgroundColor(this.getColor(R.color.colorWhite))
        } else {
            this.toolbar.setBackgroundColor(resources.getColor(R.color.colorWhite))
        }

        // setSupportActionBar has just installed the toolbar, so the action bar is present here.
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // Missing extras throw a NullPointerException, and a missing key reads as 0, which no
        // branch matches, so it reaches the else branch and throws.
        val dashboardFragmentID = intent.extras!!.getInt("DasboardFragmentID")
        // Only on a fresh start, because after recreation the fragment manager restores the saved
        // fragments itself and adding again would stack a duplicate.
        if (savedInstanceState == null) when (dashboardFragmentID) {
            1 -> {
                // Flows 1, 2, 3, 5 and 6 require a non-empty isfrom extra, throw otherwise, and
                // pass the value on to the fragment.
                val isFrom = intent.extras!!.getString("isfrom")
                if (TextUtils.isEmpty(isFrom)) throw RuntimeException("isFrom is null")
                AnalyticsTracker.getInstance().track("Pay recipient")
                addFragment(SelectRecipientFragment.newInstance(isFrom, RecipientInformationContract()), SelectRecipientFragment.FRAGMENT_TAG)
            }
            2 -> {
                val onceOffFrom = intent.extras!!.getString("isfrom")
                if (TextUtils.isEmpty(onceOffFrom)) throw RuntimeException("isFrom is null")
                AnalyticsTracker.getInstance().track("Once-off payment")
                val onceOffRecipientInformationContract = RecipientInformationContract()
                // Only the once-off flow sets paymentType, to 1, before handing the contract to
                // SelectBankFragment.
                onceOffRecipientInformationContract.paymentType = 1

                addFragment(SelectBankFragment.newInstance(onceOffFrom, onceOffRecipientInformationContract), SelectBankFragment.TAG)
            }
            // Ids 4 and 1012 open the same recipient list with the fixed string "My recipients"
            // and record no analytics event.
            4 -> addFragment(SelectRecipientFragment.newInstance("My recipients", RecipientInformationContract()), SelectRecipientFragment.FRAGMENT_TAG)
            3 -> {

                val isFrom = intent.extras!!.getString("isfrom")
                if (TextUtils.isEmpty(isFrom)) throw RuntimeException("isFrom is null")
                val transactionHistoryFragment = TransactionHistoryFragment()
                val bundle = Bundle()
                // The isfrom intent extra is copied into the is_from argument key.
                bundle.putString("is_from", isFrom)
                transactionHistoryFragment.arguments = bundle
                addFragment(transactionHistoryFragment, "TransactionHistoryFragment")
            }
            6 -> {
                val requestIsFrom = intent.extras!!.getString("isfrom")
                if (TextUtils.isEmpty(requestIsFrom)) throw RuntimeException("isFrom is null")
                AnalyticsTracker.getInstance().track("Request")
                // Flows 6 and 5 open the same fragment and differ only in the analytics event
                // recorded.
                addFragment(PayCellphoneNumberFragment.newInstance(requestIsFrom, RecipientInformationContract()), PayCellphoneNumberFragment.TAG)
            }
            5 -> {
                val isFromPay = intent.extras!!.getString("isfrom")
                if (TextUtils.isEmpty(isFromPay)) throw RuntimeException("isFrom is null")
                AnalyticsTracker.getInstance().track("Pay")
                addFragment(PayCellphoneNumberFragment.newInstance(isFromPay, RecipientInformationContract()), PayCellphoneNumberFragment.TAG)

            }
            1010 -> {
                val statementsHistoryFragment = TransactionHistoryFragment()
                val statementBundle = Bundle()
                // Id 1010 reuses the history fragment with a fixed is_from of Statements instead
                // of an intent value.
                statementBundle.putString("is_from", "Statements")
                statementsHistoryFragment.arguments = statementBundle
                addFragment(statementsHistoryFragment, "TransactionHistoryFragment")
            }
            7 -> addFragment(PreChangeCardPinFragment(), PreChangeCardPinFragment.TAG)
            8 -> {

                // The method string is set on the singleton ReplaceCardFlowHelper before the
                // fragment is added.
                ReplaceCardFlowHelper.getInstance().replaceCardMethod = "Stop Card"
                addFragment(StopCardFragment_.FragmentBuilder_().build(), "StopCardFragment")
            }
            9 -> {
                // A missing airtimeType extra becomes an empty string rather than null.
                val airTimeType = if (intent.getStringExtra("airtimeType") != null) {
                    intent.getStringExtra("airtimeType")
                } else {
                    ""
                }
                addFragment(BuyPrepaidAirtimeFragment.newInstance(airTimeType), BuyPrepaidAirtimeFragment.className)
            }
            10 -> {
                val billPaymentsDashboardFragment = BillPaymentsDashboardFragment()
                addFragment(BillPaymentsDashboardFragment(), BillPaymentsDashboardFragment::class.java.name)

            }
            11 -> {
                val localBillPaymentFragment = LocalBillPaymentFragment()
                addFragment(LocalBillPaymentFragment(), LocalBillPaymentFragment::class.java.name)
            }
            1012 -> addFragment(SelectRecipientFragment.newInstance("My recipients", RecipientInformationContract()), SelectRecipientFragment.FRAGMENT_TAG)

            1015 -> {
                // Ids 1013, 1014 and 1015 all use the tag CardDashboardFragment, so a lookup by
                // that tag cannot tell these screens apart.
                addFragment(RequestCardFragment_.FragmentBuilder_().build(), "CardDashboardFragment")
            }
            1016 -> {
                addFragment(AccountDetailFragment_.FragmentBuilder_().build(), AccountDetailFragment.TAG)
            }
            1019 -> {
                addFragment(TransferFragment_.FragmentBuilder_().build(), "TransferFragment")
            }
            1020 -> {
                addFragment(AccountConfirmationLetterFragment_.FragmentBuilder_().build(), AccountConfirmationLetterFragment.TAG)
            }
            1013 -> {
                addFragment(CardDashboardFragment_.FragmentBuilder_().build(), "CardDashboardFragment")
            }
            1014 -> {
                addFragment(PreSetCardPinFragment(), "CardDashboardFragment")
            }
            1017 -> {
                addFragment(StatementFragment(), "StatementFragment")
            }
            else -> throw RuntimeException("Need to pass fragment ID")
        }
        // Registered on every creation, including restores; once pops empty the back stack, the
        // activity finishes instead of showing a blank container.
        supportFragmentManager.addOnBackStackChangedListener(object : FragmentManager.OnBackStackChangedListener {
            override fun onBackStackChanged() {
                if (supportFragmentManager.backStackEntryCount == 0) {
                    finish()
                }
            }
        })
    }

    /**
     * Home behaves exactly like back, while the close action picks its behaviour from the fragment
     * on screen; handled cases return true.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            R.id.action_close -> {
                val fragment = supportFragmentManager.findFragmentById(R.id.activity_detail_container)
                if (fragment is TransactionDateSelectionFragment) {
                    onBackPressed()
                } else if (fragment is ConfirmProofOfPaymentFragment || fragment is ProofOfPaymentEmailFragment) {
                    // Pops inclusively to the ProofOfPaymentEmailFragment.TAG entry, removing that
                    // entry and everything above it.
                    supportFragmentManager.popBackStack(ProofOfPaymentEmailFragment.TAG, 1)
                } else if (fragment is RecipientDetailsFragment) {
                    // Defers to the superclass and returns its result instead of the true below.
                    return super.onOptionsItemSelected(item)
                } else {

                    // Any other screen asks for confirmation: exit finishes the activity, and
                    // cancel leaves everything as it was.
                    val dialogExit = DialogExit.getInstance()
                    dialogExit.setListener(object : DialogExit.DialogExitClickListener {
                        override fun onExit() {
                            finish()
                        }

                        override fun onCancel() {}
                    })
                    dialogExit.show(supportFragmentManager, dialogExit.DialogTag)
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onResume() {
        super.onResume()
        // Checked after super.onResume; while the flag stays set, each resume calls logOff, which
        // sets it again and finishes.
        if (PreferenceHelper.getInstance(this).logOffStatus) {
            Timber.d("Preference set to log off mode")
            logOff()
        }
    }
}
