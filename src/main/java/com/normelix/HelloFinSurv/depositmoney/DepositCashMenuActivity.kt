/*
 * Offers four deposit options and fetches the balance when no account number is stored. onCreate
 * styles the window and toolbar and attaches a MenuItemClickListener with indices 0 to 3 to four
 * layouts. It then creates BalancePresenter and the progress dialog, and calls loadBalance only if
 * Prefs holds no account number. The presenter reports through BalanceView, and each error opens
 * DialogClassForHpError with this activity as its listener. onDialogAction then sends a session
 * timeout to login, retries the load after a network error and closes the screen on anything else.
 * The companion helper starts DepositCashActivity with the chosen action under the key that
 * DepositCashActivity reads.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.Window
import android.view.WindowManager
import android.widget.RelativeLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.depositmoney.contract.BalanceView
import com.normelix.HelloFinSurv.depositmoney.presenter.BalancePresenter
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError
import com.normelix.HelloFinSurv.util.HPProgressDialog
import com.normelix.HelloFinSurv.util.Navigate
import com.normelix.HelloFinSurv.util.NetworkErrorType
import com.normelix.HelloFinSurv.util.Prefs

class DepositCashMenuActivity : AppCompatActivity(),
    BalanceView, DialogClassForHpError.ErrorDialogListener {
    private lateinit var mPresenter: BalancePresenter
    /**
     * This is set before loadBalance runs, so showLoader finds it ready.
     */
    lateinit var dialog: HPProgressDialog
    /**
     * This must match the key DepositCashActivity uses to read the extra; the companion reads it
     * through the activity instance.
     */
    private val targetFragmentKey = "target_fragment"
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deposit_cash_menu_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar_deposit_cash_menu)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // From Lollipop on, this flag lets the window draw the status bar, which is made
        // transparent over the app_bg background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            window.statusBarColor = ContextCompat.getColor(this, android.R.color.transparent)
            window.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.app_bg))
        }


        supportActionBar!!.setBackgroundDrawable(ContextCompat.getDrawable(this, R.drawable.app_bg))
        supportActionBar!!.setTitle(resources.getString(R.string.topup_deposit_options))

        findViewById<RelativeLayout>(R.id.layout_pay_at).setOnClickListener(
            MenuItemClickListener(
                0, this))

        findViewById<RelativeLayout>(R.id.layout_other_bank).setOnClickListener(
            MenuItemClickListener(
                1, this))

        findViewById<RelativeLayout>(R.id.layout_atm).setOnClickListener(
            MenuItemClickListener(
                2, this))

        findViewById<RelativeLayout>(R.id.layout_salary_into_acc).setOnClickListener(
            MenuItemClickListener(
                3, this))

        mPresenter =
            BalancePresenter(this)
        dialog = HPProgressDialog()

        val prefs = Prefs(this)
        // A null or empty account number both trigger the load; once a non-empty number is stored,
        // opening the menu makes no balance call.
        if(prefs.accountNumber == null || prefs.accountNumber!!.isEmpty()){
            mPresenter.loadBalance()
        }

    }

    /**
     * This gives BalanceView its context from the activity itself.
     */
    override fun getContext(): Context? = this

    override fun showLoader() {
        dialog.showProgress(this)
    }

    override fun showError() {
        // This only hides the progress; showing an error is left to the other callbacks.
        if (dialog != null && !isFinishing) {
            dialog.hideProgress()
        }
    }

    override fun showNoNetwork() {
        val dialogClassForHpError: DialogClassForHpError = DialogClassForHpError.newInstance(
            NetworkErrorType.NO_NETWORK, false
        )
        dialogClassForHpError.setListener(this)
        dialogClassForHpError.show(supportFragmentManager, "DialogClassForHpError")
    }

    override fun showSessionTimeout() {
        val dialogClassForHpError: DialogClassForHpError = DialogClassForHpError.newInstance(
            NetworkErrorType.SESSION_TIME_OUT, false
        )
        dialogClassForHpError.setListener(this)
        dialogClassForHpError.show(supportFragmentManager, "DialogClassForHpError")
    }

    override fun showBalanceError() {
        val dialogClassForHpError: DialogClassForHpError = DialogClassForHpError.newInstance(
            NetworkErrorType.CALLBACK_FAILED, true
        )
        dialogClassForHpError.setListener(this)
        dialogClassForHpError.show(supportFragmentManager, "DialogClassForHpError")
    }

    override fun onDialogAction(networkErrorType: NetworkErrorType) {
        // Enum constants are single instances, so comparing by identity picks the right branch.
        if (networkErrorType === NetworkErrorType.SESSION_TIME_OUT) {
            val prefs: Prefs = Prefs(this)
            // Prefs is cleared before going to login, so no stored account number carries over.
            prefs.clear(this)
            Navigate.toLoginActivity(this, false)
        } else if (networkErrorType === NetworkErrorType.NO_NETWORK) {
            val prefs: Prefs = Prefs(this)
            // The retry uses the same condition as onCreate, so nothing reloads if an account
            // number was stored in the meantime.
            if (prefs.accountNumber == null || prefs.accountNumber!!.isEmpty()) {
                mPresenter.loadBalance()
            }
        } else {
            // Any other error type closes the menu, with the same finish-then-back pair used by
            // onBackPressed and the up button.
            finish()
            super.onBackPressed()
        }
    }

    /**
     * A loaded balance changes nothing on this screen.
     */
    override fun showBalance() {
    }

    override fun onBackPressed() {
        finish()
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                super.onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    companion object {
        /**
         * The action should be one of the names DepositCashActivity matches, for example
         * DepositAtAtmListFragment.TAG; any other value opens that activity with an empty frame.
         */
        fun startDepositCashActivity(activity: DepositCashMenuActivity, action: String) {
            val intent = Intent(activity, DepositCashActivity::class.java)
            intent.putExtra(activity.targetFragmentKey,action)
            activity.startActivity(intent)
        }
    }

}
