/*
 * View contract for the add-prepaid-recipient screen; beyond BaseView it receives a general
 * message, two kinds of MSISDN validation result and the product list.
 */
package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.ProductsByOperaResponse;
import za.co.normelix.bank.model.ValidateMsisdnResponse;

public interface AddPrepaidRecipientView extends BaseView {
    void showMessage(Object message);

    void showMsisdnValidation(ValidateMsisdnResponse response);

    void showMsisdnCheck(ValidateMsisdnResponse response);

    void showProducts(List<ProductsByOperaResponse> products);
}
