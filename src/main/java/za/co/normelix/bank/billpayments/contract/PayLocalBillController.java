/*
 * Base class holding the pay-bill presenter through PresenterHolder. Subclasses implement
 * payLocalBill, which receives a PayLocalBillRequest, and the constructor only forwards the
 * presenter.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.PayLocalBillRequest;

public abstract class PayLocalBillController extends PresenterHolder<PayLocalBillContract.IPayLocalBillPresenter> {
    public abstract void payLocalBill(PayLocalBillRequest payLocalBillRequest);

    public PayLocalBillController(PayLocalBillContract.IPayLocalBillPresenter presenter) {
        super(presenter);
    }
}
