/*
 * View contract for the airtime purchase screen. It receives errors, loading state, a recharge
 * result, and either a created recipient or a failed creation; both of the last two arrive as a
 * CreateRecipientResponse.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.CreateRecipientResponse;
import za.co.normelix.bank.model.RechargeResponse;

public interface BuyAirtimeView extends BaseView {
    void showError(Object data);

    void showLoading(Object data);

    void showRechargeSuccess(RechargeResponse response);

    void showRecipientCreateFailure(CreateRecipientResponse recipientResponse);

    void showRecipientCreated(CreateRecipientResponse recipientResponse);
}
