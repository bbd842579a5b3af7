/*
 * Sends the sign-up ticket request to the banking API and reports the result to the presenter that
 * created it. The presenter passes itself in, and each outcome calls exactly one of its
 * showNetworkError, showSuccess or showServerError methods.
 */
package com.normelix.HelloFinSurv.signupcustomer.data;

import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import za.co.normelix.bank.model.BaseResponse;
import com.normelix.HelloFinSurv.model.SignUpBankCustomerRequest;
import com.normelix.HelloFinSurv.signupcustomer.contract.AbstractSignUpPresenter;
import com.normelix.HelloFinSurv.signupcustomer.presenter.SignUpBankCustomerPresenter;
import com.normelix.HelloFinSurv.util.Prefs;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SignUpBankCustomerRepository extends AbstractSignUpPresenter {

    BankingApi bankingApi;

    SignUpBankCustomerPresenter presenter;

    Prefs mPrefs;

    public SignUpBankCustomerRepository(SignUpBankCustomerPresenter presenter) {
        super(presenter);

        this.presenter = presenter;
        mPrefs = new Prefs(getContext());
    }

    public void submitRequest(SignUpBankCustomerRequest request) {
        // The client is built on each submit, so the bearer header carries whatever access token
        // Prefs holds at that moment.
        bankingApi = RetrofitClientFactory.createBankingApi(BankingApi.class,
                "Bearer " + mPrefs.getWso2AccessToken());

        Call<BaseResponse> call = bankingApi.submitSignUpTicket(request);
        // Retrofit on Android delivers these callbacks on the main thread, which lets the
        // presenter update views from them.
        call.enqueue(new Callback<BaseResponse>() {
            @Override
            public void onFailure(Call<BaseResponse> requestCall, Throwable th) {
                presenter.showNetworkError();
            }

            @Override
            public void onResponse(Call<BaseResponse> requestCall, Response<BaseResponse> response) {
                if (response == null) {
                    presenter.showNetworkError();
                } else if (response.isSuccessful()) {
                    presenter.showSuccess(response);
                } else {
                    presenter.showServerError();
                }
            }
        });
    }
}
