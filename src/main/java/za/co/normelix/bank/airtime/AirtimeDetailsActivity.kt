package za.co.normelix.bank.airtime

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.airtime.data.AirtimeRecipient
import za.co.normelix.bank.base.BaseActivity

/**
 * Hosts the pickers that the recipient screen opens for a result, by the int extra "airtime_details":
 * 5001 the network, 5002 the prepaid type, 5003 the amount. The recipient comes in and goes back
 * under "data", with what was picked set on it.
 */
class AirtimeDetailsActivity : BaseActivity(), RecipientSelectionListener {

    override fun getContainerId(): Int = R.id.activity_airtime_detail_container

    override fun logOff() {
        finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_airtime_details)
        setSupportActionBar(findViewById(R.id.activity_airtime_toolbar))
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        if (savedInstanceState != null) return
        val args = Bundle()
        args.putParcelable("localAirtimeRecipient", intent.getParcelableExtra<AirtimeRecipient>("data"))
        val fragment: Fragment = when (intent.getIntExtra("airtime_details", 0)) {
            5001 -> SelectNetworkFragment()
            5002 -> SelectPrepaidTypeFragment().also {
                args.putParcelableArrayList("prepaidTypeList", intent.getParcelableArrayListExtra("prepaidType"))
            }
            else -> SelectPrepaidAmountFragment().also {
                args.putParcelableArrayList("productList", intent.getParcelableArrayListExtra("prepaid_amt"))
                args.putBoolean("showCustom", intent.getBooleanExtra("showCustomAmount", false))
                args.putInt("minAmt", intent.getIntExtra("minAmount", 0))
                args.putInt("maxAmt", intent.getIntExtra("maxAmount", 0))
                args.putInt("cusAmtId", intent.getIntExtra("cusAmtId", 0))
            }
        }
        fragment.arguments = args
        supportFragmentManager.beginTransaction().add(containerId, fragment).commit()
    }

    override fun onRecipientChosen(airtimeRecipient: AirtimeRecipient) {
        setResult(RESULT_OK, Intent().putExtra("data", airtimeRecipient))
        finish()
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }
}
