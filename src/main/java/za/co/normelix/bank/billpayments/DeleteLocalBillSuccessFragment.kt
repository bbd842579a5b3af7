package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.bankmodule.R

/**
 * Shown once a bill is deleted; OK goes back to the bills list (DeleteLocalBillSuccessClickListener).
 */
class DeleteLocalBillSuccessFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_delete_local_bill_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<View>(R.id.button_ok).setOnClickListener(DeleteLocalBillSuccessClickListener(this))
    }
}
