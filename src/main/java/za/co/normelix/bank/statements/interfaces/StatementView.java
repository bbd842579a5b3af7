/*
 * Screen callbacks the statement presenter drives: the statement list or empty state, and download
 * progress, completion and reset.
 */
package za.co.normelix.bank.statements.interfaces;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.StatementResponse;

public interface StatementView extends BaseView {
    void showStatements(List<StatementResponse.Statement> statementList);

    void onDownloadFinished();

    void updateProgress(int progress);

    void resetDownloadState();

    void showNoStatements();
}
