/*
 * Turns a suspend Retrofit call into an ApiResult, so callers get Success or Error values instead
 * of most thrown exceptions. getResult invokes the call and wraps a non-null body as Success.
 * Otherwise it reads the error body once and tries to parse it with Gson into ErrorResponse. A
 * parsed body with a nonzero code and non-blank detail gives an Error carrying both the raw and
 * the parsed body; a failed parse on an HTTP error falls to error(), which maps the status code to
 * an ApiErrors type. Exceptions thrown while making the call map to their own ApiErrors, except
 * CancellationException, which is rethrown.
 */
package com.normelix.HelloFinSurv.network

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import logging.util.Logger
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import java.util.concurrent.TimeoutException
import retrofit2.HttpException
import retrofit2.Response

abstract class BaseDataResponse {
    /**
     * Picks the error type by status: 401 gives TokenExpired, 400 BadRequest, 500
     * InternalServerError and 403 LoginFailedError. Any other code, or null, gives
     * UnHandledException; a 404, for example, ends there. Only the raw body is attached, never a
     * parsed one.
     */
    private fun error(input:String?,code:Int?,response: String?): ApiResult<Nothing> {
        Logger.log("Http Errors-$input")
        return if (code!= null && code==HttpURLConnection.HTTP_UNAUTHORIZED ){
            ApiResult.Error(ApiErrors.TokenExpired("Refresh Token Expired"),response)
        }else if (code!= null && code==HttpURLConnection.HTTP_BAD_REQUEST ){
            ApiResult.Error(ApiErrors.BadRequest("Bad Request"),response)
        }else if (code!= null && code==HttpURLConnection.HTTP_INTERNAL_ERROR ){
            ApiResult.Error(ApiErrors.InternalServerError("Something went wrong,plz try after some time"),response)
        }else if (code!= null && code==HttpURLConnection.HTTP_FORBIDDEN ){
            ApiResult.Error(ApiErrors.LoginFailedError("Invalid user name or password"),response)
        }
        else{
            ApiResult.Error(ApiErrors.UnHandledException("Un-handeled Exception"),response)
        }
    }

    suspend fun <Result : Any> getResult(call: suspend () -> Response<Result>): ApiResult<Result> {
        var parsedErrorBody : ErrorResponse?
        var errorBody : String? = null
        try {
            val response = call.invoke()
            if (response.isSuccessful) {
                // Success is always tagged with HTTP_OK, whatever the real 2xx status was. A null
                // body, as in a 204, goes to the run block instead.
                return response.body()?.let { ApiResult.Success(it,HttpURLConnection.HTTP_OK) } ?:
                kotlin.run {
                    val gson = Gson()
                    val type = object : TypeToken<ErrorResponse>() {}.type
                    // Retrofit's errorBody() is null for a successful response, and Gson returns
                    // null for null input, so the check below fails and this path ends in the
                    // JsonSyntaxException result.
                    errorBody = response.errorBody()?.string()
                    return try {
                        val bodyError: ErrorResponse? = gson.fromJson(errorBody, ErrorResponse::class.java)
                        // an error body without code or detail counts as unparsable
                        if ((bodyError == null)
                                    || (bodyError.resolvedCode == 0 )
                            || (bodyError.resolvedDetail.isBlank())) {
                                // The NullPointerException only serves to jump to the catch below.
                                // That catch turns any parse failure or incomplete body into the
                                // same JsonSyntaxException result, with the raw body and no parsed
                                // one.
                                throw NullPointerException()
                            }

                           ApiResult.Error(ApiErrors.UnHandledException("Unhandled Exception"),errorBody,bodyError)

                    } catch (e: Exception) {
                        Logger.log("Failed to  parse JSON Exception ${e.message}")
                        ApiResult.Error(ApiErrors.JsonSyntaxException("JsonSyntaxException Exception"),errorBody)

                    }

                }

            }else{
                val gson = Gson()
                val type = object : TypeToken<ErrorResponse>() {}.type
                // string() consumes the body stream, so it is read once here and the saved text is
                // reused for every result below.
                errorBody = response.errorBody()?.string()
                try {
                    // An empty or null body makes fromJson return null. The property access below
                    // then throws, and that failure also lands in the catch.
                    val bodyError: ErrorResponse = gson.fromJson(errorBody, ErrorResponse::class.java)
                    // responseCodeTypeTwo holds the HTTP status next to the server's own code and
                    // detail.
                    parsedErrorBody = ErrorResponse(responseCode = bodyError.resolvedCode, responseDetail = bodyError.resolvedDetail,responseCodeTypeTwo = response.code())

                    // an error body without code or detail falls back to the HTTP status mapping
                    if ((bodyError.resolvedCode == 0 )
                        || (bodyError.resolvedDetail.isBlank())) {
                        // Jumps to the catch, so the HTTP status alone decides the error type, and
                        // parsedErrorBody is dropped.
                        throw NullPointerException()
                    }else{
                        return ApiResult.Error(ApiErrors.UnHandledException("Unhandled Exception"),errorBody,parsedErrorBody)
                    }


                }catch (e: Exception){
                    Logger.log("Failed to  parse JSON Exception  in HTTP error code section${e.message}")
                    // For example, a 401 whose body is HTML fails to parse, and error() turns it
                    // into TokenExpired.
                    return this@BaseDataResponse.error(response.message(), response.code(),errorBody)
                }

            }
        } catch (e: ApiErrors.TokenExpired) {
            return ApiResult.Error(ApiErrors.TokenExpired("Refresh Token Expired"))
        }
        catch (e: UnknownHostException){
            return ApiResult.Error(ApiErrors.NoNetworkError("No Network,Plz check your internet connection"))
        }
        catch (e: TimeoutException){
            return ApiResult.Error(ApiErrors.TimeOutError("Slow Network,Plz check your internet connection"))
        }
        catch (e: SocketTimeoutException){
            return ApiResult.Error(ApiErrors.TimeOutError("Slow Network,Plz check your internet connection"))
        }
        catch (e: HttpException){
            return ApiResult.Error(ApiErrors.HTTPException("Internal error"))
        }
        catch (e: CancellationException){
            // Rethrowing keeps coroutine cancellation working. Without it, the generic Exception
            // catch below would swallow the cancellation.
            throw e
        }
        catch (e: JsonSyntaxException){
            return ApiResult.Error(ApiErrors.JsonSyntaxException("Parsing error"))
        }
        catch (e: ConnectException) {
            return ApiResult.Error(ApiErrors.NoNetworkError("No Network,Plz check your internet connection"))
        }
        catch (e: Exception){
            Logger.log(e.message)
            // The number in this message is the exception object's hashCode(), not a value taken
            // from the response.
            return ApiResult.Error(ApiErrors.UnKnownException("Un-known Exception Exception code from server = (${e.hashCode()}) ${e.message}"))
        }
    }
}
