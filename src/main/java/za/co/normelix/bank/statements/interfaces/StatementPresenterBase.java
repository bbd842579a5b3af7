/*
 * Ties statement API classes to the statement presenter type through PresenterHolder; StatementApi
 * reaches it as presenter.
 */
package za.co.normelix.bank.statements.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class StatementPresenterBase extends PresenterHolder<StatementContract.IStatementPresenter> {

    public StatementPresenterBase(StatementContract.IStatementPresenter presenter) {
        super(presenter);
    }
}
