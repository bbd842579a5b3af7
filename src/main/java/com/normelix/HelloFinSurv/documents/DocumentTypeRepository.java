/*
 * Fetches the document types for the stored phone number and submits compliance scheduling
 * requests through a BankingApi client built with the stored access token. Results come back
 * through two LiveData holders. loadDocumentTypes posts a parsed reply to the document-type
 * holder, and both calls post failures to the one shared error holder, so an error alone does not
 * show which request failed. postValue is used because every value is set from inside an enqueue
 * callback.
 */
package com.normelix.HelloFinSurv.documents;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.normelix.HelloFinSurv.login.network.ApiResponseCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.model.DocumentTypeResponse;
import com.normelix.HelloFinSurv.model.ScheduleComplianceRequest;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Response;
import timber.log.Timber;

public class DocumentTypeRepository {
    private BankingApi api;
    private MutableLiveData<DocumentTypeResponse> documentTypeLiveData;
    private MutableLiveData<NetworkErrorType> errorLiveData;
    private Context context;
    Prefs prefs;

    /**
     * The bearer token is read from prefs once, here, so this repository sends that same token on
     * every later call even if the stored token changes.
     */
    private DocumentTypeRepository(Context context) {
        this.context = context;

        prefs = new Prefs(context);
        String authToken = "Bearer " + prefs.getWso2AccessToken();
        api = RetrofitClientFactory.createBankingApi(BankingApi.class, authToken);
        errorLiveData = new MutableLiveData<>();
        errorLiveData.postValue(null);
        documentTypeLiveData = new MutableLiveData<>();
        errorLiveData.postValue(null);
    }

    /**
     * Each call builds a new repository with its own API client and LiveData holders, so observers
     * of one instance never see results loaded by another.
     */
    public static DocumentTypeRepository getInstance(Context context) {
        return new DocumentTypeRepository(context);
    }

    /**
     * An HTTP error status posts UN_SUCCESSFUL, and a failure that ApiResponseCallback routes to
     * onError posts the type it supplies. A 2xx reply with an empty body posts nothing, so
     * observers see no change at all.
     */
    public void loadDocumentTypes() {
        String msisdn = prefs.getMsisdn();

        Call<DocumentTypeResponse> documentTypeResponseCall = api.getDocumentTypes(msisdn);
        documentTypeResponseCall.enqueue(new ApiResponseCallback<DocumentTypeResponse>() {
            @Override
            public void onError(NetworkErrorType error, int errorCode) {
                errorLiveData.postValue(error);
            }

            @Override
            public void onSuccess(Call<DocumentTypeResponse> call, Response<DocumentTypeResponse> response) {
                if (response.isSuccessful()) {
                    if (response.body() != null) {
                        DocumentTypeResponse documentTypeResponse = response.body();
                        documentTypeLiveData.postValue(documentTypeResponse);
                    }
                } else {
                    errorLiveData.postValue(NetworkErrorType.UN_SUCCESSFUL);
                }
            }
        });
    }

    public MutableLiveData<NetworkErrorType> getErrorLiveData() {
        return errorLiveData;
    }

    public MutableLiveData<DocumentTypeResponse> getDocumentTypeLiveData() {
        return documentTypeLiveData;
    }

    public void scheduleCompliance(ScheduleComplianceRequest scheduleComplianceRequest, String purpose) {
        // Failures are posted to the error holder; a successful result is only logged.
        Call<JSONObject> scheduleComplianceCall = api.scheduleCompliance(scheduleComplianceRequest, purpose);
        scheduleComplianceCall.enqueue(new ApiResponseCallback<JSONObject>() {
            @Override
            public void onError(NetworkErrorType error, int errorCode) {
                Timber.d("Retrofit", " Error");
                errorLiveData.postValue(error);
            }

            @Override
            public void onSuccess(Call<JSONObject> call, Response<JSONObject> response) {
                Timber.d("Retrofit", " Success");
                if (!response.isSuccessful()) {
                    errorLiveData.postValue(NetworkErrorType.UN_SUCCESSFUL);
                }
            }
        });
    }
}
