/*
 * Receives the notification list loaded from the local repository. While the fragment's activity
 * is present and not finishing, it shows the empty text for an empty list, hides it otherwise, and
 * hands the list to the adapter.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.normelix.HelloFinSurv.repository.RemitRepoForDb;

import java.util.ArrayList;

public final class NotificationsLoadedListener implements RemitRepoForDb.ResultCallback {
    public final ListNotificationsFragment.ResumeLoader holder;

    @Override
    public final void onResult(ArrayList notifications) {
        ListNotificationsFragment fragment = holder.fragment;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            if (notifications.size() == 0) {
                fragment.emptyText.setVisibility(View.VISIBLE);
            } else {
                // INVISIBLE rather than GONE keeps the empty text's space in the layout.
                fragment.emptyText.setVisibility(View.INVISIBLE);
            }
            // The adapter receives the list even when it is empty.
            fragment.adapter.setNotifications(notifications);
        }
    }

    public NotificationsLoadedListener(ListNotificationsFragment.ResumeLoader loader) {
        holder = loader;
    }
}
