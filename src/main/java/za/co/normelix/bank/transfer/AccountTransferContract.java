package za.co.normelix.bank.transfer;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.AccountTransferResponse;

/**
 * Presenter contract for transfers between the customer's own accounts. A successful result
 * carries the full response.
 */
public final class AccountTransferContract {

public abstract static class IAccountTransferPresenter extends BasePresenter<AccountTransferView> {
    public IAccountTransferPresenter(AccountTransferView view) {
        super(view);
    }

    public abstract void onError(Object message);

    public abstract void onFail(Object payload);

    public abstract void onSuccess(AccountTransferResponse response);
}
}
