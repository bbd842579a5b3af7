/*
 * Opens the local prepaid flow from the dashboard and then records the LOCAL_PREPAID analytics
 * event. If the host is not a DashboardActivity, the click has no effect.
 */
package za.co.normelix.bank.airtime

import android.view.View
import com.normelix.HelloFinSurv.analytics.AnalyticsManager
import za.co.normelix.bank.DashboardActivity

internal class LocalAirtimeClickListener(private val dashboardFragment: AirtimeDashboardFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val activity = dashboardFragment.activity
        if (activity is DashboardActivity) {
            activity.openAirtimeDetail(AirtimeType.LOCAL)
            AnalyticsManager.getInstance().trackEventWithDefaults("LOCAL_PREPAID")
        }
    }
}
