/*
 * A subclass that inflates the confirmation layout, binds the parent's views, attaches the click
 * handlers and then runs initView. onCreate registers this object with a private notifier.
 * onViewCreated fires that notifier, and onViewChanged looks up each view through
 * internalFindViewById on the inflated content view. onDestroyView drops the view references, so
 * they are valid only while a view exists. FragmentBuilder_ creates instances with the builder's
 * arguments.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmThirdPartyRecipientInformationFragment_
    extends ConfirmThirdPartyRecipientInformationFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The private notifier is current only while super.onCreate runs, so the registration
        // lands on it. The previous notifier is restored afterwards so other fragments keep
        // theirs.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the parent takes precedence; the layout is inflated only when that
        // returns null.
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_confirm_third_party_recipient_information, container, false);
        }
        return contentView_;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged after the parent's own setup, so initView sees bound views.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView and after onDestroyView, which the null checks in
        // onViewChanged allow for.
        return ((contentView_ == null)?null:contentView_.findViewById(id));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views so none outlive their view; the next onViewChanged sets them
        // again.
        contentView_ = null;
        nameText = null;
        referenceText = null;
        descriptionText = null;
        labelText = null;
        subHeaderText = null;
        confirmButton = null;
        errorLayout = null;
        confirmLayout = null;
        retryButton = null;
        editButton = null;
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        nameText = hasViews.internalFindViewById(R.id.textViewPublicRecipientName);
        referenceText = hasViews.internalFindViewById(R.id.textViewPublicRecipientReference);
        descriptionText = hasViews.internalFindViewById(R.id.textViewMyStatementDescription);
        labelText = hasViews.internalFindViewById(R.id.textViewLabelAddPublicRecipient);
        subHeaderText = hasViews.internalFindViewById(R.id.textViewPaymentSubHeader);
        confirmButton = hasViews.internalFindViewById(R.id.buttonConfirm);
        errorLayout = hasViews.internalFindViewById(R.id.errorLayout);
        confirmLayout = hasViews.internalFindViewById(R.id.confirmInformationLayout);
        retryButton = hasViews.internalFindViewById(R.id.btnRetry);
        editButton = hasViews.internalFindViewById(R.id.buttonEdit);
        {
            // Each listener is attached only when its view exists in the layout.
            View view = confirmButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Sends the add or edit request; the button stays disabled until the
                        // countdown in initView finishes.
                        ConfirmThirdPartyRecipientInformationFragment_.this.submitRequest();
                    }

                });
            }
        }
        {
            View view = retryButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Retry only brings the form back; the request is sent again by pressing
                        // confirm.
                        errorLayout.setVisibility(View.GONE);
                        confirmLayout.setVisibility(View.VISIBLE);
                    }

                });
            }
        }
        {
            View view = editButton;
            if (view!= null) {
                view.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // Edit returns to the previous screen by popping one entry off the
                        // activity's back stack.
                        ConfirmThirdPartyRecipientInformationFragment_.this.getActivity().getSupportFragmentManager().popBackStack();
                    }

                });
            }
        }
        // Runs last, so every lookup and listener is already in place. It runs again whenever the
        // view is recreated.
        initView();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ConfirmThirdPartyRecipientInformationFragment_.FragmentBuilder_, ConfirmThirdPartyRecipientInformationFragment>
    {


        /**
         * Puts the builder's args on the new instance; newInstance in the parent then replaces
         * them.
         */
        public ConfirmThirdPartyRecipientInformationFragment build() {
            ConfirmThirdPartyRecipientInformationFragment_ fragment_ = new ConfirmThirdPartyRecipientInformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
