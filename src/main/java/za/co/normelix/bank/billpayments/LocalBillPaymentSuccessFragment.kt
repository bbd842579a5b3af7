/*
 * Shows the result of a local bill payment: the message from the PayLocalBillResponse passed in
 * the arguments under "payBillResponse", plus two buttons whose click handlers each receive this
 * fragment. The action bar is hidden for this screen. From onResume onward the root view takes
 * focus and consumes the back key, so leaving goes through the buttons.
 */
package za.co.normelix.bank.billpayments

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.normelix.HelloFinSurv.bankmodule.R
import za.co.normelix.bank.R.id
import za.co.normelix.bank.model.PayLocalBillResponse

class LocalBillPaymentSuccessFragment : Fragment() {

    private var payResponse: PayLocalBillResponse? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        if (args != null) {
            // Stays null when the key is absent; onActivityCreated then sets the text to null,
            // which a TextView shows as empty.
            payResponse = args.getParcelable("payBillResponse")
            val addBillFlow = args.getBoolean("addBillFlow")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_local_bill_payment_success, container, false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Keeps findCachedView from returning views that belonged to the destroyed hierarchy.
        viewCache?.clear()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        (activity as AppCompatActivity?)!!.supportActionBar!!.hide()

        val textViewSuccessMessage: TextView = findCachedView(R.id.textViewSuccessMessage)
        val payResMessage : String? = payResponse?.message
        textViewSuccessMessage.text = payResMessage

        val buttonPayAnotherBill: Button = findCachedView(R.id.button_pay_another_bill)
        buttonPayAnotherBill.setOnClickListener(
            LocalBillPaymentSuccessClickListener(
                this
            )
        )

        val buttonOk: Button = findCachedView(R.id.button_ok)
        buttonOk.setOnClickListener(
            Enquiry(
                this
            )
        )


    }

    override fun onResume() {
        super.onResume()
        // A view receives key events only while it has focus, and in touch mode it can take focus
        // only when isFocusableInTouchMode is set. Doing this in onResume reapplies it each time
        // the screen comes back.
        this.view!!.isFocusableInTouchMode = true
        this.view!!.requestFocus()
        this.view!!.setOnKeyListener(BackKeyListener)
    }

    private object BackKeyListener : View.OnKeyListener {
        override fun onKey(view: View?, keyCode: Int, event: KeyEvent?): Boolean {
            // Returning true for both the down and up events of KEYCODE_BACK consumes them, so
            // back does nothing here; every other key returns false and is passed on.
            return keyCode == KeyEvent.KEYCODE_BACK
        }
    }

    // Views looked up by id, kept until the view is destroyed
    private var viewCache: HashMap<Int, View?>? = null
    fun <T : View?> findCachedView(id: Int): T {
        var viewCache = viewCache
        if (viewCache == null) {
            viewCache = HashMap()
            this.viewCache = viewCache
        }
        var view = viewCache[id]
        if (view == null) {
            // Returns null when the fragment has no view, for example before onCreateView.
            val rootView = this.view ?: return null as T
            view = rootView.findViewById<View>(id)
            viewCache[id] = view
        }
        return view as T
    }
}
