package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.OperatorsResponse;

/**
 * Presenter contract for the operator list; error, loading and loaded results arrive here from the
 * model.
 */
public final class AirtimeOperatorsContract {

public abstract static class IAirtimeOperatorPresenter extends BasePresenter<AirtimeOperatorsView> {
    public IAirtimeOperatorPresenter(AirtimeOperatorsView view) {

        super(view);
    }

    public abstract void onError(Object data);

    public abstract void onLoading(Object data);

    public abstract void onOperatorsLoaded(List<OperatorsResponse> list);
}
}
