package za.co.normelix.bank.statements.interfaces;

import okhttp3.ResponseBody;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.StatementResponse;

/**
 * Callbacks the API layer uses to hand results back. The view comes through BasePresenter.
 */
public final class StatementContract {

public abstract static class IStatementPresenter extends BasePresenter<StatementView> {
    public IStatementPresenter(StatementView view) {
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
}
