/*
 * Fetches the statement list and downloads a single statement file for the presenter supplied at
 * construction, and turns every outcome into one of that presenter's callbacks. Each call reads
 * the stored access token and builds an ApiService with it as a bearer header. It then queues the
 * request asynchronously, so results arrive later through the ApiCallback overrides. When the
 * token or a required identifier is empty, no request is made and a session-timeout error is
 * reported instead.
 */
package za.co.normelix.bank.statements.api;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.StatementResponse;
import za.co.normelix.bank.statements.interfaces.StatementContract;
import za.co.normelix.bank.statements.interfaces.StatementPresenterBase;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class StatementApi extends StatementPresenterBase {
    /**
     * Rebuilt on every request with the token stored at that moment, so a token updated in
     * preferences is used by the next call.
     */
    private ApiService service;

    public StatementApi(StatementContract.IStatementPresenter presenter) {
        super(presenter);
    }

    /**
     * Only the token and custId are checked here; msisdn and idNumber are sent as given, even when
     * empty.
     */
    public void fetchStatements(String custId, String msisdn, String idNumber) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String auth = "Bearer " + accessToken;
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(custId)) {
            service = ApiClient.createService(ApiService.class, auth);

            service.getStatement(custId,msisdn,idNumber).enqueue(new ApiCallback<StatementResponse>() {
                @Override
                public void onSuccess(Call<StatementResponse> call, Response<StatementResponse> response) {
                    if (response != null) {
                        if (response.isSuccessful()) {
                            presenter.onStatementsReceived(response.body());
                        } else {
                            // A response that arrives but is not successful is reported as service
                            // unavailable, so onStatementsReceived is only reached from a
                            // successful response.
                            presenter.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                        }
                    }else {
                        presenter.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                    }
                }

                @Override
                public void handleErrorBody(ErrorBody errorBody) {
                    //Handle no statements error explicitly
                    if (errorBody.getResult().getResponseCode() != null) {
                        // The code is compared case-insensitively, and this one value is routed to
                        // onNoStatements so the screen shows its empty state. Any other code is
                        // shown as an error with its description.
                        if ("9994006".equalsIgnoreCase(errorBody.getResult().getResponseCode())) {
                            presenter.onNoStatements();
                        } else {
                            presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                        }
                    }else {
                        // An error body without a response code is also treated as having no
                        // statements, not as an error.
                        presenter.onNoStatements();
                    }
                }

                @Override
                public void onNetworkError(NetworkErrorType networkError, int errorCode) {
                    // Only the error type is forwarded; errorCode is dropped.
                    presenter.onNetworkError(networkError);
                }
            });
        } else {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
        }
    }

    /**
     * Unlike fetchStatements, msisdn must also be non-empty here, while fileName is not checked.
     * The response body is passed to the presenter unread, and the presenter streams it to disk.
     */
    public void downloadStatement(String fileName, String custId, String msisdn) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String auth = "Bearer " + accessToken;
        if (!TextUtils.isEmpty(accessToken) && !TextUtils.isEmpty(custId) && !TextUtils.isEmpty(msisdn)) {
            service = ApiClient.createService(ApiService.class, auth);
            service.downloadStatementFile(custId, msisdn,fileName).enqueue(new ApiCallback<ResponseBody>() {
                @Override
                public void onSuccess(Call<ResponseBody> call, Response<ResponseBody> response) {
                    if (response.isSuccessful()) {
                        presenter.onDownloadResponse(response.body());
                    } else {
                        // A non-successful status becomes a download failure, which also resets
                        // the view's download state.
                        presenter.onDownloadFailed();
                    }
                }

                @Override
                public void handleErrorBody(ErrorBody errorBody) {
                    // Every error body is shown as an error whatever its code; downloads have no
                    // no-statements case.
                    presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                }

                @Override
                public void onNetworkError(NetworkErrorType networkError, int errorCode) {
                    presenter.onNetworkError(networkError);
                }
            });
        } else {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
        }
    }
}
