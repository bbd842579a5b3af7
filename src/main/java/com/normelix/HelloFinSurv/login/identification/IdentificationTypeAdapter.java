/*
 * RecyclerView adapter listing identification type names as plain strings. Each row shows one
 * name. When a row is tapped, the adapter hands that name to the listener's selectType, which
 * requires the listener passed in to be an IdentificationTypeFragment.
 */
package com.normelix.HelloFinSurv.login.identification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.login.contract.ListenerMarker;
import com.normelix.HelloFinSurv.login.fragment.IdentificationTypeFragment;

import java.util.List;

public class IdentificationTypeAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<String> items;
    private ListenerMarker listener;

    public IdentificationTypeAdapter(ListenerMarker listener, Context context, List<String> items) {
        this.items = items;
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list is shown as empty rather than failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        IdentificationViewHolder itemViewHolder = (IdentificationViewHolder) holder;
        final String type = items.get(position);
        itemViewHolder.title.setText(type);

        // The listener is cast only at tap time, so passing any other ListenerMarker fails with
        // ClassCastException on the first tap. Setting the click listener on every bind keeps
        // recycled rows reporting their current item.
        itemViewHolder.container.setOnClickListener(view -> ((IdentificationTypeFragment) listener).selectType(type));

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
        LayoutInflater layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The row is inflated without attaching because the RecyclerView adds it itself.
        return new IdentificationViewHolder(layoutInflater.inflate(R.layout.item_id_type, viewGroup, false));
    }

    /**
     * Caches the row's text view and its clickable container.
     */
    public class IdentificationViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        ConstraintLayout container;

        public IdentificationViewHolder(@NonNull View itemView) {
            super(itemView);
            title = itemView.findViewById(R.id.text);
            container = itemView.findViewById(R.id.container);
        }
    }
}
