/*
 * Click handler set on a notification row's delete button. On a click it casts the adapter's
 * Marker listener to ListNotificationsFragment and calls openActivityLink with the row's response.
 */
package com.normelix.HelloFinSurv.adapter;

import android.view.View;

import com.normelix.HelloFinSurv.fragment.ListNotificationsFragment;
import com.normelix.HelloFinSurv.model.NotificationResponse;

class NotificationSecondaryClickListener implements View.OnClickListener {
    final NotificationAdapter adapter;
    final NotificationResponse response;

    NotificationSecondaryClickListener(NotificationAdapter notificationAdapter, NotificationResponse response) {
        this.adapter = notificationAdapter;
        this.response = response;
    }

    @Override
    public void onClick(View view) {
        ((ListNotificationsFragment) adapter.listener).openActivityLink(response);
    }
}
