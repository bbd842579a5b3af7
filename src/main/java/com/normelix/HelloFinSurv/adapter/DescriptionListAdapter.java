/*
 * Lists the "Description" value of each map in items, inflating a new country_item row on every
 * getView call. getItem and getView both overwrite currentItem with the map at the position they
 * read.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;

import java.util.ArrayList;
import java.util.HashMap;

public class DescriptionListAdapter extends BaseAdapter {
  Context context;
  ArrayList<HashMap<String, String>> items;
  LayoutInflater inflater;
  HashMap<String, String> currentItem = new HashMap<>();

  public DescriptionListAdapter(Context context, ArrayList<HashMap<String, String>> items) {
    this.context = context;
    this.items = items;
  }

  @Override
  public int getCount() {
    // When the list is not empty, this reports one row fewer than it holds, so the last map is
    // never shown: 5 maps give 4 rows, 1 map gives 0, and 0 maps give 0. A null list throws here.
    return this.items.size() > 0 ? this.items.size() - 1 : this.items.size();
  }

  @Override
  public Object getItem(int i) {
    currentItem = items.get(i);
    return currentItem;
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
    filterView = inflater.inflate(R.layout.country_item, viewGroup, false);

    currentItem = items.get(position);

    TextView cityName = filterView.findViewById(R.id.tvRecipientSelectionName);

    // A map without a "Description" key gives null, which leaves the row text empty.
    cityName.setText(currentItem.get("Description"));

    return filterView;
  }
}
