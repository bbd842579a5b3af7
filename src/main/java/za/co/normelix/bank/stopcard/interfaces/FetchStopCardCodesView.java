package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.model.StopCardCode;
import java.util.List;

/**
 * What StopCardCodesPresenter shows on SelectCardReasonFragment: the codes or the error panels.
 */
public interface FetchStopCardCodesView extends BaseView {
    void showStopCardCodes(List<StopCardCode> stopCardCodes);

    void showError(Object any);

    void showFailure(Object any);
}
