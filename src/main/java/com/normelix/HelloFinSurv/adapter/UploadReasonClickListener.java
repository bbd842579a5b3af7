/*
 * Click handler for one upload-reason row. It keeps the holder, the reason text and its position.
 * On a click it casts the holder's adapter listener to UploadDocumentReasonFragment and calls
 * onItemClicked with that reason and position.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.uploaddoc.UploadDocumentReasonFragment;

public final class UploadReasonClickListener implements View.OnClickListener {

    public final UploadReasonAdapter.UploadReasonViewHolder holder;

    public final String reason;

    public final int position;

    @Override
    public final void onClick(View view) {
        ((UploadDocumentReasonFragment) holder.adapter.listener).onItemClicked(reason, position);
    }

    public UploadReasonClickListener(UploadReasonAdapter.UploadReasonViewHolder uploadReasonViewHolder, String reason, int position) {
        this.holder = uploadReasonViewHolder;
        this.reason = reason;
        this.position = position;
    }
}
