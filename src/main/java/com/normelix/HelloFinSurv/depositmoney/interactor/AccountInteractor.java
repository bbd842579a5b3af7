/*
 * Fetches the customer record for the stored id over the banking API and writes the chosen account
 * number into Prefs, along with the holder's name and title when sharing is enabled.
 * AccountPresenter creates it and calls loadAccounts. The presenter then receives onAccountsLoaded
 * with the response body, or one of onSessionTimeout, onNoNetwork or onError. Prefs is shared with
 * the presenter, which reads these stored values to build the account details text when it has
 * none cached.
 */
package com.normelix.HelloFinSurv.depositmoney.interactor;

import com.normelix.HelloFinSurv.depositmoney.contract.AccountBase;
import com.normelix.HelloFinSurv.depositmoney.presenter.AccountPresenter;
import com.normelix.HelloFinSurv.login.network.ApiResponseCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.Accounts;
import com.normelix.HelloFinSurv.model.GetCustomerResponse;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import retrofit2.Call;
import retrofit2.Response;

public class AccountInteractor extends AccountBase {

    private Prefs prefs;
    private BankingApi api;
    private AccountPresenter presenter;

    /**
     * The presenter is passed to the base as its view, and Prefs is created only after super() so
     * it uses the context the base provides.
     */
    public AccountInteractor(AccountPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
        prefs = new Prefs(getContext());
    }

    @Override
    public void loadAccounts() {
        // A fresh client is built on every call with the access token read now, so a token updated
        // in Prefs between calls takes effect on the next load.
        String headerParam = "Bearer " + prefs.getWso2AccessToken();
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, headerParam);
        api.getCustomer(prefs.getHgId()).enqueue(new ApiResponseCallback<GetCustomerResponse>() {
            @Override
            public void onError(NetworkErrorType errorVal, int responseCode) {
                if (errorVal == NetworkErrorType.SESSION_TIME_OUT) {
                    presenter.onSessionTimeout();
                } else if (errorVal == NetworkErrorType.NO_NETWORK) {
                    presenter.onNoNetwork();
                } else {
                    presenter.onError();
                }
            }
            @Override
            public void onSuccess(Call<GetCustomerResponse> call, Response<GetCustomerResponse> response) {
                // A non-successful response goes to onError without touching Prefs.
                if (response.isSuccessful()) {
                    int position = 0;
                    // With several accounts, every match overwrites the stored number, so the last
                    // account whose sub-product equals "PT99173" wins. If none match, the
                    // previously stored number stays. Example: sub-products [X, PT99173, Y] store
                    // the second account's number.
                    if(response.body().getData().getAccounts().size() > 1)
                    {
                        // With several accounts, store the number of the PT99173 sub-product account
                        for(int i=0; i<response.body().getData().getAccounts().size(); i++) {
                            Accounts accounts = response.body().getData().getAccounts().get(i);
                            String code = accounts.getSubProduct();
                            if (code.equals("PT99173")) {
                                String number = accounts.getAccountNumber().toString();
                                prefs.setAccountNumber(number);
                            }
                        }
                    }else {
                        // A single account is saved directly from index 0.
                        String number = response.body().getData().getAccounts().get(position).getAccountNumber().toString();
                        prefs.setAccountNumber(number);
                    }
                    // The name is stored as "first last" and the title separately; both are
                    // written only when showShareButton is true, so earlier values remain
                    // otherwise.
                    if(response.body().getData().showShareButton()) {
                        prefs.setAccountHolderName(response.body().getData().getPersonalDetail().getFirstName() + " " +
                                response.body().getData().getPersonalDetail().getLastName());
                        prefs.setAccountHolderTitle(response.body().getData().getPersonalDetail().getTitle());
                    }
                    // Called after Prefs is updated, so the presenter can already read the new
                    // values.
                    presenter.onAccountsLoaded(response.body());
                } else {
                    presenter.onError();
                }
            }
        });
    }
}
