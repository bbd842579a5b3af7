/*
 * Sends a transfer between the customer's own accounts and reports each outcome to the presenter
 * and to analytics. With no stored access token it reports a session timeout and makes no call.
 * Otherwise it queues the request on a service built with that token. Every outcome reached
 * through the callback, including network errors and error bodies, records
 * INTERNAL_TRANSFER_SUCCESS or INTERNAL_TRANSFER_FAIL tagged with the two account types, and
 * failures also carry an error reason.
 */
package za.co.normelix.bank.transfer.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.AccountTransferRequest;
import za.co.normelix.bank.model.AccountTransferResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.transfer.AccountTransferContract;
import za.co.normelix.bank.transfer.AccountTransferInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class AccountTransferApiInteractor extends AccountTransferInteractor {

    private AccountTransferContract.IAccountTransferPresenter presenter;
    /**
     * Holds the body of the last successful response that was checked for data.
     */
    private AccountTransferResponse accountTransferResponse;

    public AccountTransferApiInteractor(AccountTransferContract.IAccountTransferPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void submitTransfer(final AccountTransferRequest transferRequest,
                               final String fromAccountType,
                               final String toAccountType) {

        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        // With no token, nothing is sent and no analytics event is recorded.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
        } else {
            ApiService apiService;
            apiService = ApiClient.createService(ApiService.class, "Bearer " + token);
            Call<AccountTransferResponse> call = apiService.transferBetweenAccounts(transferRequest);
            call.enqueue(new ApiCallback<AccountTransferResponse>() {

                // Builds the attribute map with both account types; errorCode is added only when
                // addErrorCode is true, so success events carry no such key.
                private void trackTransferEvent(final String eventType, final boolean addErrorCode, final String errorCode) {
                    HashMap<String, Object> headerAttributes = new HashMap<String, Object>();
                    headerAttributes.put("fromAccountType", fromAccountType);
                    headerAttributes.put("toAccountType", toAccountType);

                    if (addErrorCode) {
                        headerAttributes.put("errorCode", errorCode);
                    }
                    AnalyticsManager.getInstance().trackEvent(eventType, headerAttributes);
                }

                @Override
                public void onSuccess(Call<AccountTransferResponse> call, Response<AccountTransferResponse> response) {
                    // A missing response is reported as an internal error through onNetworkError,
                    // and the method returns early.
                    if (response == null) {
                        presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                        trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, "response empty");
                        return;
                    }
                    if (response.isSuccessful()) {
                        // instanceof is also false for a null body, so an empty 2xx reply is
                        // reported through onError rather than dereferenced.
                        if (response.body() instanceof AccountTransferResponse) {
                            accountTransferResponse = response.body();
                            // A body without data is treated like a missing response.
                            if (accountTransferResponse.getData() != null) {
                                presenter.onSuccess(accountTransferResponse);
                                trackTransferEvent("INTERNAL_TRANSFER_SUCCESS", false, "");
                            } else {
                                presenter.onNetworkError(NetworkErrorType.INFERNAL_ERROR);
                                trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, "response empty");
                            }

                        } else {
                            presenter.onError(NetworkErrorType.INFERNAL_ERROR);
                            trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, "Band Response");
                        }
                    } else {
                        // Unsuccessful HTTP replies that reach this method go to onFail with no
                        // payload.
                        presenter.onFail(null);
                        trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, "Response Failed");
                    }
                }

                @Override
                public void onNetworkError(NetworkErrorType networkErrorType, int httpStatusCode) {
                    presenter.onNetworkError(networkErrorType);
                    // The string form of the error type becomes the analytics error code.
                    trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, networkErrorType.toString());
                }

                @Override
                public void handleErrorBody(ErrorBody errorBody) {
                    // The server's result code and description are shown as sent, and the same
                    // code is recorded as the analytics reason; errorBody and its result must be
                    // non-null.
                    presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                    trackTransferEvent("INTERNAL_TRANSFER_FAIL", true, errorBody.getResult().getResponseCode());
                }
            });
        }
    }
}
