/*
 * Deferred task that, when its flag is set and the module name is bankmodule, opens the bank app
 * through Navigate with two empty strings and null.
 */
package com.normelix.HelloFinSurv.homepage;

import com.normelix.HelloFinSurv.util.Navigate;

final class BankModuleRunnable implements Runnable {
    final HomePageActivity activity;
    final boolean shouldNavigate;
    final String moduleName;

    @Override
    public final void run() {
        if (this.shouldNavigate) {
            String moduleName = this.moduleName;
            // Both the hash and the equals check must pass; any other name, or a false flag,
            // leaves run doing nothing.
            if (moduleName.hashCode() == 827527080 && moduleName.equals("bankmodule")) {
                Navigate.toBankApp(this.activity, "", "", null);
                return;
            }

        }
    }

    BankModuleRunnable(HomePageActivity activity, boolean shouldNavigate, String moduleName) {
        this.activity = activity;
        this.shouldNavigate = shouldNavigate;
        this.moduleName = moduleName;
    }
}
