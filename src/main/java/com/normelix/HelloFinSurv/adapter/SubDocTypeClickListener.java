/*
 * Click handler for one sub-document-type row. It keeps the row's holder, item and position. On a
 * click it casts the holder's adapter listener to SubDocTypeFragment and calls openSubDocType with
 * that item and position.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.model.SubDocType;
import com.normelix.HelloFinSurv.uploaddoc.SubDocTypeFragment;

public final class SubDocTypeClickListener implements View.OnClickListener {

    public final SubDocTypeAdapter.SubDocTypeViewHolder holder;

    public final SubDocType subDocType;

    public final int position;

    @Override
    public final void onClick(View view) {
        ((SubDocTypeFragment) holder.adapter.listener).openSubDocType(subDocType, position);
    }

    public SubDocTypeClickListener(SubDocTypeAdapter.SubDocTypeViewHolder subDocTypeViewHolder, SubDocType subDocType, int position) {
        this.holder = subDocTypeViewHolder;
        this.subDocType = subDocType;
        this.position = position;
    }
}
