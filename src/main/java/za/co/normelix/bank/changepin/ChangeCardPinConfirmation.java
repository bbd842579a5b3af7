/*
 * Shows the PIN entered on the earlier screens for a final confirmation and submits it through
 * ChangeCardPinConfirmationPresenter. The PIN and the mode arrive in the arguments as "pass" and
 * "isForSetPin". Confirm and Retry both call presenter.submitPin with the same stored PIN. Results
 * come back through the ChangeCardPinView methods: showError swaps the main layout for an error
 * layout, and navigateToSuccess pushes the success screen. Each outcome logs an analytics event
 * whose name depends on the mode, and the clicks rely on initPresenter having created the
 * presenter.
 */
package za.co.normelix.bank.changepin;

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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinView;
import za.co.normelix.bank.changepin.presenter.ChangeCardPinConfirmationPresenter;

public class ChangeCardPinConfirmation extends BaseFragment implements ChangeCardPinView {

    private boolean isForSetPin = false;

    String pin;

    Button confirmButton,editButton,retryButton;
    /**
     * Created in initPresenter with this fragment passed in as its ChangeCardPinView.
     */
    ChangeCardPinConfirmationPresenter presenter;

    TextView headerText, subHeaderText, pinText;
    private ConstraintLayout mainLayout, errorLayout;

    @Override
    public void initPresenter() {
        presenter = new ChangeCardPinConfirmationPresenter(this);

    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        super.onCreateOptionsMenu(menu, inflater);
        inflater.inflate(R.menu.payment_toolbar_menu, menu);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        View view;

        view = inflater.inflate(R.layout.fragment_change_card_pin_confirmation, container, false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        setHasOptionsMenu(true);

        confirmButton = (Button) view.findViewById(R.id.buttonConfirm);
        headerText = (TextView) view.findViewById(R.id.fragment_change_card_pin_confirmation_tv_1);
        editButton = (Button) view.findViewById(R.id.buttonEdit);
        pinText = (TextView) view.findViewById(R.id.fragment_change_card_pin_confirmation_tv_3);
        mainLayout = (ConstraintLayout) view.findViewById(R.id.fragment_change_card_pin_confirmation_main);
        errorLayout = (ConstraintLayout) view.findViewById(R.id.fragment_change_card_pin_confirmation_dashboardErrorLayout);
        retryButton = (Button) view.findViewById(R.id.btnRetry);
        subHeaderText = (TextView) view.findViewById(R.id.fragment_change_card_pin_confirmation_tv_2);

        TextView pleaseNoteText = view.findViewById(R.id.fragment_change_card_pin_please_note);
        TextView keepPinPrivateText = view.findViewById(R.id.fragment_change_card_pin_keep_pin_private);


        // The same "pass" value is shown on screen and also kept in pin for submission.
        pinText.setText(getArguments().getString("pass"));
        pin = getArguments().getString("pass");
        isForSetPin = getArguments().getBoolean("isForSetPin");

        // Only set mode replaces the sub-header text; change mode keeps the layout's own
        // sub-header.
        if (isForSetPin) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.set_your_card_pin);
            headerText.setText(R.string.you_are_about_set_card_pin);
            subHeaderText.setText(R.string.card_pin_label);
        }
        else {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.change_card_pin_title);
            headerText.setText(R.string.you_are_about_to_change);
        }

        confirmButton.setEnabled(true);
        confirmButton.setText(getResources().getString(R.string.confirm));
        setHasOptionsMenu(true);


        confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                presenter.submitPin(pin);
            }
        });

        editButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Pops inclusively, removing the back-stack entry named "ReEnterCardPin" and every
                // entry above it.
                getActivity().getSupportFragmentManager().popBackStack("ReEnterCardPin", 1);
            }
        });

        retryButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restores the main layout that showError hid and resubmits the unchanged PIN.
                errorLayout.setVisibility(View.GONE);
                presenter.submitPin(pin);
                mainLayout.setVisibility(View.VISIBLE);
            }
        });

        return view;
    }

    @Override
    public void onOkClickErrorProccedDialog(String tag) {
        // Acknowledging the error dialog finishes the whole host activity, not just this screen.
        getActivity().finish();
    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {

        switch (item.getItemId()) {
            case R.id.action_close:
                // Pops inclusively down to the "CardDashboardFragment" entry, the same as the
                // close action on the PIN entry screen.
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

    @Override
    public void retry() {

        // Hands the retry to the presenter's observeLifecycle, unlike the Retry button, which
        // resubmits the PIN directly.
        presenter.observeLifecycle();
    }


    @Override
    public void showError(Object failureObject) {
        // A failure replaces the whole confirmation UI with the error layout that holds the Retry
        // button.
        errorLayout.setVisibility(View.VISIBLE);
        mainLayout.setVisibility(View.GONE);
        if (isForSetPin)
        {
            AnalyticsManager.getInstance().trackEventWithDefaults("SET_CARD_PIN_FAIL");
        }else
        {
            AnalyticsManager.getInstance().trackEventWithDefaults("CHANGE_CARD_PIN_FAIL");
        }
    }

    @Override
    public void navigateToSuccess(String message) {
        // The success screen receives only the mode flag and is added under its TAG.
        Fragment fragment = new ChangeCardPinSucessFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("isForSetPin", isForSetPin);
        fragment.setArguments(bundle);
        ((BaseActivity) getActivity()).addFragment(fragment, ChangeCardPinSucessFragment.TAG);
        if (isForSetPin)
        {
            AnalyticsManager.getInstance().trackEventWithDefaults("SET_CARD_PIN_SUCCESS");
        }else
        {
            AnalyticsManager.getInstance().trackEventWithDefaults("CHANGE_CARD_PIN_SUCCESS");
        }
    }
}
