/*
 * Callback to a view that receives a loaded customer response together with its last-modified
 * value.
 */
package za.co.normelix.bank.dashboard.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.GetCustomerResponse;

public interface DashboardView extends BaseView {
    void onCustomerLoaded(GetCustomerResponse customerResponse, String lastModified);
}
