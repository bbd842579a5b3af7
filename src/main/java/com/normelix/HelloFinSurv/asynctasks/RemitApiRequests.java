/*
 * Wraps calls to the backend's Retrofit service: each public static method builds a DefaultApi
 * service, starts the request with enqueue and reports the outcome through a RetrofitCallBack.
 * Seven methods use the service from ApiClient and return the Call so the caller can cancel it,
 * while getRewards2 and submitSignUpRewardRead build their own Retrofit on BACKEND_URL and return
 * nothing. A non-2xx reply is parsed from its error body into an ErrorResult for onFailure;
 * transport errors, and in the ApiClient-based methods also unreadable error bodies, go to
 * onExceptionThrow. No state is kept between calls.
 */
package com.normelix.HelloFinSurv.asynctasks;

import com.normelix.HelloFinSurv.BuildConfig;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.model.ApiResponse;
import com.normelix.HelloFinSurv.model.EmploymentIdUploadRequest;
import com.normelix.HelloFinSurv.model.EmploymentType;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.HelloDocSubType;
import com.normelix.HelloFinSurv.model.HelloDocType;
import com.normelix.HelloFinSurv.model.HelloSubDocChildType;
import com.normelix.HelloFinSurv.model.HpRewardsRequest;
import com.normelix.HelloFinSurv.model.ISOFSelfDeclarationRequest;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.model.RewardResponseDetail;
import com.normelix.HelloFinSurv.model.SDAmountRange;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationEmployerDescRequest;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationOccupationRequest;
import com.normelix.HelloFinSurv.model.SignUpRewardReadRequest;
import com.normelix.HelloFinSurv.util.ApiClient;
import com.normelix.HelloFinSurv.util.DefaultApi;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Class to call retrofit APIs
 */
public class RemitApiRequests {

