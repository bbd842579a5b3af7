package za.co.normelix.bank;

/**
 * The module's main activity under the name that the app starts it by (util/Navigate.toBank*), as
 * AndroidAnnotations generates it for DashboardActivity.
 */
public final class MainActivity_ extends DashboardActivity {
}
