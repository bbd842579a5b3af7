/*
 * Loads the province list for a presenter and sorts the reply into a single presenter outcome. The
 * stored access token is checked first. An empty one ends the call with a session time-out, and
 * nothing goes out on the network. With a token, an authorized service sends getProvinces
 * asynchronously. A 2xx reply whose body has data goes to onSuccess. A missing reply, body or data
 * goes to onEmpty, and any other status goes to onError. The callback's network-failure and
 * error-body hooks forward to onNetworkError and showError.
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
import za.co.normelix.bank.model.GetProvincesResponse;
import za.co.normelix.bank.stopcard.interfaces.FetchProvincesContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class FetchProvincesInteractorImpl extends za.co.normelix.bank.stopcard.interfaces.FetchProvincesInteractor {


    /**
     * Keeps the most recent provinces body received; it is set only inside onSuccess, after the
     * asynchronous reply.
     */
    GetProvincesResponse provincesResponse;
    private FetchProvincesContract.IFetchProvincesPresenter presenter;
    private ApiService apiService;

    /**
     * The presenter is held here with its concrete contract type, which declares onEmpty,
     * onSuccess and showError.
     */
    public FetchProvincesInteractorImpl(FetchProvincesContract.IFetchProvincesPresenter presenter) {

        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void execute(){
        // Read from preferences on every execute rather than cached, so each call uses whatever
        // token is stored at that moment.
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;

        // Null or empty token: the presenter hears SESSION_TIME_OUT and execute returns before any
        // service exists.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        apiService = ApiClient.createService(ApiService.class,bearerToken);

        Call<GetProvincesResponse> call = apiService
                .getProvinces();

        // The request runs asynchronously; the overrides below run later, after execute has
        // returned.
        call.enqueue(new ApiCallback<GetProvincesResponse>(){

                    @Override
                    public void onSuccess(Call<GetProvincesResponse> call, Response<GetProvincesResponse> response) {

                        if (response == null) {
                            presenter.onEmpty(null);
                        } else if (response.isSuccessful()) {
                            // A 200 with a null body fails this test and reaches onEmpty, the same
                            // result as a body whose data is null.
                            if (response.body() instanceof GetProvincesResponse) {
                                provincesResponse = response.body();
                                if(provincesResponse.getData() == null){
                                    presenter.onEmpty(null);
                                } else {
                                    presenter.onSuccess(provincesResponse);
                                }

                            } else {
                                presenter.onEmpty(null);
                            }

                        } else {
                            // A status outside 200 to 299, for example 500, gives onError(null),
                            // with no code or message attached.
                            presenter.onError(null);
                        }

                    }

                    @Override
                    public void onNetworkError(NetworkErrorType failureType, int responseCode) {
                        presenter.onNetworkError(failureType);
                    }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // The code and description come from the error body's result and are passed on as
                // they are.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

        });
    }

}
