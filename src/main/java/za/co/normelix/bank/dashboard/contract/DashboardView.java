package za.co.normelix.bank.dashboard.contract;

import za.co.normelix.bank.base.BaseView;

public interface DashboardView extends BaseView {
}
