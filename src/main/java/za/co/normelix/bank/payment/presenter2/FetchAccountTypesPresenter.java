/*
 * Loads the list of account types from the server and reports the outcome to the view passed to
 * the constructor. fetchAccountTypes reads the stored access token, builds a service authorised
 * with it, and enqueues the request. The result arrives later in one of three callback overrides,
 * and each failure path reports through onNetworkError or showError. Only a reply whose data
 * payload is non-null reaches onAccountTypesLoaded.
 */
package za.co.normelix.bank.payment.presenter2;

import android.content.Context;
import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.GetAccountTypesResponse;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeContract.IFetchAccountTypesPresenter;
import za.co.normelix.bank.payment.onceoffpayment.interfaces.FetchAccountTypeInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class FetchAccountTypesPresenter extends FetchAccountTypeInteractor {
    private ApiService apiService;
    /**
     * Assigned as soon as a body of the right type arrives, before its data is checked, so it can
     * hold a reply whose data is null.
     */
    GetAccountTypesResponse accountTypesResponse;
    private IFetchAccountTypesPresenter presenter;

    public FetchAccountTypesPresenter(IFetchAccountTypesPresenter view) {
        super(view);

        this.presenter = view;
    }

    @Override
    public void fetchAccountTypes() {
        Context context = CustomerApplication.getInstance().getApplicationContext();

        PreferenceHelper preferenceHelper = PreferenceHelper.getInstance(context);
        String currentToken = preferenceHelper.getAccessToken();
        // TextUtils.isEmpty is true for both null and "", so a missing token ends the call here as
        // a session timeout and no request is sent.
        if (TextUtils.isEmpty(currentToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        final String authToken = "Bearer " + currentToken;
        // A new service is built on every call, so the header carries whatever token is stored at
        // that moment.
        apiService = ApiClient.createService(ApiService.class, authToken);
        Call<GetAccountTypesResponse> call = apiService.getAccountTypes();

        call.enqueue(new ApiCallback<GetAccountTypesResponse>() {
            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onSuccess(Call<GetAccountTypesResponse> call, Response<GetAccountTypesResponse> response) {
                if (response == null) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }

                if (!response.isSuccessful()) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }

                // instanceof is false for null, so this also catches a successful response that
                // has no body.
                if (!(response.body() instanceof GetAccountTypesResponse)) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }

                accountTypesResponse = response.body();
                if (accountTypesResponse.getData() == null) {
                    presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }
                presenter.onAccountTypesLoaded(accountTypesResponse);
            }

            @Override
            public void onNetworkError(NetworkErrorType type, int statusCode) {
                presenter.onNetworkError(type);
            }
        });

    }
}
