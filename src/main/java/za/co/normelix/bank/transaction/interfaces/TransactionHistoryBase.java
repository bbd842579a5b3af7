/*
 * Abstract base that hands a transaction-history presenter to the PresenterHolder superclass
 * through its constructor.
 */
package za.co.normelix.bank.transaction.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class TransactionHistoryBase extends PresenterHolder<TransactionHistroyContract.ITransactionHistroyPresenter> {

    public TransactionHistoryBase(TransactionHistroyContract.ITransactionHistroyPresenter presenter) {
        super(presenter);
    }
}
