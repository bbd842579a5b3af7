/*
 * RecyclerView adapter that lists reason strings in option rows. Each bound row gets an
 * UploadReasonClickListener holding the holder, the reason text and its index, which reports a tap
 * through the adapter's listener. The list, listener and inflater are fixed at construction.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;

import java.util.List;

public class UploadReasonAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    final UploadReasonListener listener;
    private List<String> reasons;

    class UploadReasonViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reached by UploadReasonClickListener
        final UploadReasonAdapter adapter = UploadReasonAdapter.this;
        TextView reasonText;
        View rootView;

        public UploadReasonViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.reasonText = view.findViewById(R.id.option_text);
            // Every row is created in the selected state, so selector-based backgrounds show their
            // selected look.
            view.setSelected(true);

        }
    }

    public interface UploadReasonListener {
    }

    public UploadReasonAdapter(Context context, List<String> list, UploadReasonListener uploadReasonListener) {
        this.reasons = list;
        this.listener = uploadReasonListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.reasons.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        UploadReasonViewHolder reasonHolder = (UploadReasonViewHolder) viewHolder;
        final String reason = this.reasons.get(i);
        // The listener added next captures the bind-time index i and is replaced on each rebind.
        reasonHolder.reasonText.setText(reason);
        ((UploadReasonViewHolder) viewHolder).rootView.setOnClickListener(new UploadReasonClickListener(reasonHolder, reason, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new UploadReasonViewHolder(this.inflater.inflate(R.layout.option_row_layout, viewGroup, false));
    }
}
