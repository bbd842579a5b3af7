/*
 * Lists IdType entries by their displayDescription and reports the tapped one to the
 * IdTypeSelectionListener given at construction. Rows come only from updateIdTypes. The first call
 * announces the whole list as inserted; each later call diffs the old and new lists by id and
 * description and dispatches just the differences. Binding, counting and diffing all read the
 * single ids field, so it has to be replaced at the right moment within an update.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.listener.IdTypeSelectionListener;
import com.normelix.HelloFinSurv.kyc.model.IdType;

import java.util.List;
import java.util.Objects;

public class IdTypeAdapter extends RecyclerView.Adapter {

    public class IdTypeViewHolder extends RecyclerView.ViewHolder {

        private final TextView descriptionText;
        private final ConstraintLayout container;


        public IdTypeViewHolder(View view) {

            super(view);

            descriptionText = view.findViewById(R.id.tvSelectionName);
            container = view.findViewById(R.id.container);
        }
    }

    private final IdTypeSelectionListener listener;
    private List<? extends IdType> ids;

    public IdTypeAdapter(IdTypeSelectionListener listener) {
        this.listener = listener;
    }

    /**
     * Before the first call the adapter reports zero rows. The first argument must not be null,
     * because its size is read. For old ids [1, 2, 3] and new ids [1, 3], the diff yields one
     * removal at position 1.
     */
    public void updateIdTypes(final List<? extends IdType> ids) {
        if (this.ids == null) {
            this.ids = ids;

            notifyItemRangeInserted(0, ids.size());
        } else {
            // Rows are matched by id, and a matched pair whose displayDescription differs is
            // rebound in place instead of being removed and re-added.
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return IdTypeAdapter.this.ids.size();
                }

                @Override
                public int getNewListSize() {
                    return ids.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {
                    IdType new_item = ids.get(newItemPosition);
                    IdType old_item = IdTypeAdapter.this.ids.get(oldItemPosition);

                    return Objects.equals(new_item.id, old_item.id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {

                    final IdType oldId = IdTypeAdapter.this.ids.get(oldItemPosition);
                    final IdType newId = ids.get(newItemPosition);

                    return Objects.equals(oldId.id, newId.id)
                            && Objects.equals(oldId.displayDescription, newId.displayDescription);
                }
            });

            // Replaced after calculateDiff, which still needs the old list through this field, and
            // before dispatchUpdatesTo, whose notices bind rows from the new list.
            this.ids = ids;
            result.dispatchUpdatesTo(IdTypeAdapter.this);
        }
    }

    @Override
    public int getItemCount() {
        return ids == null ? 0 : ids.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        IdTypeViewHolder view = (IdTypeViewHolder) holder;

        final IdType idType = ids.get(position);

        view.descriptionText.setText(idType.displayDescription);
        // The lambda keeps the IdType bound here, and each rebind sets a fresh listener with the
        // row's current item.
        view.container.setOnClickListener(view_ -> listener.onIdTypeSelected(idType));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_id_types, parent, false);

        return new IdTypeViewHolder(view);
    }
}
