/*
 * Hosts the home screen. It applies the saved language to its context, puts HomepageFragment in
 * its container and then decides whether this launch may stay or must go to login. A launch that
 * passes registers a CloseReceiver so that a broadcast can finish the activity, logs a HOME
 * analytics event and starts the SOF upload service if it is not already running. The
 * HomepageFragment callbacks send taps to other screens, choosing between bank and remit
 * destinations by the banking-customer flag in Prefs. Every fragment shown goes onto the back
 * stack, which onBackPressed uses to detect the home entry and to require a double press to exit.
 */
package com.normelix.HelloFinSurv.homepage

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.os.Bundle
import android.text.TextUtils
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.activity.FlixiUpdateService
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper
import com.normelix.HelloFinSurv.depositmoney.DepositAtPayInFragment
import com.normelix.HelloFinSurv.dialog.DialogLogOut
import com.normelix.HelloFinSurv.fragment.CallMeBackFragment
import com.normelix.HelloFinSurv.services.SOFUploadService
import com.normelix.HelloFinSurv.signupcustomer.SignUpBankCustomerActivity
import com.normelix.HelloFinSurv.signupcustomer.fragment.SignUpBankCustomerFragment
import com.normelix.HelloFinSurv.util.Navigate
import com.normelix.HelloFinSurv.util.Prefs
import com.normelix.HelloFinSurv.util.Util
import java.util.Locale

class HomePageActivity : AppCompatActivity(), HomepageFragment.OnFragmentInteractionListener {
    lateinit var prefs: Prefs
    private var receiver: BroadcastReceiver? = null
    private var lastBackPressTime = 0L

    // the language chosen in the app (ChooseLanguageFragment), as the app's other screens apply it
    override fun attachBaseContext(newBase: Context) {
        // A null language leaves the base context untouched. Otherwise a copied configuration with
        // that locale produces the context the activity uses.
        val lang = Prefs(newBase).language
        val conf = Configuration(newBase.resources.configuration)
        if (lang != null) conf.setLocale(Locale(lang))
        super.attachBaseContext(if (lang != null) newBase.createConfigurationContext(conf) else newBase)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_home_page)
        setSupportActionBar(findViewById<Toolbar>(R.id.toolbar))

        supportActionBar!!.title = ""
        supportActionBar!!.setDisplayHomeAsUpEnabled(false)
        supportActionBar!!.setDisplayShowHomeEnabled(false)

        prefs = Prefs(applicationContext)
        // The fragment transaction is committed before the login checks below, so it is queued
        // even on launches that are then sent to login.
        showFragment(HomepageFragment(), "HomepageFragment")

        // Login is required when userLevel is 1. It is also required when the stored process id
        // differs from this process and the intent lacks a "From" extra equal to "remit", ignoring
        // case. Each such path returns early and skips everything below, including receiver
        // registration.
        var pId = android.os.Process.myPid()
        if(prefs.userLevel == 1) {
            Navigate.toLoginActivity(this, intent.data,false,false,"")
            return
        }
        else if(prefs.processId != pId) {
            if (intent.extras == null) {
                Navigate.toLoginActivity(this, intent.data,false,false,"")
                return
            } else if (intent!!.extras!!.get("From") == null) {
                Navigate.toLoginActivity(this, intent.data,false,false,"")
                return
            } else if (!intent!!.extras!!.getString("From")!!.equals("remit", true)) {
                Navigate.toLoginActivity(this, intent.data,false,false,"")
                return
            }
        }

        // A non-empty push callback extra opens the call-me-back screen over the home fragment
        // straight away.
        if(!TextUtils.isEmpty(intent.getStringExtra(resources.getString(R.string.push_callback)))){
            onLeftButtonClicked()
        }

        var event = HashMap<String, Any>()
        event["isBanking"] = prefs.isBankingCustomer
        AnalyticsManager.getInstance().trackEvent(
            "HOME",
            event
        );

        // Registered only on launches that pass the checks above, so receiver can still be null
        // when onDestroy runs.
        receiver = CloseReceiver(this)
        registerReceiver(receiver, IntentFilter(getString(R.string.key_sof_exit_broadcastreceiver)))


        // A process-id mismatch reaches this point only when From equals remit. So this broadcast
        // goes out only when the stored process id matches and From holds some other value.
        if(intent.extras!= null){
            if(intent!!.extras!!.get("From") != null) {
                if (!intent!!.extras!!.getString("From")!!.equals("remit", true)) {
                    Util.sendBroadCastToBank(this, getString(R.string.bank_login_brodcast_receiver_triggered))
                }

            }


        }

