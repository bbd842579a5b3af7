/*
 * RecyclerView adapter for notifications. Each row can show an image, an HTML-rendered message and
 * title, and a formatted date, plus a view button and a delete button. Each button gets a small
 * listener object that keeps this adapter and the row's response and calls back into the Marker
 * listener. setNotifications replaces the list and refreshes the whole view. removeNotification
 * only drops the item from the list and leaves notifying the RecyclerView to the caller.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.listener2.Marker;
import com.normelix.HelloFinSurv.model.NotificationResponse;
import com.normelix.HelloFinSurv.util.Util;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.util.ArrayList;
import java.util.Calendar;

public class NotificationAdapter extends RecyclerView.Adapter {
	Context context;
	Marker listener;
	ArrayList<NotificationResponse> notifications;

	public class NotificationViewHolder extends RecyclerView.ViewHolder {
		RelativeLayout deleteButton;
		ImageView image;
		TextView message;
		TextView title;
		ImageView viewButton;
		TextView dateText;

		public NotificationViewHolder(View itemView) {
			super(itemView);
			this.title = itemView.findViewById(R.id.note_item_title_text);
			this.message = itemView.findViewById(R.id.note_item_message_text);
			this.image = itemView.findViewById(R.id.note_item_image);
			this.deleteButton = itemView.findViewById(R.id.delete_button);
			this.viewButton = itemView.findViewById(R.id.note_item_button);
			this.dateText = itemView.findViewById(R.id.item_date_text);
		}
	}

	public NotificationAdapter(Marker listener, Context context) {
		this.context = context;
		this.listener = listener;
	}

	/**
	 * Removes by NotificationResponse equality; throws NullPointerException if no list has been
	 * set yet.
	 */
	public void removeNotification( NotificationResponse response) {
		this.notifications.remove(response);
	}

	/**
	 * Stores the caller's list itself, not a copy, so removals through removeNotification change
	 * that same list.
	 */
	public void setNotifications(ArrayList<NotificationResponse> arrayList) {
		this.notifications = arrayList;
		notifyDataSetChanged();
	}

	@Override
	public int getItemCount() {
		ArrayList<NotificationResponse> arrayList = this.notifications;
		// Reports zero rows until setNotifications is called.
		if (arrayList == null) {
			return 0;
		}
		return arrayList.size();
	}

	@Override
	public void onBindViewHolder( RecyclerView.ViewHolder viewHolder, int i) {
		NotificationViewHolder notificationViewHolder = (NotificationViewHolder) viewHolder;
		NotificationResponse response = this.notifications.get(i);
		// A null, blank or whitespace-only field hides its view with GONE so the row collapses.
		// Each branch sets visibility both ways because a reused holder may carry the other state
		// from an earlier row.
		if (response.getImageUrl() == null || "".equals(response.getImageUrl().trim())) {
			notificationViewHolder.image.setVisibility(View.GONE);
		} else {
			notificationViewHolder.image.setVisibility(View.VISIBLE);
			RequestCreator load = Picasso.with(this.context).load(response.getImageUrl());
			load.fit();
			load.centerCrop();
			load.into(notificationViewHolder.image, null);
		}
		if (response.getMessage() == null || "".equals(response.getMessage().trim())) {
			notificationViewHolder.message.setVisibility(View.GONE);
		} else {
			notificationViewHolder.message.setVisibility(View.VISIBLE);
			// Html.fromHtml renders markup in the text, so tags in the message appear as
			// formatting.
			notificationViewHolder.message.setText(Html.fromHtml(response.getMessage()));
		}
		if (response.getTitle() == null || "".equals(response.getTitle().trim())) {
			notificationViewHolder.title.setVisibility(View.GONE);
		} else {
			notificationViewHolder.title.setVisibility(View.VISIBLE);
			notificationViewHolder.title.setText(Html.fromHtml(response.getTitle()));
		}

        // add date to notification
        Calendar calendar = Calendar.getInstance();
        // getTime is read as epoch milliseconds. Calendar.MONTH is zero-based, so the month name
        // comes from Util.month at index 0 for January. Day 5 in month index 2 gives "5 " +
        // Util.month[2] + ", " + year.
        calendar.setTimeInMillis(response.getTime());
        notificationViewHolder.dateText.setText(calendar.get(Calendar.DAY_OF_MONTH)+" " + Util.month[calendar.get(Calendar.MONTH)] +", " + calendar.get(Calendar.YEAR));
        // The view button's listener ends in confirmDelete on the fragment, and the delete
        // button's listener ends in openActivityLink.
        notificationViewHolder.viewButton.setOnClickListener(new NotificationItemClickListener(NotificationAdapter.this, response));

        notificationViewHolder.deleteButton.setOnClickListener(new NotificationSecondaryClickListener(NotificationAdapter.this, response));

    }

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder( ViewGroup viewGroup, int i) {
		// Inflates with attachToRoot false so the RecyclerView adds the row itself while the
		// layout params still come from the parent.
		return new NotificationViewHolder(((LayoutInflater) this.context.getSystemService( "layout_inflater")).inflate(R.layout.note_item_row, viewGroup, false));
	}

}
