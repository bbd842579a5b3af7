/*
 * Sends the change-PIN request through Retrofit and turns the outcome into presenter callbacks.
 * The access token and card tracking number come from PreferenceHelper. With no token, the
 * presenter gets a session time-out and no request is made. Otherwise the call is enqueued
 * asynchronously. ApiCallback then routes the result to onSuccess, handleErrorBody or
 * onNetworkError, and each forwards to the presenter.
 */
package za.co.normelix.bank.changepin.remote;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinContract;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinInteractor;
import za.co.normelix.bank.model.ChangeCardPinRequest;
import za.co.normelix.bank.model.ChangeCardPinResponce;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class ChangeCardPinApiInteractor extends ChangeCardPinInteractor {

    private ApiService apiService;
    ChangeCardPinContract.IChangeCardPinPresenter presenter;

    public ChangeCardPinApiInteractor(ChangeCardPinContract.IChangeCardPinPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void changePin(ChangeCardPinRequest changeCardPinRequest) {
        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext());
        String accessToken = preferenceHelper.getAccessToken();
        // TextUtils.isEmpty treats both null and a zero-length token as missing.
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        String auth = "Bearer " + accessToken;
        // The service is rebuilt on each call so the header carries the token stored at that
        // moment.
        apiService = ApiClient.createService(ApiService.class, auth);
        // Fills in the tracking number on the caller's request object, so the presenter only needs
        // to set the encrypted PIN.
        changeCardPinRequest.setCardTrackingNumber(preferenceHelper.getCardTrackingNumber());
        apiService.changeCardPin(changeCardPinRequest).enqueue(new ApiCallback<ChangeCardPinResponce>() {
            @Override
            public void onSuccess(Call<ChangeCardPinResponce> call, Response<ChangeCardPinResponce> response) {
                // Both a null response and a non-2xx status become onFailure(null); on success the
                // body is passed on as Retrofit returns it.
                if (response == null) {
                    presenter.onFailure(null);
                    return;
                }
                if (!response.isSuccessful()) {
                    presenter.onFailure(null);
                    return;
                }
                ChangeCardPinResponce pinResponse = response.body();
                presenter.onSuccess(pinResponse);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // Expects the error body to carry a result; its code and description go to the
                // presenter unchanged.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onNetworkError(NetworkErrorType errorType, int statusCode) {
                // The HTTP status code is dropped; only the error type reaches the presenter.
                presenter.onNetworkError(errorType);
            }
        });
    }
}
