/*
 * Screen operations a card-status presenter calls: an empty result, an error, or the returned
 * status response.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.CheckCardStatusResponse;

public interface CheckCardStatusView extends BaseView {
    void showEmpty(Object param);

    void showError(Object param);

    void showCardStatus(CheckCardStatusResponse checkCardStatusResponse);
}
