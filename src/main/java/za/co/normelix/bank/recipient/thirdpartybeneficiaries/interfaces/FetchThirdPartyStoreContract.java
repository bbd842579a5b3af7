package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryResponce;

/**
 * Presenter contract for the third-party store list. The concrete presenter treats a null or empty
 * response passed to onStoreFetched as nothing to show.
 */
public final class FetchThirdPartyStoreContract {

public abstract static class IThirdPartyStorePresenter extends BasePresenter<FetchThirdPartyStoreView> {
    public IThirdPartyStorePresenter(FetchThirdPartyStoreView fetchThirdPartyStoreView) {
        super(fetchThirdPartyStoreView);
    }

    public abstract void onStoreFetched(ThirdPartyStoreBeneficiaryResponce thirdPartyStoreBeneficiaryResponce);
}
}
