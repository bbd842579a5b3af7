/*
 * Sends the user from the bill payments dashboard to international bill payments. A click first
 * records an analytics event with the default attributes, then navigates using the dashboard
 * fragment's context.
 */
package za.co.normelix.bank.billpayments;

import android.view.View;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.util.Navigate;

final class InternationalBillPaymentClickListener implements View.OnClickListener {

    final BillPaymentsDashboardFragment fragment;

    @Override
    public final void onClick(View view) {
        AnalyticsManager instance = AnalyticsManager.getInstance();
        instance.trackEventWithDefaults("INTERNATIONAL_BILL_PAYMENT");
        Navigate.toRemitBillPayments(this.fragment.getContext());
    }

    InternationalBillPaymentClickListener(BillPaymentsDashboardFragment fragment) {
        this.fragment = fragment;
    }
}
