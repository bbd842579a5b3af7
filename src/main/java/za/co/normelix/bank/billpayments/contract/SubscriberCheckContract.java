package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.SubscriberCheckResponse;

/**
 * Presenter for the subscriber check. Its result, error and failure callbacks match
 * SubscriberCheckView.
 */
public final class SubscriberCheckContract {

public abstract static class ISubscriberCheckPresenter extends BasePresenter<SubscriberCheckView> {
    public abstract void onErrorMessage(Object obj);

    public abstract void onFailure(Object obj);

    public abstract void onSuccess(SubscriberCheckResponse subscriberCheckResponse);

    public ISubscriberCheckPresenter(SubscriberCheckView view) {
        super(view);
    }
}
}
