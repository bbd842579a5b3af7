/*
 * Shows the card-request choice screen. Once the view is bound, initialize shows and titles the
 * action bar, fills in the note text, starts a new CardRequestInformation and logs a REQUEST_CARD
 * analytics event. Choosing store pick-up or agent request records the method with
 * ReplaceCardFlowHelper and stamps a delivery method on that same request object. The object is
 * then set on the next fragment's field, and BaseActivity.showFragment displays that fragment. The
 * close menu item pops the back stack down to and including the CardDashboardFragment entry.
 */
package za.co.normelix.bank.stopcard;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.utils.ReplaceCardFlowHelper;

public class RequestCardFragment extends Fragment {

    public static final int DEFAULT_CODE = 0;
    TextView pickUpStoreView;
    TextView agentRequestView;
    TextView pleaseNoteView;

    CardRequestInformation cardRequestInfo;
    MenuItem closeMenuItem;

    /**
     * Must run after the view fields are bound, because it writes to pleaseNoteView. It also
     * replaces cardRequestInfo, so each time the view is recreated the flow restarts with an empty
     * request.
     */
    void initialize() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.card_request_request_card_title);
        pleaseNoteView.setText(getResources().getString(R.string.card_request_please_note));
        cardRequestInfo = new CardRequestInformation();
        setHasOptionsMenu(true);
        AnalyticsManager.getInstance().trackEventWithDefaults("REQUEST_CARD");

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.action_close) {
            // The flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is
            // removed along with everything above it.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }

        return super.onOptionsItemSelected(item);
    }

    void onPickUpStore() {

        ReplaceCardFlowHelper.getInstance().setReplaceCardMethod("Hello Paisa Store");

        cardRequestInfo.setCardDeliveryMethod(getResources().getString(R.string.delivery_hello_paisa_store));
        BaseActivity activity = (BaseActivity) getActivity();
        CardLocationPickUpFragment fragment = new CardLocationPickUpFragment_.FragmentBuilder_().build();
        // The next screen gets this same object, not a copy, so what later screens add lands on
        // the request built here.
        fragment.cardRequest = cardRequestInfo;
        activity.showFragment(fragment, "CardLocationPickUpFragment");
    }

    void onRequestAnAgent() {

        ReplaceCardFlowHelper.getInstance().setReplaceCardMethod("Agent Request");
        cardRequestInfo.setCardDeliveryMethod(getResources().getString(R.string.delivery_agent_request));
        BaseActivity activity = (BaseActivity) getActivity();
        RequestCardProvinceFragment fragment = new RequestCardProvinceFragment_.FragmentBuilder_().build();
        // RequestCardProvinceFragment later writes the pick-up location onto this shared object
        // and passes it on to the confirmation screen.
        fragment.cardRequestInfo = cardRequestInfo;
        activity.showFragment(fragment, "RequestCardProvinceFragment");
    }
}
