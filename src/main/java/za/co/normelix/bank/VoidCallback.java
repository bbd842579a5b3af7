/*
 * Handles the response of a request with no body on behalf of DashboardActivity, sending success
 * and network failure alike to DashboardActivity.performServerLogout.
 */
package za.co.normelix.bank;

import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.utils.NetworkErrorType;

// Logout continues locally whether the server call succeeds or fails.
class VoidCallback extends ApiCallback<Void> {
    final DashboardActivity activity;

    VoidCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(retrofit2.Call<Void> call, Response<Void> response) {
        DashboardActivity.performServerLogout(this.activity);
    }

    @Override
    public void onNetworkError(NetworkErrorType errorType, int messageId) {
        DashboardActivity.performServerLogout(this.activity);
    }

    /**
     * Left empty, so an error body on its own starts no logout from this method.
     */
    @Override
    public void handleErrorBody(ErrorBody errorBody) {
    }
}
