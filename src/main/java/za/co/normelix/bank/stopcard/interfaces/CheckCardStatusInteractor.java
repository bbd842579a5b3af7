/*
 * Abstract use case that a concrete interactor implements to check a card's status and report the
 * outcome back to the presenter it holds.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.CheckCardStatusRequest;

public abstract class CheckCardStatusInteractor extends PresenterHolder<CheckCardStatusContract.ICheckCardStatusPresenter> {
    public CheckCardStatusInteractor(CheckCardStatusContract.ICheckCardStatusPresenter presenter) {
        super(presenter);
    }

    public abstract void execute(CheckCardStatusRequest checkCardStatusRequest);
}
