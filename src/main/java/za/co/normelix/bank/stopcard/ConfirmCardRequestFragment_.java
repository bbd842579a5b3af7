/*
 * Subclass of ConfirmCardRequestFragment that inflates the confirmation layout, binds its text
 * views, buttons and two panels, and wires the buttons. Edit goes back, and retry swaps the error
 * panel back for the summary. Confirm builds a ReplaceCardRequest from stored customer details and
 * cardRequest, then hands it to the presenter. Binding runs from onViewCreated through a notifier
 * registered in onCreate, and ends by calling setUpViews, which needs the bound fields.
 * onDestroyView clears every bound view.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.model.ReplaceCardRequest;
import za.co.normelix.bank.utils.PreferenceHelper;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ConfirmCardRequestFragment_
    extends ConfirmCardRequestFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Each lookup yields null if the id is absent. Only the three buttons are null-checked
        // before a listener is set.
        deliveryMethodText = ((TextView) viewFinder.internalFindViewById(R.id.textViewDeliveryMethod));
        storeLocationText = ((TextView) viewFinder.internalFindViewById(R.id.textViewStoreLocation));
        noteAmountText = ((TextView) viewFinder.internalFindViewById(R.id.textViewLabelNoteAmountDeduction));
        helloPaisaStoreLabel = ((TextView) viewFinder.internalFindViewById(R.id.textViewLabelHelloPaisaStore));
        storeAddressText = ((TextView) viewFinder.internalFindViewById(R.id.textViewStoreAddress));
        editButton = ((Button) viewFinder.internalFindViewById(R.id.buttonEdit));
        confirmButton = ((Button) viewFinder.internalFindViewById(R.id.buttonConfirm));
        retryButton = ((Button) viewFinder.internalFindViewById(R.id.btnRetry));
        errorLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.errorLayout));
        confirmInformationLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.confirmInformationLayout));
        if (editButton!= null) {
            editButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Edit returns to the previous screen through the host's back handling.
                    getActivity().onBackPressed();
                }
            });
        }
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {

                    // The customer id, login number and name are read from stored preferences,
                    // with the name defaulting to an empty string.
                    PreferenceHelper helper = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext());
                    String subscriberId = helper.getCustomerId();
                    String loginMsisdn  = helper.getCustomerMsisdnFromLogin();
                    String customerName = helper.getCustomerName("");
                    String description;


                    // The wording depends on an exact, case-sensitive match between the delivery
                    // method and the store-delivery string. Any other method takes the else
                    // branch. cardRequest is read here without a check, so it must already be set.
                    if(cardRequest.getCardDeliveryMethod().equals(ConfirmCardRequestFragment_.this.getResources().getString( R.string.delivery_hello_paisa_store)))
                    {
                        // Yields "<name> - <number> <is requesting> <pick up at> <location>", with
                        // each phrase taken from string resources.
                        description = customerName + " - " + loginMsisdn + " "
                                + ConfirmCardRequestFragment_.this.getResources().getString(R.string.request_card_is_requesting) + " "
                                + ConfirmCardRequestFragment_.this.getResources().getString(R.string.request_card_pickup_at) + " " + cardRequest.getCardPickUpLocation();

                    }else
                    {
                        // Same shape as the branch above, but with the delivery-area phrase in
                        // place of the pickup phrase.
                        description = customerName + " - " + loginMsisdn + " "
                                + ConfirmCardRequestFragment_.this.getResources().getString(R.string.request_card_is_requesting) + " "
                                + ConfirmCardRequestFragment_.this.getResources().getString(R.string.delivery_request_in_area) + " " + cardRequest.getCardPickUpLocation();

                    }


                    // The type, sub-type, group and priority are fixed literals. The subscriber id
                    // fills both reported-by and customer id.
                    ReplaceCardRequest replaceCardRequest = new ReplaceCardRequest();
                    replaceCardRequest.setTypeId("3");
                    replaceCardRequest.setSubTypeId("17");
                    replaceCardRequest.setReportedBy(subscriberId);
                    replaceCardRequest.setAssignedGroupId("HGRC0001");
                    replaceCardRequest.setPriorityId("2");
                    replaceCardRequest.setCustomerId(subscriberId);
                    replaceCardRequest.setDescription(description);

                    // presenter is created in setUpViews, which runs at the end of onViewChanged before any
                    // tap can happen.
                    presenter.requestCard(replaceCardRequest,cardRequest);
                }
            });
        }
        if (retryButton!= null) {
            retryButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Returns from the error panel to the summary without resending anything.
                    // Sending again needs another confirm tap.
                    errorLayout.setVisibility(View.GONE);
                    confirmInformationLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        // Must stay last: setUpViews reads the fields bound above and creates the presenter that
        // the confirm handler calls.
        setUpViews();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap directs the registration to injectionHelper_ and is undone right after
        // super.onCreate.
        OnViewChangedNotifier orig_ = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(orig_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The confirmation layout is inflated only when the superclass returns no view.
            rootView = inflater.inflate(R.layout.fragment_confirm_card_request, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Every bound view is dropped after super, so none is held once the view is gone.
        rootView = null;
        deliveryMethodText = null;
        storeLocationText = null;
        noteAmountText = null;
        helloPaisaStoreLabel = null;
        storeAddressText = null;
        editButton = null;
        confirmButton = null;
        retryButton = null;
        errorLayout = null;
        confirmInformationLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged through the notifier, now that rootView is available for lookups.
        injectionHelper_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no current view.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ConfirmCardRequestFragment_.FragmentBuilder_, ConfirmCardRequestFragment>
    {


        public ConfirmCardRequestFragment build() {
            // Returns the view-binding subclass with the builder's arguments attached.
            ConfirmCardRequestFragment_ fragment_ = new ConfirmCardRequestFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
