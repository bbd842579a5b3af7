/*
 * Abstract use case that sends a stop-card request and reports the outcome to the presenter it was
 * constructed with.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.StopCardRequest;

public abstract class StopCardInteractor extends PresenterHolder<StopCardContract.IStopCardPresenter> {
    public StopCardInteractor(StopCardContract.IStopCardPresenter presenter) {
        super(presenter);
    }

    public abstract void execute(StopCardRequest stopCardRequest);
}
