/*
 * Opens the bill-provider screen when the add-bill control is tapped. It passes true to
 * LocalBillProviderFragment.newInstance and tags the fragment with that class's simple name.
 */
package za.co.normelix.bank.billpayments

import android.view.View
import za.co.normelix.bank.base.BaseActivity

internal class AddBillProviderClickListener(private val fragment: LocalBillPaymentFragment) :
    View.OnClickListener {

    override fun onClick(v: View) {
        // With no host activity the tap does nothing.
        val baseActivity = fragment.activity as BaseActivity?
        if (baseActivity != null) {
            baseActivity.showFragment(
                LocalBillProviderFragment.newInstance(true),
                LocalBillProviderFragment::class.simpleName
            )
        }
    }

}
