/*
 * Abstract use case for requesting a replacement card; execute takes the replace request plus the
 * card request information and reports the result to the presenter held since construction.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.CardRequestInformation;
import za.co.normelix.bank.model.ReplaceCardRequest;

public abstract class RequestCardInteractor extends PresenterHolder<RequestCardContract.IRequestCardPresenter> {
    public RequestCardInteractor(RequestCardContract.IRequestCardPresenter presenter) {
        super(presenter);
    }

    public abstract void execute(ReplaceCardRequest replaceCardRequest, CardRequestInformation cardRequestInformation);
}
