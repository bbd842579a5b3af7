package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

/**
 * Marker only; StopCardCodesPresenter casts it to SelectCardReasonFragment to show the codes.
 */
public interface FetchStopCardCodesView extends BaseView {
}
