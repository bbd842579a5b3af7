/*
 * Lists provinces in a RecyclerView, one row per Province showing its description. Each bind
 * attaches a ProvinceClickListener with the province and its position, which passes them through
 * the holder to the adapter's listener. setProvinces swaps in a whole new list and redraws the
 * rows.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.model.Province;

public class ProvinceAdapter extends RecyclerView.Adapter {

    private List<Province> provinces;
    private LayoutInflater inflater;
    final ProvinceSelectionListener listener;

    public ProvinceAdapter(Context context, List<Province> provinces, ProvinceSelectionListener selectionListener) {
        this.provinces = provinces;
        this.listener = selectionListener;
        inflater = LayoutInflater.from(context);
    }

    /**
     * Replaces the list reference outright, and notifyDataSetChanged rebinds every visible row;
     * passing null would make getItemCount throw.
     */
    public void setProvinces(ArrayList<Province> provinces) {
        this.provinces = provinces;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.provinces.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ProvinceViewHolder holder = (ProvinceViewHolder) viewHolder;
        // The position comes from RecyclerView and lies within 0 to size minus 1 of the current
        // list.
        Province Province = provinces.get(position);

        holder.bankNameView.setText(Province.getProvinceDescription());
        // A fresh listener is set on each bind so a recycled row reports its current province.
        holder.itemView.setOnClickListener(new ProvinceClickListener(holder, Province, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Reuses the bank-row layout; the province text goes into its bank-name TextView.
        View view = inflater.inflate(R.layout.hp_bank_items_bank, parent, false);
        ProvinceViewHolder viewHolder = new ProvinceViewHolder(view);
        return viewHolder;
    }

    class ProvinceViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView bankNameView;
        final ProvinceAdapter adapter;

        public ProvinceViewHolder(View itemView) {
            super(itemView);
            // Lets a click listener reach this adapter's listener through the holder.
            this.adapter = ProvinceAdapter.this;
            this.itemView = itemView;
            bankNameView = itemView.findViewById(R.id.textViewBankName);
            //selected effect
            itemView.setSelected(true);
        }
    }

    public interface ProvinceSelectionListener {
        /**
         * position is the row's position at bind time.
         */
        void onProvinceSelected(Province province, int position);
    }
}
