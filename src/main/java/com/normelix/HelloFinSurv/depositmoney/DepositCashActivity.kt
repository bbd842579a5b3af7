/*
 * Hosts one deposit flow, picked by the "target_fragment" extra. onCreate sets up the toolbar with
 * an up button. On first creation it compares the extra with four fragment names and adds the
 * matching fragment into frame_container on the back stack. Back and up follow one rule: when only
 * one entry is left on the back stack, the activity finishes instead of popping it, so the frame
 * is never left empty.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.os.Bundle
import android.view.MenuItem

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.normelix.HelloFinSurv.R

class DepositCashActivity : AppCompatActivity() {
    private val targetFragmentKey = "target_fragment"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.deposit_cash_activity)
        val toolbar = findViewById<Toolbar>(R.id.toolbar)
        setSupportActionBar(toolbar)
        supportActionBar!!.setDisplayHomeAsUpEnabled(true)
        supportActionBar!!.setHomeButtonEnabled(true)

        // DepositCashMenuActivity.startDepositCashActivity puts this extra. If it matches none of
        // the four names, no fragment is shown.
        val action = intent?.extras?.get(targetFragmentKey)

        // On recreation the FragmentManager restores its own back stack, so adding the fragment
        // again would stack a duplicate.
        if (savedInstanceState == null) when(action){
            DepositAtPayInFragment.TAG -> showFragment(DepositAtPayInFragment(),DepositAtPayInFragment.TAG)
            DepositSalaryIntoAccFragment.className ->showFragment(DepositSalaryIntoAccFragment(),DepositSalaryIntoAccFragment.className)
            DepositAtAtmListFragment.TAG -> showFragment(DepositAtAtmListFragment(),DepositAtAtmListFragment.TAG)
            DepositFromOtherBankFragment.className -> showFragment(DepositFromOtherBankFragment(),DepositFromOtherBankFragment.className)
        }
    }

    private fun showFragment(fragment: Fragment,tag: String){
        val ft2: FragmentTransaction = supportFragmentManager.beginTransaction()
        ft2?.replace(R.id.frame_container, fragment, null)
        // Even the first fragment goes on the back stack, which is why onBackPressed compares the
        // count with 1.
        ft2?.addToBackStack(tag)
        ft2?.commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)


        }
    }

    companion object {
         val TAG = DepositCashActivity::class.java.name
    }

    override fun onBackPressed() {
        // Example: list then details gives a count of 2, so back pops to the list; with a count of
        // 1, back finishes the activity.
        if (supportFragmentManager!!.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
