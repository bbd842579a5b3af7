/*
 * Abstract base for portfolio views that hands the given portfolio presenter to PresenterHolder
 * when constructed.
 */
package za.co.normelix.bank.dashboard.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class DashboardPortfolioView extends PresenterHolder<DashBoardContract.IDashboardPortfolioPresenter> {
    public DashboardPortfolioView(DashBoardContract.IDashboardPortfolioPresenter presenter) {
        super(presenter);
    }
}
