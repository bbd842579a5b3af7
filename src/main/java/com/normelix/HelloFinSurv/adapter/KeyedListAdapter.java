/*
 * Shows the value stored under a caller-chosen key in each map of items, inflating a new
 * country_item2 row on every getView call. getItem and getView both overwrite currentItem with the
 * map they read.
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

public class KeyedListAdapter extends BaseAdapter {
  Context context;
  ArrayList<HashMap<String, String>> items;
  LayoutInflater inflater;
  HashMap<String, String> currentItem = new HashMap<>();
  private String key;

  public KeyedListAdapter(Context context, ArrayList<HashMap<String, String>> items, String key) {
    this.context = context;
    this.items = items;
    this.key = key;
  }

  @Override
  public int getCount() {
    // When the list is not empty, the count is one less than its size, so the last map has no row:
    // 3 maps give 2 rows and 1 map gives none.
    return this.items.size() > 0 ? this.items.size() - 1 : this.items.size();
  }

  @Override
  public Object getItem(int i) {
    currentItem = items.get(i);
    return currentItem;
  }

  @Override
  public long getItemId(int pos) {
    // All rows share id 0.
    return 0;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    final View filterView;
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    filterView = inflater.inflate(R.layout.country_item2, viewGroup, false);

    currentItem = items.get(position);

    TextView cityName = filterView.findViewById(R.id.tvRecipientSelectionName);

    // A map lacking the key yields null, which shows as an empty row.
    cityName.setText(currentItem.get(key));

    return filterView;
  }
}
