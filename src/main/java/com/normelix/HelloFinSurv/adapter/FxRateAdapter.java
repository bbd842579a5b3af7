/*
 * Binds a list of string maps, one per beneficiary rate, to rows of R.layout.item_fx_rate.
 * setRates must run before the list is laid out, because getItemCount reads rates.size() directly.
 * onBindViewHolder fills the name, bank, rate and flag image for each row. It then hands the row
 * position and the shown rate text to two click listeners, which read the same rates list and
 * listener back from this adapter.
 */
package com.normelix.HelloFinSurv.adapter;

import com.normelix.HelloFinSurv.BuildConfig;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

public class FxRateAdapter extends RecyclerView.Adapter {

    /**
     * Each map is read by key, for example "Name", "BankDetails", "Rate", "RateZar",
     * "CurrencyCode" and "CountryCode". RateRecipientClickListener reads further keys from the
     * same map.
     */
    ArrayList<HashMap<String, String>> rates;
    /**
     * RateRecipientClickListener casts this to RemittanceFragment, so it must be one when a row's
     * info area is clicked.
     */
    RateListener listener;

    public void setRates(ArrayList<HashMap<String, String>> rates) {
        this.rates = rates;
    }

    public void setListener(RateListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return rates.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        RateViewHolder holder = (RateViewHolder) viewHolder;
        holder.nameView.setText(rates.get(position).get("Name"));
        holder.bankView.setText(rates.get(position).get("BankDetails"));

        String rate;
        // The quote direction depends on the "Rate" value, which must parse as a float or binding
        // throws. For example, Rate "0.05" with RateZar "18.5" and code USD gives "1 USD = R18.5",
        // while Rate "4.5" with code INR gives "R1 = INR 4.5".
        if (Float.parseFloat(rates.get(position).get("Rate")) < 1) {

            rate = "1 " + rates.get(position).get("CurrencyCode") + " = R" + rates.get(position).get("RateZar");
        } else {
            rate = "R1 = " + rates.get(position).get("CurrencyCode") + " " + rates.get(position).get("Rate");
        }
        holder.rateView.setText(rate);

        String imageUrl = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(rates.get(position).get("CountryCode")) + "@3x.png";
        RequestCreator request = Picasso.with(holder.flagView.getContext()).load(imageUrl);
        // fit() and centerCrop() size the image to the ImageView's bounds and crop any overflow
        // instead of stretching it.
        request.fit();
        request.centerCrop();
        request.into(holder.flagView, null);


        // The position and the formatted rate are fixed into each listener when the row is bound,
        // and clicks use those values.
        holder.selectLayout.setOnClickListener(new FxRateClickListener(this, position, rate));


        holder.infoLayout.setOnClickListener(new RateRecipientClickListener(this, position, rate));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View view = inflater.inflate(R.layout.item_fx_rate, parent, false);
        return new RateViewHolder(view);
    }


    public interface RateListener {

    }

    /**
     * Looks up each row view once, when the holder is created, so binding only sets their
     * contents.
     */
    public class RateViewHolder extends RecyclerView.ViewHolder {
        TextView nameView, rateView, bankView;
        ImageView flagView;
        LinearLayout infoLayout, selectLayout;

        public RateViewHolder(@NonNull View itemView) {
            super(itemView);

            nameView = itemView.findViewById(R.id.item_tv_fx_rate_name);
            rateView = itemView.findViewById(R.id.item_tv_fx_rate);
            bankView = itemView.findViewById(R.id.item_tv_fx_rate_bankname);
            flagView = itemView.findViewById(R.id.item_iv_fx_rate_flag);
            infoLayout = itemView.findViewById(R.id.ll_info_layout);
            selectLayout = itemView.findViewById(R.id.item_ll_select_layout);
        }
    }
}
