/*
 * On click, asks the delete fragment's presenter to delete the bill with its billId.
 */
package za.co.normelix.bank.billpayments

import android.view.View

internal class DeleteLocalBillClickListener(private val fragment: DeleteLocalBillFragment) :
    View.OnClickListener {

    override fun onClick(v: View?) {
        fragment.presenter!!.deleteBill(fragment.billId!!)
    }
}
