/*
 * Lists recipients, one map per row, showing name, bank details and a country flag loaded with
 * Picasso, and sends taps back to the given RecipientsPerCountryFragment. Each getView inflates a
 * fresh bank_item row and sets currentItem to that row's map. Tapping either the row or its edit
 * area copies the row's PartnerId, BeneficairyId, Name and BankId into static fields of
 * RecipientsPerCountryFragment, then calls fetchRecipientDetails on the fragment. A rate label is
 * composed from the map but then hidden.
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
import com.normelix.HelloFinSurv.fragment.RecipientsPerCountryFragment;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;

public class RecipientBankAdapter extends BaseAdapter {

    Context context;
    ArrayList<HashMap<String, String>> items;
    LayoutInflater inflater;
    RecipientsPerCountryFragment fragment;
    HashMap<String, String> currentItem = new HashMap<>();

    public RecipientBankAdapter(Context context, ArrayList<HashMap<String, String>> items, Boolean isRecipient, RecipientsPerCountryFragment fragment) {
        this.context = context;
        this.items = items;
        this.fragment = fragment;
    }

    @Override
    public int getCount() {
        // A null list passed to the constructor makes this throw.
        return this.items.size();
    }

    @Override
    public Object getItem(int i) {
        // Callers get null for every position, so maps are reachable only through the views built
        // here.
        return null;
    }

    @Override
    public long getItemId(int pos) {
        return 0;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        final View filterView;
        inflater = (LayoutInflater) context
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        filterView = inflater.inflate(R.layout.bank_item, viewGroup, false);

        currentItem = items.get(position);

        //initialize view element

        TextView customerName = filterView.findViewById(R.id.tvRecipientSelectionName);
        TextView tvRateMulticurrency = filterView.findViewById(R.id.tvRateMulticurrency);
        TextView bankDetails = filterView.findViewById(R.id.tvBankName);
        customerName.setText(currentItem.get("Name"));
        bankDetails.setText(currentItem.get("BankDetails"));

        tvRateMulticurrency.setText("R1 = " + (String) currentItem.get("CurrencyCode") + " " + (String) currentItem.get("Rate"));

        // Each map must hold CountryId, since equals is called on its value. For the two listed
        // ids the label reads "1 <CurrencyCode> = R<RateZar>"; for any other id, with CurrencyCode
        // "USD" and Rate "18.5", it reads "R1 = USD 18.5".
        if (currentItem.get("CountryId").equals("2560") || currentItem.get("CountryId").equals("2373")) {
            tvRateMulticurrency.setText("1 " + currentItem.get("CurrencyCode") + " = R" + currentItem.get("RateZar"));
        } else {
            tvRateMulticurrency.setText("R1 = " + currentItem.get("CurrencyCode") + " " + currentItem.get("Rate"));
        }
        // The label is hidden after its text is set, so the rate text does not appear in the row.
        tvRateMulticurrency.setVisibility(View.GONE);

        ImageView flagIcon = filterView.findViewById(R.id.ivFlag);
        String url = BuildConfig.BACKEND_URL + "iso2Flags/" + org.apache.commons.lang3.StringUtils.lowerCase(currentItem.get("CountryCode")) + "@3x.png";
        com.squareup.picasso.RequestCreator creator = Picasso.with(context)
                .load(url);
        // fit scales the image to the ImageView's measured size and waits until the view is laid
        // out; centerCrop then fills the view and crops the overflow.
        creator.fit();
        creator.centerCrop();
        creator.into(flagIcon, null);

        filterView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The map is read again by position because currentItem is overwritten by every
                // later getView call and may belong to another row by tap time.
                currentItem = items.get(position);
                // The static fields are set before fetchRecipientDetails is called, so they hold
                // this row's values when that call runs.
                RecipientsPerCountryFragment.partnerId = currentItem.get("PartnerId");
                RecipientsPerCountryFragment.beneficiaryId = currentItem.get("BeneficairyId");
                RecipientsPerCountryFragment.recipientName = currentItem.get("Name");
                RecipientsPerCountryFragment.bankId = currentItem.get("BankId");
                fragment.fetchRecipientDetails();
            }
        });

        LinearLayout btnEdit = filterView.findViewById(R.id.llEditRecipient);

        btnEdit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The edit area runs the same steps as a tap on the whole row.
                currentItem = items.get(position);
                RecipientsPerCountryFragment.partnerId = currentItem.get("PartnerId");
                RecipientsPerCountryFragment.beneficiaryId = currentItem.get("BeneficairyId");
                RecipientsPerCountryFragment.recipientName = currentItem.get("Name");
                RecipientsPerCountryFragment.bankId = currentItem.get("BankId");

                fragment.fetchRecipientDetails();

            }
        });
        return filterView;
    }

}
