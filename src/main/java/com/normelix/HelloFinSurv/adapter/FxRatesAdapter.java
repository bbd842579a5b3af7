/*
 * Builds one row per FX rate for a list or spinner backed by BaseAdapter. Each getView call
 * inflates a fresh row and fills in the currency name, a quote line and a flag image that Picasso
 * loads from the backend's iso2Flags path. It wires the text area and the card area to the same
 * click logic. A click builds an AddRemittancePerCountryBundel from the tapped rate and hands it
 * to the listener, cast to FXRatesFragment. That happens whether or not the customer id in Prefs
 * reads as logged in; only the logged line differs.
 */
package com.normelix.HelloFinSurv.adapter;

import com.normelix.HelloFinSurv.BuildConfig;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.FXRatesFragment;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.network.response.FxRate;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;

public class FxRatesAdapter extends BaseAdapter {
    Context context;
    LayoutInflater inflater;
    FxRatesListener listener;
    Prefs prefs;
    /**
     * Shared by all rows and overwritten by every getView and every click, so it holds the last
     * rate touched, not a stable selection.
     */
    FxRate selectedRate;
    ArrayList<FxRate> rates;

    public interface FxRatesListener {
    }

    public FxRatesAdapter(Context context, ArrayList arrayList, FxRatesListener fxRatesListener) {
        this.context = context;
        // Copies the incoming list, so later changes to the caller's list do not change the row
        // count. The list is raw-typed, so an element's type is only checked when a row reads it
        // as FxRate.
        this.rates = new ArrayList<>(arrayList);
        this.prefs = new Prefs(this.context);
        this.listener = fxRatesListener;
    }

    @Override
    public int getCount() {
        return this.rates.size();
    }

