package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.model.AddBillResponse
import za.co.normelix.bank.model.SubscriberCheckResponse

/**
 * Shown once a bill is added: pay it now (CreateLocalBillSuccessClickListener) or view its details
 * (ViewBillDetailsClickListener).
 */
class CreateLocalBillSuccessFragment : Fragment() {

    var paymentDetails: SubscriberCheckResponse? = null
    var addBillResponse: AddBillResponse? = null
    var multichoiceAccountNumber: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        paymentDetails = requireArguments().getParcelable("paymentDetails")
        addBillResponse = requireArguments().getParcelable("addBillResponse")
        multichoiceAccountNumber = requireArguments().getString("multichoiceAccountNumber").toString()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_create_local_bill_success, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        requireView().findViewById<View>(R.id.btn_pay_this_bill).setOnClickListener(CreateLocalBillSuccessClickListener(this))
        requireView().findViewById<View>(R.id.btn_view_this_bill).setOnClickListener(ViewBillDetailsClickListener(this))
    }

    companion object {
        fun newInstance(paymentDetails: SubscriberCheckResponse?, addBillResponse: AddBillResponse, multichoiceAccountNumber: String) =
            CreateLocalBillSuccessFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("paymentDetails", paymentDetails)
                    putParcelable("addBillResponse", addBillResponse)
                    putString("multichoiceAccountNumber", multichoiceAccountNumber)
                }
            }
    }
}
