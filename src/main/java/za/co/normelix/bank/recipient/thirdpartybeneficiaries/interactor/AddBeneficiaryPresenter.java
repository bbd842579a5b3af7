/*
 * Sends add and edit requests for a third-party beneficiary and turns each outcome into a call on
 * the presenter given to the constructor. Both methods read the access token and customer id from
 * PreferenceHelper, stop with SESSION_TIME_OUT when either is empty, build an ApiService with
 * "Bearer " plus the token, and enqueue the request asynchronously. Their success handling is
 * identical and stores the last usable body in beneficiaryResponse. editBeneficiary also overrides
 * onFailure and passes the Throwable to onAddSuccess.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.interactor;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.AddThirdPartyBeneficiaryiesRequest;
import za.co.normelix.bank.model.EditThirdPartyBeneficiaryRequest;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.ThirdPartyBeneficiaryResponse;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryContract;
import za.co.normelix.bank.recipient.thirdpartybeneficiaries.interfaces.AddThirdPartyBeneficiaryInteractor;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class AddBeneficiaryPresenter extends AddThirdPartyBeneficiaryInteractor {

    private ApiService beneficiaryApi;
    /**
     * Overwritten by each add or edit whose response has a ThirdPartyBeneficiaryResponse body, and
     * not cleared when a later call fails.
     */
    private ThirdPartyBeneficiaryResponse beneficiaryResponse;
    /**
     * Kept here as well as passed to super, so the callbacks below can report to it.
     */
    AddThirdPartyBeneficiaryContract.IAddThirdPartyBeneficiaryPresenter presenter;

    public AddBeneficiaryPresenter(AddThirdPartyBeneficiaryContract.IAddThirdPartyBeneficiaryPresenter presenter) {
        super(presenter);
        this.presenter=presenter;

    }

    @Override
    public void addBeneficiary(AddThirdPartyBeneficiaryiesRequest addThirdPartyBeneficiaryiesRequest) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();
        // A missing value of either kind is treated as an expired session, and no request is sent.
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        // A new service is built on every call, so each request uses the token currently stored in
        // preferences.
        beneficiaryApi = ApiClient.createService(ApiService.class, "Bearer " + accessToken);
        beneficiaryApi.addThirdPartyBeneficiary(customerId,addThirdPartyBeneficiaryiesRequest).enqueue(new ApiCallback<ThirdPartyBeneficiaryResponse>() {
            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int callID) {
                presenter.onNetworkError(networkErrorType);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // Expects errorBody.getResult() to be present, and passes its code and description
                // to the presenter unchanged.
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onSuccess(Call<ThirdPartyBeneficiaryResponse> call, Response<ThirdPartyBeneficiaryResponse> response) {
                // Outcome mapping: a null response gives onAddSuccess(null); a non-2xx response
                // gives onEditSuccess(null); a body with data gives onAddResult; a body with null
                // data gives onAddSuccess(null). A null body fails the instanceof test, so it also
                // ends in the last else branch.
                if (response == null) {
                    // no response
                    presenter.onAddSuccess(null);
                } else if (!response.isSuccessful()) {
                    // invalid response
                    presenter.onEditSuccess(null);
                } else if (response.body() instanceof ThirdPartyBeneficiaryResponse) {
                    beneficiaryResponse = response.body();
                    if (beneficiaryResponse.getData() == null) {
                        presenter.onAddSuccess(null);

                    } else {
                        presenter.onAddResult(beneficiaryResponse);
                    }
                }
                else {
                    // Unparsed response
                    presenter.onAddSuccess(null);
                }
            }
        });

    }

    @Override
    public void editBeneficiary(EditThirdPartyBeneficiaryRequest editThirdPartyBeneficiaryRequest, String beneficiaryCode) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();
        if (TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        beneficiaryApi = ApiClient.createService(ApiService.class, "Bearer " + accessToken);
        beneficiaryApi.editThirdPartyBeneficiary(customerId,beneficiaryCode,editThirdPartyBeneficiaryRequest).enqueue(new ApiCallback<ThirdPartyBeneficiaryResponse>() {
            @Override
            public void onFailure(Call<ThirdPartyBeneficiaryResponse> call, Throwable t) {
                // Whatever the base callback does on failure runs first, and then the Throwable
                // goes to presenter.onAddSuccess. addBeneficiary does not override onFailure.
                super.onFailure(call, t);
                presenter.onAddSuccess(t);
            }
            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int callID) {
                presenter.onNetworkError(networkErrorType);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(), errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onSuccess(Call<ThirdPartyBeneficiaryResponse> call, Response<ThirdPartyBeneficiaryResponse> response) {
                // Same mapping as in addBeneficiary, so a successful edit that returns data is
                // also reported through onAddResult.
                if (response == null) {
                    // no response
                    presenter.onAddSuccess(null);
                } else if (!response.isSuccessful()) {
                    // invalid response
                    presenter.onEditSuccess(null);
                } else if (response.body() instanceof ThirdPartyBeneficiaryResponse) {
                    beneficiaryResponse = response.body();
                    if (beneficiaryResponse.getData() == null) {
                        presenter.onAddSuccess(null);

                    } else {
                        presenter.onAddResult(beneficiaryResponse);
                    }
                }
                else {
                    // Unparsed response
                    presenter.onAddSuccess(null);
                }
            }
        });
    }


}
