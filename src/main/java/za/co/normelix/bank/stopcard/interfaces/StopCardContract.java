package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;

public final class StopCardContract {

public abstract static class IStopCardPresenter extends BasePresenter<StopCardView> {
    public IStopCardPresenter(StopCardView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    /**
     * Success carries no payload; callers learn only that the request succeeded.
     */
    public abstract void onSuccess();
}
}
