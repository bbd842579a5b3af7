package za.co.normelix.bank.airtime

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.base.BaseFragment

/**
 * The end of a purchase: the message of the recharge, then buy more airtime (back to the
 * recipients) or done (home).
 */
class AirtimeSuccessfulFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_airtime_successful, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val message = arguments?.getString("message")
        if (!message.isNullOrEmpty()) view.findViewById<TextView>(R.id.textViewSuccessMessage).text = message
        view.findViewById<View>(R.id.buttonBuyAirtime).setOnClickListener(AirtimeSuccessBuyMoreClickListener(this))
        view.findViewById<View>(R.id.buttonDone).setOnClickListener(AirtimeSuccessHomeClickListener(this))
    }

    override fun handleBackPress() {
    }

    override fun onBackPressedOnErrorProcessedDialog(errorCode: String?) {
    }

    override fun onOkClickErrorProccedDialog(errorCode: String?) {
    }
}
