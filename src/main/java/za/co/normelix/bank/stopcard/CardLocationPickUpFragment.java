/*
 * Shows a list of stores where a card can be collected and passes the choice on to the
 * confirmation screen. Store lists arrive through showStores, which fills the RecyclerView.
 * Tapping a store calls selectStore, which writes the store into the shared cardRequest and
 * replaces this screen with ConfirmCardRequestFragment. The close action pops back to the card
 * dashboard entry.
 */
package za.co.normelix.bank.stopcard;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.model.HpStores;
import za.co.normelix.bank.stopcard.adapter.HpStoresAdapter;
import za.co.normelix.bank.stopcard.interfaces.FetchStoresView;
import za.co.normelix.bank.stopcard.presenter.FetchStoresPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class CardLocationPickUpFragment
        extends Fragment implements HpStoresAdapter.StoreSelectionListener, FetchStoresView {
    HpStoresAdapter adapter;
    RecyclerView recyclerView;
    LinearLayoutManager layoutManager;
    FetchStoresPresenter presenter;
    /**
     * Request that is built up across the flow. Nothing in this class assigns it, so the caller
     * must set it before selectStore writes into it.
     */
    CardRequestInformation cardRequest;
    MenuItem closeMenuItem;

    public void showStores(List<HpStores> storesList) {

        // A list that arrives while the fragment is not visible is dropped. Each accepted list
        // gets a new adapter instead of updating the old one.
        if (isVisible()) {
            adapter = new HpStoresAdapter(this.getActivity(), storesList, this);
            recyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onNetworkError(NetworkErrorType networkErrorType) {

    }

    @Override
    public LifecycleOwner getViewLifecycleOwner() {
        return null;
    }

    @Override
    public void showServerError(String title, String message, String traceId, int type) {

    }

    @Override
    public void showDialogMessage(String title, String message) {

    }

    @Override
    public void setProgressVisible(boolean visible) {

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // Flag 1 is POP_BACK_STACK_INCLUSIVE, so the entry named CardDashboardFragment is
            // popped together with everything above it. If no entry has that name, nothing is
            // popped.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void selectStore(HpStores selectedStore, int location) {
        // Only the store's name and address are copied. The same cardRequest object then goes
        // forward.
        cardRequest.setCardPickUpLocation(selectedStore.getStoreName());
        cardRequest.setCardPickUpAddress(selectedStore.getAddress());
        BaseActivity activity = (BaseActivity) getActivity();
        int defaultValue = ConfirmCardRequestFragment.DEFAULT_VALUE;
        // The builder yields the view-binding subclass. cardRequest is handed over as a field, not
        // through the arguments bundle.
        ConfirmCardRequestFragment fragment = new ConfirmCardRequestFragment_.FragmentBuilder_().build();
        fragment.cardRequest = cardRequest;
        activity.replaceFragment(fragment, "ConfirmCardRequestFragment");
    }

}
