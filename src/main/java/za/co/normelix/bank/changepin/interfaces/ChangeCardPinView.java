/*
 * Callbacks a change-PIN screen receives: retry, show an error, or go to success.
 */
package za.co.normelix.bank.changepin.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface ChangeCardPinView extends BaseView {
    void retry();

    void showError(Object failureObject);

    void navigateToSuccess(String message);
}
