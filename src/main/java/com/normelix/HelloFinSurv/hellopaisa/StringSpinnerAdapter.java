/*
 * Spinner adapter over a list of strings that draws each entry as a single text row. The closed
 * spinner and its dropdown use the same row builder, so both look the same.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

import java.util.List;

public class StringSpinnerAdapter extends BaseAdapter {

    Context context;
    List<String> items;

    /**
     * Takes a raw List, so nothing checks that its elements are strings until a row or getItem
     * reads them.
     */
    public StringSpinnerAdapter(Context context, List items) {
        this.items = items;
        this.context = context;
    }

    public View createItemView(int position, ViewGroup parent) {

        // Inflates a new row on every call; convertView is never reused.
        LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View rowView = inflater.inflate(R.layout.country_cell, parent, false);

        TextView textView = rowView.findViewById(R.id.textView);
        textView.setText(items.get(position));

        return rowView;
    }

    @Override
    public int getCount() {
        // Hides the last string: 3 entries give 2 rows, and an empty list gives 0.
        return items.size() > 0 ? items.size() - 1 : items.size();
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return createItemView(position, parent);
    }
}
