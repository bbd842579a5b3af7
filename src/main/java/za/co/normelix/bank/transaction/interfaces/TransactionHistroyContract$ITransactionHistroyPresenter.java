package za.co.normelix.bank.transaction.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter base type bound to TransactionHistoryView, so presenters of this contract receive that
 * view.
 */
public abstract class TransactionHistroyContract$ITransactionHistroyPresenter extends BasePresenter<TransactionHistoryView> {

    public TransactionHistroyContract$ITransactionHistroyPresenter(TransactionHistoryView view) {
        super(view);
    }

}
