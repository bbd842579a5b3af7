/*
 * Sends a confirmation-letter request to the server and turns the outcome into presenter
 * callbacks. submitConfirmationLetter reads the stored access token. If the token or the request's
 * HgId is empty, it reports a session timeout and stops; otherwise it enqueues an asynchronous
 * Retrofit call with a Bearer header. The anonymous ApiCallback sends each outcome to its own
 * presenter method: a null response, a non-2xx response, a success, an error body and a network
 * failure.
 */
package za.co.normelix.bank.accountletter.remote;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.accountletter.interfaces.BankConfirmationLetterContract;
import za.co.normelix.bank.accountletter.interfaces.ConfirmationLetterModel;
import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.BaseResponse;
import za.co.normelix.bank.model.ConfirmationLetterRequest;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ConfirmationLetterRemote extends ConfirmationLetterModel {

    /**
     * The same presenter passed to the superclass, kept here for use inside the callback.
     */
    private BankConfirmationLetterContract.IConfirmationLetterPresenter presenter;

    public ConfirmationLetterRemote(BankConfirmationLetterContract.IConfirmationLetterPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void submitConfirmationLetter(ConfirmationLetterRequest requestModel) {
        final String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();

        // Built before the check but only used after it passes.
        final String completeToken = "Bearer " + token;
        // A missing token or HgId is reported as SESSION_TIME_OUT, and nothing is sent to the
        // server.
        if (TextUtils.isEmpty(token) || TextUtils.isEmpty(requestModel.getHgId())) {

            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        ApiClient.createService(ApiService.class, completeToken).sendBankConfirmationLetter(requestModel)
                .enqueue(new ApiCallback<BaseResponse>() {
                    @Override
                    public void onSuccess(Call<BaseResponse> call, Response<BaseResponse> response) {

                        if (response == null) {
                            presenter.onNullResponse(null);
                            return;
                        }
                        // Non-2xx status codes end here and the body is not read.
                        if (!response.isSuccessful()) {
                            presenter.onUnsuccessfulResponse(null);
                            return;
                        }

                        // Response is successful
                        presenter.onLetterSent();
                    }

                    @Override
                    public void handleErrorBody(ErrorBody errorBody) {
                        presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                    }

                    @Override
                    public void onNetworkError(NetworkErrorType type, int errorCode) {
                        // The errorCode is dropped; only the type reaches the presenter.
                        presenter.onNetworkError(type);
                    }
                });

    }
}
