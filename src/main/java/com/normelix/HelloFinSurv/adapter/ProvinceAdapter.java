/*
 * RecyclerView adapter that lists provinces by name; a tap on a row passes its Province to a
 * ProvinceSelectionListener. setProvinces handles the first list with a plain range insert and
 * later lists with DiffUtil. The diff matches items by id and treats them as unchanged only when
 * both id and name are equal. It then dispatches the resulting moves, inserts, removes and
 * changes.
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
import com.normelix.HelloFinSurv.listener.ProvinceSelectionListener;
import com.normelix.HelloFinSurv.model.Province;

import java.util.List;
import java.util.Objects;

public class ProvinceAdapter extends RecyclerView.Adapter {
    private List<? extends Province> provinces;
    private final ProvinceSelectionListener listener;

    public class ProvinceViewHolder extends RecyclerView.ViewHolder {
        private final ConstraintLayout container;
        private final TextView nameText;

        public ProvinceViewHolder(View view) {
            super(view);
            this.nameText = view.findViewById(R.id.province_text);
            this.container = view.findViewById(R.id.cl_province);
        }
    }

    public ProvinceAdapter(ProvinceSelectionListener provinceSelectionListener) {
        this.listener = provinceSelectionListener;
    }

    public void setProvinces(List<? extends Province> pairs) {
        // On the first call there is no old list to diff against, so every item is announced as
        // inserted at positions 0 to size-1.
        if (this.provinces == null) {
            this.provinces = pairs;
            notifyItemRangeInserted(0, pairs.size());
            return;
        }
        final List<? extends Province> list = pairs;
        DiffUtil.Callback callback = new DiffUtil.Callback() {
            @Override
            public int getOldListSize() {
                return ProvinceAdapter.this.provinces.size();
            }

            @Override
            public int getNewListSize() {
                return list.size();
            }

            @Override
            public boolean areItemsTheSame(int i, int i2) {
                // DiffUtil passes the old-list index first and the new-list index second.
                Province province = (Province) list.get(i2);
                Province province2 = (Province) ProvinceAdapter.this.provinces.get(i);
                return Objects.equals(Integer.valueOf(province.id), Integer.valueOf(province2.id));
            }

            @Override
            public boolean areContentsTheSame(int i, int i2) {
                // Example: old {id 3, "A"} and new {id 3, "A2"} are the same item with changed
                // content, so the row is rebound in place rather than removed and re-added.
                return ((Province) ProvinceAdapter.this.provinces.get(i)).id == ((Province) list.get(i2)).id && Objects.equals(((Province) ProvinceAdapter.this.provinces.get(i)).province, ((Province) list.get(i2)).province);
            }
        };
        // The diff reads the old list still held in provinces, so the assignment must come after
        // it and before dispatch; dispatching first would let the RecyclerView bind against the
        // old list.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(callback);
        this.provinces = pairs;
        diffResult.dispatchUpdatesTo(this);
    }

    @Override
    public int getItemCount() {
        List<? extends Province> list = this.provinces;
        return list == null ? 0 : list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The click listener captures this Province, so a tap reports the item bound to that row
        // at bind time.
        final Province province = this.provinces.get(i);
        ((ProvinceViewHolder) viewHolder).nameText.setText(province.province);
        ((ProvinceViewHolder) viewHolder).container.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ProvinceAdapter.this.listener.onProvinceSelected(province);
            }
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ProvinceViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.province_row, viewGroup, false));
    }
}
