/*
 * Hosts the pre-registration navigation graph and adds back handling, a help bottom sheet and a
 * no-network overlay on top of it. onCreate must run first because it sets navController, which
 * the back and menu handlers read. A connectivity receiver lives from onStart to onStop; it and
 * onResume both feed updateNoNetworkState. The help sheet is kept in errorDialog so a later tap
 * can dismiss the old one and click listeners can reach it through getErrorDialog.
 */
package com.normelix.HelloFinSurv.kyc

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.navigation.NavController
import androidx.navigation.Navigation
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.normelix.HelloFinSurv.R
import com.normelix.HelloFinSurv.base.BaseActivity
import com.normelix.HelloFinSurv.kyc.PreCreateCustomerClickListener
import com.normelix.HelloFinSurv.login.NewLoginActivity
import com.normelix.HelloFinSurv.util.Util

class PreCreateCustomerActivity : BaseActivity() {

    private lateinit var navController: NavController

    /**
     * At the start destination, back restarts login in a fresh task that clears this one, then
     * finishes; that case also falls through to the default handling below, since it is not the
     * web view destination.
     */
    override fun onBackPressed() {
        if (navController.currentDestination?.id == R.id.precreate_customer_start) {
            with(Intent(this, NewLoginActivity::class.java)) {
                addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(this)
            }
            finish()
        }
        // The web view destination swallows back entirely; every other destination, the start one
        // included, reaches the default handler that pops the stack.
        if (navController.currentDestination?.id != R.id.precreate_customer_web_view) {
            super.onBackPressed()
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_pre_create_customer)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        supportActionBar?.setDisplayShowHomeEnabled(true)
        supportActionBar!!.title = getString(R.string.registration)
        navController = Navigation.findNavController(this, R.id.nav_host_fragment)
    }

    override fun onCreateOptionsMenu(menu: Menu?): Boolean {
        menuInflater.inflate(R.menu.question_help_menu, menu)
        return super.onCreateOptionsMenu(menu)
    }

    override fun onOptionsItemSelected(item: MenuItem?): Boolean {
        // On the help fragment any menu item, not only Up, acts as back.
        if ((navController.currentDestination?.id == R.id.help_fragment)
            || item?.itemId == android.R.id.home
        ) {
            onBackPressed()
        } else {
            if (item?.itemId == R.id.menu_item_question_mark) {

                val errorMessage: String = getString(R.string.help_text)
                // The text comes from resources, so the sheet is skipped only if that string is
                // defined empty.
                if (errorMessage.isNotEmpty()) {
                    // Dismissing a sheet still showing keeps two from stacking on repeated taps;
                    // isInitialized avoids the lateinit exception on the first tap.
                    if (this::errorDialog.isInitialized && errorDialog.isShowing) {
                        errorDialog.dismiss()
                    }
                    errorDialog = BottomSheetDialog(this, R.style.ThemeOverlay_App_DialogWrapper)
                    val bottomSheetView = LayoutInflater.from(this)
                        .inflate(R.layout.layout_continue_shopping, null, false)
                    errorDialog.setContentView(bottomSheetView)
                    // The shared layout is reused: both icons are hidden and the two buttons are
                    // relabelled OK and Cancel.
                    bottomSheetView.findViewById<ImageView>(R.id.image_view_close).visibility = View.GONE
                    bottomSheetView.findViewById<Button>(R.id.btn_please_call_me).visibility =
                        View.VISIBLE
                    bottomSheetView.findViewById<ImageView>(R.id.image_view_warning).visibility =
                        View.GONE
                    val txtErrorMessage = bottomSheetView.findViewById<TextView>(R.id.oderMessage)
                    txtErrorMessage.text = errorMessage
                    bottomSheetView.findViewById<Button>(R.id.btn_please_call_me)
                        .setText(R.string.ok_exclamation)
                    bottomSheetView.findViewById<Button>(R.id.btn_cancel_button)
                        .setText(R.string.cancel)
                    // Each button gets its own listener that differs only in the integer passed, 0
                    // for cancel and 1 for OK.
                    bottomSheetView.findViewById<Button>(R.id.btn_cancel_button)
                        .setOnClickListener(
                            PreCreateCustomerClickListener(
                                0,
                                this
                            )
                        )
                    bottomSheetView.findViewById<Button>(R.id.btn_please_call_me)
                        .setOnClickListener(
                            PreCreateCustomerClickListener(
                                1,
                                this
                            )
                        )
                    // Back presses and outside taps cannot close the sheet, so only its buttons'
                    // listeners can.
                    errorDialog.setCancelable(false)
                    if (!isFinishing && errorMessage.isNotEmpty()) {
                        errorDialog.show()
                    }
                }
            }
        }

        return super.onOptionsItemSelected(item)
    }

    private lateinit var errorDialog: BottomSheetDialog
    /**
     * Throws if called before the help sheet has been built once, since errorDialog is lateinit.
     */
    fun getErrorDialog(): BottomSheetDialog {
        return errorDialog
    }

    private val networkReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            // Connectivity is re-queried rather than read from the intent, and the view changes
            // are posted to the UI thread.
            runOnUiThread {
                if (Util.isNetworkAvailable(this@PreCreateCustomerActivity)) {
                    updateNoNetworkState(false)
                } else {
                    updateNoNetworkState(true)
                }
            }
        }

    }

    /**
     * true hides the action bar and shows the overlay, and false reverses both. Either way, the
     * web view destination ends with the action bar hidden.
     */
    fun updateNoNetworkState(noNetworkState: Boolean) {
        if (noNetworkState) {
            supportActionBar?.hide()
            val container = findViewById<View>(R.id.layoutContainerNoNetwork)
            container?.visibility = View.VISIBLE
        } else {
            supportActionBar?.show()
            val container = findViewById<View>(R.id.layoutContainerNoNetwork)
            container?.visibility = View.GONE
        }
        // Looked up again rather than using the field; the !! throws if the graph has no current
        // destination.
        val navController = Navigation.findNavController(this, R.id.nav_host_fragment)
        if (navController.currentDestination!!.id == R.id.precreate_customer_web_view) {
            supportActionBar?.hide()
        }
    }

    override fun onResume() {
        super.onResume()
        // Sets the overlay from current connectivity on every resume instead of waiting for the
        // next broadcast.
        if (Util.isNetworkAvailable(this)) {
            updateNoNetworkState(false)
        } else {
            updateNoNetworkState(true)
        }
    }

    override fun onStart() {
        // Any registration failure is only logged, which leaves the overlay driven by onResume
        // alone.
        try {
            val filter = IntentFilter()
            filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
            registerReceiver(networkReceiver, filter)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStart()
    }

    override fun onStop() {
        try {
            // Unregistering a receiver that never registered throws; the exception is caught and
            // logged so super.onStop still runs.
            unregisterReceiver(networkReceiver)
        } catch (e: Exception) {
            e.printStackTrace()
        }
        super.onStop()
    }
}
