/*
 * Abstract fetcher for the third-party store list that holds, through PresenterHolder, the
 * presenter that receives the result. FetchThirdPartyStorePresenter builds an implementation with
 * itself and calls fetchStore only while a view is attached.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class FetchThirdPartyStoreInteractor extends PresenterHolder<FetchThirdPartyStoreContract.IThirdPartyStorePresenter> {
    public FetchThirdPartyStoreInteractor(FetchThirdPartyStoreContract.IThirdPartyStorePresenter fetchThirdPartyStoreContract$IThirdPartyStorePresenter) {
        super(fetchThirdPartyStoreContract$IThirdPartyStorePresenter);
    }

    public abstract void fetchStore();
}
