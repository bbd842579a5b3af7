/*
 * Deletes a saved recipient through the bank API, either by beneficiary id or by third-party
 * account, and reports the outcome to the presenter given at construction. Each method reads the
 * access token and customer id from PreferenceHelper, reports SESSION_TIME_OUT if either is empty,
 * builds an ApiService with a Bearer header and enqueues the request. Only an HTTP 204 reply
 * confirms deletion; other 2xx codes and non-2xx replies go to the failure handler, and null
 * responses go to the error handler.
 */
package za.co.normelix.bank.recipient.presenter2;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientContract;
import za.co.normelix.bank.recipient.interfaces.DeleteRecipientPresenterBase;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class DeleteRecipientApiInteractor extends DeleteRecipientPresenterBase {

    /**
     * This is the same object passed to super, and all the callbacks report through this
     * reference.
     */
    DeleteRecipientContract.IDeleteRecipientPresenter presenter;
    private ApiService recipientApi;

    public DeleteRecipientApiInteractor(DeleteRecipientContract.IDeleteRecipientPresenter iDeleteRecipientPresenter) {
        super(iDeleteRecipientPresenter);
        this.presenter = iDeleteRecipientPresenter;
    }

    @Override
    public void deleteRecipient(String id) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        StringBuilder header = (new StringBuilder()).append("Bearer ").append(accessToken);
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();
        // The check runs before the service is built, so an expired session sends no request at
        // all.
        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)){
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        recipientApi = ApiClient.createService(ApiService.class, header.toString());
        // The anonymous ApiCallback overrides onSuccess, onFailure, handleErrorBody and
        // onNetworkError, and each override makes exactly one presenter call.
        recipientApi.deleteBeneficiary(customerId, id).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                // A null response goes to the error handler, while a non-2xx status goes to the
                // failure handler.
                if(response == null) {
                    presenter.handleDeleteError(null);
                    return;
                }
                if(!response.isSuccessful()) {
                    presenter.handleDeleteFailure(null);
                    return;
                }
                // Success requires exactly 204 No Content; for example, a 200 reply counts as a
                // failed delete even though isSuccessful returned true.
                if(response.code() == 204) {
                    presenter.confirmDelete();
                } else {
                    //Delete failed
                    presenter.handleDeleteFailure(null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                // ApiCallback's base handling runs before the presenter receives the Throwable.
                super.onFailure(call, t);
                presenter.handleDeleteError(t);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // Reads the code and description from the error body's Result and shows them to
                // the user unchanged.
                presenter.showError(errorBody.getResult().getResponseCode(),errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int errorValue) {
                presenter.onNetworkError(networkErrorType);
            }

            }
        );
    }

    /**
     * Same flow as deleteRecipient, but it addresses the beneficiary by account number through the
     * third-party delete endpoint, and results are classified the same way.
     */
    @Override
    public void deleteRecipientByAccount(String account) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        StringBuilder header = (new StringBuilder()).append("Bearer ").append(accessToken);
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();
        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)){
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        recipientApi = ApiClient.createService(ApiService.class, header.toString());
        recipientApi.deleteThirdPartyBeneficiary(customerId, account).enqueue(new ApiCallback<BaseResponse>() {
            @Override
            public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {
                if(response == null) {
                    presenter.handleDeleteError(null);
                    return;
                }
                if(!response.isSuccessful()) {
                    presenter.handleDeleteFailure(null);
                    return;
                }
                // The same 204-only rule applies, so any other 2xx status is reported as a failed
                // delete.
                if(response.code() == 204) {
                    presenter.confirmDelete();
                } else {
                    //Delete failed
                    presenter.handleDeleteFailure(null);
                }
            }

            @Override
            public void onFailure(Call<BaseResponse> call, Throwable t) {
                super.onFailure(call, t);
                presenter.handleDeleteError(t);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(),errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int errorValue) {
                presenter.onNetworkError(networkErrorType);
            }

            }
        );
    }
}
