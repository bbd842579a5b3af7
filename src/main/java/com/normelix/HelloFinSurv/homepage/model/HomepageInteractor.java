/*
 * Runs the homepage's network calls and reports each outcome to the presenter, which owns all UI
 * work. Sign-up, the remit-balance lookup and token revocation use a banking API built on each
 * call with its own auth header. The update check and logout use the shared session Retrofit
 * client. A 200 answer, any code other than 400, or an unreadable 400 body from the update check
 * ends in presenter.requestRemitBalance, which calls fetchRemitBalance. Logout is two chained
 * requests: revoking the banking token, then ending the session, with LogoutCallback finishing
 * either way.
 */
package com.normelix.HelloFinSurv.homepage.model;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normelix.HelloFinSurv.homepage.base.HomepageBasePresenter;
import com.normelix.HelloFinSurv.homepage.presenter.HomepagePresenter;
import com.normelix.HelloFinSurv.login.network.ApiResponseCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.DefaultRetrofitProvider;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.login.network.SarbSessionApi;
import com.normelix.HelloFinSurv.login.network.Wso2TokenRefreshException;
import com.normelix.HelloFinSurv.model.AppUpdateErrorResponse;
import com.normelix.HelloFinSurv.model.AppUpdateRequest;
import com.normelix.HelloFinSurv.model.AppUpdateSuccessResponse;
import za.co.normelix.bank.model.BaseResponse;
import com.normelix.HelloFinSurv.model.DailyRemitBanalceResponse;
import com.normelix.HelloFinSurv.model.SarbLogoutRequest;
import com.normelix.HelloFinSurv.model.SignUpBankCustomerRequest;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import timber.log.Timber;

/**
 * Although a presenter subtype, it does the requests for HomepagePresenter; its package-private
 * fields are read directly by logout and LogoutCallback.
 */
public class HomepageInteractor extends HomepageBasePresenter {
    HomepagePresenter presenter;
    /**
     * Reassigned by each banking call, because each call builds a client with the header it needs.
     */
    BankingApi api;
    /**
     * Built once from the inherited context and read by every request for tokens and ids;
     * LogoutCallback clears it after logout.
     */
    Prefs prefs;

    public HomepageInteractor(HomepagePresenter presenter) {
        super(presenter);
        this.presenter = presenter;
        prefs = new Prefs(getContext());
    }

