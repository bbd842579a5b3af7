package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

/**
 * Marker only; FetchProvincesPresenter casts it to RequestCardProvinceFragment to show results.
 */
public interface FetchProvincesView extends BaseView {
}
