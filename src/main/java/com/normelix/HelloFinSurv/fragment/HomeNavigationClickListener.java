/*
 * On click, starts TabHelloActivity with FLAG_ACTIVITY_CLEAR_TOP, so an existing instance in the
 * task is reused with the activities above it cleared, then finishes the activity hosting the
 * recipients fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.Intent;
import android.view.View;

import com.normelix.HelloFinSurv.main.TabHelloActivity;

class HomeNavigationClickListener implements View.OnClickListener {
    final RecipientsPerCountryFragment fragment;

    HomeNavigationClickListener(RecipientsPerCountryFragment recipientsPerCountryFragment) {
        this.fragment = recipientsPerCountryFragment;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.fragment.getActivity(), TabHelloActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        this.fragment.startActivity(intent);
        this.fragment.getActivity().finish();
    }
}
