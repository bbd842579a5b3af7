/*
 * Copies the first transaction's reference number to the clipboard when the view is clicked. It
 * then logs a COPIED_TO_CLIPBOARD analytics event and shows a long confirmation toast.
 */
package com.normelix.HelloFinSurv.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

class CopyRefNumberAnalyticsListener implements View.OnClickListener {
    private final TransactionReciptFragment fragment;

    CopyRefNumberAnalyticsListener(TransactionReciptFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        ClipboardManager clipboard = (ClipboardManager) fragment.getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip text is the reference number with its spaces removed, and the unmodified number
        // is the clip's label.
        ClipData clip = ClipData.newPlainText(fragment.transactions.get(0).getRefNumber(),
                fragment.transactions.get(0).getRefNumber().replace(" ", ""));
        clipboard.setPrimaryClip(clip);

        HashMap<String, Object> properties = new HashMap<>();
        // Analytics records the reference number as stored, spaces included, unlike the copied
        // text.
        properties.put("COPIED_DATA", fragment.transactions.get(0).getRefNumber());
        AnalyticsManager.getInstance().trackEvent("COPIED_TO_CLIPBOARD", properties);

        // The toast is skipped when the fragment has no context, as happens once it is detached.
        if (fragment.getContext() != null)
            Toast.makeText(fragment.getContext(), fragment.getString(R.string.referancenumbercopied), Toast.LENGTH_LONG).show();
    }
}
