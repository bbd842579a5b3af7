package za.co.normelix.bank.statements.interfaces;

import okhttp3.ResponseBody;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.StatementResponse;

/**
 * Callbacks the API layer uses to hand results back. The view comes through BasePresenter.
 */
public abstract class StatementContract$IStatementPresenter extends BasePresenter<StatementView> {
    public StatementContract$IStatementPresenter(StatementView view) {
        super(view);
    }

    public abstract void onStatementsReceived(StatementResponse statementResponse);

    public abstract void onDownloadResponse(ResponseBody responseBody);

    public abstract void onDownloadFailed();

    /**
     * Reports a server answer of no statements, kept apart from network errors.
     */
    public abstract void onNoStatements();
}
