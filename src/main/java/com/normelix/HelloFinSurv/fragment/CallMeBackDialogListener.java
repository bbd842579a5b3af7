/*
 * Handles a dialog button click by navigating away in a way that depends on the activity hosting
 * the holder's CallMeBackFragment. The fragment is reached through MessageHolder.outer, so the
 * listener needs no reference of its own.
 */
package com.normelix.HelloFinSurv.fragment;

import com.google.android.material.tabs.TabLayout;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.main.TabHelloActivity;

class CallMeBackDialogListener implements MessageDialog.ButtonClickListener
{
    final CallMeBackFragment.MessageHolder holder;

    CallMeBackDialogListener(CallMeBackFragment.MessageHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onButtonClick()
    {
        // A TabHelloActivity host switches to the first tab of the TabLayout found by that view
        // id. A HomePageActivity host pops the fragment back stack. Any other host gets a back
        // press.
        if ((this.holder.outer.getActivity() instanceof TabHelloActivity))
            ((TabLayout)this.holder.outer.getActivity().findViewById(2131362969)).getTabAt(0).select();
        else {
            if ((this.holder.outer.getActivity() instanceof HomePageActivity))
                this.holder.outer.getFragmentManager().popBackStack();
            else
                this.holder.outer.getActivity().onBackPressed();
        }
    }
}
