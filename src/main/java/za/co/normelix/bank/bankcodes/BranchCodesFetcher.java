/*
 * Loads the branch codes that belong to one bank code and passes them to the branch-codes
 * presenter. fetchBranchCodes reads the saved access token, builds an authorised service and
 * enqueues the lookup for the given bank code. The callback then routes the reply to
 * onBranchCodesReceived, onServerError or onRequestFailed. Every null, non-2xx or data-less reply
 * is reported as INFERNAL_ERROR.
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
import za.co.normelix.bank.model.GetBranchCodesByBankCodeResponse;
import za.co.normelix.bank.payment.interfaces.BranchCodesPresenterBase;
import za.co.normelix.bank.payment.interfaces.FetchBranchCodesContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class BranchCodesFetcher extends BranchCodesPresenterBase {
    private FetchBranchCodesContract.IFetchBranchCodesPresenter presenter;
    private ApiService apiService;
    /**
     * Keeps the last reply that carried data.
     */
    GetBranchCodesByBankCodeResponse branchCodesResponse;

    public BranchCodesFetcher(FetchBranchCodesContract.IFetchBranchCodesPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void fetchBranchCodes(String bankCode) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication
                .getInstance().getApplicationContext()).getAccessToken();
        // The header string is built before the check but is only used once a token is present.
        String token = "Bearer " + accessToken;
        // Only the token is checked; bankCode is sent as given, with no test for empty or null.
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onRequestFailed(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // A fresh service on each call picks up a token that may have changed since the last
        // request.
        apiService = ApiClient.createService(ApiService.class, token);
        Call<GetBranchCodesByBankCodeResponse> call = apiService.getBranchCodesByBankCode(bankCode);
        call.enqueue(new ApiCallback<GetBranchCodesByBankCodeResponse>() {
            @Override
            public void onSuccess(Call<GetBranchCodesByBankCodeResponse> call, Response<GetBranchCodesByBankCodeResponse> response) {
                if (response == null) {
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }
                if (!response.isSuccessful()){
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    return;
                }
                // Also false for a null body, so an empty reply is reported as INFERNAL_ERROR
                // rather than passed on.
                if (response.body() instanceof GetBranchCodesByBankCodeResponse) {
                    branchCodesResponse = response.body();
                    if (branchCodesResponse.getData() == null) {
                        presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                    } else {
                        presenter.onBranchCodesReceived(branchCodesResponse);
                    }
                } else {
                    presenter.onRequestFailed(NetworkErrorType.INFERNAL_ERROR);
                }
            }

            @Override
            public void handleErrorBody(ErrorBody childData) {
                // The server's own code and description reach the presenter as they came.
                String responseCode = childData.getResult().getResponseCode();
                String responseDescription = childData.getResult().getResponseDescription();

                presenter.onServerError(responseCode, responseDescription);
            }

            @Override
            public void onNetworkError(NetworkErrorType type, int what) {
                // Network failures keep the type chosen by the callback, and the int is ignored.
                presenter.onRequestFailed(type);
            }
        });
    }
}
