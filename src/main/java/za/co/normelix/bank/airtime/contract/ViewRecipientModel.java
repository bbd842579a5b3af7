/*
 * Abstract model for the recipient details screen, with separate local and international versions
 * of delete and history loading, each keyed by an int recipient id.
 */
package za.co.normelix.bank.airtime.contract;

import za.co.normelix.bank.base.PresenterHolder;

public abstract class ViewRecipientModel extends PresenterHolder<ViewRecipientContract.IViewRecipientPresenter> {
    public ViewRecipientModel(ViewRecipientContract.IViewRecipientPresenter type) {

        super(type);
    }

    public abstract void deleteLocalRecipient(int recepId);

    public abstract void deleteInternationalRecipient(int recepId);

    public abstract void loadLocalHistory(int recepId);

    public abstract void loadInternationalHistory(int recepId);
}
