/*
 * Runs when the repository reports back. It empties the notification list, shows the empty-state
 * text and hides the progress dialog.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.repository.RemitRepoForDb;

import java.util.ArrayList;

class NotificationsLoadCallback implements RemitRepoForDb.ResultCallback {
  private final ListNotificationsFragment.Placeholder refresher;

  NotificationsLoadCallback(ListNotificationsFragment.Placeholder refresher) {
    this.refresher = refresher;
  }

  @Override public void onResult(ArrayList<?> list) {
    ListNotificationsFragment.Placeholder placeholder = refresher;
    // The list argument is not read. The adapter is given null and redrawn whatever the repository
    // returned.
    placeholder.listFragment.adapter.setNotifications(null);
    placeholder.listFragment.adapter.notifyDataSetChanged();
    placeholder.listFragment.emptyText.setVisibility(View.VISIBLE);
    placeholder.listFragment.progressDialog.hide();
  }
}
