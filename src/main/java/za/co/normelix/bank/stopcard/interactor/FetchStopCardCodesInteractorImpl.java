/*
 * Fetches stop-card codes and hands the outcome to a presenter. execute first reads the access
 * token from preferences and, if it is empty, reports a session time-out and returns. With a
 * token, it creates a service bound to the bearer string and sends getStopCardCodes
 * asynchronously. When the reply comes back, a 2xx body carrying data is stored and passed to
 * onSuccess. An absent reply, body or data gives onEmpty, and a non-2xx status gives onError. The
 * callback's failure hooks forward to onNetworkError or showError.
 */
package za.co.normelix.bank.stopcard.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.GetStopCardCodesResponse;
import za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class FetchStopCardCodesInteractorImpl extends za.co.normelix.bank.stopcard.interfaces.FetchStopCardCodesInteractor {


    /**
     * Holds the last codes body from a successful reply; null before the first reply and replaced
     * on each later one.
     */
    GetStopCardCodesResponse stopCardCodesResponse;
    private FetchStopCardCodesContract.IFetchStopCardCodesPresenter presenter;
    private ApiService apiService;

    /**
     * A second, typed reference to the presenter is kept so the anonymous callback can reach its
     * result methods.
     */
    public FetchStopCardCodesInteractorImpl(FetchStopCardCodesContract.IFetchStopCardCodesPresenter presenter) {

        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void execute(){
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;
        // An empty or null token short-circuits with SESSION_TIME_OUT, so no service is created
        // and no request is queued.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // Recreated on each execute so the service always uses the token just read.
        apiService = ApiClient.createService(ApiService.class,bearerToken);

        Call<GetStopCardCodesResponse> call = apiService
                .getStopCardCodes();

        // Queued rather than run inline, so the presenter is called back only after execute has
        // returned.
        call.enqueue(new ApiCallback<GetStopCardCodesResponse>(){

                    @Override
                    public void onSuccess(Call<GetStopCardCodesResponse> call, Response<GetStopCardCodesResponse> response) {

                        if (response == null) {
                            presenter.onEmpty(null);
                        } else if (response.isSuccessful()) {
                            // A successful status with a null body fails instanceof; for example,
                            // a 204 reply reaches onEmpty here.
                            if (response.body() instanceof GetStopCardCodesResponse) {
                                stopCardCodesResponse = response.body();
                                // A body can arrive with null data, which is also reported as
                                // empty rather than as success.
                                if(stopCardCodesResponse.getData() == null){
                                    presenter.onEmpty(null);
                                } else {
                                    presenter.onSuccess(stopCardCodesResponse);
                                }

                            } else {
                                presenter.onEmpty(null);
                            }

                        } else {
                            // Statuses outside the 2xx range end here with onError(null).
                            presenter.onError(null);
                        }

                    }

                    @Override
                    public void onNetworkError(NetworkErrorType failureType, int responseCode) {
                        presenter.onNetworkError(failureType);
                    }

                    @Override
                    public void handleErrorBody(ErrorBody errorBody) {
                        // Forwards the server's result code and description from the error body to
                        // the presenter.
                        presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                    }
                });

    }

}
