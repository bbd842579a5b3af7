/*
 * Asks the server for a card's status and reports the outcome to a presenter. execute reads the
 * stored access token and stops with a session time-out if it is empty. Otherwise it builds an
 * authorized service and sends the request asynchronously. Each reply ends in exactly one
 * presenter call: onSuccess with the body when it holds data; onEmpty when the reply, body or data
 * is missing; onError for a non-2xx status; and showError or onNetworkError from the callback's
 * other two hooks.
 */
package za.co.normelix.bank.stopcard.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.CheckCardStatusRequest;
import za.co.normelix.bank.model.CheckCardStatusResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.stopcard.interfaces.CheckCardStatusContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class CheckCardStatusInteractorImpl  extends za.co.normelix.bank.stopcard.interfaces.CheckCardStatusInteractor {


    /**
     * Last body that reached onSuccess, written from the callback; it stays null until a reply
     * with a body arrives.
     */
    CheckCardStatusResponse response;
    private CheckCardStatusContract.ICheckCardStatusPresenter presenter;
    private ApiService apiService;

    /**
     * Keeps the presenter under its specific contract type so the callback can call its result
     * methods.
     */
    public CheckCardStatusInteractorImpl(CheckCardStatusContract.ICheckCardStatusPresenter presenter) {

        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void execute(CheckCardStatusRequest  details){
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;
        // TextUtils.isEmpty is true for null or "", so a missing token sends SESSION_TIME_OUT and
        // no request is built.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // A fresh service is made on each call with the current bearer string; the field keeps
        // only the latest one.
        apiService = ApiClient.createService(ApiService.class,bearerToken);

        Call<CheckCardStatusResponse> call = apiService
                .checkCardStatus(details);
        // enqueue returns at once, so execute finishes before any presenter method is called.
        call.enqueue(new ApiCallback<CheckCardStatusResponse>(){

            @Override
            public void onSuccess(Call<CheckCardStatusResponse> call, Response<CheckCardStatusResponse> response) {

                if (response == null) {
                    presenter.onEmpty(null);
                } else if (response.isSuccessful()) {
                    // instanceof is false for a null body, so a 2xx reply with no body, such as a
                    // 204, falls to onEmpty below.
                    if (response.body() instanceof CheckCardStatusResponse) {
                        CheckCardStatusInteractorImpl.this.response = response.body();
                        if(CheckCardStatusInteractorImpl.this.response.getData() == null){
                            presenter.onEmpty(null);
                        } else {
                            presenter.onSuccess(CheckCardStatusInteractorImpl.this.response);
                        }

                    } else {
                        presenter.onEmpty(null);
                    }

                } else {
                    // isSuccessful is false outside 200 to 299, so a 404 or 500 lands here and
                    // onError gets no detail.
                    presenter.onError(null);
                }

            }

            @Override
            public void onNetworkError(NetworkErrorType failureType, int responseCode) {
                presenter.onNetworkError(failureType);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // Hands the error body's result code and description to the presenter unchanged.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }
        });
    }

}
