/*
 * Sends add and update requests for a non-recurring beneficiary and routes each outcome to the
 * presenter given at construction. Each public method reads the access token and customer id from
 * PreferenceHelper, reports SESSION_TIME_OUT if either is empty, then builds an ApiService with a
 * Bearer header and enqueues the call asynchronously. Successful callbacks go through the static
 * handleResponse, which picks the presenter's error, failure or response handler; error bodies go
 * to showError and network problems to onNetworkError.
 */
package za.co.normelix.bank.recipient.presenter2;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.model.NonRecurringBeneficiary;
import za.co.normelix.bank.model.NonRecurringBeneficiaryResponse;
import za.co.normelix.bank.recipient.interfaces.AddRecipientContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class AddRecipientApiInteractor extends za.co.normelix.bank.recipient.interfaces.AddRecipientPresenterBase {

    /**
     * Rebuilt on every request, so it carries the token read at that call.
     */
    private ApiService recipientApi;
    /**
     * Holds the last parsed reply; only handleResponse writes it.
     */
    private NonRecurringBeneficiaryResponse beneficiaryResponse;
    /**
     * The same object is passed to super; the callbacks and handleResponse reach the presenter
     * through this field.
     */
    AddRecipientContract.IAddRecipientPresenter presenter;

    public AddRecipientApiInteractor(AddRecipientContract.IAddRecipientPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
    }

    @Override
    public void addRecipient(NonRecurringBeneficiary beneficiary) {
        // The token and customer id are re-read on every call, so a new login takes effect on the
        // next request.
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        StringBuilder header = new StringBuilder();
        header.append("Bearer ").append(accessToken);
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();
        recipientApi = ApiClient.createService(ApiService.class, header.toString());
        // An empty or null value in either field means there is no usable session, so the
        // presenter gets SESSION_TIME_OUT and no request is enqueued.
        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)){
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }

        // Only onSuccess, handleErrorBody and onNetworkError are overridden here, so any other
        // outcome is left to ApiCallback's own handling.
        recipientApi.createNonRecurringBeneficiary(customerId, beneficiary).enqueue(new ApiCallback<NonRecurringBeneficiaryResponse>() {
            @Override
            public void onSuccess(Call<NonRecurringBeneficiaryResponse> call, Response<NonRecurringBeneficiaryResponse> response) {
                AddRecipientApiInteractor.handleResponse(AddRecipientApiInteractor.this, response);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                // Reads the code and description from the error body's Result and passes them to
                // the presenter unchanged.
                presenter.showError(errorBody.getResult().getResponseCode(),errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int errorValue) {
                presenter.onNetworkError(networkErrorType);
            }

            }
        );
    }

    /**
     * Static, so both callbacks share one routing path; it takes the interactor so it can reach
     * the presenter and store the reply. The response is raw, so the body is checked with
     * instanceof before the cast.
     */
    static void handleResponse(AddRecipientApiInteractor addRecipientPresenter, Response response) {
        if(response == null) {
            addRecipientPresenter.presenter.handleAddError(null);
            return;
        }
        // A non-2xx status goes to the failure handler, while a null response or an unusable body
        // goes to the error handler.
        if(!response.isSuccessful()) {
            addRecipientPresenter.presenter.handleAddFailure(null);
            return;
        }
        if(response.body() instanceof NonRecurringBeneficiaryResponse) {
            addRecipientPresenter.beneficiaryResponse = (NonRecurringBeneficiaryResponse)response.body();
            // A 2xx reply whose data payload is null is treated as an error, not a success.
            if(addRecipientPresenter.beneficiaryResponse.getData() == null)
                addRecipientPresenter.presenter.handleAddError(null);
            else
                addRecipientPresenter.presenter.handleAddResponse(addRecipientPresenter.beneficiaryResponse);
        } else {
            addRecipientPresenter.presenter.handleAddError(null);
        }
    }

    /**
     * Same flow as addRecipient, but it updates the beneficiary identified by name. Here the
     * session check runs before the service is built, and transport failures also reach
     * handleAddError along with the Throwable.
     */
    @Override
    public void addRecipientWithName(NonRecurringBeneficiary beneficiary, String name) {
        String accessToken = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getAccessToken();
        StringBuilder header = new StringBuilder();
        header.append("Bearer ").append(accessToken);
        String customerId = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCustomerId();

        if(TextUtils.isEmpty(accessToken) || TextUtils.isEmpty(customerId)){
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        recipientApi = ApiClient.createService(ApiService.class, header.toString());
        recipientApi.updateNonRecurringBeneficiary(customerId, name, beneficiary).enqueue(new ApiCallback<NonRecurringBeneficiaryResponse>() {
            @Override
            public void onSuccess(Call<NonRecurringBeneficiaryResponse> call, Response<NonRecurringBeneficiaryResponse> response) {
                AddRecipientApiInteractor.handleResponse(AddRecipientApiInteractor.this, response);
            }

            @Override
            public void onFailure(Call<NonRecurringBeneficiaryResponse> call, Throwable t) {
                // ApiCallback's base handling runs first, and then the presenter receives the
                // Throwable.
                super.onFailure(call, t);
                presenter.handleAddError(t);
            }

            @Override
            public void handleErrorBody(ErrorBody errorBody) {
                presenter.showError(errorBody.getResult().getResponseCode(),errorBody.getResult().getResponseDescription());
            }

            @Override
            public void onNetworkError(NetworkErrorType networkErrorType, int errorValue) {
                presenter.onNetworkError(networkErrorType);
            }

            }
        );
    }
}
