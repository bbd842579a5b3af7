/*
 * Callbacks a screen implements for loading bill providers: the provider list, or an untyped error
 * or failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.LocalBillProvider;

public interface LocalBillProviderView extends BaseView {
    void showError(Object obj);

    void showFailure(Object obj);

    void showLocalBillProviders(List<LocalBillProvider> list);
}
