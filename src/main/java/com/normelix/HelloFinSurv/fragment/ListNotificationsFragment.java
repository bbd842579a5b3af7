/*
 * Lists the customer's unread notifications and lets the user delete them or follow their activity
 * links. onCreateView creates the NotificationAdapter and inflates the layout, and onViewCreated
 * attaches that adapter to the RecyclerView. Each onResume asks RemitRepoForDb for unread
 * notifications through a NotificationsLoadedListener. A delete first passes through a
 * confirmation dialog and then removes the row from the local database and from the adapter. Link
 * taps go to the host activity when it implements NotificationLinkListener, and any tracked
 * AsyncTask still running is cancelled when the view is destroyed.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.NotificationAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.listener2.Marker;
import com.normelix.HelloFinSurv.model.NotificationResponse;
import com.normelix.HelloFinSurv.repository.RemitRepoForDb;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.ArrayList;
import java.util.List;

public class ListNotificationsFragment extends Fragment implements Marker {

    private View rootView;
    TextView emptyText;
    RecyclerView recyclerView;
    NotificationAdapter adapter;
    /**
     * Set in onAttach only when the host context implements NotificationLinkListener; otherwise it
     * stays null and link taps do nothing.
     */
    NotificationLinkListener listener;
    /**
     * Background tasks owned by this fragment; onDestroyView cancels the unfinished ones and then
     * empties the list.
     */
    private List<AsyncTask> pendingTasks = new ArrayList<>();
    ProgressDialog progressDialog;

    @Override public void onAttach(Context context) {
        Logger.d("FRAG LIFECYCLE ","On Attach");
        CustomerApplication.getInstance().trackScreen("Notifications Screen");
        super.onAttach(context);
        if (context instanceof NotificationLinkListener) {
            listener = (NotificationLinkListener) context;
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu_reload,menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The adapter exists before the view does, so onViewCreated can attach it and
        // confirmDelete can update it later.
        adapter = new NotificationAdapter(this, getContext());
        progressDialog = new ProgressDialog(getActivity().getApplicationContext());
        rootView = inflater.inflate(R.layout.list_notification_fragment,
                container, false);
        setHasOptionsMenu(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.notification));
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Null entries and finished tasks are skipped; cancel(true) may interrupt the thread of a
        // task that is still running.
        for (AsyncTask task: pendingTasks) {
            if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
                task.cancel(true);
            }
        }
        // Clearing drops the references so cancelled tasks are not visited again on a later view
        // destruction.
        pendingTasks.clear();
        super.onDestroyView();
    }



    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_reload) {

            // The reload item only opens a dialog; its two buttons map to the reload and empty
            // listeners, both of which receive this fragment.
            MessageDialog.ButtonClickListener reloadListener = new ListNotificationsReloadListener(this);
            MessageDialog.ButtonClickListener emptyListener = new ListNotificationsEmptyListener(this);
            MessageDialog dialog = new MessageDialog(getActivity(),reloadListener,emptyListener,"",
                    getString(R.string.reloadingNotificationsDialogTitle),getString(R.string.dismiss),getString(R.string.ok),true);
            dialog.show();

            // Returning true marks the reload item as handled; other items fall through to the
            // default handling.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onResume() {
        ResumeLoader loader = new ResumeLoader();
        super.onResume();

        // Loading is skipped when the fragment is detached or its activity is finishing, so no
        // repository is ever built without a context.
        if (getActivity() == null || getActivity().isFinishing() || getContext() == null) {
            return;
        }
        RemitRepoForDb remitRepoForDb  = new RemitRepoForDb(getContext());
        // Unread notifications are fetched again on every resume, so returning to the screen
        // refreshes the list.
        remitRepoForDb.getUnreadNotification(new NotificationsLoadedListener(loader));
    }

    @Override public void onStart() {
        super.onStart();
        AnalyticsManager.getInstance();
    }

    @Override public void onStop() {
        super.onStop();
        AnalyticsManager.getInstance();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        emptyText = rootView.findViewById(R.id.allUnreadText);
        recyclerView = rootView.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(adapter);
    }


    /**
     * The first listener deletes the notification through ConsumerDatabaseHelper, shows a toast,
     * then removes it from the adapter and redraws the whole list; the second listener does
     * nothing.
     */
    public void confirmDelete(final NotificationResponse notification) {
        MessageDialog.ButtonClickListener yesPressed = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {
                ConsumerDatabaseHelper databaseHelper = ConsumerDatabaseHelper.getInstance(getContext());
                databaseHelper.deleteNotification(notification);
                Toast.makeText(getContext(), "Notification deleted successfully.", Toast.LENGTH_SHORT).show();
                adapter.removeNotification(notification);
                adapter.notifyDataSetChanged();
            }
        };
        MessageDialog.ButtonClickListener noPressed = new MessageDialog.ButtonClickListener() {
            @Override
            public void onButtonClick() {

            }
        };
        MessageDialog dialog = new MessageDialog(getActivity(),yesPressed,noPressed,"",getString(R.string.areSureNote),getString(R.string.dismiss),getString(R.string.ok),true);
        dialog.show();

    }

    public void openActivityLink(NotificationResponse notification) {
        // Null, empty and whitespace-only links are ignored; a link of "  " trims to empty, so
        // nothing is forwarded.
        if (notification.getActivityLink() != null && !notification.getActivityLink().trim().equals("")) {
            if (listener != null) {
                listener.onNotificationLink(notification);
            }
        }
    }

    /**
     * Implemented by the hosting activity to open a notification's activity link; onAttach picks
     * it up.
     */
    public interface NotificationLinkListener {
        public void onNotificationLink(NotificationResponse response);
    }

    public class Placeholder {
        final ListNotificationsFragment listFragment = ListNotificationsFragment.this;
    }
    /**
     * Carries the enclosing fragment so that onResume can hand it to NotificationsLoadedListener.
     */
    public class ResumeLoader {
        final ListNotificationsFragment fragment = ListNotificationsFragment.this;
    }
}
