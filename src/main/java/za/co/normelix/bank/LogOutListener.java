/*
 * Bridges the logout dialog to the dashboard: confirming shows the activity's progress indicator,
 * then starts DashboardActivity.refreshAccessToken; cancelling does nothing.
 */
package za.co.normelix.bank;

import za.co.normelix.bank.dialog.DialogLogOut;

class LogOutListener implements DialogLogOut.DialogLogOutClickListener {
    final DashboardActivity activity;

    LogOutListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLogOut() {
        this.activity.setProgressVisible(true);
        DashboardActivity.refreshAccessToken(this.activity);
    }

    @Override
    public void onCancel() {
    }
}
