package za.co.normelix.bank.changepin.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.ChangeCardPinResponce;

/**
 * Presenter contract for changing a card PIN. Interactors report back through onSuccess and
 * onFailure.
 */
public final class ChangeCardPinContract {

public abstract static class IChangeCardPinPresenter extends BasePresenter<ChangeCardPinView> {

    public IChangeCardPinPresenter(ChangeCardPinView view) {
        super(view);

    }

    public abstract void onSuccess(ChangeCardPinResponce pinResponce);

    public abstract void onFailure(Object o);
}
}
