/*
 * Runs three beneficiary network calls for ViewBillRecipientPresenter: delete, load by id, and
 * amount-due check. Each request is built from the customer id, access token and imei stored in
 * Prefs. Each ApiResult becomes one presenter callback. NoNetworkError, TimeOutError and
 * InternalServerError exceptions go unchanged to presenter.showData, and other failures become an
 * ErrorResponse passed to the matching error callback. A new repository instance is created per
 * call, so this model keeps no state beyond the presenter and Prefs it was built with.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.normelix.HelloFinSurv.billpayment.data.BillPaymentBeneficiaryData
import com.normelix.HelloFinSurv.billpayment.view.BillRequestBase
import com.normelix.HelloFinSurv.model.BillPaymentErrorResponse
import com.normelix.HelloFinSurv.model.CheckAmountResponse
import com.normelix.HelloFinSurv.model.CheckAmtDueRequest
import com.normelix.HelloFinSurv.model.GetBeneficiaryByIdRequest
import com.normelix.HelloFinSurv.network.ApiResult
import com.normelix.HelloFinSurv.network.request.DeleteBeneficiaryRequest
import com.normelix.HelloFinSurv.network.response.DeleteBeneficiaryResponse
import com.normelix.HelloFinSurv.network.response.error.ApiErrors
import com.normelix.HelloFinSurv.network.response.error.ErrorResponse
import com.normelix.HelloFinSurv.repository.BillPaymentRepository
import com.normelix.HelloFinSurv.repository.RemitRepo
import com.normelix.HelloFinSurv.util.Prefs

/**
 * Built by ViewBillRecipientPresenter with itself as the presenter, so every result here is
 * reported back to that one presenter.
 */
