package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetStopCardCodesResponse;

/**
 * Presenter contract for stop-card codes. Failures and empty results arrive as untyped payloads;
 * success arrives as the parsed response.
 */
public final class FetchStopCardCodesContract {

public abstract static class IFetchStopCardCodesPresenter extends BasePresenter<FetchStopCardCodesView> {
    public IFetchStopCardCodesPresenter(FetchStopCardCodesView view) {
        super(view);
    }

    public abstract void onError(Object param);

    public abstract void onEmpty(Object param);

    public abstract void onSuccess(GetStopCardCodesResponse getStopCardCodesResponse);
}
}
