/*
 * Screen callbacks for the stores flow: a typed network error, a server error carrying a trace id,
 * or a titled dialog.
 */
package za.co.normelix.bank.stopcard.interfaces;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.utils.NetworkErrorType;

public interface FetchStoresView extends BaseView {
    void onNetworkError(NetworkErrorType networkErrorType);

    void showServerError(String title, String message, String traceId, int type);

    void showDialogMessage(String title, String message);
}
