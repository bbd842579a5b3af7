/*
 * Touch listener that hides the soft keyboard for the fragment's view on any touch.
 */
package za.co.normelix.bank.airtime;

import android.view.MotionEvent;
import android.view.View;

import za.co.normelix.bank.utils.Utils;

final class HideKeyboardTouchListener implements View.OnTouchListener {
    final AddPrepaidRecipientFragment fragment;

    HideKeyboardTouchListener(AddPrepaidRecipientFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        Utils.hideSoftKeyboard(fragment.getContext(), fragment.getView());
        // Returning true consumes every touch, so the view gets no touch events of its own.
        return true;
    }
}
