package com.normelix.HelloFinSurv.network

import com.normelix.HelloFinSurv.network.response.error.ErrorBody

/**
 * Loading and ErrorResponse extend ApiResult<Nothing>, so out-variance lets them stand for any
 * ApiResult type.
 */
sealed class ApiResult<out Result> {
    data class Loading(val isLoading: Boolean = false) : ApiResult<Nothing>()

    data class SuccessResponse<out Result>(val data: Result, val code: Int) :
        ApiResult<Result>()

    data class ErrorResponse(val exception: Throwable, val errorBody: String? = null, val parsedErrorBody: ErrorBody? = null) : ApiResult<Nothing>() {

    }
}
