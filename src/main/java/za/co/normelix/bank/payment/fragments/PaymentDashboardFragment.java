package za.co.normelix.bank.payment.fragments;

import android.view.View;

import za.co.normelix.bank.base.BaseFragment;

/**
 * The payments dashboard's tiles (pay a recipient, once-off payment, history, my recipients,
 * request money, bill payment, pay a cellphone number); PaymentDashboardFragment_ binds them and
 * their clicks.
 */
public class PaymentDashboardFragment extends BaseFragment {
    View dashboardLayoutOne;
    View dashboardLayoutTwo;
    View dashboardLayoutThree;
    View dashboardLayoutFour;
    View dashboardLayoutFive;
    View dashboardLayoutSix;
    View dashboardLayoutSeven;

    @Override
    public void handleBackPress() {
    }

    @Override
    public void onOkClickErrorProccedDialog(String errorcode) {
    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String errorCode) {
    }
}
