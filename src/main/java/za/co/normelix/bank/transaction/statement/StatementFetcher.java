/*
 * Sends one statement-page request to the transaction history API and reports the outcome back to
 * the presenter. fetchStatement reads the stored access token, builds an authenticated service for
 * that call and enqueues the request. The callback passes error bodies to showError, transport
 * failures and unsuccessful or null responses to onNetworkError, and successful bodies to
 * onStatementLoaded. The presenter is passed up to TransactionHistoryBase and also kept in this
 * class's own typed field.
 */
package za.co.normelix.bank.transaction.statement;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.GetViewStatementRequest;
import za.co.normelix.bank.model.TransactionsHistroyResponceModel;
import za.co.normelix.bank.transaction.interfaces.TransactionHistoryBase;
import za.co.normelix.bank.transaction.presenter.TransactionHistroyPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class StatementFetcher extends TransactionHistoryBase {
    private ApiService service;

    TransactionHistroyPresenter presenter;

    public StatementFetcher(TransactionHistroyPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    public void fetchStatement(String fromDate, String toDate, String page, String accountNumber) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        // With no stored token, nothing is sent and the presenter sees a session timeout instead.
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // The service is rebuilt on every call with the current token as a Bearer header, so a
        // token saved between pages is used on the next request.
        this.service = ApiClient.createService(ApiService.class, "Bearer " + accessToken);
        GetViewStatementRequest request = new GetViewStatementRequest();
        request.setAccountNumber(accountNumber);
        request.setDateFrom(fromDate);
        request.setDateTo(toDate);
        // Always asks for all transaction types; only the dates and page come from the caller.
        request.setTransactionType("All");
        // A page string that is not numeric throws NumberFormatException here, before any request
        // is made.
        request.setPageNumber(Integer.parseInt(page));

        service.getTransactionHistory(request).enqueue(
                new ApiCallback<TransactionsHistroyResponceModel>(){
                    @Override
                    public void handleErrorBody(ErrorBody error) {
                        presenter.showError(error.getResult().getResponseCode(), error.getResult().getResponseDescription());
                    }

                    @Override
                    public void onNetworkError(NetworkErrorType errorType, int responseCode) {
                        presenter.onNetworkError(errorType);
                    }

                    @Override
                    public void onSuccess(Call<TransactionsHistroyResponceModel> call, Response<TransactionsHistroyResponceModel> response) {
                        if(response == null){
                            presenter.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                            return;
                        }

                        // Non-2xx responses are reported as service unavailable and never reach
                        // onStatementLoaded.
                        if(!response.isSuccessful()) {
                            presenter.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                            return;
                        }

                        // The body can be null, which onStatementLoaded treats as the end of the
                        // list and passes on as showItems(null).
                        presenter.onStatementLoaded(response.body());
                    }
                }
        );
    }

}
