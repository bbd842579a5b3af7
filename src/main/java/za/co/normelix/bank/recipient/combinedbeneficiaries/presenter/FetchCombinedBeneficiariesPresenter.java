/*
 * Pages through the combined beneficiaries list for a recipient-selection screen. loadNextPage
 * asks the fetcher for currentPage using the fixed filters Active and All. The fetcher's callbacks
 * advance the page counter, append a null marker when more pages exist, and push either the data
 * or an empty state to the view. currentPage, hasMorePages and totalPages are shared between
 * loadNextPage and the callbacks, and reset rewinds the first two for a fresh listing. After
 * onDetach clears the view, callbacks still update paging state but touch no UI.
 */
package za.co.normelix.bank.recipient.combinedbeneficiaries.presenter;

import java.text.SimpleDateFormat;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.data.remote.beneficiaries.CombinedBeneficiariesFetcherImpl;
import za.co.normelix.bank.model.CombinedBeneficiariesResponse;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.CombinedBeneficiariesFetcher;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.CombinedBeneficiariesView;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.FetchCombinedBeneficiariesContract;
import za.co.normelix.bank.utils.NetworkErrorType;

public class FetchCombinedBeneficiariesPresenter extends FetchCombinedBeneficiariesContract.IFetchCombinedBeneficiariesPresenter{

    private CombinedBeneficiariesFetcher fetcher;
    private CombinedBeneficiariesView view;

    private SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
    private SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMdd");

    private String statusFilter = "Active";
    private String typeFilter = "All";
    /**
     * Cleared whenever a load yields nothing or a stop condition is hit; only the constructor,
     * reset and a non-empty page set it to true.
     */
    private boolean hasMorePages;
    private int currentPage;
    /**
     * Starts at 1 so that the first loadNextPage call, with currentPage 1, passes the bound check
     * before any response has supplied a real page count.
     */
    private int totalPages = 1;

    public FetchCombinedBeneficiariesPresenter(CombinedBeneficiariesView view) {
        super(view);
        this.view = view;
        fetcher = new CombinedBeneficiariesFetcherImpl(this);
        hasMorePages = true;
        currentPage = 1;

    }

    @Override
    public void onNetworkError(NetworkErrorType error) {
        // The view is cast to BaseFragment here and to SelectRecipientFragment elsewhere, so the
        // view given to the constructor must be both, or these calls throw ClassCastException.
        if (this.view != null) {
            ((BaseFragment) this.view).showErrorDialog(error);
        }
    }

    @Override
    public void onAny() {

    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onLoadStart() {
        // Follows the same steps as the empty-result branch of onLoadSuccess: on page 1 the
        // no-recipients state is shown, then paging stops and the view is given null.
        if(currentPage == 1) {
            if (this.view != null) {
                ((SelectRecipientFragment) view).showNoRecipients();
            }
        }

        hasMorePages = false;
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectRecipientFragment) view).showBeneficiaries(null);
        }
    }

    @Override
    public void onLoadSuccess(CombinedBeneficiariesResponse result) {

        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
        }

        // Example: the first page has 10 entries and reports 3 pages. currentPage goes from 1 to
        // 2, 2 <= 3 appends the null marker, and totalPages becomes 3.
        if (result.getData().getBeneficiaries().size() > 0) {
            currentPage = currentPage + 1;
            // Compares against the page count reported by this response. Example: with 3 pages,
            // loading page 3 moves currentPage to 4, which is greater than 3, so no null marker
            // is added.
            if (currentPage <= result.getData().getNumberOfPages()) {
                // a null entry marks the list as having more pages to load
                result.getData().getBeneficiaries().add(null);
            }

            if (this.view != null) {
                ((SelectRecipientFragment) view).showBeneficiaries(result.getData());
            }

            hasMorePages = true;
            totalPages = result.getData().getNumberOfPages();
        } else {
            if(currentPage == 1) {
                if (this.view != null) {
                    ((SelectRecipientFragment) view).showNoRecipients();
                }
            }

            // On a later page only showBeneficiaries(null) is called, without the no-recipients
            // state.
            hasMorePages = false;
            if (this.view != null) {
                ((BaseFragment) this.view).setProgressVisible(false);
                ((SelectRecipientFragment) view).showBeneficiaries(null);
            }
        }
    }

    @Override
    public void onLoadError(Object error) {
        // Errors and failures hide progress and show the empty state but leave currentPage and
        // hasMorePages untouched, so a later loadNextPage asks for the same page again.
        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectRecipientFragment) view).showNoRecipients();
        }
    }

    @Override
    public void onLoadFailure(Object error) {

        if (this.view != null) {
            ((BaseFragment) this.view).setProgressVisible(false);
            ((SelectRecipientFragment) view).showNoRecipients();
        }
    }

    @Override
    public void onDetach() {
        this.view = null;
    }

    public void reset(){
        // totalPages is not reset, so it keeps the page count of the last non-empty response until
        // the next one replaces it.
        currentPage = 1;
        hasMorePages = true;
    }

    public void loadNextPage(){
        // Example: after page 3 of 3, currentPage is 4 and totalPages is 3, so this branch stops
        // instead of fetching.
        if (!hasMorePages || currentPage > totalPages) {
            hasMorePages = false;
            if (this.view != null) {
                ((BaseFragment) this.view).setProgressVisible(false);
                ((SelectRecipientFragment) view).showBeneficiaries(null);
            }

        } else {
            fetcher.fetch(statusFilter, typeFilter, currentPage);
        }
    }

}
