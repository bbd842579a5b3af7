/*
 * Feeds a BaseAdapter-backed widget with CityObject names, inflating a fresh country_item2 row on
 * every getView call and setting its text to the city's name. getItem and getView both store the
 * city they read in currentCity, so that field holds whichever position was read most recently.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.CityObject;

import java.util.ArrayList;

public class CityListAdapter extends BaseAdapter {
  Context context;
  ArrayList<CityObject> cities;
  LayoutInflater inflater;
  CityObject currentCity = new CityObject();

  public CityListAdapter(Context context, ArrayList<CityObject> cities, String countryCode) {
    this.context = context;
    this.cities = cities;
  }

  @Override
  public int getCount() {
    // A null list counts as zero rows instead of throwing.
    return this.cities == null ? 0 : this.cities.size();
  }

  @Override
  public Object getItem(int i) {
    currentCity = cities.get(i);
    return currentCity;
  }

  @Override
  public long getItemId(int pos) {
    // Every row reports id 0, so ids cannot tell rows apart.
    return 0;
  }

  @Override
  public View getView(final int position, View view, ViewGroup viewGroup) {
    final View filterView;
    inflater = (LayoutInflater) context
        .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    filterView = inflater.inflate(R.layout.country_item2, viewGroup, false);

    currentCity = cities.get(position);

    TextView cityName = filterView.findViewById(R.id.tvRecipientSelectionName);

    cityName.setText(currentCity.getName());

    return filterView;
  }
}
