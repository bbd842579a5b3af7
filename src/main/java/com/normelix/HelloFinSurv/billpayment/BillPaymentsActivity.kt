/*
 * Hosts the bill-payment flow as one activity whose screens are fragments swapped in and out of
 * R.id.fragment_container, starting with BillPaymentsFragment on a fresh launch. Fragments call
 * back into it through addFragment, replaceFragment, setActionBarTitle, showErrorDialog and the
 * public billPaymentPresenter. It also acts as the ProgressView for that LogoutPresenter. A single
 * five-minute CountDownTimer forwards its ticks and its expiry to whichever fragment in the
 * container implements TimerCallBacks. Back presses and toolbar items are routed by the type of
 * the current fragment, mostly to the home page or to a fresh copy of this activity.
 */
package com.normelix.HelloFinSurv.billpayment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.billpayment.presenter.LogoutPresenter
import com.normelix.HelloFinSurv.billpayment.view.ProgressView
import com.normelix.HelloFinSurv.dialog.MessageDialog
import com.normelix.HelloFinSurv.fragment.TransactionConfirmScreenFragment
import com.normelix.HelloFinSurv.fragment.TransactionReciptFragment
import com.normelix.HelloFinSurv.fragment.TransactionSuccessfullFragment
import com.normelix.HelloFinSurv.listener2.OnDoneListener
import com.normelix.HelloFinSurv.main.TabHelloActivity
import com.normelix.HelloFinSurv.model.TimerCallBacks
import com.normelix.HelloFinSurv.services.SOFUploadService
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.Navigate
import com.normelix.HelloFinSurv.util.NewCustomDialog
import com.normelix.HelloFinSurv.util.Prefs

