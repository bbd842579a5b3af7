/*
 * When the snap helper settles on a position, copies that account's number, its balance and the
 * account itself into the fragment's payment state.
 */
package za.co.normelix.bank.billpayments

import za.co.normelix.bank.gravitysnaphelper.SnapPositionListener

internal class AccountSelectionListener(private val fragment: PayLocalBillFragment) : SnapPositionListener {
    override fun onSnap(snapPosition: Int) {
        fragment.accountNumber = fragment.accountsList[snapPosition].accountNumber
        fragment.balance = fragment.accountsList[snapPosition].balance
        fragment.selectedAccount = fragment.accountsList[snapPosition]
    }
}
