package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;

/**
 * Marker only; FetchStoresPresenter casts it to CardLocationPickUpFragment in every callback.
 */
public interface FetchStoresView extends BaseView {
}
