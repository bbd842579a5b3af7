/*
 * Binds ConfirmAddRecipientFragment's layout and wires its buttons using the AndroidAnnotations
 * notifier pattern. onCreate registers this object with a private OnViewChangedNotifier,
 * onCreateView inflates fragment_confirm_add_recipient when the base class gives no view, and
 * onViewCreated makes the notifier call onViewChanged. That method looks up the views, attaches
 * the confirm and edit click handlers and then calls populateFields, so the fields are filled only
 * after the view references are set. onDestroyView clears those references so a rebuilt view is
 * looked up again.
 */
package za.co.normelix.bank.recipient.fragments;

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

public final class ConfirmAddRecipientFragment_ extends ConfirmAddRecipientFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier lifecycleHelper = new OnViewChangedNotifier();

    /**
     * Builds this subclass rather than the base class, so fragments created through it get the
     * view binding below; build copies the builder's args in.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConfirmAddRecipientFragment> {
        @Override
        public ConfirmAddRecipientFragment build() {
            ConfirmAddRecipientFragment_ fragment_ = new ConfirmAddRecipientFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when no view exists, that is, before onCreateView or after onDestroyView.
        return rootView == null ? null : rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Points the static notifier at lifecycleHelper only for the registration and
        // super.onCreate, then puts the previous one back.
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
            rootView = inflater.inflate(R.layout.fragment_confirm_add_recipient, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // Drops the references into the destroyed view; onViewChanged sets them again for the next
        // view.
        confirmButton = null;
        editButton = null;
        recipientStatementView = null;
        myStatementView = null;
        recipientPhoneView = null;
        bankNameView = null;
        accountTypeView = null;
        nameView = null;
        accountNumberView = null;
        emailView = null;
        recipientPhoneLabel = null;
        emailLabel = null;
        infoLayout = null;
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        lifecycleHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        // Each lookup returns null if the id is not found in the current view; only the two
        // buttons are null-checked here before use.
        this.confirmButton = (Button) finder.internalFindViewById(R.id.buttonConfirm);
        this.editButton = (Button) finder.internalFindViewById(R.id.buttonEdit);
        this.recipientStatementView = (TextView) finder.internalFindViewById(R.id.textViewRecipientStatementDetail);
        this.myStatementView = (TextView) finder.internalFindViewById(R.id.textViewMyStatementDetail);
        this.recipientPhoneView = (TextView) finder.internalFindViewById(R.id.textViewRecipientPhoneDetail);
        this.bankNameView = (TextView) finder.internalFindViewById(R.id.textViewBankName);
        this.accountTypeView = (TextView) finder.internalFindViewById(R.id.textViewAccountType);
        this.nameView = (TextView) finder.internalFindViewById(R.id.textViewName);
        this.accountNumberView = (TextView) finder.internalFindViewById(R.id.textViewAccountNumber);
        this.emailView = (TextView) finder.internalFindViewById(R.id.textViewRecipientEmailAddress);
        this.recipientPhoneLabel = (TextView) finder.internalFindViewById(R.id.textViewRecipientPhone);
        this.emailLabel = (TextView) finder.internalFindViewById(R.id.textViewRecipientEmailLabel);
        this.infoLayout = (ConstraintLayout) finder.internalFindViewById(R.id.confirmInformationLayout);
        if (confirmButton != null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmAddRecipientFragment_.this.submitRecipient();
                }
            });
        }
        if (editButton != null) {
            editButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmAddRecipientFragment_.this.onReject();
                }
            });
        }
        // Called last because populateFields writes into the views found above and starts the
        // countdown that drives confirmButton. It runs each time the view is created, so
        // recipientInfo is read again from the arguments and a new countdown starts.
        populateFields();
    }
}
