/*
 * Binds the AddRecipientDashboard layout to the fragment and wires its two click targets, using
 * the AndroidAnnotations notifier pattern. onCreate registers this object with a private
 * OnViewChangedNotifier. onCreateView inflates fragment_add_recipient_dashboard when the base
 * class supplies no view, and onViewCreated then makes the notifier call onViewChanged. That
 * method finds the views, attaches the listeners, sets the action bar title, creates a fresh
 * recipientInfo and logs an analytics event. onDestroyView drops the stored view references so
 * they are found again when the view is rebuilt.
 */
package za.co.normelix.bank.payment.recipients.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.payment.helpers.RecipientInformationContract;

public final class AddRecipientDashboard_ extends AddRecipientDashboard implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    /**
     * Builder that creates this subclass rather than the base class, so the fragment gets the view
     * binding below; build copies the builder's accumulated args into the new fragment.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, AddRecipientDashboard> {
        @Override
        public AddRecipientDashboard build() {
            AddRecipientDashboard_ fragment_ = new AddRecipientDashboard_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView, which is why onViewChanged
        // null-checks each view it finds.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static replace swaps in this fragment's own notifier so the registration below lands
        // in lifecycleHelper; the previous notifier is put back after super.onCreate, so the
        // global notifier is as it was once onCreate returns.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(lifecycleHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        // A view supplied by super wins; the layout is inflated only when super returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_add_recipient_dashboard, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        constraintLayout = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        this.constraintLayout = (ConstraintLayout) finder.internalFindViewById(R.id.constraintLayoutAddRecipient);
        View view_ConstraintLayoutAddPublicRecipient = finder.internalFindViewById(R.id.constraintLayoutAddPublicRecipient);
        if (constraintLayout != null) {
            constraintLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddRecipientDashboard_.this.onAddRecipientClick();
                }
            });
        }
        if (view_ConstraintLayoutAddPublicRecipient != null) {
            view_ConstraintLayoutAddPublicRecipient.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AddRecipientDashboard_.this.onAddPublicRecipientClick();
                }
            });
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.recipients_txt_add_a_recipient);
        // A new RecipientInformationContract is created every time the view is bound, so recipient
        // data held before the view was destroyed is not carried over.
        recipientInfo = new RecipientInformationContract();

        AnalyticsManager.getInstance().trackEventWithDefaults("BANK_RECIPIENTS_ADD");
    }
}
