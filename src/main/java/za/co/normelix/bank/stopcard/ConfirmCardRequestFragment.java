/*
 * Confirmation screen for a card request. It shows the chosen delivery method, location and fee,
 * and keeps the confirm button locked for a short countdown. setUpViews creates the presenter and
 * fills the texts once the view fields are bound, then starts the timer. Outcomes arrive through
 * showSuccess, showError or showEmpty. The first two move on to a result screen, and the last
 * swaps in the local error panel. cardRequest is handed in as a field by the previous screen and
 * passed on to the success screen.
 */
package za.co.normelix.bank.stopcard;

import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.concurrent.TimeUnit;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.stopcard.interfaces.RequestCardView;
import za.co.normelix.bank.stopcard.presenter.RequestCardPresenter;
import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.ReplaceCardFlowHelper;

public class ConfirmCardRequestFragment extends BaseFragment implements RequestCardView {
    RequestCardPresenter presenter;
    /**
     * Set by the caller before the view is built. setUpViews skips the summary texts when it is
     * null.
     */
    CardRequestInformation cardRequest;
    MenuItem closeMenuItem;
    /**
     * Created in setUpViews and cancelled in onDestroy.
     */
    private CountDownTimer countDownTimer;
    public static final int DEFAULT_VALUE = 0;

    @Override
    public void initPresenter() {

    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void showEmpty(Object data) {
        // Hides the summary and shows the error panel. The retry button in the subclass reverses
        // this.
        confirmInformationLayout.setVisibility(View.GONE);
        errorLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void retry() {

    }

    @Override
    public void showError(Object data) {

        BaseActivity baseActivity = (BaseActivity) getActivity();
        // A failure leaves this screen for a separate failure screen instead of using the local
        // error panel.
        baseActivity.replaceFragment(new StopCardUnsuccessfulFragment_.FragmentBuilder_().build(), "StopCardUnsuccessfulFragment");

    }

    @Override
    public void showSuccess() {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        StopCardSuccessFragment successFragment = new StopCardSuccessFragment_.FragmentBuilder_().build();
        // The success screen receives the same request object as a field.
        successFragment.cardRequestInfo = cardRequest;
        baseActivity.replaceFragment(successFragment, "StopCardSuccessFragment");
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu,inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // countDownTimer is assigned only in setUpViews, so it is null if setUpViews never ran.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_close) {
            // Flag 1 pops the CardDashboardFragment entry inclusively, closing the whole flow back
            // to before the dashboard.
            getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String message) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String message) {

    }

    public void setUpViews() {
        // Confirm stays disabled until the timer's onFinish.
        confirmButton.setEnabled(false);
        presenter = new RequestCardPresenter(this);
        // The match ignores case, so "agent request" also matches. For that method the label is
        // reworded to a delivery area and the address line is hidden. getReplaceCardMethod must
        // not return null here.
        if(ReplaceCardFlowHelper.getInstance().getReplaceCardMethod().equalsIgnoreCase("Agent Request")){
            helloPaisaStoreLabel.setText(getResources().getString(R.string.request_card_area_of_delivery));
            storeAddressText.setVisibility(View.GONE);
        }

        if(cardRequest != null){
            deliveryMethodText.setText(cardRequest.getCardDeliveryMethod());
            storeLocationText.setText(cardRequest.getCardPickUpLocation());
            storeAddressText.setText(cardRequest.getCardPickUpAddress());

            // For example, a fee of 50 gives the note prefix, " 50 ", and then the deduction
            // suffix.
            String amount = String.valueOf(ConstantFile.REQUEST_CARD_FEES);
            noteAmountText.setText(getResources().getString(R.string.card_request_note_amount_deduction) + " "  + amount + " " + getString(R.string.card_request_and_will_be_deducted));
        }
        // Runs four seconds with one-second ticks. A tick with 2999 ms left shows "2", because
        // toSeconds truncates. The %60 keeps the shown number within 0 to 59.
        countDownTimer = new CountDownTimer(4000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String seconds = String.valueOf(TimeUnit.MILLISECONDS.toSeconds(millisUntilFinished)%60);
                confirmButton.setText(seconds);
            }

            @Override
            public void onFinish() {
                // When the countdown ends, the button is relabelled, enabled and restyled.
                confirmButton.setText("Confirm");
                confirmButton.setEnabled(true);
                confirmButton.setBackgroundResource(R.drawable.btn_success_bank);

            }
        }.start();
        // Requesting the options menu lets onCreateOptionsMenu add the close item.
        setHasOptionsMenu(true);
    }

    TextView deliveryMethodText, storeLocationText, noteAmountText, helloPaisaStoreLabel, storeAddressText;
    ConstraintLayout confirmInformationLayout, errorLayout;
    Button editButton, confirmButton, retryButton;
}
