/*
 * Turns Retrofit callbacks into two outcomes for subclasses: onSuccess for accepted HTTP
 * responses, or onError with a NetworkErrorType and a status code. onResponse sorts calls that got
 * an HTTP status. onFailure maps transport and parsing failures, always with code -1.
 */
package com.normelix.HelloFinSurv.login.network;

import com.google.gson.JsonSyntaxException;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class ApiResponseCallback<Responce> implements Callback<Responce> {

    public abstract void onSuccess(Call<Responce> call, Response<Responce> response);

    public abstract void onError(NetworkErrorType networkErrorType, int responceCode);

    @Override
    public void onResponse(Call<Responce> call, Response<Responce> response) {
        // Only 400 counts as COULD_NOT_FIND, and 401 through 599 become INFERNAL_ERROR. Every
        // other code goes to onSuccess, including 2xx, 3xx and anything from 600 up.
        if (response.code() == 400) {
            Logger.d("ResponceIterceptor", "response.code() == 400");
            onError(NetworkErrorType.COULD_NOT_FIND,response.code() );
        } else if (response.code() >= 401 && response.code() < 600) {
            Logger.d("ResponceIterceptor", "response.code() = 400<600:-> " + response.code());
            onError(NetworkErrorType.INFERNAL_ERROR,response.code());
        } else {
            Logger.d("ResponceIterceptor", "response.code() = success ");
            onSuccess(call, response);
        }
    }


    @Override
    public void onFailure(Call<Responce> call, Throwable t) {
        // Checked before IOException because Wso2TokenRefreshException extends it. With the order
        // reversed, a failed refresh would be reported as NO_NETWORK instead of SESSION_TIME_OUT.
        if (t instanceof Wso2TokenRefreshException) {
            Logger.d("ResponceIterceptor", "Wso2TokenRefreshException");
            onError(NetworkErrorType.SESSION_TIME_OUT,-1);
            return;
        }
        if (t instanceof IOException) {
            Logger.d("ResponceIterceptor", "Wso2TokenRefreshException");
            onError(NetworkErrorType.NO_NETWORK,-1);
            return;
        }
        if (t instanceof JsonSyntaxException) {
            Logger.d("ResponceIterceptor", "JsonSyntaxException");
            onError(NetworkErrorType.INFERNAL_ERROR,-1);
        } else {
            Logger.d("ResponceIterceptor", "onFailure: " + t);
            onError(NetworkErrorType.INFERNAL_ERROR,-1);
        }

    }
}
