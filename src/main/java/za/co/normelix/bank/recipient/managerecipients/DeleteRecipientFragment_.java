/*
 * Concrete fragment that inflates the delete-recipient layout, binds its views into the parent's
 * fields, wires the three buttons, and then runs initView. onCreate briefly makes its own
 * OnViewChangedNotifier the current one, so that registering this fragment goes there, and
 * afterwards restores the previous notifier. onViewCreated later fires that notifier, which calls
 * onViewChanged with the fragment as the view finder. onDestroyView clears the root view and every
 * bound field, so they are not kept after the view is gone. The nested builder produces instances
 * of this subclass with the collected arguments.
 */
package za.co.normelix.bank.recipient.managerecipients;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DeleteRecipientFragment_ extends DeleteRecipientFragment
        implements HasViews,
        OnViewChangedListener {
    private final OnViewChangedNotifier helperComponent = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(final HasViews viewFinder) {
        confirmDeleteText = (TextView) viewFinder.internalFindViewById(R.id.textViewConfirmDelete);
        deleteButton = (Button) viewFinder.internalFindViewById(R.id.btnDelete);
        retryButton = (Button) viewFinder.internalFindViewById(R.id.btnRetry);
        cancelButton = (Button) viewFinder.internalFindViewById(R.id.btnCancel);
        deleteLayout = (ConstraintLayout) viewFinder.internalFindViewById(R.id.deleteLayoutContainer);
        errorLayout = (ConstraintLayout) viewFinder.internalFindViewById(R.id.errorLayout);
        // Listeners are attached only to buttons found in the layout, so a missing id leaves that
        // field null instead of throwing.
        if (deleteButton != null) {
            deleteButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onDeleteClicked();
                }
            });
        }
        if (retryButton != null) {
            retryButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onRetryClicked();
                }
            });
        }
        if (cancelButton != null) {
            cancelButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    onCancelClicked();
                }
            });
        }
        // initView runs last because it writes to confirmDeleteText, which must already be bound.
        initView();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView, rootView is null and every lookup returns
        // null.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The order matters: swap in this notifier, register this fragment on it, create the
        // superclass, then put the previous notifier back so other components are not affected.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helperComponent);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // If the superclass supplies no view, the layout is inflated without attaching it, since
        // the fragment manager attaches the returned view itself.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_delete_recipient, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        confirmDeleteText = null;
        deleteButton = null;
        retryButton = null;
        cancelButton = null;
        deleteLayout = null;
        errorLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires the registered listener, which triggers onViewChanged and, through it, initView.
        helperComponent.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, DeleteRecipientFragment> {

        @Override
        public DeleteRecipientFragment build() {
            // Builds this subclass rather than the parent, so the view binding and click wiring
            // above take effect; the collected arguments carry "info" and "is_from".
            DeleteRecipientFragment_ fragment_ = new DeleteRecipientFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
