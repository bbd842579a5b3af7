package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.ThirdPartyBeneficiaryResponse;

/**
 * Presenter contract for adding or editing a third-party beneficiary. Results come back through
 * onAddResult, onAddSuccess and onEditSuccess.
 */
public final class AddThirdPartyBeneficiaryContract {

public abstract static class IAddThirdPartyBeneficiaryPresenter extends BasePresenter<AddThirdPartyBeneficiaryView> {
    public IAddThirdPartyBeneficiaryPresenter(AddThirdPartyBeneficiaryView addThirdPartyBeneficiaryView) {
        super(addThirdPartyBeneficiaryView);
    }

    public abstract void onAddResult(ThirdPartyBeneficiaryResponse thirdPartyBeneficiaryResponse);

    public abstract void onAddSuccess(Object obj);

    public abstract void onEditSuccess(Object obj);
}
}
