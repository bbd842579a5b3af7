/*
 * Retrieves the store list for a presenter. execute needs a stored access token. Without one it
 * reports a session time-out, and no request is made. With a token, it sends getStores
 * asynchronously through a service built with that token. A successful reply whose body has data
 * is kept and passed to onSuccess. Missing replies, bodies or data become onEmpty, and a non-2xx
 * status becomes onError. Network failures and error bodies go to onNetworkError and showError.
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
import za.co.normelix.bank.model.Stores;
import za.co.normelix.bank.stopcard.interfaces.FetchStoresContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class FetchStoresInteractorImpl extends za.co.normelix.bank.stopcard.interfaces.FetchStoresInteractor {


    /**
     * Most recent Stores body accepted by onSuccess; set from the callback, so it can change after
     * execute has returned.
     */
    Stores stores;
    private FetchStoresContract.IFetchStoresPresenter presenter;
    private ApiService apiService;

    /**
     * Stores the presenter with its specific type so the callback below can call onEmpty,
     * onSuccess and showError on it.
     */
    public FetchStoresInteractorImpl(FetchStoresContract.IFetchStoresPresenter presenter) {

        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void execute(){
        String token = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String bearerToken = "Bearer " + token;
        // Without a token (null or ""), the presenter gets SESSION_TIME_OUT and the method returns
        // early.
        if (TextUtils.isEmpty(token)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // Built per call with the bearer string, so a changed token is used on the next execute.
        apiService = ApiClient.createService(ApiService.class,bearerToken);

        Call<Stores> call = apiService
                .getStores();

        // enqueue does not wait for the reply; the presenter hears the result later through these
        // overrides.
        call.enqueue(new ApiCallback<Stores>(){

                    @Override
                    public void onSuccess(Call<Stores> call, Response<Stores> response) {

                        if (response == null) {
                            presenter.onEmpty(null);
                        } else if (response.isSuccessful()) {
                            // For a 204 reply the body is null, instanceof fails, and onEmpty is
                            // called.
                            if (response.body() instanceof Stores) {
                                stores = response.body();
                                if(stores.getData() == null){
                                    presenter.onEmpty(null);
                                } else {
                                    presenter.onSuccess(stores);
                                }

                            } else {
                                presenter.onEmpty(null);
                            }

                        } else {
                            // Reached for any status outside 200 to 299; onError carries no
                            // detail.
                            presenter.onError(null);
                        }

                    }

                    @Override
                    public void onNetworkError(NetworkErrorType failureType, int responseCode) {
                        presenter.onNetworkError(failureType);
                    }

                    @Override
                    public void handleErrorBody(ErrorBody errorBody) {
                        // Passes the error body's result code and description straight to the
                        // presenter.
                        presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
                    }
                });


    }

}
