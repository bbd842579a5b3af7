package com.normelix.HelloFinSurv.network

import com.normelix.HelloFinSurv.network.response.error.ErrorResponse

/**
 * Loading and Error extend ApiResult<Nothing>, so out-variance lets them stand for any
 * ApiResult type.
 */
abstract class ApiResult<out Result> {
    data class Loading(val isLoading: Boolean = false) : ApiResult<Nothing>()

    data class Success<out Result>(val data: Result, val code: Int) :
        ApiResult<Result>()

    data class Error(val exception: Throwable, val errorBody: String? = null, val parsedErrorBody: ErrorResponse? = null) : ApiResult<Nothing>() {

    }
}
