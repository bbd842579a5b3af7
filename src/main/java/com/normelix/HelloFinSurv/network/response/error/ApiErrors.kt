/*
 * Collects the network error types as nested Throwable subclasses. Two derive from
 * java.util.concurrent.CancellationException; the rest extend Throwable directly, most with a
 * private numeric code that each class sets by default, while OtpVerificationFailed and
 * KycCustomErrorBody carry response objects instead.
 */
package com.normelix.HelloFinSurv.network.response.error

import com.normelix.HelloFinSurv.model.CustomErrorBody
import com.normelix.HelloFinSurv.model.VerifyOTPResponse
import java.util.concurrent.CancellationException

class ApiErrors {

    /**
     * CancellationException extends IllegalStateException, so handlers for either of those types
     * catch this class and GeneralException, but not the classes below.
     */
    class FailedToFetchAccessToken (message:String?,code:Int?) : CancellationException(message)
        class GeneralException (message:String?,code: Int?) : CancellationException(message)
    /**
     * Defaults 9995 to 9998 fall outside HTTP status values, while HTTPException and the classes
     * after it default to HTTP status numbers; code is private, so callers see only the message.
     */
    class CoRoutineCancelException(message:String?,private val code:Int=9995):Throwable(message)
    class UnKnownException(message:String,private val code:Int=9997):Throwable(message)
    class UnHandledException(message: String,private val code:Int=9998):Throwable(message)
    class JsonSyntaxException(message: String,private val code:Int=9996):Throwable(message)
    class HTTPException(message:String, private val code:Int=406):Throwable(message)
    class InternalServerError(message:String?, private val code:Int=500):Throwable(message)
    class NoNetworkError(message:String, private val code:Int=503):Throwable(message)
    class BadRequest(message: String?,private val code:Int=400):Throwable(message)
    class LoginFailedError(message:String,private val code:Int=403):Throwable(message)
    class TokenExpired(message:String?,private val code:Int=401):Throwable(message)
    class TimeOutError(message:String,private val code:Int=408):Throwable(message)
    class OtpVerificationFailed(message:String?,val data:VerifyOTPResponse):Throwable(message)
    class KycCustomErrorBody(val errorBody: CustomErrorBody):Throwable(errorBody.responseDetaiTypeTwo)
    class UserCanNotBeCreatedError (message:String?):Throwable(message)

}