class BillPaymentsActivity : BaseActivity(), OnDoneListener,
    TransactionReciptFragment.OnFragmentInteractionListener,
    TransactionSuccessfullFragment.OnDoneListener, ProgressView {

    /**
     * Created on the first resetSessionTimer call and reused after that; onDestroy cancels it.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Assigned in onCreate, so fragments that read it, such as BillPaymentsFragment on a 401 or
     * 403, must run after onCreate.
     */
    lateinit var billPaymentPresenter: LogoutPresenter
    /**
     * Null until onCreate, so a showLoader call before then does nothing because of the safe call.
     */
    private var progressDialog: HPProgressDialog? = null
    override fun showLoader() {
        progressDialog?.showProgress(this)
    }

    /**
     * Only hides the progress dialog, and skips that while the activity is finishing.
     */
    override fun showError() {
        if (progressDialog != null && !isFinishing) {
            progressDialog!!.hideProgress()
        }
    }

    /**
     * Shows a session-expired dialog in which only the Ok listener acts, asking
     * billPaymentPresenter to log out; the Cancel listener is empty.
     */
    override fun hideLoading() {
        NewCustomDialog(
            this,
            object : MessageDialog.ButtonClickListener {
                override fun onButtonClick() {
                    billPaymentPresenter.logout()
                }
            },
            MessageDialog.ButtonClickListener {
            },
            "Session expired!",
            "You have been logged out from the app, please login again to continue.",
            "Ok",
            "Cancel",
            false
        ).show()
    }
    /**
     * Leaves for the login screen.
     */
    override fun showLoading() {
        Navigate.toLoginActivity(this@BillPaymentsActivity,
            null,
            false,
            false,
            "")
    }

    override fun getContext(): Context? {
        return this
    }

    /**
     * Records INCREASE_LIMIT_CLICKED with Source "transaction" and a UserType taken from
     * Prefs.isFeca, then finishes this activity on both branches.
     */
    fun onIncreaseLimitClicked() {
        val prefs = Prefs(this)
        val map: HashMap<String?, Any?> = java.util.HashMap<String?, Any?>()
        map["Source"] = "transaction"
        if (Prefs(this).isFeca) {
            map["UserType"] = "full_fica"
        } else {
            map["UserType"] = "full_lite"
        }
        AnalyticsManager.getInstance().trackEvent("INCREASE_LIMIT_CLICKED",
            map)
        // Only a user with isFeca set, sofDocsUploaded false and no SOFUploadService running goes
        // to Navigate.toSof; every other user goes to TabHelloActivity.
        if (prefs.isFeca && !prefs.sofDocsUploaded && !SOFUploadService.isRunning(this)) {
            Navigate.toSof(this)
            finish()
        } else {
            // The extras ask TabHelloActivity for tab 3 with IncreaseLimit 5; CLEAR_TOP closes any
            // activities above an existing TabHelloActivity instead of stacking a new one on top.
            val intent = Intent(this, TabHelloActivity::class.java)
            intent.putExtra("TabHelloActivity", 3)
            intent.putExtra("IncreaseLimit", 5)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            startActivity(intent)
            finish()
        }
    }

    fun showReceiptFragment() {
        addFragment(TransactionReciptFragment(), "TransactionReciptFragment")
    }

    /**
     * Like replaceFragment, but with custom animations; a null fragment makes the !! below throw.
     */
    fun addFragment(fragment: Fragment?, tag: String?) {
        val fragmentManager: FragmentManager = supportFragmentManager
        val fragmentTransaction: FragmentTransaction = fragmentManager.beginTransaction()
        // The literal anim ids 0x7f01001d/21/1e/20 can't be pinned under aapt v1 (attr owns type 01): they are
        // the named h_fragment_* anims (sorted close_enter=1d, close_exit=1e, open_enter=20, open_exit=21).
        fragmentTransaction.setCustomAnimations(R.anim.h_fragment_close_enter,
            R.anim.h_fragment_open_exit,
            R.anim.h_fragment_close_exit,
            R.anim.h_fragment_open_enter)
        fragmentTransaction.replace(R.id.fragment_container, fragment!!)
        fragmentTransaction.addToBackStack(tag)
        // commitAllowingStateLoss does not throw after onSaveInstanceState, but the transaction
        // can be lost if the state is later restored.
        fragmentTransaction.commitAllowingStateLoss()
    }

    /**
     * Swaps the container content without animation and pushes it on the back stack under tag, so
     * popping returns to the previous fragment.
     */
    fun replaceFragment(fragment: Fragment, tag: String) {
        val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        fragmentTransaction.replace(R.id.fragment_container, fragment)
        fragmentTransaction.addToBackStack(tag)
        fragmentTransaction.commitAllowingStateLoss()
    }

    fun setActionBarTitle(title: String) {
        // Throws if the current theme provides no action bar.
        supportActionBar!!.title = title
    }

    /**
     * Shows the message with an Ok button that returns to the home page; the second listener does
     * nothing.
     */
    fun showErrorDialog(message: String?) {
        MessageDialog(this,
            object : MessageDialog.ButtonClickListener {
                override fun onButtonClick() {
                    Navigate.toHomePageActivity(this@BillPaymentsActivity)
                }
            },
            MessageDialog.ButtonClickListener {
            },
            "",
            message,
            getString(R.string.title_ok),
            "",
            false).show()
    }

    /**
     * The first call builds and starts a 300000 ms (5 × 60 × 1000) countdown that ticks every 1000
     * ms. Later calls restart it from the full five minutes.
     */
    fun resetSessionTimer() {
        if (countDownTimer == null) {
            countDownTimer = object : CountDownTimer((5 * 60 * 1000).toLong(), 1 * 1000.toLong()) {
                override fun onFinish() {
                    // Only the fragment now in the container is told, and only if it implements
                    // TimerCallBacks; otherwise the expiry goes nowhere.
                    val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
                    if (fragment != null && fragment is TimerCallBacks) {
                        (fragment as TimerCallBacks).onFinish()
                    }
                }

                override fun onTick(millisUntilFinished: Long) {
                    val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
                    if (fragment != null && fragment is TimerCallBacks) {
                        (fragment as TimerCallBacks).onTick(millisUntilFinished)
                    }
                }
            }.start()
        } else {
            // Cancelling and then starting the same timer restarts it, so a second timer is never
            // created.
            countDownTimer!!.cancel()
            countDownTimer!!.start()
        }
    }
    /**
     * A failed logout sends the user back to the hello activity.
     */
    override fun onFailure() {
        Navigate.backTOHelloActivityOnLogOut(this@BillPaymentsActivity)
    }
    override fun onDone() {
        Navigate.toHomePageActivity(this)
    }

    override fun onNavigateBack() {
        Navigate.toHomePageActivity(this)
    }

    /**
     * With no fragment, the activity finishes. On the confirm screen, the first press collapses
     * the visible buttons back to the scroll content and a later press pops. The list and receipt
     * screens go home. The success and recipient screens relaunch this activity in a cleared task.
     * The transaction screen does the same only when moveToList is set.
     */
    override fun onBackPressed() {
        val fragment: Fragment? = supportFragmentManager.findFragmentById(R.id.fragment_container)
        if (fragment == null) {
            finish()
            return
        }
        if (fragment is TransactionConfirmScreenFragment) {
            if (fragment.isButtonsVisible()) {
                fragment.showScrollContent()
            } else {
                supportFragmentManager.popBackStack()
            }
        } else if (fragment is TransactionReciptFragment || fragment is BillPaymentsFragment) {
            Navigate.toHomePageActivity(this)
        } else if (fragment is BillPaymentSuccessFragment || fragment is ViewBillRecipientFragment) {
            // NEW_TASK together with CLEAR_TASK empties the task, so the relaunch starts again at
            // BillPaymentsFragment with no back stack.
            val intent = Intent(this, BillPaymentsActivity::class.java)
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
            startActivity(intent)
        } else if (fragment is BillPaymentTransactionFragment) {
            if (fragment.moveToList) {
                val intent = Intent(this, BillPaymentsActivity::class.java)
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                startActivity(intent)
            } else {
                super.onBackPressed()
            }
        } else {
            super.onBackPressed()
        }
    }



    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        setContentView(R.layout.activity_bill_payment)
        val prefs = Prefs(this)
        billPaymentPresenter = LogoutPresenter(this, prefs)
        progressDialog = HPProgressDialog()
        // Runs only on a fresh start; after recreation the FragmentManager restores the previous
        // fragment, which this replace would otherwise discard.
        if (bundle == null) {
            val fragmentTransaction: FragmentTransaction = supportFragmentManager.beginTransaction()
            fragmentTransaction.replace(R.id.fragment_container, BillPaymentsFragment())
            fragmentTransaction.commit()
        }
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setDisplayShowHomeEnabled(true)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        val inflater: MenuInflater = menuInflater
        inflater.inflate(R.menu.toolbar_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    /**
     * Cancels the timer so its callbacks stop looking up fragments after the activity is
     * destroyed.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (countDownTimer != null) {
            countDownTimer?.cancel()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Close finishes and goes home. Up runs the same logic as a back press and returns false
        // without reaching the superclass.
        if (item.itemId == R.id.miClose) {
            finish()
            Navigate.toHomePageActivity(this)
        } else if (item.itemId == android.R.id.home) {
            onBackPressed()
            return false
        }

        return super.onOptionsItemSelected(item)
    }
}
