/*
 * View contract for the prepaid airtime home screen. It has separate hooks for general errors,
 * recharge errors, loading and purchase success. It also receives the country list and both the
 * full and the recent recipient lists, which share GetRecipientResponse.
 */
package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.Countries;
import za.co.normelix.bank.model.GetRecipientResponse;

public interface BuyPrepaidAirtimeView extends BaseView {
    void showError(Object data);

    void showRechargeError(Object data);

    void showLoading(Object data);

    void showRecipients(List<GetRecipientResponse> recipientList);

    void showCountries(List<Countries> countriesList);

    void showPurchaseSuccess(Object data);

    void showRecentRecipients(List<GetRecipientResponse> recipientList);
}
