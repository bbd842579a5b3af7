/*
 * Shows a list of Cities in a RecyclerView, one text row per city, and reports the tapped city to
 * the CitySelectionListener given at construction. The list starts empty and is filled only
 * through updateCities. The first call inserts the whole list; later calls compute a DiffUtil diff
 * by id and name and dispatch only the rows that changed. Counting, binding and diffing all read
 * the one cities field, so the moment it is replaced during an update matters.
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
import com.normelix.HelloFinSurv.listener.CitySelectionListener;
import com.normelix.HelloFinSurv.model.Cities;

import java.util.List;
import java.util.Objects;

public class CitiesAdapter extends RecyclerView.Adapter {

    public class CityViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameText;
        private final ConstraintLayout container;


        public CityViewHolder(View view) {

            super(view);

            nameText = view.findViewById(R.id.tvSelectionName);
            container = view.findViewById(R.id.container);
        }
    }

    private final CitySelectionListener listener;
    private List<? extends Cities> cities;

    public CitiesAdapter(CitySelectionListener listener) {
        this.listener = listener;
    }

    /**
     * The first call needs a non-null list, since its size is read for the insert notice. On later
     * calls, for example old ids [1, 2] and new ids [2, 3], the diff reports id 1 removed, id 2
     * kept and id 3 inserted.
     */
    public void updateCities(final List<? extends Cities> cities) {
        if (this.cities == null) {
            this.cities = cities;

            notifyItemRangeInserted(0, cities.size());
        } else {
            DiffUtil.DiffResult result = DiffUtil.calculateDiff(new DiffUtil.Callback() {
                @Override
                public int getOldListSize() {
                    return CitiesAdapter.this.cities.size();
                }

                @Override
                public int getNewListSize() {
                    return cities.size();
                }

                @Override
                public boolean areItemsTheSame(int oldItemPosition, int newItemPosition) {

                    Cities new_item = cities.get(newItemPosition);
                    Cities old_item = CitiesAdapter.this.cities.get(oldItemPosition);

                    return Objects.equals(new_item.id, old_item.id);
                }

                @Override
                public boolean areContentsTheSame(int oldItemPosition, int newItemPosition) {
                    final Cities oldCity = CitiesAdapter.this.cities.get(oldItemPosition);
                    final Cities newCity = cities.get(newItemPosition);

                    // A change in any field other than id and cityName does not count as a content
                    // change, so such a row is not rebound.
                    return Objects.equals(oldCity.id, newCity.id)
                            && Objects.equals(oldCity.cityName, newCity.cityName);
                }
            });

            // The field is swapped only after calculateDiff has finished, because the callbacks
            // read the old list through it. It must be swapped before dispatchUpdatesTo, whose
            // notices make the RecyclerView bind rows from the new list.
            this.cities = cities;
            result.dispatchUpdatesTo(CitiesAdapter.this);
        }
    }

    @Override
    public int getItemCount() {
        return cities == null ? 0 : cities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        CityViewHolder view = (CityViewHolder) holder;

        final Cities city = cities.get(position);

        view.nameText.setText(city.cityName);
        // The lambda captures this bind's city, so each rebind replaces the click target with the
        // row's current item.
        view.container.setOnClickListener(view_ -> listener.onCitySelected(city));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cities, parent, false);

        return new CityViewHolder(view);
    }
}
