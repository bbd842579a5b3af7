/*
 * On dialog confirmation, deletes every stored notification through the database repository and
 * lets the callback refresh the list fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.repository.RemitRepoForDb;

class ListNotificationsReloadListener implements MessageDialog.ButtonClickListener {
  private final ListNotificationsFragment fragment;

  ListNotificationsReloadListener(ListNotificationsFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void onButtonClick() {
    // The inner-class creation expression ties the new Placeholder to this fragment. The callback
    // reaches the list through that Placeholder.
    ListNotificationsFragment.Placeholder placeholder = fragment.new Placeholder();
    new RemitRepoForDb(fragment.getContext())
        .deleteAllNotification(new NotificationsLoadCallback(placeholder));
  }
}
