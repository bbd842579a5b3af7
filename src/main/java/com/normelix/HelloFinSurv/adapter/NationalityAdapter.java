/*
 * Lists HelloNationalityCode entries with their description and a flag image, and reports a tapped
 * row to the NationalitySelectionListener given at construction. setNationalities replaces the
 * whole list and refreshes every row; until it is called there are no rows. During binding, the
 * flag is loaded with Glide from a URL built from the backend base URL and the entry's ISO2 code.
 */
package com.normelix.HelloFinSurv.adapter;

import com.normelix.HelloFinSurv.BuildConfig;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.listener.NationalitySelectionListener;
import com.normelix.HelloFinSurv.model.HelloNationalityCode;
import com.normelix.HelloFinSurv.util.RoundedCornersTransformation;

import java.util.List;

public class NationalityAdapter extends RecyclerView.Adapter {
    public static class NationalityViewHolder extends RecyclerView.ViewHolder {
        private final TextView nameText;
        private final ImageView flagImage;
        private final ConstraintLayout container;


        public NationalityViewHolder(View view) {
            super(view);

            nameText = view.findViewById(R.id.tvSelectionName);
            flagImage = view.findViewById(R.id.imgflag);
            container = view.findViewById(R.id.container);
        }
    }

    private final NationalitySelectionListener listener;
    private List<? extends HelloNationalityCode> nationalities;

    public NationalityAdapter(NationalitySelectionListener listener) {

        this.listener = listener;
    }

    public void setNationalities(List<? extends HelloNationalityCode> nationalities) {
        this.nationalities = nationalities;

        // No diff is computed, so every replacement rebinds all rows. Null is accepted and shows
        // zero rows.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return nationalities == null ? 0 : nationalities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        NationalityViewHolder view = (NationalityViewHolder) holder;

        final HelloNationalityCode nationality = nationalities.get(position);

        view.nameText.setText(nationality.getNationalityDescr());

        ImageView imgFlag = view.flagImage;
        String url = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(nationality.getISO2Name()) + "@3x.png";

        // Glide ties the request to the target view, so when a recycled row is rebound the new
        // load takes the view over from the previous one.
        Glide.with(imgFlag.getContext())
                .load(url)
                .apply(RequestOptions.bitmapTransform(new RoundedCornersTransformation(imgFlag.getContext(), 0, 0)))
                .into(imgFlag);

        // The lambda captures the entry bound here, and a rebind replaces it.
        view.container.setOnClickListener(view_ -> listener.onNationalitySelected(nationality));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).
                        inflate(R.layout.item_nationality, parent, false);

        return new NationalityViewHolder(view);
    }
}
