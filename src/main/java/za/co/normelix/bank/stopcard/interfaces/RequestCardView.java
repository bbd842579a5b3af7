/*
 * Screen operations a card-request presenter calls: empty, error, success and a retry hook.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface RequestCardView extends BaseView {
    void showEmpty(Object error);

    void showError(Object error);

    void showSuccess();

    void retry();
}
