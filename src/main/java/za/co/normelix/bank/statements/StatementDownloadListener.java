/*
 * Handles confirmation in the paid-statement download dialog. onYes shows progress on the
 * fragment, asks its presenter to open the statement and records an analytics event with the
 * month; cancelling does nothing.
 */
package za.co.normelix.bank.statements;

import java.util.HashMap;

import za.co.normelix.bank.dialog.DialogDownload;
import za.co.normelix.bank.model.StatementResponse;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

class StatementDownloadListener implements DialogDownload.DialogDownloadClickListener {
    final StatementFragment fragment;

    StatementDownloadListener(StatementFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onYes(StatementResponse.Statement s) {
        fragment.setProgressVisible(true);

        fragment.presenter.openStatement(s);

        HashMap<String, Object> map = new HashMap<>();
        map.put("month", s.getStatementMonth());
        // Marked "paid" because StatementFragment shows this dialog only for statements that are
        // neither on the device nor free.
        map.put("isPaid", "paid");
        AnalyticsManager.getInstance().trackEvent("STATEMENT_DOWNLOAD_INIT", map);
    }

    @Override
    public void onCancel() {

    }
}