    /**
     * Files a sign-up request for the stored customer with fixed type, subtype, group and priority
     * ids, and the customer name in the description. Only a 2xx answer gives showSignUpSuccess; a
     * non-2xx answer or a transport failure both give onSignUpFailed.
     */
    public void submitSignUp() {
        String description = prefs.getCustomerName() + " is interested to signup for Acme Finance";
        SignUpBankCustomerRequest request = new SignUpBankCustomerRequest();
        request.setTypeId("17");
        request.setSubTypeId("39");
        request.setReportedBy(prefs.getCustomerId());
        request.setAssignedGroupId("HGRC0001");
        request.setPriorityId("2");
        request.setCustomerId(prefs.getCustomerId());
        request.setDescription(description);

        // The value from getWso2AccessToken becomes the bearer header, read fresh from prefs on
        // each call.
        String wso2Token = prefs.getWso2AccessToken();
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, "Bearer " + wso2Token);
        api.submitSignUpTicket(request)
                .enqueue(new Callback<BaseResponse>() {
                    @Override
                    public void onResponse(Call<BaseResponse> call, Response<BaseResponse> response) {
                        if (response == null) {
                            presenter.onSignUpFailed();
                            return;
                        }
                        if (response.isSuccessful()) {
                            presenter.showSignUpSuccess();
                            return;
                        }
                        presenter.onSignUpFailed();
                    }

                    @Override
                    public void onFailure(Call<BaseResponse> call, Throwable t) {
                        presenter.onSignUpFailed();
                    }
                });
    }

    /**
     * Asks the session service whether this app version must or may be updated. An update is
     * signalled by HTTP 400 with a JSON error body whose message priority is 0 for optional or 1
     * for forced; any other priority calls nothing on the presenter.
     */
    public void checkAppUpdate() {

        String wso2_access_token = prefs.getWso2AccessToken();
        SarbSessionApi sarbSessionApi = DefaultRetrofitProvider.getRetrofit()
                .create(SarbSessionApi.class);
        AppUpdateRequest request = new AppUpdateRequest();
        // The session access token from getAccessToken, not the bearer token, goes in this request
        // body.
        request.setAccessToken(prefs.getAccessToken());
        String BuildVersion = "4.80";
        // Keep "major.minor" and append any third part without a separating dot
        String[] split = BuildVersion.split("\\.", 3);
        // For "4.80" the split gives ["4", "80"] and the value stays "4.80"; a value like "4.80.1"
        // would become "4.801". The value needs at least one dot, or split[1] throws
        // ArrayIndexOutOfBoundsException.
        BuildVersion = split[0] + "." + split[1];
        if (split.length > 2) {
            String temp = BuildVersion + split[2];
            BuildVersion = temp;
        }
        request.setAppVersion(BuildVersion);
        request.setClientId(prefs.getCustomerId());
        request.setUDID(prefs.getIMEI());
        request.setAppChannel("customer_transaction_app");
        sarbSessionApi.checkAppUpdate(request).enqueue(new Callback<AppUpdateSuccessResponse>() {
            @Override
            public void onResponse(Call<AppUpdateSuccessResponse> call,
                                   Response<AppUpdateSuccessResponse> response) {
                if (response.code() == 400) {
                    try {
                        Gson gson = new Gson();
                        AppUpdateErrorResponse appUpdateErrorResponse = gson.fromJson(response
                                .errorBody().string(), AppUpdateErrorResponse.class);

                        if (appUpdateErrorResponse.getMessage().getPriority() == 0) {
                            presenter.showOptionalUpdate();
                        } else if (appUpdateErrorResponse
                                .getMessage().getPriority() == 1) {
                            presenter.showForcedUpdate();
                        }
                    } catch (IOException | JsonSyntaxException | NullPointerException e) {
                        // A body that cannot be read or parsed, or that lacks its message, is
                        // treated as no update and continues to the balance fetch.
                        Timber.e(e.getMessage());
                        presenter.requestRemitBalance();
                    }
                } else if (response.code() == 200) {
                    // A 200 means no update is needed, and every code other than 400 takes the
                    // same path.
                    presenter.requestRemitBalance();
                } else {
                    presenter.requestRemitBalance();
                }
            }

            @Override
            public void onFailure(Call<AppUpdateSuccessResponse> call,
                                  Throwable t) {
                // Failures are sorted by type: a token-refresh failure or a JSON parse error shows
                // the session-timeout dialog, an IOException the no-network dialog, and any other
                // throwable is not reported to the presenter.
                if (t instanceof Wso2TokenRefreshException) {
                    presenter.showSessionTimeout();
                } else if (t instanceof IOException) {
                    Logger.d("ResponceIterceptor", "Wso2TokenRefreshException");
                    presenter.showNoNetworkDialog();
                } else if (t instanceof JsonSyntaxException) {
                    Logger.d("ResponceIterceptor", "JsonSyntaxException");
                    presenter.showSessionTimeout();
                }
            }
        });
    }

    /**
     * Fetches today's remaining remit amount for the ids from getHgId and getMsisdn.
     * ApiResponseCallback splits outcomes into onError and onSuccess; only a SESSION_TIME_OUT
     * error shows the timeout dialog, while other errors and non-2xx answers refresh the balance
     * item through reloadHome.
     */
    public void fetchRemitBalance() {
        String authorization = "Bearer " + prefs.getWso2AccessToken();
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, authorization);
        api.getDailyRemitBalance(prefs.getHgId(), prefs.getMsisdn())
                .enqueue(new ApiResponseCallback<DailyRemitBanalceResponse>() {

                    @Override
                    public void onError(NetworkErrorType type, int responseCode) {
                        if (type == NetworkErrorType.SESSION_TIME_OUT) {
                            presenter.showSessionTimeout();
                        } else {
                            presenter.reloadHome();
                        }
                    }

                    @Override
                    public void onSuccess(Call<DailyRemitBanalceResponse> call,
                                         Response<DailyRemitBanalceResponse> response) {
                        if (response.isSuccessful()) {
                            presenter.showRemitBalance(response.body());
                            // Only a non-empty remaining amount is cached, so an empty value keeps
                            // the last stored balance.
                            if (!TextUtils.isEmpty(response.body().getData().getRemainingAmountToday())) {
                                prefs.setRemmitBalance(response.body().getData().getRemainingAmountToday());
                            }
                        } else {
                            presenter.reloadHome();
                        }
                    }
                });
    }

    /**
     * Revokes the stored bearer token using the fixed ConstantsFile credential, then logs out on
     * either outcome, so a failed revoke does not stop the logout.
     */
    public void revokeBankingToken() {
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, ConstantsFile.BANKING_AUTH_TOKEN);
        api.revokeToken(prefs.getWso2AccessToken())
                .enqueue(new Callback<Void>() {
                    @Override
                    public void onResponse(Call<Void> call, Response<Void> response) {
                        logout(HomepageInteractor.this);
                    }

                    @Override
                    public void onFailure(Call<Void> call, Throwable t) {
                        logout(HomepageInteractor.this);
                    }
                });
    }

    /**
     * Ends the server session with the access token, device id and customer id, read from prefs
     * before LogoutCallback clears them. It is static, so it takes the interactor explicitly to
     * reach prefs and the presenter.
     */
    static void logout(HomepageInteractor presenter) {
        SarbSessionApi api = DefaultRetrofitProvider.getRetrofit().create(SarbSessionApi.class);
        SarbLogoutRequest logoutRequest = new SarbLogoutRequest();
        logoutRequest.setAccessToken(presenter.prefs.getAccessToken());
        logoutRequest.setUDID(presenter.prefs.getIMEI());
        logoutRequest.setClientId(presenter.prefs.getCustomerId());
        api.logout(logoutRequest).enqueue(new LogoutCallback(presenter));
    }

}
