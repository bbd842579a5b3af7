package za.co.normelix.bank.data.remote.beneficiaries;

import android.text.TextUtils;

import com.normelix.HelloFinSurv.CustomerApplication;

import retrofit2.Call;
import retrofit2.Response;

import za.co.normelix.bank.api.ApiCallback;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.model.CombinedBeneficiariesResponse;
import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.CombinedBeneficiariesFetcher;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.FetchCombinedBeneficiariesContract;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

/**
 * Fetches one page of the customer's recipients (bank and third-party) for the presenter. A reply
 * without data counts as no recipients.
 */
public class CombinedBeneficiariesFetcherImpl extends CombinedBeneficiariesFetcher {

    public CombinedBeneficiariesFetcherImpl(FetchCombinedBeneficiariesContract.IFetchCombinedBeneficiariesPresenter presenter) {
        super(presenter);
    }

    @Override
    public void fetch(String status, String type, int page) {
        PreferenceHelper preferences = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext());
        String accessToken = preferences.getAccessToken();
        if (TextUtils.isEmpty(accessToken)) {
            presenter.onNetworkError(NetworkErrorType.SESSION_TIME_OUT);
            return;
        }
        ApiService apiService = ApiClient.createService(ApiService.class, "Bearer " + accessToken);
        apiService.getBeneficiaries(preferences.getCustomerId(), status, type, page).enqueue(new ApiCallback<CombinedBeneficiariesResponse>() {
            @Override
            public void onSuccess(Call<CombinedBeneficiariesResponse> call, Response<CombinedBeneficiariesResponse> response) {
                if (response.body() == null || response.body().getData() == null) {
                    presenter.onLoadStart();
                } else {
                    presenter.onLoadSuccess(response.body());
                }
            }

            @Override
            public void onNetworkError(NetworkErrorType error, int code) {
                presenter.onNetworkError(error);
            }

            @Override
            public void handleErrorBody(ErrorBody error) {
                presenter.onLoadError(error);
            }
        });
    }
}
