/*
 * Click handler for one row of a doc-type list. It keeps the row's holder, item and position. On a
 * click it casts the holder's adapter listener to DocTypeFragment and passes it that item and
 * position.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.uploaddoc.DocTypeFragment;

public final class DocTypeClickListener implements View.OnClickListener {

    public final DocTypeAdapter.DocTypeViewHolder holder;

    public final DocType docType;

    public final int position;

    @Override
    public final void onClick(View view) {
        ((DocTypeFragment) holder.adapter.listener).openDocType(docType, position);
    }

    public DocTypeClickListener(DocTypeAdapter.DocTypeViewHolder docTypeSelectionHolder, DocType docType, int position) {
        this.holder = docTypeSelectionHolder;
        this.docType = docType;
        this.position = position;
    }
}
