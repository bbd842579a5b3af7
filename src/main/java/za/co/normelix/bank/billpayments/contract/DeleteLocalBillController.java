/*
 * Base class holding the delete-bill presenter through PresenterHolder. Subclasses implement
 * deleteLocalBill, which takes the bill's id as a long.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class DeleteLocalBillController extends PresenterHolder<DeleteLocalBillContract.IDeleteLocalBillPresenter> {
    public abstract void deleteLocalBill(long id);

    public DeleteLocalBillController(DeleteLocalBillContract.IDeleteLocalBillPresenter presenter) {
        super(presenter);
    }
}
