/*
 * Fetches an account's balance for the signed-in customer and reports the outcome to the portfolio
 * presenter given at construction. fetchBalance reads the saved access token, builds an authorised
 * service and enqueues the call. The anonymous callback then routes the reply to one of the
 * presenter's result methods. Along the way it saves a formatted form of the response's
 * Last-Modified header in shared preferences.
 */
package za.co.normelix.bank.bankcodes;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.BankBalanceResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.payment.interfaces.BankBalancePresenterBase;
import za.co.normelix.bank.payment.interfaces.VerifyCustomerPortfolioContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class BankBalanceFetcher extends BankBalancePresenterBase {
    private VerifyCustomerPortfolioContract.IVerifyCustomerPortfolioPresenter presenter;
    private ApiService apiService;
    /**
     * Holds the last accepted response body and is overwritten by each reply that has data.
     */
    BankBalanceResponse balanceResponse;

    public BankBalanceFetcher(VerifyCustomerPortfolioContract.IVerifyCustomerPortfolioPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void fetchBalance(String accountNumber) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication
                .getInstance().getApplicationContext()).getAccessToken();
        String token = "Bearer " + accessToken;
        // An empty account number is reported the same way as a missing token, as a session
        // time-out, and no request is sent.
        if (TextUtils.isEmpty(accountNumber) || TextUtils.isEmpty(accessToken)) {
            presenter.onRequestFailed(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // A new service is built on each call so it carries the token read just above.
        apiService = ApiClient.createService(ApiService.class, token);
        Call<BankBalanceResponse> call = apiService.getBankBalance(accountNumber);
        call.enqueue(new ApiCallback<BankBalanceResponse>() {
            @Override
            public void onSuccess(Call<BankBalanceResponse> call, Response<BankBalanceResponse> response) {
                if (response == null) {
                    onNetworkError(NetworkErrorType.COULD_NOT_FIND, -1);
                    return;
                }
                // Any non-2xx status goes to onBalanceUnsuccessful with null rather than to the
                // error paths below.
                if (!response.isSuccessful()){
                    presenter.onBalanceUnsuccessful(null);
                    return;
                }
                // Remember when the server last changed the balance
                String lastUpdateTime = AppUtils.formatTimeOfDay(response.headers().get("Last-Modified"));
                // The header is saved before the body is checked, so it is stored even when the
                // reply is later treated as not found.
                PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext())
                        .setBalanceLastUpdatedTime(lastUpdateTime);

                // This test is also false for a null body, which therefore falls to the not-found
                // branch.
                if (response.body() instanceof BankBalanceResponse) {
                    balanceResponse = response.body();

                    if (balanceResponse.getData() == null) {
                        // A body without data counts as not found; onNetworkError here only
                        // forwards COULD_NOT_FIND to the presenter.
                        onNetworkError(NetworkErrorType.COULD_NOT_FIND, -1);
                    } else {
                        presenter.onBalanceReceived(balanceResponse);
                    }
                } else {
                    onNetworkError(NetworkErrorType.COULD_NOT_FIND, -1);
                }
            }

            @Override
            public void handleErrorBody(ErrorBody childData) {
                String responseCode = childData.getResult().getResponseCode();
                String responseDescription = childData.getResult().getResponseDescription();

                presenter.onServerError(responseCode, responseDescription);
            }

            @Override
            public void onNetworkError(NetworkErrorType type, int what) {
                presenter.onRequestFailed(type);
            }
        });
    }
}
