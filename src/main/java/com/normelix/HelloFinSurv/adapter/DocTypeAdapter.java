/*
 * Shows each DocType's description in a doc_type_item row and attaches a DocTypeClickListener to
 * every bound row, passing it the holder, the DocType and its position. The list and the listener
 * are fixed at construction, and no method replaces the list. The inflater is built once from the
 * constructor's context and reused for every row.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.DocType;

import java.util.List;

public class DocTypeAdapter extends RecyclerView.Adapter  {

    /**
     * Declares no methods; it only types the listener handed to the adapter.
     */
    public interface  DocTypeListener {

    }

    private LayoutInflater inflater;
    private List<DocType> docTypes;
    final DocTypeListener listener;

    public DocTypeAdapter(Context context, List<DocType> docTypes,DocTypeListener listener) {
        this.docTypes = docTypes;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // A null list passed to the constructor makes this throw.
        return docTypes.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DocTypeViewHolder fxrateViewHolder = (DocTypeViewHolder) holder;

        DocType docType = docTypes.get(position);
        fxrateViewHolder.descriptionText.setText(docType.getDescription());

        // A new click listener is made on each bind, so the position it holds matches the one this
        // row was last bound at.
        fxrateViewHolder.itemView.setOnClickListener(new DocTypeClickListener(fxrateViewHolder, docType, position));
    }

    class DocTypeViewHolder extends RecyclerView.ViewHolder {
        final DocTypeAdapter adapter = DocTypeAdapter.this;
        View itemView;
        TextView descriptionText;

        public DocTypeViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            descriptionText = itemView.findViewById(R.id.descriptionText);

            // The selected state is set once when the holder is created, not on bind, so recycled
            // rows keep it.
            itemView.setSelected(true);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = inflater.inflate(R.layout.doc_type_item, parent, false);

        return new DocTypeViewHolder(view);
    }
}
