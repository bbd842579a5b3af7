/*
 * Maps a menu entry index to one of four deposit screens and opens it through
 * DepositCashMenuActivity.startDepositCashActivity, passing that screen's TAG or className.
 */
package com.normelix.HelloFinSurv.depositmoney

import android.view.View

// kind selects which deposit screen the menu entry opens
class MenuItemClickListener(private val kind: Int, private val target: Any) :
    View.OnClickListener {

    /**
     * The cast of target happens at click time, so a target that is not a DepositCashMenuActivity
     * fails only on click, with ClassCastException. For example, kind 1 opens
     * DepositFromOtherBankFragment.className. Any kind outside 0 to 3 throws NullPointerException.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                (target as DepositCashMenuActivity).run {
                    DepositCashMenuActivity.startDepositCashActivity(this, DepositAtPayInFragment.TAG)
                }
            }
            1 -> {
                (target as DepositCashMenuActivity).run {
                    DepositCashMenuActivity.startDepositCashActivity(this, DepositFromOtherBankFragment.className)
                }
            }
            2 -> {
                (target as DepositCashMenuActivity).run {
                    DepositCashMenuActivity.startDepositCashActivity(this, DepositAtAtmListFragment.TAG)
                }
            }
            3 -> {
                (target as DepositCashMenuActivity).run {
                    DepositCashMenuActivity.startDepositCashActivity(this, DepositSalaryIntoAccFragment.className)
                }
            }
            else -> throw NullPointerException()
        }
    }
}
