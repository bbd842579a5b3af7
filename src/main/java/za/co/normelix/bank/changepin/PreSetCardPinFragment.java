/*
 * Intro screen for setting a card PIN for the first time. It hides the action bar, logs
 * SET_CARD_PIN and opens ChangeCardPin in set mode from its single button. The other BaseFragment
 * callbacks are left empty.
 */
package za.co.normelix.bank.changepin;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;

public class PreSetCardPinFragment extends BaseFragment {

    @Override
    public void initPresenter() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.fragment_pre_set_card_pin, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Logged in onCreateView, so the event fires each time this view is created, not once per
        // fragment.
        AnalyticsManager.getInstance().trackEventWithDefaults("SET_CARD_PIN");

        // The button with the dialog_change_card_pin_bt_cancel id is the forward action here: it
        // pushes the PIN entry screen with isForSetPin true under the tag "ChangeCardPin".
        Button cancelButton = view.findViewById(R.id.dialog_change_card_pin_bt_cancel);

        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Fragment fragment = new ChangeCardPin();
                Bundle bundle = new Bundle();
                bundle.putBoolean("isForSetPin", true);
                fragment.setArguments(bundle);
                ((BaseActivity) getActivity()).addFragment(fragment, "ChangeCardPin");
            }
        });

        return view;
    }

    @Override
    public void onOkClickErrorProccedDialog(String tag) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String tag) {

    }

    @Override
    public void handleBackPress() {

    }
    public void retry() {

    }
}
