package za.co.normelix.bank.airtime.contract;

import java.util.List;

import za.co.normelix.bank.base.BasePresenter;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.RecipientHistoryResponse;

/**
 * Presenter contract for a recipient's details; the delete result and history arrive here.
 */
public final class ViewRecipientContract {

public abstract static class IViewRecipientPresenter extends BasePresenter<ViewRecipientView> {
    public IViewRecipientPresenter(ViewRecipientView view) {

        super(view);
    }

    public abstract void onError(Object data);

    public abstract void onDeleteSuccess(BaseResponse response);

    public abstract void onLoading(Object data);

    public abstract void onHistoryLoaded(List<RecipientHistoryResponse> list);
}
}
