/*
 * Screen contract for stopping a card, adding only a retry hook.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

public interface StopCardView extends BaseView {
    void retry();
}
