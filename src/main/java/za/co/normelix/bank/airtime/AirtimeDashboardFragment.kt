package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.base.BaseFragment

/**
 * The main activity's airtime screen (its Buy airtime tile and drawer entry): local or international
 * airtime, each of which its listener opens in DetailActivity's airtime flow.
 */
class AirtimeDashboardFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_airtime_dashboard, container, false)

    override fun initViews() {
        (activity as AppCompatActivity).supportActionBar?.setTitle(R.string.text_buy_airtime)
        requireView().findViewById<View>(R.id.layoutBuyLocalAirtime).setOnClickListener(LocalAirtimeClickListener(this))
        requireView().findViewById<View>(R.id.layoutBuyInternationalAirtime).setOnClickListener(InternationalAirtimeClickListener(this))
    }

    override fun handleBackPress() {
    }

    override fun onOkClickErrorProccedDialog(errorcode: String?) {
    }

    override fun onBackPressedOnErrorProcessedDialog(errorCode: String?) {
    }
}
