/*
 * Copies the first transaction's reference number to the clipboard when the view is clicked, with
 * its spaces removed, and confirms with a long toast. No analytics event is sent.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.normelix.HelloFinSurv.R;

class CopyRefNumberClickListener implements View.OnClickListener {
    private final TransactionReciptFragment fragment;

    CopyRefNumberClickListener(TransactionReciptFragment fragment) {
        this.fragment = fragment;
    }

    @Override public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The label keeps the number as stored. Only the copied text drops the spaces.
        ClipData clip = ClipData.newPlainText(fragment.transactions.get(0).getRefNumber(),
                fragment.transactions.get(0).getRefNumber().replace(" ",""));
        clipboard.setPrimaryClip(clip);
        // No toast appears once the fragment has no context.
        if (fragment.getContext() != null)
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.referancenumbercopied), Toast.LENGTH_LONG).show();
    }
}
