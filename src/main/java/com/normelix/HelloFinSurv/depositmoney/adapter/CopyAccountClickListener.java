/*
 * Copy-button handler for BankAdapter rows. It puts the account number at the stored position on
 * the clipboard with spaces removed, logs a COPIED_TO_CLIPBOARD analytics event, and shows a
 * confirmation toast.
 */
package com.normelix.HelloFinSurv.depositmoney.adapter;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.Toast;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.HashMap;

public final class CopyAccountClickListener implements View.OnClickListener {
    public final BankAdapter.BankViewHolder holder;
    public final int position;

    public final void onClick(View view) {
        BankAdapter.BankViewHolder viewHolder = this.holder;
        // The position was taken at bind time, so the adapter's list must still hold that index
        // when the button is clicked.
        int bankPosition = this.position;
        ClipboardManager clipboard = (ClipboardManager)viewHolder.adapter.context.getSystemService(Context.CLIPBOARD_SERVICE);
        // The clip label is the number as it is displayed, while the copied text has its spaces
        // removed. For example, "1234 5678" is copied as "12345678".
        clipboard.setPrimaryClip(ClipData.newPlainText(viewHolder.adapter.banks.get(bankPosition).getAccountNumber(), viewHolder.adapter.banks.get(bankPosition).getAccountNumber().replace(" ", "")));
        HashMap<String, Object> eventData = new HashMap<>();
        new Prefs(viewHolder.adapter.context);
        // The analytics event records the number as displayed, spaces included.
        eventData.put("COPIED_DATA",viewHolder.adapter.banks.get(bankPosition).getAccountNumber());

        AnalyticsManager tracker = AnalyticsManager.getInstance();
        tracker.trackEvent("COPIED_TO_CLIPBOARD", eventData);

		
        Toast.makeText(viewHolder.adapter.context, viewHolder.adapter.context.getString(R.string.account_number_copied_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    public CopyAccountClickListener(BankAdapter.BankViewHolder holder, int position) {
        super();
        this.holder = holder;
        this.position = position;
    }
}
