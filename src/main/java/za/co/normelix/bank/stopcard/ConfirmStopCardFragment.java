/*
 * Confirmation step for stopping a card. It shows the chosen reason and, on confirm, fills the
 * StopCardRequest with account and card tracking numbers from preferences, then sends it through
 * StopCardPresenter. The request and reason arrive through newInstance and are read back from the
 * arguments when the fragment is recreated. initPresenter creates the presenter that submit and
 * retry both use. The close action pops back to the card dashboard.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.StopCardRequest;
import za.co.normelix.bank.stopcard.interfaces.StopCardView;
import za.co.normelix.bank.stopcard.presenter.StopCardPresenter;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ConfirmStopCardFragment extends BaseFragment implements StopCardView {
    StopCardPresenter presenter;
    private StopCardRequest stopCardRequest;
    String reason;
    MenuItem closeMenuItem;

    /**
     * The request and reason are kept in plain fields and in the arguments bundle, which is what a
     * fragment that the system recreates gets back.
     */
    public static ConfirmStopCardFragment newInstance(StopCardRequest request,String reason) {
        ConfirmStopCardFragment fragment = new ConfirmStopCardFragment_.FragmentBuilder_().build();
        fragment.stopCardRequest = request;
        fragment.reason = reason;
        fragment.getArguments().putSerializable("stopCardRequest", request);
        fragment.getArguments().putString("reason", reason);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment reloads its fields from arguments. On first creation, the
        // values set by newInstance are kept. In both cases the reason is ready before the
        // subclass binds the view, which happens after onCreate.
        if (savedInstanceState != null) {
            stopCardRequest = (StopCardRequest) getArguments().getSerializable("stopCardRequest");
            reason = getArguments().getString("reason");
        }
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String message) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String message) {

    }

    @Override
    public void initPresenter() {
        // presenter is assigned only here, so this must have run before retry or a submit.
        presenter = new StopCardPresenter(this);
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
            // Flag 1 pops the CardDashboardFragment entry inclusively, along with every entry
            // above it.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void retry() {
        // The retry is left entirely to the presenter.
        presenter.retry();
    }

    /**
     * Hides the summary and shows the error panel. The retry button in the subclass swaps them
     * back.
     */
    public void showErrorLayout(Object data) {
        confirmInformationLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }


    @Override
    public void handleBackPress() {

    }

    void submitStopCardRequest(){
        PreferenceHelper helper = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext());
        // A missing account number comes through as an empty string. stopCardRequest must be
        // non-null, and it is set by newInstance or restored in onCreate.
        String accountNumber = helper.getAccountNumber("");
        String cardNumber = helper.getCardTrackingNumber();
        stopCardRequest.setAccountNumber(accountNumber);
        stopCardRequest.setCardNumber(cardNumber);
        // The preference values are written into the shared request object just before sending, so
        // every confirm tap resends with current values.
        presenter.stopCard(stopCardRequest);
    }

    TextView reasonText;
    Button confirmButton, retryButton, editButton;
    ConstraintLayout confirmInformationLayout, errorLayout;
}
