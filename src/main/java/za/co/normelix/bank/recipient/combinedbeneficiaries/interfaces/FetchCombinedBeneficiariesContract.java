package za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.CombinedBeneficiariesResponse;

/**
 * Presenter contract for loading combined beneficiaries. A fetcher reports each load through these
 * four callbacks.
 */
public final class FetchCombinedBeneficiariesContract {

public abstract static class IFetchCombinedBeneficiariesPresenter extends BasePresenter<CombinedBeneficiariesView> {
    public IFetchCombinedBeneficiariesPresenter(CombinedBeneficiariesView view) {
        super(view);
    }

    public abstract void onLoadError(Object error);

    public abstract void onLoadFailure(Object error);

    public abstract void onLoadStart();

    public abstract void onLoadSuccess(CombinedBeneficiariesResponse result);
}
}
