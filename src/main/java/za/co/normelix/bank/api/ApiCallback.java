/*
 * Maps each finished Retrofit call to one of three abstract hooks that subclasses implement.
 * onSuccess handles 2xx replies, handleErrorBody handles an error reply that has a listed code and
 * a parseable ErrorBody, and onNetworkError with a NetworkErrorType handles the rest. Transport
 * failures, including the Wso2TokenRefreshException from TokenRefreshInterceptor, arrive in
 * onFailure and always report code -1.
 */
package za.co.normelix.bank.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.util.concurrent.TimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import za.co.normelix.bank.model.ErrorBody;
import za.co.normelix.bank.utils.NetworkErrorType;

public abstract class ApiCallback<Responce> implements Callback<Responce> {

    public ApiCallback() {
    }

    @Override
    public void onResponse(Call<Responce> call, Response<Responce> response) {

        if (response.isSuccessful()) {
            onSuccess(call, response);
        } else {

            // Stays null when reading or parsing the error body throws; the catch swallows that,
            // so the status code alone then picks the branch.
            ErrorBody error = null;


            try {
                error = new Gson().fromJson(response.errorBody().string(), ErrorBody.class);

            } catch (Exception e) {
                e.toString();
            }
            // The listed codes are 400 and 402 through 500, so 401 never reaches handleErrorBody.
            // A 404 with a body goes to handleErrorBody, and a 404 without one falls to
            // THE_SERVICE_UNAVAILABLE. A 500 with a body goes to handleErrorBody, and a 500
            // without one goes to INFERNAL_ERROR.
            if (error != null && (response.code() == 400 ||
                    (response.code() == 402) || (response.code() == 403) ||
                    (response.code() == 404) ||
                    (response.code() >= 405 && response.code() <= 500))) {
                handleErrorBody(error);
            } else if (response.code() >= 500 && response.code() < 600) {
                logging.util.Logger.log("response.code() = 400<600:-> " + response.code());
                onNetworkError(NetworkErrorType.INFERNAL_ERROR, response.code());

            } else {
                onNetworkError(NetworkErrorType.THE_SERVICE_UNAVAILABLE, response.code());

            }
        }
    }

    @Override
    public void onFailure(Call<Responce> call, Throwable t) {
        // Wso2TokenRefreshException and SocketTimeoutException both extend IOException, so they
        // must be tested before the IOException branch or they would be reported as UNSUCCESSFUL.
        if (t instanceof Wso2TokenRefreshException) {
            logging.util.Logger.log("Wso2TokenRefreshException");
            onNetworkError(NetworkErrorType.SESSION_TIME_OUT, -1);
        } else if (t instanceof TimeoutException) {
            logging.util.Logger.log("JsonSyntaxException");
            onNetworkError(NetworkErrorType.TIME_OUT_EXCEPTION, -1);
        } else if (t instanceof SocketTimeoutException) {
            logging.util.Logger.log("JsonSyntaxException");
            onNetworkError(NetworkErrorType.TIME_OUT_EXCEPTION, -1);
        } else if (t instanceof IOException) {
            logging.util.Logger.log("Wso2TokenRefreshException");
            onNetworkError(NetworkErrorType.UNSUCCESSFUL, -1);
        } else if (t instanceof JsonSyntaxException) {
            logging.util.Logger.log("JsonSyntaxException");
            onNetworkError(NetworkErrorType.INFERNAL_ERROR, -1);
        } else {
            onNetworkError(NetworkErrorType.INFERNAL_ERROR, -1);
        }
    }

    public abstract void onSuccess(Call<Responce> call, Response<Responce> response);

    public abstract void onNetworkError(NetworkErrorType error, int code);

    public abstract void handleErrorBody(ErrorBody error);

}
