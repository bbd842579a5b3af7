/*
 * Entry activity for deep links that decides where the link's URI goes, based on stored Prefs. If
 * the stored process id matches the current process and the user level is not 1, it routes listed
 * banking paths to the bank app or to the home page, then finishes. In every other case it hands
 * the URI to the login activity.
 */
package com.normelix.HelloFinSurv;

import android.app.ActivityManager;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

public class DeepLinkNavigationActivity extends AppCompatActivity {

    Prefs prefs;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = new Prefs(DeepLinkNavigationActivity.this);

        Prefs prefs = new Prefs(DeepLinkNavigationActivity.this);
        int pid = android.os.Process.myPid();

        // Matching the saved process id against the current one tells the current app process
        // apart from a new one.
        if (prefs.getProcessId() == pid && prefs.getUserLevel() != 1) {
            if (prefs.getUserLevel() == 1) {
                Navigate.toLoginActivity(DeepLinkNavigationActivity.this, getIntent().getData(), false, false, "");
                return;
            } else if (this.prefs.getUserLevel() != 1 && this.prefs.getProcessId() == android.os.Process.myPid()) {

                ActivityManager activityManager = (ActivityManager) getApplicationContext().getSystemService(Context.ACTIVITY_SERVICE);

                ComponentName componentInfo;

                // Any failure while reading the task list, such as an empty list, is caught and
                // ignored.
                try {

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        componentInfo = activityManager.getAppTasks().get(0).getTaskInfo().baseActivity;

                    } else {
                        componentInfo = activityManager.getRunningTasks(1).get(0).baseActivity;

                    }
                } catch (Exception e) {

                }

                String path = null;
                // A path is read only when the URI has an authority; otherwise path stays null and
                // no bank route is taken.
                if (getIntent().getData() != null && getIntent().getData().getAuthority() != null) {
                    path = getIntent().getData().getPath();

                }

                // Matching ignores case, so "/Bank_Dashboard" is treated like "/bank_dashboard". A
                // path not on the list navigates nowhere before finish.
                if (path != null && (path.equalsIgnoreCase("/bank_dashboard") || path.equalsIgnoreCase("/bank_transaction_history")
                        || path.equalsIgnoreCase("/bank_payment_history") || path.equalsIgnoreCase("/bank_payments")
                        || path.equalsIgnoreCase("/bank_recipient_payment") || path.equalsIgnoreCase("/bank_transfer")
                        || path.equalsIgnoreCase("/bank_p2p_payment") || path.equalsIgnoreCase("/bank_onceoff_payment") ||
                        path.equalsIgnoreCase("/bank_statements"))) {

                    Prefs bankPrefs = new Prefs(getApplicationContext());
                    // A value of 1 marks a banking customer, who is sent to the bank app with the
                    // plugin version, priority and original URI. Anyone else goes to the home
                    // page.
                    if (bankPrefs.getIsBankingCustomer() == 1) {//banking customer

                        Navigate.toBankApp(DeepLinkNavigationActivity.this, bankPrefs.getPluginVersionInServer(), bankPrefs.getPluginAppPriority(), getIntent().getData());

                    } else {
                        Navigate.toHomePageActivity(DeepLinkNavigationActivity.this);
                    }
                }
            } else {
                Navigate.toLoginActivity(DeepLinkNavigationActivity.this, getIntent().getData(), false, false, "");
            }
            // The activity finishes only on this branch; the login hand-off in the outer else
            // branch leaves it open.
            finish();
        } else {
            Navigate.toLoginActivity(DeepLinkNavigationActivity.this, getIntent().getData(), false, false, "");
        }
    }
}
