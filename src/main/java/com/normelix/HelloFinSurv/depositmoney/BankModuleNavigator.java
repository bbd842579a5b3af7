/*
 * Runnable that opens the bank account confirmation screen from the fragment's activity, passing
 * two empty strings and null. It does so only when flag is true and target equals "bankmodule"
 * exactly, including case; in every other case run does nothing.
 */
package com.normelix.HelloFinSurv.depositmoney;

import com.normelix.HelloFinSurv.util.Navigate;

final class BankModuleNavigator implements Runnable {
    final DepositSalaryIntoAccFragment fragment;
    final boolean flag;
    final String target;

    public final void run() {

        String pattern = target;
        if (flag) {
            if (pattern.equals("bankmodule")) {
                Navigate.toBankAccountConfirmation(fragment.getActivity(), "", "", null);
            }
        }
    }

    BankModuleNavigator(DepositSalaryIntoAccFragment fragment, boolean flag, String target) {
        super();
        this.fragment = fragment;
        this.flag = flag;
        this.target = target;
    }
}
