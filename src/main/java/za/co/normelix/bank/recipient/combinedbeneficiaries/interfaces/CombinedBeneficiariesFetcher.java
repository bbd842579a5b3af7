/*
 * Base for objects that load one page of combined beneficiaries for the held presenter; subclasses
 * implement fetch with a status filter, a type filter and a page number.
 */
package za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class CombinedBeneficiariesFetcher extends PresenterHolder<FetchCombinedBeneficiariesContract.IFetchCombinedBeneficiariesPresenter> {
    public CombinedBeneficiariesFetcher(FetchCombinedBeneficiariesContract.IFetchCombinedBeneficiariesPresenter presenter) {
        super(presenter);
    }

    public abstract void fetch(String status, String type, int page);
}
