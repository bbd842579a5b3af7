/*
 * Drives the dashboard's customer load and turns the loaded customer into display text.
 * fetchAccountDetails shows the progress indicator and asks a PortfolioPresenter, built with this
 * presenter as its callback, to load the customer by user name. loadPortfolio hides progress,
 * passes the customer to the view, then builds the full name and account-details text that
 * getFullName and getAccountDetails return later. onNetworkError shows an error dialog. onDetach
 * clears the view, so later calls skip all UI updates but still build the text.
 */
package za.co.normelix.bank.dashboard.presenter;

import za.co.normelix.bank.dashboard.contract.DashBoardContract;
import za.co.normelix.bank.dashboard.contract.DashboardView;
import za.co.normelix.bank.dashboard.portfolio.PortfolioPresenter;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.utils.NetworkErrorType;
import timber.log.Timber;

public class DashBoardPresenter extends DashBoardContract.IDashboardPortfolioPresenter {
    private PortfolioPresenter interactor;
    private DashboardView view;

    public DashBoardPresenter(DashboardView view) {
        super(view);
        this.view = view;
        // The interactor is given this presenter, so it holds a reference back to it for the whole
        // presenter lifetime.
        interactor = new PortfolioPresenter(this);
    }

    @Override
    public void onAttach() {
    }

    public String getFullName() {
        return fullName;
    }
    /**
     * Null until a load succeeds; the getter turns null into an empty string.
     */
    private String accountDetails;
    private String fullName = "";
    @Override
    public void onAny() {
    }

    public String getAccountDetails() {
        return accountDetails != null ? accountDetails : "";
    }

    @Override
    public void onNetworkError(NetworkErrorType type) {
        if (view != null) {
            view.showErrorDialog(type);
        }
    }

    @Override
    public void loadPortfolio(GetCustomerResponse customer, String userName) {
        if (view != null) {
            view.setProgressVisible(false);
            view.onCustomerLoaded(customer, userName);
        }


        // Any failure here, such as missing data, an empty account list or a null sub-product, is
        // only logged. If the line that builds the account details throws, fullName is already
        // updated but accountDetails keeps its previous value.
        try {
            // With several accounts, use the last one whose sub-product is PT99173
            int accountIndex = 0;
            // A single account always uses index 0; with several and no match, index 0 is kept;
            // with an empty list, get(0) below throws into the catch.
            if (customer.getData().getAccounts().size() > 1) {
                for (int i = 0; i < customer.getData().getAccounts().size(); i++) {
                    if (customer.getData().getAccounts().get(i).getSubProduct().equals("PT99173")) {
                        accountIndex = i;
                    }
                }
            }

            fullName = customer.getData().getPersonalDetail().getFirstName() + " " + customer.getData().getPersonalDetail().getLastName();
            accountDetails = "Account details" + "\n" + "Bank name:" + "\t " + "Sasfin Bank" + "\n" + "Branch code:" + "\t" + "683000" + "\n" + "Account holder:" + "\t" + customer.getData().getPersonalDetail().getTitle() + " " + customer.getData().getPersonalDetail().getFirstName() + " " + customer.getData().getPersonalDetail().getLastName() + "\n" + "Account number:" + "\t" + customer.getData().getAccounts().get(accountIndex).getAccountNumber() + "\n" + "Account type:" + "\t" + "CURRENT";
        } catch (Exception e) {
            Timber.e("error"+e.getMessage());
        }
    }

    @Override
    public void onDetach() {
        view = null;
    }

    /**
     * The load is requested even when no view is attached; only the progress indicator depends on
     * the view.
     */
    public void fetchAccountDetails(String userName) {
        if (view!=null){
            view.setProgressVisible(true);
        }
        interactor.loadCustomer(userName);
    }
}
