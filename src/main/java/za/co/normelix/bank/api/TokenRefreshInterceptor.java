/*
 * Retries a request answered with 401 once, after exchanging the stored refresh token for a new
 * access token. The refresh is a form POST to the host's token path, sent down the same chain. Its
 * reply is parsed as WsoLoginResponce and saved through Prefs, both as JSON and as the bare access
 * token. Any refresh failure becomes a Wso2TokenRefreshException, which is an IOException, so an
 * enqueued call ends in ApiCallback.onFailure as SESSION_TIME_OUT.
 */
package za.co.normelix.bank.api;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.model.WsoLoginResponce;
import com.normelix.HelloFinSurv.util.Prefs;

import java.io.IOException;

import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.PreferenceHelper;

public class TokenRefreshInterceptor implements Interceptor {

    private final String tag = TokenRefreshInterceptor.class.getSimpleName();

    public TokenRefreshInterceptor(PreferenceHelper preferenceHelper, String basicAuthToken) {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {

        final Request request = chain.request();
        Response response = chain.proceed(request);

        // Only a 401 triggers a refresh. The retried response is returned as it is, even if it is
        // another 401, so the refresh never loops.
        if(response.code() == 401){
            // The rejected response must be closed before the chain proceeds again, otherwise its
            // body and connection stay held.
            response.close();

            // Refresh your access_token using a synchronous api request

            HttpUrl wso2TokenRefreshUrl = HttpUrl.get("https://" + ConstantFile.HOST_NAME + "/")
                    .newBuilder()
                    .addPathSegments("token")
                    .build();

            String newAccessToken = null;
            try
            {
                Prefs prefs = new Prefs();
                // The refresh token is read from the WsoLoginResponce JSON that an earlier refresh
                // or login stored in Prefs.
                FormBody formBody = new FormBody.Builder()
                        .add("grant_type", "refresh_token")
                        .add("refresh_token", new Gson().fromJson(prefs.getWso2TokenDetail(),WsoLoginResponce.class).getRefreshToken())
                        .build();

                // Built from the original request, so its other headers carry over. The method,
                // body, URL and Authorization are replaced, and the Authorization comes from the
                // config entry each time.
                Request.Builder builder = request.newBuilder();
                builder.post(formBody).header("Authorization", ConstantFile.CONFIG_DEFAULT_PARAMS.get("BASIC_AUTH_TOKEN_QA").toString()).url(wso2TokenRefreshUrl);

                Response wsoResponse = chain.proceed(builder.build());
                // A non-2xx refresh reply is closed before the throw so its connection is
                // released.
                if (!wsoResponse.isSuccessful()) {
                    wsoResponse.close();
                    throw new Wso2TokenRefreshException();
                }
                else{
                    String body = wsoResponse.body().string();
                    WsoLoginResponce responce = new Gson().fromJson(body, WsoLoginResponce.class);

                    // A 2xx reply without an access token counts as a failed refresh, and nothing
                    // is stored.
                    if(responce.getAccessToken() == null){
                        logging.util.Logger.error(tag,"AccessToken is not found");
                        throw new Wso2TokenRefreshException();
                    }
                    else {
                        logging.util.Logger.debug(tag,"AccessToken found correctly");
                        // Stores the parsed object serialized again, so only fields that
                        // WsoLoginResponce maps survive.
                        prefs.setWso2TokenDetail(new Gson().toJson(responce, WsoLoginResponce.class));
                        CustomerApplication.getInstance().getApplicationContext();
                        prefs.setWso2AccessToken(responce.getAccessToken());
                    }
                    newAccessToken = responce.getAccessToken();


                }
            }
            catch (IOException ioException)
            {
                // A Wso2TokenRefreshException thrown inside the try is itself an IOException, so
                // it passes out here unchanged.
                throw ioException;
            }
            catch (JsonSyntaxException jsonSyntaxException)
            {
                // Bad JSON is logged and the call fails as with a failed refresh.
                logging.util.Logger.error(tag,jsonSyntaxException.getMessage());
                throw new Wso2TokenRefreshException();
            }
            catch (NullPointerException nullPointerException)
            {
                // A missing stored token detail or field ends up here; as above, the call fails.
                logging.util.Logger.error(tag,nullPointerException.getMessage());
                throw new Wso2TokenRefreshException();
            }

            // Add new header to rejected request and retry it
            Request newRequest = request.newBuilder()
                    .header("Authorization", "Bearer " + newAccessToken)
                    .build();
            // newAccessToken is non-null here, because every path that leaves it null throws
            // above. With a new token T, the retry carries Authorization: Bearer T in place of the
            // header the first attempt had.
            response = chain.proceed(newRequest);
        }
        return response;
    }
}
