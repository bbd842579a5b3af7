/*
 * Click handler for the rates fragment. When the fragment manager's back stack has entries, it
 * pops the top one; when the stack is empty, it only logs, so the screen stays as it is.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.normelix.HelloFinSurv.util.Logger;

class BackstackPopClickListener implements View.OnClickListener {
    final FXRatesFragment fragment;

    BackstackPopClickListener(FXRatesFragment ratesFragment) {
        fragment = ratesFragment;
    }

    @Override
    public void onClick(View view) {
        Fragment f = fragment;
        int tag = FXRatesFragment.NO_ERROR_CODE;
        FragmentManager manager = f.getFragmentManager();
        // This branch runs only when the back stack is not empty.
        if (manager.getBackStackEntryCount() > 0) {
            Logger.i("MainActivity", "popping backstack");
            // popBackStack is asynchronous: the pop is queued and runs when the manager next
            // executes its pending operations.
            manager.popBackStack();
        } else {
            Logger.i("MainActivity", "nothing on backstack, calling super");
        }
    }
}
