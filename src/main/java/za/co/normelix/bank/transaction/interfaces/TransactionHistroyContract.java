package za.co.normelix.bank.transaction.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter base type bound to TransactionHistoryView, so presenters of this contract receive that
 * view.
 */
public final class TransactionHistroyContract {

public abstract static class ITransactionHistroyPresenter extends BasePresenter<TransactionHistoryView> {

    public ITransactionHistroyPresenter(TransactionHistoryView view) {
        super(view);
    }

}
}
