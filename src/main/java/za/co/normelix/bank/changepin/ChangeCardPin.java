/*
 * Collects a new card PIN on a PinLockView keypad, rejects weak entries and, once a PIN is
 * accepted, hands it to ReEnterCardPin for confirmation. The isForSetPin argument chooses between
 * set and change wording and is passed along unchanged. The keypad listener and the Continue
 * button share the pin and inRetry fields. onComplete validates the entry and either enables
 * Continue or switches into retry mode, while onPinChange, onEmpty and resetPinEntry grey out and
 * disable the button whenever the entry is incomplete. The fragment needs an arguments bundle and
 * a host activity that is both an AppCompatActivity and a BaseActivity.
 */
package za.co.normelix.bank.changepin;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.andrognito.pinlockview.IndicatorDots;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;

public class ChangeCardPin extends BaseFragment {


    private Button continueButton;

    private TextView headerText, header2Text, errorMessage;

    /**
     * Read from the arguments in onCreateView; true selects the set-PIN titles and skips the
     * CHANGE_CARD_PIN analytics event.
     */
    private boolean isForSetPin = false;

    /**
     * Holds the last completed entry from onComplete and is not cleared when digits are deleted,
     * which is why the Continue click checks its length again.
     */
    private String pin;

    /**
     * True after a rejected PIN; while it is set, the button reads Retry and the next keypad
     * change or button press clears the entry through resetPinEntry.
     */
    private boolean inRetry = false;

    PinLockView pinLockView;
    IndicatorDots indicatorDots;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_change_card_pin, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();

        indicatorDots = view.findViewById(R.id.indicator_dots);
        pinLockView = view.findViewById(R.id.pinLockView);

        continueButton = view.findViewById(R.id.fragment_change_card_pin_bt_continue);
        headerText = (TextView) view.findViewById(R.id.fragment_change_card_pin_tv_header);
        header2Text = (TextView) view.findViewById(R.id.fragment_change_card_pin_tv_header2);
        errorMessage = (TextView) view.findViewById(R.id.fragment_change_card_pin_error_message);
        // getArguments() must be non-null here; PreSetCardPinFragment and PreChangeCardPinFragment
        // both supply this flag.
        isForSetPin = getArguments().getBoolean("isForSetPin");

        if (isForSetPin) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.set_your_card_pin);
            headerText.setText(R.string.set_your_card_pin);
        }else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.change_card_pin_title);
            AnalyticsManager.getInstance().trackEventWithDefaults("CHANGE_CARD_PIN");
            headerText.setText(R.string.change_your_card_pin);
        }
        header2Text.setText(R.string.enter_new_card_pin);

        // Links the dots so each typed digit fills one indicator; setIndicatorBackground later
        // recolours these same child views.
        pinLockView.attachIndicatorDots(indicatorDots);

        pinLockView.setPinLockListener(new com.andrognito.pinlockview.PinLockListener() {
            @Override
            public void onComplete(String pinString) {
                pin = pinString;
                // Counts how often the first digit appears anywhere in the entry, so "7707" gives
                // 3 and "7777" gives 4; repeats of other digits are not counted, so "1211" gives
                // 3.
                char firstChar = pin.charAt(0);
                int firstCharCount = 0;
                for (int i = 0; i < pin.length(); i++) {
                    if (firstChar == pin.charAt(i)) {
                        firstCharCount++;
                    }
                }
                // "1234" is rejected the same way as a PIN of one repeated digit
                int maxRecurrence = pin.equalsIgnoreCase("1234") ? 4 : firstCharCount;
                // A count of 4 means every digit of a four-digit entry equals the first, so "7777"
                // and "1234" take the error branch while "7707" passes.
                if (maxRecurrence < 4) {
                    errorMessage.setText("");
                    errorMessage.setVisibility(View.GONE);
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
                    setIndicatorBackground(R.drawable.ic_pin_lock_enter);
                    continueButton.setEnabled(true);
                    inRetry = false;
                } else {
                    // The error branch still enables the button but relabels it Retry, and inRetry
                    // makes the next click reset the keypad instead of navigating.
                    errorMessage.setText(getString(R.string.pin_error_message));
                    errorMessage.setVisibility(View.VISIBLE);
                    setIndicatorBackground(R.drawable.ic_incorrect_pass);
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
                    continueButton.setEnabled(true);
                    continueButton.setText("Retry");
                    inRetry = true;
                }
            }

            @Override
            public void onPinChange(int pinLength, String intermediatePin) {
                // Any keypad change after a rejected PIN clears the whole entry and leaves retry
                // mode, so the user starts again from empty.
                if (inRetry)
                    resetPinEntry(ChangeCardPin.this);
                // Partial entries keep Continue greyed out and disabled; once four digits are
                // reached, onComplete decides the state.
                if (pinLength != 4) {
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_bank));
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void onEmpty() {
                errorMessage.setVisibility(View.GONE);
                continueButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_bank));
                setIndicatorBackground(R.drawable.ic_pin_lock_back);
                continueButton.setEnabled(false);
            }
        });
        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!inRetry) {
                    // Ignores a click made before any entry has completed, when pin is still null,
                    // and forwards only a four-character PIN.
                    if ((pin != null) && pin.length() == 4) {
                        Fragment fragment = new ReEnterCardPin();
                        Bundle bundle = new Bundle();
                        // ReEnterCardPin receives the PIN under "pass" together with the mode
                        // flag.
                        bundle.putString("pass", pin);
                        bundle.putBoolean("isForSetPin", isForSetPin);
                        fragment.setArguments(bundle);
                        ((BaseActivity) getActivity()).addFragment(fragment, "ReEnterCardPin");
                    }
                } else {
                    resetPinEntry(ChangeCardPin.this);
                }
            }
        });

        setHasOptionsMenu(true);
        return view;
    }

    private void setIndicatorBackground(int resId) {
        // A missing indicator view counts as having no dots, so the loop does nothing.
        int count = indicatorDots != null ? indicatorDots.getChildCount() : 0;

        for (int i = 0; i < count; i++) {
            View v = indicatorDots.getChildAt(i);
            v.setBackgroundResource(resId);
        }
    }


    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void onOkClickErrorProccedDialog(String tag) {
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        switch (item.getItemId()) {
            case R.id.action_close:
                // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so this pops every entry
                // down to and including the one named "CardDashboardFragment".
                getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
                return true;

            default:
                break;
        }

        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String tag) {

    }

    /**
     * Static, but it works on the given fragment's views: it greys out and disables Continue,
     * restores the dot background, hides the error, relabels the button Continue, leaves retry
     * mode and clears the keypad. It is called both from the keypad listener and from the button
     * while in retry mode.
     */
    static void resetPinEntry(ChangeCardPin fragment) {
        fragment.continueButton.setBackground(fragment.getResources().getDrawable(R.drawable.btn_grey_bank));
        fragment.setIndicatorBackground(R.drawable.ic_pin_lock_back);
        fragment.continueButton.setEnabled(false);
        fragment.errorMessage.setVisibility(View.GONE);
        fragment.continueButton.setText("Continue");
        fragment.inRetry = false;
        fragment.pinLockView.resetPinLockView();
    }
    public void retry() {

    }

    @Override
    public void handleBackPress() {

    }
}
