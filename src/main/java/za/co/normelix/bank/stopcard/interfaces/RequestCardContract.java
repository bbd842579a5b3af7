package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;

public final class RequestCardContract {

public abstract static class IRequestCardPresenter extends BasePresenter<RequestCardView> {
    public IRequestCardPresenter(RequestCardView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    /**
     * Success carries no payload; only the outcome of the request is reported.
     */
    public abstract void onSuccess();
}
}
