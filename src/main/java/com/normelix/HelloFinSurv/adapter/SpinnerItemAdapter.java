/*
 * Spinner adapter over a list of Relations. The closed view and the drop-down entries are both
 * built by createView, which inflates a new row on each call and shows the relation text.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.network.response.Relations;

import java.util.List;

public class SpinnerItemAdapter extends BaseAdapter {
	Context context;
	List<Relations> items;

	public SpinnerItemAdapter(Context context, List list) {
		this.items = list;
		this.context = context;
	}

	@Override
	public int getCount() {
		// A non-empty list exposes one entry fewer than it holds, so its last element is never
		// shown. With 4 relations the spinner offers positions 0 to 2; an empty list gives 0.
		return items.size() > 0 ? items.size() - 1 : items.size();
	}

	@Override
	public Object getItem( int i) {
		return this.items.get(i);
	}

	@Override
	public long getItemId(int i) {
		return (long) i;
	}

	@Override
	public View getView( int view, View view2, ViewGroup viewGroup) {
		return createView(view, viewGroup);
	}

	@Override
	public View getDropDownView(int view, View view2, ViewGroup viewGroup) {
		return createView(view, viewGroup);
	}

	public View createView(int view, ViewGroup viewGroup) {
		LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View inflate = layoutInflater.inflate(R.layout.brand_details_spinner_row, viewGroup, false);
		Relations relations = this.items.get(view);
		TextView textView = inflate.findViewById(R.id.spinner_brand_text_view);
		textView.setText(relations.getRelation());
		return inflate;
	}
}
