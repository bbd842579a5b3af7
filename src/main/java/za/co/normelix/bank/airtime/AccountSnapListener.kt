/*
 * Runs when the account carousel settles on an item. It copies that account's number and balance
 * into the fragment, records the account as selected, then refreshes the amount view.
 */
package za.co.normelix.bank.airtime

import za.co.normelix.bank.gravitysnaphelper.SnapPositionListener

internal class AccountSnapListener(private val fragment: AddPrepaidRecipientFragment) : SnapPositionListener {
    override fun onPositionSnapped(newPosition: Int) {
        // newPosition indexes accountsList directly, so a position outside the list throws
        // IndexOutOfBoundsException.
        fragment.setAccountNumber2(fragment.accountsList[newPosition].accountNumber)
        fragment.setBalance(fragment.accountsList[newPosition].balance)
        fragment.selectedAccount = fragment.accountsList[newPosition]
        fragment.updateAmountView()
    }

}
