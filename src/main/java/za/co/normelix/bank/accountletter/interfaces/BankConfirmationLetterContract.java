package za.co.normelix.bank.accountletter.interfaces;

import za.co.normelix.bank.base.BasePresenter;

/**
 * Presenter contract for the letter flow; the remote model reports null, unsuccessful and sent
 * outcomes through these callbacks.
 */
public final class BankConfirmationLetterContract {

public abstract static class IConfirmationLetterPresenter extends BasePresenter<ConfirmationLetterView> {
    public IConfirmationLetterPresenter(ConfirmationLetterView view) {

        super(view);
    }


    public abstract void onNullResponse(Object data);

    public abstract void onUnsuccessfulResponse(Object data);

    public abstract void onLetterSent();
}
}
