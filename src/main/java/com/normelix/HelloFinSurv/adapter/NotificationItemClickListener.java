/*
 * Click handler set on a notification row's view button. It keeps the adapter and the row's
 * response. When the adapter's Marker listener is set, it casts that listener to
 * ListNotificationsFragment and asks it to confirm deletion of the response.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.fragment.ListNotificationsFragment;
import com.normelix.HelloFinSurv.listener2.Marker;
import com.normelix.HelloFinSurv.model.NotificationResponse;

class NotificationItemClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final NotificationResponse response;

    NotificationItemClickListener(NotificationAdapter notificationAdapter, NotificationResponse notificationResponse) {
        this.adapter = notificationAdapter;
        this.response = notificationResponse;
    }

    @Override
    public void onClick(View view) {
        Marker listener = adapter.listener;
        if (listener != null) {
            ((ListNotificationsFragment) listener).confirmDelete(response);
        }
    }
}
