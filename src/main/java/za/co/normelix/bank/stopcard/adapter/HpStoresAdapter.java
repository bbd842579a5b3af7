/*
 * Lists stores in a RecyclerView, one row per HpStores entry showing its name and address.
 * onCreateViewHolder inflates a row for each holder and onBindViewHolder fills it in. Each bind
 * also attaches a StoreClickListener carrying the store and its position, and that listener
 * reaches back through the holder to this adapter's clickListener to report the choice.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.HpStores;

public class HpStoresAdapter extends RecyclerView.Adapter {

    /**
     * Held as passed to the constructor; changes to it appear only after the adapter is notified.
     */
    private List<HpStores> stores;
    private LayoutInflater inflater;
    final StoreSelectionListener clickListener;

    public HpStoresAdapter(Context context, List<HpStores> stores, StoreSelectionListener checkboxClickListener) {
        this.stores = stores;
        this.clickListener = checkboxClickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // stores must be non-null, since the count is read from it directly.
        return this.stores.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StoreViewHolder holder = (StoreViewHolder) viewHolder;
        HpStores store = stores.get(position);

        holder.storeNameView.setText(store.getStoreName());
        holder.storeAddressView.setText(store.getAddress());
        // A new listener is set on every bind, so a recycled row reports the store now bound to it
        // rather than the one it showed before.
        holder.itemView.setOnClickListener(new StoreClickListener(holder, store, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.stores_list_items, parent, false);
        StoreViewHolder viewHolder = new StoreViewHolder(view);
        return viewHolder;
    }

    class StoreViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView storeNameView;
        TextView storeAddressView;
        final HpStoresAdapter adapter;

        public StoreViewHolder(View itemView) {
            super(itemView);
            // Kept so a click listener can reach the adapter's clickListener from the holder
            // alone.
            this.adapter = HpStoresAdapter.this;
            this.itemView = itemView;
            storeNameView = itemView.findViewById(R.id.textViewStoreName);
            storeAddressView = itemView.findViewById(R.id.textViewStoreAddress);
            //selected effect
            itemView.setSelected(true);
        }
    }

    public interface StoreSelectionListener {
    }
}
