/*
 * Sends resend and verify requests for a one-time code through RemitRepo and turns the
 * asynchronous results into ResultPresenter callbacks. The customer id and IMEI in each request
 * come from Prefs, which is built from the wrapped presenter's context. A verified code also
 * writes the user level and access token to Prefs and logs an analytics event with the outcome.
 */
package com.normelix.HelloFinSurv.login.presenter;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.login.contract.OtpPresenter;
import com.normelix.HelloFinSurv.login.contract.ResultPresenter;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.ResendRequest;
import com.normelix.HelloFinSurv.network.request.VerifyOtpRequest;
import com.normelix.HelloFinSurv.network.response.SuccessResponse;
import com.normelix.HelloFinSurv.network.response.VerifyOtpResponse;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.HashMap;

public class OtpPresenterImpl extends OtpPresenter {

    private static final String TAG = "com.normelix.HelloFinSurv.login.n.d";

    private BankingApi getDataService;
    private ResultPresenter presenter;
    Prefs prefs;

    /**
     * The result presenter doubles as this presenter's view, so getContext is answered through it.
     * It must therefore already have a context when this constructor builds Prefs.
     */
    public OtpPresenterImpl(ResultPresenter presenter) {
        super(presenter);
        this.presenter = presenter;
        prefs=new Prefs(presenter.getContext());
    }
    @Override
    public void sendOtp() {
        ResendRequest resendRequest=new ResendRequest(prefs.getCustomerId(),prefs.getIMEI());
        // The response arrives later in onStatusResult.
        new RemitRepo().resendOtp(resendRequest,this::onStatusResult);

    }

    @Override
    public void verifyOtp(String msisdn, String otp) {
        VerifyOtpRequest  verifyOtpRequest=new VerifyOtpRequest(msisdn,otp,prefs.getIMEI(),"1.0",prefs.getCustomerId());
        // These params carry the msisdn for the analytics event, never the code; onOtpResult adds Status.
        HashMap<String,Object> params = new HashMap<>();
        params.put("msisdn",msisdn);
        // The lambda carries params into onOtpResult, so the analytics event can be sent with the
        // number once the outcome is known.
        new RemitRepo().verifyOtp(verifyOtpRequest,(response)-> onOtpResult(params, response));



    }

    /**
     * Calls onComplete only when the payload's responseDetail equals success, ignoring case. Any
     * other detail, a null payload, an exception while reading the payload (such as a null
     * detail), or an error result gives onFailure. A null result calls nothing.
     */
    public void onStatusResult(ApiResult apiResult) {

        if (apiResult != null) {
            if (apiResult instanceof ApiResult.Success) {
                ApiResult.Success<SuccessResponse> successResult = (ApiResult.Success) apiResult;
              SuccessResponse successResponse = successResult.getData();

                if (successResponse != null ) {
                    try {
                        if(successResponse.getResponseDetail().equalsIgnoreCase("success")) {
                        presenter.onComplete();
                            Logger.d(getClass().getSimpleName() + " Response: ", "> " + successResponse.toString());
                        }
                        else {
                            presenter.onFailure();
                        }
                    }
                    catch (Exception ex) {
                        presenter.onFailure();
                    }
                }
                else {
                    presenter.onFailure();
                }
            } else if (apiResult instanceof ApiResult.Error) {
                presenter.onFailure();
            }
        }
    }


    /**
     * A response code of 200 counts as verified; any other code reports the server's attempt count
     * through onError. A null payload, an error result or an exception gives onError with 1, and a
     * null result calls nothing.
     */
    public void onOtpResult(HashMap<String,Object> args,ApiResult apiResult) {

        if (apiResult != null) {
            if (apiResult instanceof ApiResult.Success) {
                ApiResult.Success<VerifyOtpResponse> successResult = (ApiResult.Success) apiResult;
                VerifyOtpResponse verifyOtpResponse = successResult.getData();

                try {

                    if (verifyOtpResponse != null) {
                        if (verifyOtpResponse.getResponseCode() == 200) {
                            // Prefs, the analytics event and the plugin defaults are all written
                            // before onSuccess is called.
                            prefs.setUserLevel(4);
                            prefs.setAccessToken(verifyOtpResponse.getAccessToken());
                            args.put("Status" , "Success");
                            AnalyticsManager.getInstance().trackEvent("OTP_VERIFICATION", args);
                            prefs.setPluginAppPriority("0");
                            prefs.setPluginVersionInServer("1.0");
                            presenter.onSuccess(null);
                            Logger.d(getClass().getSimpleName() + " Response: ", "> " + verifyOtpResponse.toString());
                        } else {
                            Logger.d(getClass().getSimpleName() + " Response: ", "  OTP FAILED");
                            // For example, a response with code 401 and otpAttempts 2 sends
                            // onError(null, 2).
                            int attempts=verifyOtpResponse.getOtpAttempts();
                            args.put("Status" , "Failure");
                            AnalyticsManager.getInstance().trackEvent("OTP_VERIFICATION", args);
                            presenter.onError(null,attempts);
                        }
                    } else {
                        presenter.onError(null,1);
                    }

                } catch (Exception ex) {
                    Logger.e(getClass().getSimpleName(), ex.getMessage());
                    presenter.onError(null, 1);
                }
            } else if (apiResult instanceof ApiResult.Error) {
                presenter.onError(null,1);
            }
        }
    }

}
