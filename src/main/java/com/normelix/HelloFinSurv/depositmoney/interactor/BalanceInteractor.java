/*
 * Fetches the customer's balance for the stored id, picks one account from the response and writes
 * its number, the total balance, the Last-Modified header and per-account balances into Prefs.
 * BalancePresenter calls loadBalance and is then told onBalanceLoaded, or one of onSessionTimeout,
 * onNoNetwork or onBalanceError. Results reach callers only through Prefs; none of the callbacks
 * carry data.
 */
package com.normelix.HelloFinSurv.depositmoney.interactor;

import com.normelix.HelloFinSurv.depositmoney.contract.BalanceBase;
import com.normelix.HelloFinSurv.depositmoney.presenter.BalancePresenter;
import com.normelix.HelloFinSurv.login.network.ApiResponseCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.BankBalanceResponse;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import retrofit2.Call;
import retrofit2.Response;

public class BalanceInteractor extends BalanceBase {

    private Prefs prefs;
    BankingApi api;
    private BalancePresenter view;

    /**
     * Prefs uses the presenter's context directly, after super() has registered the presenter as
     * the base's view.
     */
    public BalanceInteractor(BalancePresenter modelView) {
        super(modelView);
        this.view = modelView;
        prefs = new Prefs(modelView.getContext());
    }

    public void loadBalance() {
        String headerParam = "Bearer " + prefs.getWso2AccessToken();
        // A new client is made per load so it always carries the token currently in Prefs.
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, headerParam);

        api.getCustomerBalance(prefs.getHgId()).enqueue(new ApiResponseCallback<BankBalanceResponse>() {
            @Override
            public void onError(NetworkErrorType errorVal, int errorMessageResource) {
                if (errorVal == NetworkErrorType.SESSION_TIME_OUT) {
                    view.onSessionTimeout();
                } else if (errorVal == NetworkErrorType.NO_NETWORK) {
                    view.onNoNetwork();
                } else {
                    view.onBalanceError();
                }
            }

            @Override
            public void onSuccess(Call<BankBalanceResponse> call, Response<BankBalanceResponse> response) {
                if (response.isSuccessful()) {
                    int position = 0;
                    // position stays 0 unless there are several accounts and one has sub-product
                    // code "PT99173"; the last such index wins. Example: codes [A, PT99173, B,
                    // PT99173] give position 3, while codes [A, B] give 0.
                    if(response.body().getData().getAccounts().size() > 1)
                    {
                        // Use the last account with the PT99173 sub-product, else the first one
                        for(int i=0; i<response.body().getData().getAccounts().size(); i++) {
                            String code = response.body().getData().getAccounts().get(i).getSubProductCode();
                            if (code.equals("PT99173"))
                                position=i;
                        }
                    }
                    // Read from the HTTP headers and null if the server omits it; it is stored as
                    // is.
                    String date = response.headers().get("Last-Modified");
                    String account = response.body().getData().getAccounts().get(position).getAccountNumber();
                    // The total comes from the response data, not from summing the accounts.
                    String balanceVal = String.valueOf(response.body().getData().getBalance());
                    prefs.setAccountNumber(account);
                    prefs.setTotalBankBalance(balanceVal);
                    prefs.setBalanceLastTimeModified(date);
                    // Both per-account balances are cleared first, so values from an earlier load
                    // do not survive when this response sets only one of them.
                    prefs.setStaffAccountBalance("");
                    prefs.setIndividualBankAccountBalance("");

                    // With several accounts, the staff balance comes from the chosen position and
                    // the individual balance from the last account. Example: three accounts with
                    // position 1 give staff from index 1 and individual from index 2; if position
                    // is the last index, both hold the same value.
                    if(response.body().getData().getAccounts().size() > 1) {
                        int accountsSize = (response.body().getData().getAccounts().size()-1);
                        prefs.setStaffAccountBalance(""+response.body().getData().getAccounts().get(position).getBalance());
                        prefs.setIndividualBankAccountBalance(""+response.body().getData().getAccounts().get(accountsSize).getBalance());
                    } else {
                        // With one account, only the individual balance is set and the staff
                        // balance stays empty.
                        prefs.setIndividualBankAccountBalance(""+response.body().getData().getAccounts().get(position).getBalance());
                    }

                    // Signalled only after every Prefs write above.
                    view.onBalanceLoaded();
                } else {
                    view.onBalanceError();
                }
            }
        });
    }
}
