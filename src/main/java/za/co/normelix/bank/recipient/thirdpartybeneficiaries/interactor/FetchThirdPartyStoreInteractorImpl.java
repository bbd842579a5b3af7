/*
 * Loads the list of third-party store beneficiaries and passes the result to the presenter given
 * to the constructor. fetchStore checks only the access token, builds an ApiService with "Bearer "
 * plus the token, and enqueues the request. The callbacks send network errors, error bodies and
 * successes to the matching presenter methods.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryResponce;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.FetchThirdPartyStoreInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class FetchThirdPartyStoreInteractorImpl extends FetchThirdPartyStoreInteractor {
    private ApiService beneficiaryApi;
    FetchThirdPartyStoreContract.IThirdPartyStorePresenter presenter;

    public FetchThirdPartyStoreInteractorImpl(FetchThirdPartyStoreContract.IThirdPartyStorePresenter presenter) {
        super(presenter);
        this.presenter=presenter;

    }

    @Override
    public void fetchStore() {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        // Unlike the add and edit calls, no customer id is read, because this request takes no
        // arguments.
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        beneficiaryApi = ApiClient.createService(ApiService.class, "Bearer " + accessToken);
        beneficiaryApi.getThirdPartyStoreBeneficiaries().enqueue(new ApiCallback<ThirdPartyStoreBeneficiaryResponce>() {


            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int callID) {
                presenter.onNetworkError(networkErrorType);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onSuccess(Call<ThirdPartyStoreBeneficiaryResponce> call, Response<ThirdPartyStoreBeneficiaryResponce> response) {
                // The body is passed on without a null or isSuccessful check, so onStoreFetched
                // may receive null when Retrofit has no body for the response.
                presenter.onStoreFetched(response.body());
            }
        });

    }
}
