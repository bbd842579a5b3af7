/*
 * Base for the add-bill presenter side. It passes the presenter to PresenterHolder, and subclasses
 * implement addBill to submit an AddBillRequest.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.AddBillRequest;

public abstract class AddBillController extends PresenterHolder<AddBillContract.IAddBillPresenter> {
    public abstract void addBill(AddBillRequest addBillRequest);

    public AddBillController(AddBillContract.IAddBillPresenter presenter) {
        super(presenter);
    }
}
