package za.co.normelix.bank.dashboard.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetCustomerResponse;

public final class DashBoardContract {

public abstract static class IDashboardPortfolioPresenter extends BasePresenter<DashboardView> {

    public IDashboardPortfolioPresenter(DashboardView view) {
        super(view);
    }

    public abstract void loadPortfolio(GetCustomerResponse getCustomerResponse, String accounts);
}
}
