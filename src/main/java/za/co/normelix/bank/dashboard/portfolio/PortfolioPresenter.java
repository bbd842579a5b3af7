/*
 * Fetches a customer's details for the portfolio view and reports each outcome to the view
 * interface given to the constructor. loadCustomer checks the stored access token and the customer
 * id, builds an ApiService with a bearer header and enqueues the request. The ApiCallback maps
 * error bodies, network failures and unusable responses to showError or onNetworkError, and passes
 * a usable response with its last-modified header to loadPortfolio.
 */
package za.co.normelix.bank.dashboard.portfolio;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.dashboard.contract.DashBoardContract;
import za.co.normelix.bank.dashboard.contract.DashboardPortfolioView;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public class PortfolioPresenter extends DashboardPortfolioView {
    /**
     * Receives every outcome of loadCustomer; the same object is also handed to the superclass.
     */
    private DashBoardContract.IDashboardPortfolioPresenter view;
    private ApiService customerService;
    /**
     * Keeps the last response that passed the body-type check.
     */
    GetCustomerResponse customerResponse;

    public PortfolioPresenter(DashBoardContract.IDashboardPortfolioPresenter view) {
        super(view);
        this.view = view;
    }

    public void loadCustomer(String customerId) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + accessToken;

        // An empty customer id or access token ends the call as a session timeout without sending
        // any request.
        if (TextUtils.isEmpty(customerId) || TextUtils.isEmpty(accessToken)) {
            view.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // A new service carrying the current token is built on every call.
        customerService = ApiClient.createService(ApiService.class, bearerToken);

        customerService.getCustomerReplica(customerId).enqueue(new ApiCallback<GetCustomerResponse>() {

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // A full error result, with both code and description, reaches the view through
                // showError; a partial or missing one is treated as service unavailable.
                if (errorBody != null && errorBody.getResult() != null
                        && errorBody.getResult().getResponseCode() != null
                        && errorBody.getResult().getResponseDescription() != null) {
                    view.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                } else {
                    view.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                }

            }

            @Override
            public void onNetworkError(NetworkErrorType networkError, int code) {
                // The HTTP code is dropped; only the error type reaches the view.
                view.onNetworkError(networkError);
            }

            @Override
            public void onSuccess(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {

                // Null, non-2xx, wrong-type or null bodies, and data-less responses all become
                // service unavailable.
                if (response == null) {
                    view.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                    return;
                }

                if (!response.isSuccessful()) {
                    view.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                    return;
                }

                if (response.body() instanceof GetCustomerResponse) {
                    customerResponse = response.body();
                    if (customerResponse.getData() == null) {
                        view.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                        return;
                    }

                    String lastModidfied = null;
                    // The last-modified header is optional. A failure to read it is logged and the
                    // portfolio still loads, with null passed on.
                    try {
                        lastModidfied = response.headers().get("last-modified");
                    } catch (Exception e) {
                        Timber.e("Failed to get Last Modified");
                    }

                    view.loadPortfolio(customerResponse, lastModidfied);
                } else {
                    view.onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE);
                }
            }
        });
    }


}
