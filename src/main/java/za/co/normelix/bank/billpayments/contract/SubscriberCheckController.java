/*
 * Base class holding the subscriber-check presenter through PresenterHolder. Subclasses implement
 * checkSubscriber, which receives a SubscriberCheckRequest, and the constructor only forwards the
 * presenter to the superclass.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.SubscriberCheckRequest;

public abstract class SubscriberCheckController extends PresenterHolder<SubscriberCheckContract.ISubscriberCheckPresenter> {
    public abstract void checkSubscriber(SubscriberCheckRequest subscriberCheckRequest);

    public SubscriberCheckController(SubscriberCheckContract.ISubscriberCheckPresenter presenter) {
        super(presenter);
    }
}