    /**
     * Requests the employment type list. The service method takes provinceId, app version and
     * session token in the reverse of this method's parameter order, so keep the two in step when
     * editing either. The returned Call has already been enqueued: the caller may cancel it, but
     * enqueuing or executing it again makes Retrofit throw because a Call runs only once.
     */
    public static Call<List<EmploymentType>> getEmploymentTypes(String sessionToken,
                                                                String hellopaisaAppVersion,
                                                                String provinceId,
                                                                RetrofitCallBack<List<EmploymentType>> callBack) {
        Call<List<EmploymentType>> employmentType = new ApiClient().createService(DefaultApi.class).getEmploymentType(provinceId, hellopaisaAppVersion, sessionToken);
        // request() builds the OkHttp request without sending it, so the resolved URL can be
        // logged before enqueue starts the call.
        Logger.d("Retrofit", " URL: " + employmentType.request().url());
        employmentType.enqueue(new Callback<List<EmploymentType>>() {
            // Runs when no HTTP response exists, such as no network, a timeout or a cancelled
            // call; the throwable goes straight to onExceptionThrow, and with a null callback the
            // failure is only logged.
            @Override
            public void onFailure(Call<List<EmploymentType>> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<List<EmploymentType>> call, Response<List<EmploymentType>> response) {
                // isSuccessful is true only for codes 200 to 299, so a 401 or 500 takes the error
                // branch. On success the body may be null, as Retrofit gives for an empty 204
                // reply, and it is passed on as is.
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        // errorBody() is an OkHttp stream that can be read only once, so it is
                        // parsed here and nowhere else. Gson returns null for an empty body, which
                        // leads to the fallback below, while malformed JSON throws and ends in the
                        // catch.
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        // Worked example: a 503 with an empty body yields responseCode -1, detail
                        // INTERNAL SERVER ERROR and, after the next step, an HTTP status of 503.
                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        // The value of code() is stored as the HTTP status, next to whatever
                        // responseCode the body carried.
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        // A body that cannot be read or parsed, such as an HTML error page, is
                        // reported through onExceptionThrow rather than onFailure, so callers must
                        // handle both paths for a non-2xx reply.
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        // The Call is returned already running; calling cancel() on it stops the request, and
        // Retrofit then reports the cancellation through onFailure.
        return employmentType;
    }


    /**
     * Fetches the sub types of one document type: docTypeId goes first to the service, followed by
     * provinceId, app version and session token. Success, error and exception paths match
     * getEmploymentTypes, including the -1 fallback for an empty error body.
     */
    public static Call<List<HelloDocSubType>> getHelloDocSubTypes(int docTypeId,
                                                                  String sessionToken,
                                                                  String hellopaisaAppVersion,
                                                                  String provinceId,
                                                                  RetrofitCallBack<List<HelloDocSubType>> callBack) {
        Call<List<HelloDocSubType>> helloDocSubType = new ApiClient().createService(DefaultApi.class).getHelloDocSubType(docTypeId, provinceId, hellopaisaAppVersion, sessionToken);
        Logger.d("Retrofit", " URL: " + helloDocSubType.request().url());
        helloDocSubType.enqueue(new Callback<List<HelloDocSubType>>() {
            @Override
            public void onFailure(Call<List<HelloDocSubType>> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<List<HelloDocSubType>> call, Response<List<HelloDocSubType>> response) {
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        // Set after the fallback so both a parsed body and the -1 placeholder
                        // carry the real status, e.g. 404.
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        return helloDocSubType;
    }

    /**
     * Fetches the document types with the same three values and the same success and error paths
     * as getEmploymentTypes; only the service method and the result type differ.
     */
    public static Call<List<HelloDocType>> getHelloDocTypes(String sessionToken,
                                                            String hellopaisaAppVersion,
                                                            String provinceId,
                                                            RetrofitCallBack<List<HelloDocType>> callBack) {
        Call<List<HelloDocType>> helloDocType = new ApiClient().createService(DefaultApi.class).getHelloDocType(provinceId, hellopaisaAppVersion, sessionToken);
        Logger.d("Retrofit", " URL: " + helloDocType.request().url());
        helloDocType.enqueue(new Callback<List<HelloDocType>>() {
            @Override
            public void onFailure(Call<List<HelloDocType>> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<List<HelloDocType>> call, Response<List<HelloDocType>> response) {
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        return helloDocType;
    }

    /**
     * Fetches reward details through a Retrofit instance and OkHttpClient built on each call, so
     * this request does not go through ApiClient. It returns void, so the caller has no Call to
     * cancel. Unlike the ApiClient-based methods, a non-2xx reply here never sets httpStatusCode,
     * and read or parse failures still end in onFailure.
     */
    public static void getRewards2(String phoneNumber,
                                   boolean includeMicroData,
                                   String baseUrl,
                                   String sessionToken,
                                   RetrofitCallBack<ApiResponse<List<RewardResponseDetail>>> callBack) {
        // Read, connect and write timeouts are each 180 seconds, so a stalled request can wait up
        // to three minutes in a phase before onFailure runs.
        OkHttpClient client = new OkHttpClient.Builder()
                .readTimeout(180, TimeUnit.SECONDS)
                .connectTimeout(180, TimeUnit.SECONDS)
                .writeTimeout(180, TimeUnit.SECONDS).build();

        // sessionToken is sent twice, inside the body as client id and again as an argument to
        // getRewards, while baseUrl reaches the server only in this body as source.
        HpRewardsRequest hpRewardsRequest = new HpRewardsRequest();
        hpRewardsRequest.setAccessToken(phoneNumber);
        hpRewardsRequest.setClientId(sessionToken);
        hpRewardsRequest.setSource(baseUrl);
        Logger.d("Rewards", new Gson().toJson(hpRewardsRequest));

        // The base URL is the backend setting; only the Gson converter is registered.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.BACKEND_URL).addConverterFactory(GsonConverterFactory.create()).client(client).build();
        retrofit.create(DefaultApi.class).getRewards(hpRewardsRequest, sessionToken, includeMicroData).enqueue(new Callback<ApiResponse<List<RewardResponseDetail>>>() {
            @Override
            public void onResponse(Call<ApiResponse<List<RewardResponseDetail>>> call, Response<ApiResponse<List<RewardResponseDetail>>> response) {
                // Retrofit leaves body() null for a non-2xx reply, so on the error path this logs
                // null.
                Logger.d("RetrofitApiRequest", new Gson().toJson(response.body()));
                // Integer division accepts 200 to 299: 204 / 100 is 2 and succeeds, while 302 /
                // 100 is 3 and fails. With a null callback the reply is dropped on both paths.
                if (response.code() / 100 == 2 && callBack != null) {
                    callBack.onSuccess(response.body());
                } else if (callBack != null) {
                    ErrorResult baseResponse = null;
                    try {
                        if (response.errorBody() != null)
                            baseResponse = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        // The fallback here carries code() as its responseCode, unlike the -1
                        // placeholder used elsewhere, and sets no detail text.
                        if (callBack != null && baseResponse == null) {
                            baseResponse = new ErrorResult();
                            baseResponse.setResponseCode(response.code());
                        }
                        callBack.onFailure(baseResponse);
                    } catch (Exception e) {
                        // A read or parse failure still becomes onFailure, carrying only the HTTP
                        // code as responseCode, so this method never calls onExceptionThrow for a
                        // reply that arrived.
                        e.printStackTrace();
                        baseResponse = new ErrorResult();
                        baseResponse.setResponseCode(response.code());
                        callBack.onFailure(baseResponse);
                    }
                }
            }

            @Override
            public void onFailure(Call<ApiResponse<List<RewardResponseDetail>>> call, Throwable t) {
                // Logs the throwable's message and then, if a call is present, the sent request
                // body serialised as JSON.
                Logger.e("Retrofit", t.getMessage());
                if (call != null) {
                    Logger.e("Retrofit", new Gson().toJson(call.request().body()));
                }
                if (callBack != null)
                    callBack.onExceptionThrow(t);
            }
        });
    }

    /**
     * Fetches a single SDAmountRange object rather than a list; parameter order, logging and error
     * paths follow getEmploymentTypes.
     */
    public static Call<SDAmountRange> getSDAmountRange2(String sessionToken,
                                                        String hellopaisaAppVersion,
                                                        String provinceId,
                                                        RetrofitCallBack<SDAmountRange> callBack) {
        Call<SDAmountRange> sdAmountRange = new ApiClient().createService(DefaultApi.class).getSDAmountRange(provinceId, hellopaisaAppVersion, sessionToken);
        Logger.d("Retrofit", " URL: " + sdAmountRange.request().url());
        sdAmountRange.enqueue(new Callback<SDAmountRange>() {
            @Override
            public void onFailure(Call<SDAmountRange> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<SDAmountRange> call, Response<SDAmountRange> response) {
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        // Example: a 400 whose body parses to an ErrorResult keeps the server's
                        // responseCode and detail and gains httpStatusCode 400.
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        return sdAmountRange;
    }

    /**
     * Takes no document type id, unlike getHelloDocSubTypes; otherwise it follows
     * getEmploymentTypes for parameters, logging and error paths.
     */
    public static Call<List<HelloSubDocChildType>> getHelloSubDocChildTypes2(String sessionToken,
                                                                             String hellopaisaAppVersion,
                                                                             String provinceId,
                                                                             RetrofitCallBack<List<HelloSubDocChildType>> callBack) {
        Call<List<HelloSubDocChildType>> helloSubDocChildTypes = new ApiClient().createService(DefaultApi.class).getHelloSubDocChildTypes(provinceId, hellopaisaAppVersion, sessionToken);
        Logger.d("Retrofit", " URL: " + helloSubDocChildTypes.request().url());
        helloSubDocChildTypes.enqueue(new Callback<List<HelloSubDocChildType>>() {
            @Override
            public void onFailure(Call<List<HelloSubDocChildType>> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<List<HelloSubDocChildType>> call, Response<List<HelloSubDocChildType>> response) {
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        return helloSubDocChildTypes;
    }

    /**
     * Posts an SOF self declaration, choosing the endpoint by the runtime class of request, which
     * must be a SOFSelfDeclarationOccupationRequest or a SOFSelfDeclarationEmployerDescRequest.
     * Both instanceof checks run, so an object that is an instance of both classes goes to the
     * employer-description endpoint.
     */
    public static Call<JSONObject> postSofSelfDeclaration(ISOFSelfDeclarationRequest request,
                                                          String sessionToken,
                                                          RetrofitCallBack<JSONObject> callBack) {
        DefaultApi defaultApi = new ApiClient().createService(DefaultApi.class);
        Call<JSONObject> apiCall = null;
        if (request instanceof SOFSelfDeclarationOccupationRequest) {
            apiCall = defaultApi.sofSelfDeclarationOccupation((SOFSelfDeclarationOccupationRequest) request, sessionToken);
        }
        if (request instanceof SOFSelfDeclarationEmployerDescRequest) {
            apiCall = defaultApi.sofSelfDeclarationEmployerDesc((SOFSelfDeclarationEmployerDescRequest) request, sessionToken);
        }

        // Reading apiCall.request() here needs apiCall to have been set by one of the two checks
        // above.
        Logger.d("Retrofit", "Body: " + new Gson().toJson(request) + " URL: " + apiCall.request().url());
        apiCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                // Errors follow the same path as getEmploymentTypes: a parsed or placeholder
                // ErrorResult with the HTTP status goes to onFailure, and an unreadable body to
                // onExceptionThrow.
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        return apiCall;
    }

    /**
     * Marks a sign-up reward as read using a Retrofit instance built on each call with the default
     * OkHttpClient, not ApiClient's service. The raw RetrofitCallBack receives an ApiResponse of
     * Object on success, and nothing is returned to cancel.
     */
    public static void submitSignUpRewardRead(SignUpRewardReadRequest request, RetrofitCallBack callBack) {
        // Converter order matters: Retrofit asks factories in registration order, so the scalars
        // converter handles String and primitive bodies and Gson takes every other type.
        Retrofit retrofit = new Retrofit.Builder().baseUrl(BuildConfig.BACKEND_URL).addConverterFactory(ScalarsConverterFactory.create()).addConverterFactory(GsonConverterFactory.create()).build();
        DefaultApi defaultApi = retrofit.create(DefaultApi.class);
        Logger.d("signUpRewardRead Request - ", new Gson().toJson(request));
        // The client id from the request body is also passed as the second argument to
        // signUpRewardRead.
        defaultApi.signUpRewardRead(request, request.getClientId()).enqueue(new Callback<ApiResponse<Object>>() {
            @Override
            public void onFailure(Call<ApiResponse<Object>> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<ApiResponse<Object>> call, Response<ApiResponse<Object>> response) {
                // Same 2xx test as getRewards2; with a null callback the reply is dropped.
                if (response.code() / 100 == 2 && callBack != null) {
                    callBack.onSuccess(response.body());
                } else if (callBack != null) {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        // Example: a 500 with an empty body gives responseCode 500, and a body of
                        // {} parses to an ErrorResult with no code, which the next check also
                        // fills with 500.
                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(response.code());
                        }
                        // A body that parses but has no responseCode is given code(), so onFailure
                        // always carries a code.
                        if (errorResult.getResponseCode() == null) {
                            errorResult.setResponseCode(response.code());
                        }
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        // Read or parse errors also end in onFailure with the HTTP code, so
                        // onResponse never calls onExceptionThrow.
                        e.printStackTrace();
                        errorResult = new ErrorResult();
                        errorResult.setResponseCode(response.code());
                        callBack.onFailure(errorResult);
                    }
                }
            }
        });
    }

    /**
     * Uploads the employment ID request with the session token, following the logging and error
     * paths of getEmploymentTypes, including the -1 fallback for an empty error body.
     */
    public static Call<JSONObject> uploadEmploymentId(EmploymentIdUploadRequest request,
                                                      String sessionToken,
                                                      RetrofitCallBack<JSONObject> callBack) {
        Call<JSONObject> apiCall = new ApiClient().createService(DefaultApi.class).uploadSOFEmploymentId(request, sessionToken);
        Logger.d("Retrofit", "Body: " + new Gson().toJson(request) + " URL: " + apiCall.request().url());
        apiCall.enqueue(new Callback<JSONObject>() {
            @Override
            public void onFailure(Call<JSONObject> call, Throwable t) {
                Logger.e("Retrofit", call.request().toString());
                if (callBack != null) {
                    callBack.onExceptionThrow(t);
                }
            }

            @Override
            public void onResponse(Call<JSONObject> call, Response<JSONObject> response) {
                if (response.isSuccessful()) {
                    Logger.d("Retrofit", new Gson().toJson(response.body()));
                    callBack.onSuccess(response.body());
                } else {
                    ErrorResult errorResult = null;
                    try {
                        if (response.errorBody() != null)
                            errorResult = new Gson().fromJson(response.errorBody().string(), ErrorResult.class);

                        if (callBack != null && errorResult == null) {
                            errorResult = new ErrorResult();
                            errorResult.setResponseCode(-1);
                            errorResult.setResponseDetail("INTERNAL SERVER ERROR");
                        }
                        errorResult.setHttpStatusCode(response.code());
                        callBack.onFailure(errorResult);
                    } catch (Exception e) {
                        Logger.e("Re", e.getMessage());
                        e.printStackTrace();
                        callBack.onExceptionThrow(e);
                    }
                }
            }
        });
        // Returned already enqueued, as in the other ApiClient-based methods.
        return apiCall;
    }
}