        if(!SOFUploadService.isRunning(this)){
            Navigate.toSOFService(this,false,true)
        }

    }

    /**
     * Each call adds a back stack entry, so the first HomepageFragment is entry one and later
     * fragments stack above it.
     */
    private fun showFragment(fragment: Fragment, tag: String) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()
        ft.addToBackStack(tag)
        ft.replace(R.id.activity_home_page_container, fragment, tag)
        ft.commit()
    }

    override fun onSendingLimitClicked() {
        Navigate.toRemitDashboard(this)
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only request 1001 is handled, and any result other than RESULT_OK stops
        // FlixiUpdateService.
        if (requestCode == 1001) {
            if (resultCode != Activity.RESULT_OK) {
                stopService(Intent(this, FlixiUpdateService::class.java))
            }
        }
    }

    override fun onLeftButtonClicked() {
        // The upper-cased call_me text reaches the fragment under the "MSG" argument key.
        val text = getString(R.string.call_me).uppercase(java.util.Locale.getDefault())
        var fragment = CallMeBackFragment()
        val bundle = Bundle()
        bundle.putString("MSG",text)
        fragment.arguments = bundle
        fragment.setUserVisibleHint(true)
        showFragment(fragment,"CallMeBackFragment")
    }

    override fun onRightButtonClicked() {
        Navigate.toLiveChatActivity(this)
    }

    override fun onBillPaymentClicked() {

        if(prefs.isBankingCustomer==1)

            Navigate.toBankBillPayments(this,"","")
        else
            Navigate.toRemitBillPayments(this)
    }

    override fun onMyAccountClicked() {

        // Both branches open SignUpBankCustomerActivity. Only the target_fragment extra differs:
        // banking customers get the deposit screen and everyone else gets the sign-up screen.
        if(prefs.isBankingCustomer==1) {
            var intent1=Intent(this, SignUpBankCustomerActivity::class.java)
            intent1.putExtra("target_fragment",DepositAtPayInFragment.TAG)
            startActivity(intent1)
        }
        else {
            var intent1=Intent(this, SignUpBankCustomerActivity::class.java)
            intent1.putExtra("target_fragment",SignUpBankCustomerFragment.TAG)
            startActivity(intent1)
        }
    }

    override fun onAirtimeItemClicked() {

        // Banking customers get BankModuleRunnable run on the UI thread, and others go to the same
        // sign-up screen as in onMyAccountClicked.
        if(prefs.isBankingCustomer==1)
            runOnUiThread(BankModuleRunnable(this,true,"bankmodule"))
        else{
            var intent1=Intent(this, SignUpBankCustomerActivity::class.java)
            intent1.putExtra("target_fragment",SignUpBankCustomerFragment.TAG)
            startActivity(intent1)
        }
    }

    override fun onBankAirtimeClicked() {
        runOnUiThread {
            Navigate.toBankAirtime(this,"","")
        }
    }


    override fun onBackPressed() {
        // One entry means only the home fragment remains, and two presses within 3000 ms exit. A
        // press at t=0 shows the toast, a press at t=2500 closes the database and finishes, and a
        // press at t=3500 would toast again. Because lastBackPressTime starts at zero, the first
        // press always toasts.
        if (supportFragmentManager.backStackEntryCount == 1) {

            if (System.currentTimeMillis() - lastBackPressTime <= 3000) {

                ConsumerDatabaseHelper.getInstance(this).close();
                finish()
            } else {
                Toast.makeText(
                    applicationContext,
                    getString(R.string.app_exit_back_message), Toast.LENGTH_SHORT
                ).show()
            }

            // Updated after both branches, so each press starts a new 3000 ms window.
            lastBackPressTime = System.currentTimeMillis()

        } else {
            super.onBackPressed()
        }


    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.home_page, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null check covers launches that returned to login before the receiver was
        // registered.
        receiver?.let {
            unregisterReceiver(it)
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when(item.itemId){
            R.id.action_log_out ->{
                // The non-null cast needs a fragment tagged HomepageFragment to still be in the
                // manager; if none is there, this line throws.
                val fragment =
                    supportFragmentManager.findFragmentByTag("HomepageFragment") as HomepageFragment
                val logOutDialog= DialogLogOut()
                logOutDialog.setListener(object : DialogLogOut.DialogLogOutListener{
                    override fun onYesSelected() {
                       // Logout runs through the home fragment's presenter only after the user
                       // confirms, and choosing No does nothing.
                       fragment.presenter.logoutSession()
                    }
                    override fun onNoSelected() {
                    }
                })

                logOutDialog.show(fragment.activity!!.supportFragmentManager,"DialogLogOut")
            }

        }
        // Every item, log out included, falls through to the superclass result.
        return super.onOptionsItemSelected(item)
    }

    override fun onResume() {
        super.onResume()
    }
}
