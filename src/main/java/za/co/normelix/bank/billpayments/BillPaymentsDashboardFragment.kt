package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.bankmodule.R

/**
 * The bill payments menu (DetailActivity flow 10): local bills (the customer's saved bills) or
 * international bill payments (the app's own bill payments).
 */
class BillPaymentsDashboardFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bill_payments_dashboard, container, false)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.setTitle(R.string.bill_payment_title)
        requireView().findViewById<View>(R.id.layoutLocalBillPayment).setOnClickListener(DashboardLocalBillClickListener(this))
        requireView().findViewById<View>(R.id.layoutInternationalBillPayments)
            .setOnClickListener(InternationalBillPaymentClickListener(this))
    }
}
