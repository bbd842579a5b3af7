/*
 * Asks the user to confirm stopping a card. After the view is bound, init titles the action bar,
 * enables the options menu and logs a STOP_CARD analytics event. No pops the back stack through
 * the StopCardFragment entry. Yes replaces the detail container with StopCardReasonFragment and
 * records that step on the back stack.
 */
package za.co.normelix.bank.stopcard;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseFragment;

public class StopCardFragment extends BaseFragment {
    public static final int DEFAULT_CODE = 0;

    Button noButton;
    Button yesButton;
    MenuItem closeMenuItem;

    /**
     * Needs the host activity to be an AppCompatActivity with a support action bar, because of the
     * cast and the title call.
     */
    void init() {
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.card_stop_card_title);
        setHasOptionsMenu(true);
        AnalyticsManager.getInstance().trackEventWithDefaults("STOP_CARD");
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
            // The inclusive pop (flag 1) removes the CardDashboardFragment entry together with
            // everything above it.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void loadData() {

    }

    @Override
    public void onRetry() {

    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String action) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String action) {

    }

    void backToCardDashboard() {
        // Also inclusive, but this pop stops at the StopCardFragment entry, so the screen beneath
        // that entry is shown.
        getActivity().getSupportFragmentManager().popBackStack("StopCardFragment", 1);
    }

    void onYesApproved() {
        FragmentTransaction transaction = getActivity().getSupportFragmentManager().beginTransaction();
        // Naming this transaction lets back navigation undo the replace and return to this
        // confirmation screen.
        transaction.addToBackStack("StopCardReasonFragment");
        // The fragment is placed into activity_detail_container without a tag.
        transaction.replace(R.id.activity_detail_container, new StopCardReasonFragment_.FragmentBuilder_().build(), null);
        transaction.commit();
    }
}