    @Override
    public Object getItem(int i) {
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        // The recycled view argument is ignored, so every call inflates a new row.
        LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.inflater = layoutInflater;
        View inflate = layoutInflater.inflate(R.layout.currency_spinner_row, viewGroup, false);
        selectedRate = this.rates.get(position);
        TextView textView = inflate.findViewById(R.id.spinner_currency_text_view);
        TextView textView2 = inflate.findViewById(R.id.spinner_merchant_text_view);
        textView.setText(this.selectedRate.getCurrency());
        // Picks the quote direction. A rate below 1 is shown as one foreign unit in rand: rate
        // 0.05 with rateZar 20 for code USD gives "1 USD = R20". Otherwise it is shown as rand to
        // foreign: rate 18.5 gives "R1 = USD 18.5". Float.parseFloat throws if the rate string is
        // null or not numeric.
        if (Float.parseFloat(this.selectedRate.getRate()) < 1.0f) {
            textView2.setText("1 " + this.selectedRate.getCurrencyCode() + " = R" + this.selectedRate.getRateZar());
        } else {
            textView2.setText("R1 = " + this.selectedRate.getCurrencyCode() + " " + this.selectedRate.getRate());
        }
        ImageView imageView = inflate.findViewById(R.id.spinner_imageView);
        // Concatenating a null country code would put "null" into the URL; otherwise the code is
        // lower-cased and given the @3x.png suffix.
        String str = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(this.selectedRate.getCountryCode()) + "@3x.png";
        RequestCreator load = Picasso.with(imageView.getContext()).load(str);
        // fit and centerCrop scale the image to the ImageView's bounds; the null callback means
        // load failures are not reported here.
        load.fit();
        load.centerCrop();
        load.into(imageView, null);
        StringBuilder sb = new StringBuilder();
        sb.append(FxRatesAdapter.class.getSimpleName());
        sb.append(" Flag Url ");
        Logger.e(sb.toString(), str);
        String str2 = "";
        // Rebuilds the same quote text as the row label so the click handlers can pass it into the
        // bundle; it is copied to a final local for the anonymous classes.
        if (Float.parseFloat(this.selectedRate.getRate()) < 1.0f) {
            str2 = str2 +  "1 " + this.selectedRate.getCurrencyCode() + " = R" + this.selectedRate.getRateZar();
        } else {
            str2 = str2 + "R1 = " + this.selectedRate.getCurrencyCode() + " " + this.selectedRate.getRate();
        }
        final String str3 = str2;
        ((LinearLayout) inflate.findViewById(R.id.text_layout)).setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                FxRatesAdapter fxRatesAdapter = FxRatesAdapter.this;
                // Re-reads the rate at the captured position, because other rows' getView calls
                // may have overwritten selectedRate since this row was bound.
                fxRatesAdapter.selectedRate = fxRatesAdapter.rates.get(position);
                // A customer id of "0" is treated as not logged in. Both branches build the same
                // bundle and call selectCountry; only the log message differs.
                if (FxRatesAdapter.this.prefs.getCustomerId().equals("0")) {
                    Logger.e(getClass().getSimpleName() + " LOGGED IN ", "NO");
                    // The bundle gets a fixed source tag, then country code, country id, currency
                    // code, the quote text built above, country name, currency name and rand rate.
                    AddRemittancePerCountryBundel instance = AddRemittancePerCountryBundel.getInstance("From List Fx Rates", FxRatesAdapter.this.selectedRate.getCountryCode(), FxRatesAdapter.this.selectedRate.getCountryId(), FxRatesAdapter.this.selectedRate.getCurrencyCode(), str3, FxRatesAdapter.this.selectedRate.getCountry(), FxRatesAdapter.this.selectedRate.getCurrency(), FxRatesAdapter.this.selectedRate.getRateZar());
                    ((FXRatesFragment) FxRatesAdapter.this.listener).selectCountry(instance);
                    return;
                }
                Logger.e(getClass().getSimpleName() + " LOGGED IN ", "YES SHOW RECIPIENTS FOR THAT COUNTRY");
                AddRemittancePerCountryBundel instance2 = AddRemittancePerCountryBundel.getInstance("From List Fx Rates", FxRatesAdapter.this.selectedRate.getCountryCode(), FxRatesAdapter.this.selectedRate.getCountryId(), FxRatesAdapter.this.selectedRate.getCurrencyCode(), str3, FxRatesAdapter.this.selectedRate.getCountry(), FxRatesAdapter.this.selectedRate.getCurrency(), FxRatesAdapter.this.selectedRate.getRateZar());
                ((FXRatesFragment) FxRatesAdapter.this.listener).selectCountry(instance2);
            }
        });
        ((LinearLayout) inflate.findViewById(R.id.card_layout)).setOnClickListener(new View.OnClickListener() {
            @Override 
            public void onClick(View view) {
                FxRatesAdapter fxRatesAdapter = FxRatesAdapter.this;
                // The card layout repeats the text layout's handler, so a tap on either area gives
                // the same result.
                fxRatesAdapter.selectedRate = fxRatesAdapter.rates.get(position);
                if (FxRatesAdapter.this.prefs.getCustomerId().equals("0")) {
                    Logger.e(getClass().getSimpleName() + " LOGGED IN ", "NO");
                    AddRemittancePerCountryBundel instance = AddRemittancePerCountryBundel.getInstance("From List Fx Rates", FxRatesAdapter.this.selectedRate.getCountryCode(), FxRatesAdapter.this.selectedRate.getCountryId(), FxRatesAdapter.this.selectedRate.getCurrencyCode(), str3, FxRatesAdapter.this.selectedRate.getCountry(), FxRatesAdapter.this.selectedRate.getCurrency(), FxRatesAdapter.this.selectedRate.getRateZar());
                    ((FXRatesFragment) FxRatesAdapter.this.listener).selectCountry(instance);
                    return;
                }
                Logger.e(getClass().getSimpleName() + " LOGGED IN ", "YES SHOW RECIPIENTS FOR THAT COUNTRY");
                AddRemittancePerCountryBundel instance2 = AddRemittancePerCountryBundel.getInstance("From List Fx Rates", FxRatesAdapter.this.selectedRate.getCountryCode(), FxRatesAdapter.this.selectedRate.getCountryId(), FxRatesAdapter.this.selectedRate.getCurrencyCode(), str3, FxRatesAdapter.this.selectedRate.getCountry(), FxRatesAdapter.this.selectedRate.getCurrency(), FxRatesAdapter.this.selectedRate.getRateZar());
                ((FXRatesFragment) FxRatesAdapter.this.listener).selectCountry(instance2);
            }
        });
        return inflate;
    }
}
