/*
 * Loads the list of bank codes for the signed-in customer and hands the result to the bank-codes
 * presenter. fetchBankCodes checks for a saved access token, builds a service authorised with it
 * and enqueues the request. The callback maps each outcome to onBankCodesReceived, onServerError
 * or onRequestFailed. A null response, a non-2xx status and a body without data are all reported
 * with the single type INFERNAL_ERROR.
 */
package za.co.normelix.bank.bankcodes;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.GetBankCodesResponse;
import za.co.normelix.bank.payment.interfaces.BankCodesPresenterBase;
import za.co.normelix.bank.payment.interfaces.FetchBankCodesContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class BankCodesFetcher extends BankCodesPresenterBase {
    private FetchBankCodesContract.IFetchBankCodesPresenter presenter;
    private ApiService apiService;
    /**
     * Last response that carried data, replaced on each such reply.
     */
    GetBankCodesResponse bankCodesResponse;

    public BankCodesFetcher(FetchBankCodesContract.IFetchBankCodesPresenter presenter) {
        super(presenter);
        this.presenter = presenter;

    }

    @Override
    public void fetchBankCodes() {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication
                .getInstance().getApplicationContext()).getAccessToken();
        // Without a token no request is sent and the presenter hears SESSION_TIME_OUT at once.
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onRequestFailed(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        String token = "Bearer " + accessToken;
        // Rebuilt on each call so the header always carries the current token, as "Bearer "
        // followed by the saved value.
        apiService = ApiClient.createService(ApiService.class, token);
        Call<GetBankCodesResponse> call = apiService.getBankCodes();
        call.enqueue(new ApiCallback<GetBankCodesResponse>() {
            @Override
            public void onSuccess(Call<GetBankCodesResponse> call, Response<GetBankCodesResponse> response) {
                if (response == null) {
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }
                if (!response.isSuccessful()){
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }
                // A null body fails this test too and so is reported as INFERNAL_ERROR.
                if (response.body() instanceof GetBankCodesResponse) {
                    bankCodesResponse = response.body();
                    if (bankCodesResponse.getData() == null) {
                        presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    } else {
                        presenter.onBankCodesReceived(bankCodesResponse);
                    }
                } else {
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                }
            }

            @Override
            public void handleErrorBody(ErrorBody childData) {
                // Forwards the server's result code and description unchanged to the presenter.
                String responseCode = childData.getResult().getResponseCode();
                String responseDescription = childData.getResult().getResponseDescription();

                presenter.onServerError(responseCode, responseDescription);
            }

            @Override
            public void onNetworkError(NetworkErrorType type, int what) {
                // Passes the callback's error type through; the int argument is not used.
                presenter.onRequestFailed(type);
            }
        });
    }
}
