/*
 * Spinner adapter over a list of bank rows, each a map read by the keys "BankName", "PartnerId"
 * and "BankId". Each row shows the bank name. Drawing the spinner's selected row copies that
 * bank's ids and name into static fields of AddRecipientFragment.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Spinner;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.AddRecipientFragment;

import java.util.ArrayList;
import java.util.HashMap;

public class BankSpinnerAdapter extends BaseAdapter {

    Context context;
    ArrayList<HashMap<String, String>> items;
    LayoutInflater inflater;

    HashMap<String, String> selectedItem = new HashMap<>();


    public BankSpinnerAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {

        // Reports one row fewer than the list holds, so the last map is never shown. For 5 maps
        // only positions 0 to 3 are drawn, and an empty list gives 0.
        return items.size() > 0 ? items.size() - 1 : items.size();

    }

    @Override
    public Object getItem(int i) {

        // Also overwrites selectedItem, the same field getView writes, so whichever of the two ran
        // last decides its value.
        selectedItem = items.get(i);
        return selectedItem;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // A new row is inflated on every call; the recycled view argument is not reused.
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.country_cell, viewGroup, false);

        selectedItem = items.get(i);
        TextView textView = rowView.findViewById(R.id.textView);
        textView.setText(selectedItem.get("BankName"));

        // Only the row drawn for the spinner's current selection writes these static fields.
        if (viewGroup instanceof Spinner && ((Spinner) viewGroup).getSelectedItemPosition() == i) {
            AddRecipientFragment.partnerCode = selectedItem.get("PartnerId");
            AddRecipientFragment.bankId = selectedItem.get("BankId");
            AddRecipientFragment.bankName = selectedItem.get("BankName");
        }

        return rowView;
    }
}
