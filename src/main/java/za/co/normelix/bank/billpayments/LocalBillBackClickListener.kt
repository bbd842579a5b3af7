/*
 * Sends a tap to the host activity's onBackPressed, so it acts like the system back key.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import androidx.appcompat.app.AppCompatActivity

internal class LocalBillBackClickListener(private val fragment: LocalBillConfirmationFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        (fragment.activity as AppCompatActivity?)!!.onBackPressed()
    }
}
