package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

/**
 * RequestCardPresenter calls these directly and passes null to both failure hooks.
 */
public interface RequestCardView extends BaseView {
    void onShowEmpty(Object error);

    void onShowFailed(Object error);

    void onShowSuccess();
}
