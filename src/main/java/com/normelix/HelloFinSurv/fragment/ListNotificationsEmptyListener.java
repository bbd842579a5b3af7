/*
 * Dialog button listener that does nothing on click. Its constructor ignores the fragment it is
 * given.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.dialog.MessageDialog;

class ListNotificationsEmptyListener implements MessageDialog.ButtonClickListener {
  ListNotificationsEmptyListener(ListNotificationsFragment fragment) {
  }

  @Override public void onButtonClick() {
  }
}
