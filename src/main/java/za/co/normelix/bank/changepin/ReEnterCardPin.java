/*
 * Second PIN-entry step of setting or changing a card PIN. It reads the first PIN ("pass") and the
 * mode flag from the fragment arguments and compares each completed entry from the pin pad against
 * that PIN. It then colours the indicator dots and the continue button to show a match or a
 * mismatch. The pad listener and the button share hasMismatch: after a mismatch the button reads
 * Retry, and either a tap or the next key press clears the pad through resetPin. On a match, a tap
 * passes the PIN and the flag on to ChangeCardPinConfirmation.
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
import com.andrognito.pinlockview.PinLockListener;
import com.andrognito.pinlockview.PinLockView;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;

public class ReEnterCardPin extends BaseFragment {
    private Button continueButton;
    private TextView headerText;
    private TextView headerText2;
    private TextView errorText;
    /**
     * PIN from the previous step, passed in under "pass"; each completed entry and each continue
     * tap is compared with it.
     */
    private String originalPin;
    private boolean isForSetPin;
    /**
     * Set only by a matching completed entry, so it stays null until the user re-enters the same
     * PIN.
     */
    private String enteredPin;
    IndicatorDots indicatorDots;
    PinLockView pinLockView;
    /**
     * True from a non-matching completed entry until resetPin runs; it decides whether the button
     * retries or moves on, and whether the next key press wipes the pad.
     */
    private boolean hasMismatch = false;

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_change_card_pin, container, false);
        indicatorDots = rootView.findViewById(R.id.indicator_dots);
        pinLockView = rootView.findViewById(R.id.pinLockView);

        continueButton = rootView.findViewById(R.id.fragment_change_card_pin_bt_continue);
        headerText = rootView.findViewById(R.id.fragment_change_card_pin_tv_header);
        headerText2 = rootView.findViewById(R.id.fragment_change_card_pin_tv_header2);
        errorText = rootView.findViewById(R.id.fragment_change_card_pin_error_message);

        headerText.setText(R.string.re_enter_your_card_pin);
        // The arguments must carry "pass"; the comparisons below call equalsIgnoreCase on
        // originalPin.
        originalPin = getArguments().getString("pass");
        isForSetPin = getArguments().getBoolean("isForSetPin");
        // The same flag picks the title and sub-header here and is forwarded unchanged to the
        // confirmation step; the host must be an AppCompatActivity with a support action bar.
        if (isForSetPin) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.set_your_card_pin);
            headerText2.setText(R.string.re_enter_new_card_pin);
        } else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.change_card_pin_title);
            headerText2.setText(R.string.re_enter_new_card_pin_you_want);
        }

        pinLockView.attachIndicatorDots(indicatorDots);
        pinLockView.setPinLockListener(new PinLockListener() {
            @Override
            public void onComplete(String pin) {
                if (originalPin.equalsIgnoreCase(pin)) {
                    enteredPin = pin;
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
                    setIndicatorsBackground(R.drawable.ic_correct_pass);
                    continueButton.setEnabled(true);
                    continueButton.setText("Continue");
                    hasMismatch = false;
                } else {
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
                    setIndicatorsBackground(R.drawable.ic_incorrect_pass);
                    errorText.setVisibility(View.VISIBLE);
                    errorText.setText(getResources().getString(R.string.card_set_pin_does_not_match));
                    // The button stays enabled on a mismatch so that tapping Retry can clear the
                    // pad.
                    continueButton.setEnabled(true);
                    continueButton.setText("Retry");
                    hasMismatch = true;
                }
            }

            @Override
            public void onPinChange(int length, String reset) {
                errorText.setVisibility(View.GONE);
                // After a mismatch, any key press resets the whole pad, so the user starts again
                // rather than editing the wrong entry.
                if (hasMismatch) {
                    resetPin(ReEnterCardPin.this);
                }

                // Only a full length of 4 leaves the button as set by onComplete; for example,
                // deleting one digit from 4 leaves 3 and greys the button out.
                if (length != 4) {
                    continueButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_bank));
                    continueButton.setEnabled(false);
                }
            }

            @Override
            public void onEmpty() {
                continueButton.setBackground(getResources().getDrawable(R.drawable.btn_grey_bank));
                setIndicatorsBackground(R.drawable.ic_pin_lock_back);
                continueButton.setEnabled(false);
            }
        });


        continueButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // enteredPin is checked again before navigating; if no match has happened yet, it
                // is null, equalsIgnoreCase(null) returns false, and the tap does nothing.
                if (!hasMismatch) {
                    if (originalPin.equalsIgnoreCase(enteredPin)) {
                        BaseActivity activity = (BaseActivity) getActivity();
                        String pass = enteredPin;
                        boolean isForSetPin = ReEnterCardPin.this.isForSetPin;
                        Fragment fragment = new ChangeCardPinConfirmation();
                        Bundle bundle = new Bundle();
                        bundle.putString("pass", pass);
                        bundle.putBoolean("isForSetPin", isForSetPin);
                        fragment.setArguments(bundle);
                        activity.showFragment(fragment, "ChangeCardPinConfirmation");
                    }
                } else {
                    resetPin(ReEnterCardPin.this);
                }
            }
        });
        setHasOptionsMenu(true);
        return rootView;
    }
    public void onSessionExpired() {

    }

    /**
     * Applies the drawable to every child dot; with no indicator view, childCount stays 0 and the
     * loop is skipped.
     */
    private void setIndicatorsBackground(int resId) {
        int childCount = 0;
        if (indicatorDots != null) {
            childCount = indicatorDots.getChildCount();
        }

        for (int i = 0; i < childCount; i++) {
            View view = indicatorDots.getChildAt(i);
            view.setBackgroundResource(resId);
        }

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    /**
     * Puts the screen back in its initial state: grey disabled Continue, neutral dots, hidden
     * error and an empty pad. The flag is cleared before the pad is reset, so if the pad reports
     * that reset through onPinChange, resetPin is not entered again.
     */
    static void resetPin(ReEnterCardPin reEnterageCardPin) {
        reEnterageCardPin.continueButton.setBackground(reEnterageCardPin.getResources().getDrawable(R.drawable.btn_grey_bank));
        reEnterageCardPin.setIndicatorsBackground(R.drawable.ic_pin_lock_back);
        reEnterageCardPin.continueButton.setEnabled(false);
        reEnterageCardPin.errorText.setVisibility(View.GONE);
        reEnterageCardPin.continueButton.setText("Continue");
        reEnterageCardPin.hasMismatch = false;
        reEnterageCardPin.pinLockView.resetPinLockView();
    }

    @Override
    public void handleBackPress() {
    }


    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() != R.id.action_close) {
            return super.onOptionsItemSelected(item);
        }
        // Flag 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the "CardDashboardFragment" entry
        // is popped along with everything above it.
        getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
        return true;
    }
    public void onDialogCancelled() {
        // do nothing needed
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String bankErrorType) {

    }

    @Override
    public void onOkClickErrorProccedDialog(String bankErrorType) {

    }
}
