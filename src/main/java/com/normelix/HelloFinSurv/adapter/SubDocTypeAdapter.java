/*
 * RecyclerView adapter that lists sub-document types by name in option rows. Each row's root view
 * gets a SubDocTypeClickListener, which passes the type and its position back through the
 * adapter's listener. The list and listener are fixed at construction, and the inflater comes from
 * the given context.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.SubDocType;

import java.util.List;

public class SubDocTypeAdapter extends RecyclerView.Adapter {
    private LayoutInflater inflater;
    final SubDocTypeSelectionListener listener;
    private List<SubDocType> subDocTypes;

    class SubDocTypeViewHolder extends RecyclerView.ViewHolder {
        // enclosing adapter, reached by SubDocTypeClickListener
        final SubDocTypeAdapter adapter = SubDocTypeAdapter.this;
        TextView nameText;
        View rootView;

        public SubDocTypeViewHolder(View view) {
            super(view);
            this.rootView = view;
            this.nameText = view.findViewById(R.id.option_text);
            // Every row is created in the selected state, so selector drawables in the row show
            // their selected look.
            view.setSelected(true);
        }
    }

    public interface SubDocTypeSelectionListener {
    }

    public SubDocTypeAdapter(Context context, List<SubDocType> list, SubDocTypeSelectionListener subDocTypeSelectionListener) {
        this.subDocTypes = list;
        this.listener = subDocTypeSelectionListener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.subDocTypes.size();
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int i) {
        SubDocTypeViewHolder subDocTypeHolder = (SubDocTypeViewHolder) viewHolder;
        final SubDocType subDocType = this.subDocTypes.get(i);
        subDocTypeHolder.nameText.setText(subDocType.getName());

        ((SubDocTypeViewHolder) viewHolder).rootView.setOnClickListener(new SubDocTypeClickListener(subDocTypeHolder, subDocType, i));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new SubDocTypeViewHolder(this.inflater.inflate(R.layout.option_row_layout, viewGroup, false));
    }
}
