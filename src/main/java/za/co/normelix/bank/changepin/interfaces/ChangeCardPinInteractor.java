/*
 * Abstract interactor bound to a change-PIN presenter through PresenterHolder; subclasses
 * implement changePin, which sends the request and reports to that presenter.
 */
package za.co.normelix.bank.changepin.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.ChangeCardPinRequest;

public abstract class ChangeCardPinInteractor extends PresenterHolder<ChangeCardPinContract.IChangeCardPinPresenter> {
    public ChangeCardPinInteractor(ChangeCardPinContract.IChangeCardPinPresenter presenter) {
        super(presenter);
    }

    public abstract void changePin(ChangeCardPinRequest changeCardPinRequest);
}
