/*
 * Buy-more button on the airtime success screen; it pops the back stack back to the entry named
 * BuyPrepaidAirtimeFragment.className.
 */
package za.co.normelix.bank.airtime;

import android.view.View;

final class AirtimeSuccessBuyMoreClickListener implements View.OnClickListener {
    final AirtimeSuccessfulFragment fragment;

    AirtimeSuccessBuyMoreClickListener(AirtimeSuccessfulFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        androidx.fragment.app.FragmentActivity activity = fragment.getActivity();
        if (activity != null) {
            androidx.fragment.app.FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
            if (supportFragmentManager != null) {
                // Flag 0 keeps the named entry on the stack, so that screen shows again. A
                // detached fragment skips this step.
                supportFragmentManager.popBackStack(BuyPrepaidAirtimeFragment.className, 0);
            }
        }
    }
}
