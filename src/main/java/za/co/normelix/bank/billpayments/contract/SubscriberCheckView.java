/*
 * Callbacks a screen implements for a subscriber check: the check response, or an untyped error or
 * failure object.
 */
package za.co.normelix.bank.billpayments.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.SubscriberCheckResponse;

public interface SubscriberCheckView extends BaseView {
    void showError(Object obj);

    void showFailure(Object obj);

    void showSubscriberCheckResult(SubscriberCheckResponse subscriberCheckResponse);
}
