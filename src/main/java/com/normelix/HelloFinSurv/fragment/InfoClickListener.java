/*
 * Click handler that opens an info screen. It replaces the activity's fragment container with a
 * new InfoFragment and adds the change to the back stack, so pressing back returns to the previous
 * screen.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.R;

class InfoClickListener implements View.OnClickListener {
    final FXRatesFragment fragment;

    InfoClickListener(FXRatesFragment ratesFragment) {
        fragment = ratesFragment;
    }

    @Override
    public void onClick(View view) {
        // Each click puts a new InfoFragment in R.id.fragment_container, so repeated taps create
        // separate instances.
        InfoFragment info = new InfoFragment();
        androidx.fragment.app.FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.replace(R.id.fragment_container, info, null);
        transaction.addToBackStack(null);
        // commitAllowingStateLoss lets the commit run even after the activity has saved its state,
        // but the change can be lost if that state is later restored.
        transaction.commitAllowingStateLoss();
    }
}
