/*
 * Abstract base for the worker that adds and edits third-party beneficiaries. PresenterHolder
 * keeps the presenter passed in, so a subclass can report results back to it.
 * AddThirdPartyBeneficiaryPresenter creates a subclass with itself and forwards both calls to it
 * unchanged.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.PresenterHolder;
import za.co.normelix.bank.model.AddThirdPartyBeneficiaryiesRequest;
import za.co.normelix.bank.model.EditThirdPartyBeneficiaryRequest;

public abstract class AddThirdPartyBeneficiaryInteractor extends PresenterHolder<AddThirdPartyBeneficiaryContract.IAddThirdPartyBeneficiaryPresenter> {
    public AddThirdPartyBeneficiaryInteractor(AddThirdPartyBeneficiaryContract.IAddThirdPartyBeneficiaryPresenter addThirdPartyBeneficiaryContract$IThirdPartyStorePresenter) {
        super(addThirdPartyBeneficiaryContract$IThirdPartyStorePresenter);
    }

    public abstract void addBeneficiary(AddThirdPartyBeneficiaryiesRequest addThirdPartyBeneficiaryiesRequest);

    public abstract void editBeneficiary(EditThirdPartyBeneficiaryRequest editThirdPartyBeneficiaryRequest, String str);
}