class BeneficiaryRemitModel(private val presenter: ViewBillRecipientPresenter,
    private val pref: Prefs
) : BillRequestBase()  {


    fun getPresenter(): ViewBillRecipientPresenter{
        return presenter
    }

    fun deleteBeneficiary(beneficiaryId:String){


        // Credentials travel inside the request here, with customerId supplied in both the second
        // and fifth positions.
        RemitRepo().deleteBeneficiary(DeleteBeneficiaryRequest(beneficiaryId,pref.customerId,pref.accessToken,
            pref.imei, pref.customerId),
            object : RemitRepo.RemitResultCallback{
                override fun onResult(remitResult: ApiResult<*>?) {
                    when(remitResult){
                        is ApiResult.Success->{
                            // Assumes the repository puts a DeleteBeneficiaryResponse in every
                            // Success for this call.
                            val remitResponse=remitResult.data as DeleteBeneficiaryResponse
                            // Only the exact string "200" counts as deleted. Any other code, null
                            // included, is reported as a bare ErrorResponse with responseCode 403
                            // and no message.
                            if(remitResponse.ResponseCode=="200"){
                                presenter.onDeleteSuccess()
                            }else{
                                presenter.onDeleteError(ErrorResponse(responseCode = 403))
                            }
                        }
                        is ApiResult.Error->{
                            // These three kinds reach the view through showData and so through
                            // view.onSuccess, not through onDeleteError.
                            if(remitResult.exception is ApiErrors.NoNetworkError || remitResult.exception is ApiErrors.TimeOutError
                                || remitResult.exception is ApiErrors.InternalServerError){
                                presenter.showData(remitResult.exception)
                            }else {
                                // For delete, any other error ignores the server's error body and
                                // reports a fixed 403 message.
                                presenter.onDeleteError(ErrorResponse(403,"Something went wrong,please try after some time " ,403))

                            }
                        }
                    }
                }

            })
    }

    fun loadBeneficiary(id:String){


        // id.toLong() throws NumberFormatException on a non-numeric id before any request is sent.
        // "Android" fills the platform field.
        RemitRepo().getBillPaymentsBeneficiaryById(GetBeneficiaryByIdRequest(pref.imei,pref.customerId,
            pref.accessToken,"Android",pref.customerId, id.toLong()),object : RemitRepo.RemitResultCallback {
            override fun onResult(remitResult: ApiResult<*>?) {
                when(remitResult){

                    is ApiResult.Success ->{
                        val remitResponse=remitResult.data as BillPaymentBeneficiaryData
                        // A null or empty beneficiary list is treated as a failure, so
                        // onBeneficiariesLoaded always receives at least one element.
                        if(remitResponse.beneficaries!=null&&remitResponse.beneficaries.isNotEmpty()){
                            presenter.onBeneficiariesLoaded(remitResponse.beneficaries)

                        }else{
                            presenter.onLoadBeneficiaryError(ErrorResponse(responseCode = 403))

                        }


                    }

                    is ApiResult.Error ->{
                        if(remitResult.exception is ApiErrors.NoNetworkError || remitResult.exception is ApiErrors.TimeOutError
                            || remitResult.exception is ApiErrors.InternalServerError){
                            presenter.showData(remitResult.exception)
                        }
                        else{
                            // The error the repository has already parsed is preferred when it
                            // carries a responseCode. Otherwise the raw errorBody is parsed as a
                            // BillPaymentErrorResponse.
                            if(remitResult.parsedErrorBody?.responseCode != null){
                                presenter.onLoadBeneficiaryError(remitResult.parsedErrorBody)
                            }
                            else{
                                val gson = Gson()
                                val type = object : TypeToken<BillPaymentErrorResponse>() {}.type

                                val errorResponse = try {
                                    // Malformed JSON throws here. A null result from fromJson
                                    // makes the property reads below throw. Both cases end in the
                                    // catch.
                                    val billPaymentError = gson.fromJson<BillPaymentErrorResponse>(remitResult.errorBody, BillPaymentErrorResponse::class.java)

                                    // The server's errorCode fills both the first and third
                                    // ErrorResponse arguments.
                                    ErrorResponse(billPaymentError.errorCode, billPaymentError.errorMessage, billPaymentError.errorCode)
                                }catch (e : Exception){
                                    ErrorResponse(403,"Something went wrong,please try after some time " ,403)
                                }

                                presenter.onLoadBeneficiaryError(errorResponse)

                            }


                        }
                    }

                }
            }
        })
    }

    /**
     * Called directly by the presenter and also chained from onBeneficiariesLoaded after a
     * successful load.
     */
    fun checkAmountDue(bankId:String,beneficiaryId:String){

        // This repository takes Prefs itself, so the request only carries customerId, bankId and
        // beneficiaryId.
        BillPaymentRepository(pref).checkAmountDue(
            CheckAmtDueRequest(pref.customerId,bankId,beneficiaryId),
            object : BillPaymentRepository.ResultCallback {
                override fun onResult(remitResult: ApiResult<Any>) {
                    when(remitResult){
                        is ApiResult.Success->{
                            // No response code is checked here; every Success is forwarded to
                            // onCheckAmountLoaded as a CheckAmountResponse.
                            val remitResponse=remitResult.data as CheckAmountResponse
                            presenter.onCheckAmountLoaded(remitResponse)
                        }
                        is ApiResult.Error->{
                            if(remitResult.exception is ApiErrors.NoNetworkError || remitResult.exception is ApiErrors.TimeOutError
                                || remitResult.exception is ApiErrors.InternalServerError){
                                presenter.showData(remitResult.exception)
                            }
                            else{
                                // The same fallback order as loadBeneficiary applies: parsed error
                                // first, then the raw errorBody, then a fixed message.
                                if(remitResult.parsedErrorBody?.responseCode != null){
                                    presenter.onCheckAmountError(remitResult.parsedErrorBody)
                                }
                                else{
                                    val gson = Gson()
                                    val type = object : TypeToken<BillPaymentErrorResponse>() {}.type

                                    val errorResponse = try {
                                        val billPaymentError = gson.fromJson<BillPaymentErrorResponse>(remitResult.errorBody, BillPaymentErrorResponse::class.java)

                                        ErrorResponse(billPaymentError.errorCode, billPaymentError.errorMessage, billPaymentError.errorCode)
                                    }catch (e : Exception){

                                        // This fallback puts 400 in the first argument and 403 in
                                        // the third.
                                        ErrorResponse(400,"Something went wrong,please try after some time ",403)

                                    }

                                    presenter.onCheckAmountError(errorResponse)

                                }


                            }

                        }

                    } }


        })
    }
}
