/*
 * Base activity for the module's screens. It hosts fragments in the getContainerId view, passes
 * back presses to the current BaseFragment, and keeps two receivers. One is live from onCreate to
 * onDestroy and finishes the activity on the module's finish broadcast. The other is live from
 * onStart to onStop and shows or dismisses a no-network dialog as connectivity changes.
 * logoutAndRestart wipes stored preferences before opening the login screen.
 */
package za.co.normelix.bank.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.bankmodule.R;
import com.normelix.HelloFinSurv.util.Prefs;

import za.co.normelix.bank.dialog.DialogClassForHpError;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.NetworkUtils;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Kept so that onDestroy unregisters the same instance; it is null until onCreate runs.
     */
    private BroadcastReceiver activityFinishReceiver;

    /**
     * Last no-network dialog shown; the "network_status" fragment tag, not this field, decides
     * whether one is on screen.
     */
    private DialogClassForHpError networkErrorDialog;

    private final BroadcastReceiver networkStatusReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Availability is read fresh on each broadcast, not taken from the intent.
            if (NetworkUtils.isNetworkAvailable(getApplicationContext())) {
                // no need to show dialog as device have already connectivity with network
                if (getSupportFragmentManager().findFragmentByTag("network_status") != null && networkErrorDialog != null) {
                    networkErrorDialog.dismiss();
                }
            } else {
                // we need to show dialog , only if none is shown yet
                if (getSupportFragmentManager().findFragmentByTag("network_status") == null) {
                    networkErrorDialog = DialogClassForHpError.getInstatnce(NetworkErrorType.NO_NETWORK, true);


                    networkErrorDialog.show(getSupportFragmentManager(), "network_status");
                }
            }
        }
    };

    protected abstract int getContainerId();

    /** Ends the screen when the session was logged off elsewhere in the module. */
    public abstract void logOff();

    protected Fragment getCurrentFragment() {
        return getSupportFragmentManager().findFragmentById(getContainerId());
    }

    public void logoutAndRestart() {
        // Both preference stores are wiped before the login screen starts, so it opens with no
        // saved session.
        PreferenceHelper.getInstance(this).clear();
        new Prefs().clear(CustomerApplication.getInstance().getApplicationContext());

        Intent intent = new Intent();
        // The login class is named as a string, so this code needs no compile-time link to it.
        intent.setClassName("com.normelix.HelloFinSurv", "com.normelix.HelloFinSurv.login.NewLoginActivity");
        finish();
        startActivity(intent);
    }

    /**
     * Pops entries from the top down to index 1 until the named one is on top, so index 0 is never
     * examined, and nothing happens with one entry or fewer. Name matching ignores case.
     */
    public void popBackStackExcept(String str) {
        // With names A, B, C, D (count 4) and str "B", i runs 3 then 2, popping D and C, and stops
        // at 1. With no match it pops all but index 0. popBackStack is queued, so indices read
        // later in the loop still refer to the stack as it was.
        int entryCount = getSupportFragmentManager().getBackStackEntryCount();
        if (entryCount > 1) {
            for (int i = --entryCount; i > 0; i--) {
                if (getSupportFragmentManager().getBackStackEntryAt(i).getName().equalsIgnoreCase(str))
                    break;
                getSupportFragmentManager().popBackStack();
            }
        }
    }

    public void showFragment(Fragment toFragment, String backStackName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Replace removes the container's current fragment and sets no tag; the name goes only to
        // the back-stack entry.
        ft.replace(getContainerId(), toFragment, null);
        ft.addToBackStack(backStackName);
        // The commit still goes through after the activity saved its state, at the risk of being
        // lost on restore.
        ft.commitAllowingStateLoss();
    }

    /** Adds the fragment over the container's current one, as a back-stack entry. */
    public void addFragment(Fragment fragment, String backStackName) {
        FragmentTransaction ft = getSupportFragmentManager().beginTransaction();
        // Unlike showFragment, the back-stack name is also the fragment's tag here.
        ft.add(getContainerId(), fragment, backStackName);
        ft.addToBackStack(backStackName);
        ft.commitAllowingStateLoss();
    }

    public void replaceFragment(Fragment toFragment, String backStackName) {
        showFragment(toFragment, backStackName);
    }

    public void openFragment(Fragment toFragment, String backStackName) {
        showFragment(toFragment, backStackName);
    }

    @Override
    public void onBackPressed() {
        // The fragment's handleBackPress runs first, then default handling pops the back stack or
        // finishes. If the container is empty or holds another fragment type, the press does
        // nothing.
        Fragment currentFragment = getCurrentFragment();
        if (currentFragment instanceof BaseFragment) {
            ((BaseFragment) currentFragment).handleBackPress();
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // FLAG_SECURE keeps the window out of screenshots and recordings; a failure is only
            // logged so the screen still opens.
            this.getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,WindowManager.LayoutParams.FLAG_SECURE);
        } catch (Exception e){
            Timber.e("Failed to add window secure flag");
        }

        activityFinishReceiver = new ActivityFinishReceiver(this);

        IntentFilter filter = new IntentFilter();
        // Any sender of this resource's action string finishes every BaseActivity that is between
        // onCreate and onDestroy.
        filter.addAction(getString(R.string.bank_broadcast_receiver));
        registerReceiver(activityFinishReceiver, filter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (activityFinishReceiver != null) {
            unregisterReceiver(activityFinishReceiver);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        try {
            IntentFilter filterInternet = new IntentFilter();
            filterInternet.addAction("android.net.conn.CONNECTIVITY_CHANGE");
            registerReceiver(networkStatusReceiver, filterInternet);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onStop() {
        try {
            // Pairs with onStart's registration; the catch covers the case where that registration
            // failed and nothing is registered.
            unregisterReceiver(networkStatusReceiver);
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onStop();
    }
}
