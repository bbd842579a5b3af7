/*
 * Opens the international airtime flow from the dashboard and logs the INTERNATIONAL_AIRTIME
 * analytics event.
 */
package za.co.normelix.bank.airtime

import android.view.View
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import za.co.normelix.bank.DashboardActivity

internal class InternationalAirtimeClickListener(private val dashboardFragment: AirtimeDashboardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        val activity = dashboardFragment.activity
        // If the host is not a DashboardActivity, or the fragment has no activity, the click does
        // nothing and no event is tracked.
        if (activity is DashboardActivity) {
            activity.openAirtimeDetail(AirtimeType.INTERNATIONAL)
            AnalyticsManager.getInstance().trackEventWithDefaults("INTERNATIONAL_AIRTIME")
        }
    }
}
