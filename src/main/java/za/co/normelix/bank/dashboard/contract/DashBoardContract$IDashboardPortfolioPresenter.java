package za.co.normelix.bank.dashboard.contract;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.GetCustomerResponse;

public abstract class DashBoardContract$IDashboardPortfolioPresenter extends BasePresenter<DashboardView> {

    public DashBoardContract$IDashboardPortfolioPresenter(DashboardView view) {
        super(view);
    }

    public abstract void loadPortfolio(GetCustomerResponse getCustomerResponse, String accounts);
}
