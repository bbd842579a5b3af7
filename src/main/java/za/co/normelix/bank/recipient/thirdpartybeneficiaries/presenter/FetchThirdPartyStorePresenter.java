/*
 * Loads the third-party store list and hands it to the fragment sorted by description, ignoring
 * letter case. loadStore shows progress and asks a FetchThirdPartyStoreInteractorImpl built with
 * this presenter to fetch. The result comes back through onStoreFetched, which either hides
 * progress for an absent or empty list or sorts the list in place and passes on the whole
 * response. After onDetach clears the view, results and errors are dropped.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.presenter;

import java.util.Collections;
import java.util.Comparator;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryData;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryResponce;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.FetchThirdPartyStoreFragment;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interactor.FetchThirdPartyStoreInteractorImpl;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreInteractor;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreView;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchThirdPartyStorePresenter extends FetchThirdPartyStoreContract.IThirdPartyStorePresenter {
    private FetchThirdPartyStoreInteractor interactor;
    private FetchThirdPartyStoreView view;

    /**
     * Orders by lower-cased description, so "apple" comes before "Banana"; a plain compareTo would
     * put "Banana" first because 'B' sorts before 'a'. Both descriptions must be non-null.
     */
    class BeneficiaryDescriptionComparator implements Comparator<ThirdPartyStoreBeneficiaryData> {
        BeneficiaryDescriptionComparator() {
        }

        public int compare(ThirdPartyStoreBeneficiaryData thirdPartyStoreBeneficiaryData, ThirdPartyStoreBeneficiaryData thirdPartyStoreBeneficiaryData2) {
            return thirdPartyStoreBeneficiaryData.getBeneficiaryDescription().toLowerCase().compareTo(thirdPartyStoreBeneficiaryData2.getBeneficiaryDescription().toLowerCase());
        }
    }

    public FetchThirdPartyStorePresenter(FetchThirdPartyStoreView fetchThirdPartyStoreView) {
        super(fetchThirdPartyStoreView);
        this.view = fetchThirdPartyStoreView;
        // The interactor is given this presenter so that it can call back into it with the fetched
        // store.
        this.interactor = new FetchThirdPartyStoreInteractorImpl(this);
    }

    @Override
    public void onAny() {
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onNetworkError(NetworkErrorType networkErrorType) {
        FetchThirdPartyStoreView fetchThirdPartyStoreView = this.view;
        if (fetchThirdPartyStoreView != null) {
            ((BaseFragment) fetchThirdPartyStoreView).showErrorDialog(networkErrorType);
        }
    }

    @Override
    public void onStoreFetched(ThirdPartyStoreBeneficiaryResponce thirdPartyStoreBeneficiaryResponce) {
        // A null response, null data or an empty list all end here; the fragment only has its
        // progress hidden.
        if (thirdPartyStoreBeneficiaryResponce == null || thirdPartyStoreBeneficiaryResponce.getData() == null || thirdPartyStoreBeneficiaryResponce.getData().getThirdPartyBeneficiaries().size() <= 0) {
            FetchThirdPartyStoreView fetchThirdPartyStoreView = this.view;
            if (fetchThirdPartyStoreView == null) {
                return;
            }
            // an empty store hides the progress started by loadStore
            FetchThirdPartyStoreFragment fragment = (FetchThirdPartyStoreFragment) fetchThirdPartyStoreView;
            fragment.setProgressVisible(false);
            return;
        }
        // The sort changes the list inside the response, so the fragment receives that same object
        // already ordered; because Collections.sort is stable, equal descriptions keep their
        // original order.
        Collections.sort(thirdPartyStoreBeneficiaryResponce.getData().getThirdPartyBeneficiaries(), new BeneficiaryDescriptionComparator());
        // The view is checked again after sorting; if the fragment detached in the meantime, the
        // sorted data is dropped.
        FetchThirdPartyStoreView fetchThirdPartyStoreView2 = this.view;
        if (fetchThirdPartyStoreView2 == null) {
            return;
        }
        ((FetchThirdPartyStoreFragment) fetchThirdPartyStoreView2).onBeneficiariesLoaded(thirdPartyStoreBeneficiaryResponce);
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    /**
     * Unlike the add presenter, this one fetches nothing when no view is attached, so a call
     * before attach or after onDetach does nothing.
     */
    public void loadStore() {
        FetchThirdPartyStoreView fetchThirdPartyStoreView = this.view;
        if (fetchThirdPartyStoreView != null) {
            ((BaseFragment) fetchThirdPartyStoreView).setProgressVisible(true);
            this.interactor.fetchStore();
        }
    }
}
