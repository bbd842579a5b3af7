/*
 * Binds a list of DashboardItem entries to icon-and-label tiles and forwards each tap to the
 * fragment along with the tapped item. There is one view type and one layout, and ItemHolder
 * caches the two views it fills. The listener passed in must be a DashboardFragment, because the
 * click handler casts it to that class.
 */
package za.co.normelix.bank.dashboard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;

import za.co.normelix.bank.dashboard.DashboardItem;
import za.co.normelix.bank.dashboard.fragments.DashboardFragment;

public class DashboardItemsAdapter extends RecyclerView.Adapter {

    private ArrayList<DashboardItem> items;
    private LayoutInflater inflater;
    /**
     * Declared as the empty ItemClickListener, but taps cast it to DashboardFragment, so any other
     * implementation throws ClassCastException.
     */
    private final ItemClickListener listener;

    public DashboardItemsAdapter(Context context, ArrayList<DashboardItem> items, ItemClickListener listener) {
        this.items = items;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        ItemHolder holder = (ItemHolder) viewHolder;
        DashboardItem dashboardItem = items.get(i);
        holder.iconView.setImageResource(items.get(i).getIconRes());
        holder.labelView.setText(items.get(i).getText());
        // The handler reads the item at the position captured when the tile was bound, so the
        // adapter must be notified whenever the list changes.
        holder.itemView.setOnClickListener(view -> {
            ((DashboardFragment) listener).handleItemClick(items.get(i));
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View v;
        v = inflater.inflate(R.layout.dashboard_layout_items, parent, false);
        return new ItemHolder(v);
    }

    public interface ItemClickListener {
    }

    public class ItemHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView labelView;

        public ItemHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.imageViewDashboardIcon);
            labelView = itemView.findViewById(R.id.textViewIconText);

            // Each tile view is marked selected as soon as it is created, before any binding.
            itemView.setSelected(true);
        }
    }
}
