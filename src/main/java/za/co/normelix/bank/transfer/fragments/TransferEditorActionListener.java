/*
 * Forwards keyboard editor actions from a text field to the owning TransferFragment, then returns
 * false so the platform still applies its default handling for that action.
 */
package za.co.normelix.bank.transfer.fragments;

import android.view.KeyEvent;
import android.widget.TextView;

public final class TransferEditorActionListener
    implements TextView.OnEditorActionListener
{

    public final TransferFragment fragment;

    public TransferEditorActionListener(TransferFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
        fragment.onEditorAction(view, actionId, keyEvent);
        return false;
    }

}
