/*
 * Spinner adapter that draws each country row with its name and a flag image fetched by Picasso
 * from the backend. Rows are recycled through a ViewHolder kept in the view's tag. Drawing the
 * spinner's selected row stores its country name in AddRecipientFragment.purposeText.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import com.normelix.HelloFinSurv.BuildConfig;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.AddRecipientFragment;
import com.normelix.HelloFinSurv.util.Logger;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.HashMap;

public class CountryFlagAdapter extends BaseAdapter {

    Context context;
    ArrayList<HashMap<String, String>> items;


    HashMap<String, String> selectedItem = new HashMap<>();


    public CountryFlagAdapter(Context context, ArrayList<HashMap<String, String>> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {

        // The last map in the list is never shown. The count is one below the size, or 0 for an
        // empty list.
        return items.size() > 0 ? items.size() - 1 : items.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns null for every position, so callers cannot get the row data through getItem.
        return null;
    }

    @Override
    public long getItemId(int i) {
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder viewHolder;
        // Only a fresh view is inflated and given a ViewHolder. A recycled view reuses the holder
        // from its tag, which avoids repeated findViewById calls.
        if(view == null){
            LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = inflater.inflate(R.layout.country_flag_cell, viewGroup, false);

            TextView textView = view.findViewById(R.id.textView);
            ImageView flagView = view.findViewById(R.id.iv);

            viewHolder = new ViewHolder();
            viewHolder.nameView = textView;
            viewHolder.flagView = flagView;

            view.setTag(viewHolder);
        }else{
            viewHolder = (ViewHolder) view.getTag();
        }

        System.out.println("Position [" + i + "]");

        selectedItem = items.get(i);


        viewHolder.nameView.setText(selectedItem.get("Country"));

        // Only the row drawn for the spinner's current selection writes it.
        if (viewGroup instanceof Spinner && ((Spinner) viewGroup).getSelectedItemPosition() == i) {
            AddRecipientFragment.purposeText = selectedItem.get("Country");
        }

        // Clears the old flag first, so a recycled row does not show the previous country's image
        // while the new one loads.
        viewHolder.flagView.setImageResource(0);
        Logger.d(CountryFlagAdapter.class.getSimpleName() + " COUNTRY CODE ====", selectedItem.get("CountryCode"));
        String url = BuildConfig.BACKEND_URL + "iso2Flags/"+ org.apache.commons.lang3.StringUtils.lowerCase(selectedItem.get("CountryCode")) + "@3x.png";
        RequestCreator load = Picasso
                .with(viewHolder.flagView.getContext())
                .load(url);
        // fit with centerCrop scales the image to fill the ImageView's measured size and crops the
        // overflow.
        load.fit();
        load.centerCrop();
        load.into(viewHolder.flagView, null);

        return view;
    }

    private class ViewHolder {
        TextView nameView;
        ImageView flagView;
    }
}
