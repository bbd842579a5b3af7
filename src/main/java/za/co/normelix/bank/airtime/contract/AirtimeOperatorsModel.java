/*
 * Abstract model for the airtime operator list; subclasses load operators and select one for a
 * given number string, reporting to the presenter.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class AirtimeOperatorsModel extends PresenterHolder<AirtimeOperatorsContract.IAirtimeOperatorPresenter> {
    public AirtimeOperatorsModel(AirtimeOperatorsContract.IAirtimeOperatorPresenter type) {
        super(type);
    }

    public abstract void loadOperators(String num);

    public abstract void selectOperator(String num);
}
