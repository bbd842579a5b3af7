/*
 * Deletes saved airtime recipients and loads their transaction history through Retrofit, reporting
 * results to the IViewRecipientPresenter held as context. The two delete methods share
 * handleRecipientResponse in the companion object, while the two history loads decide their
 * outcome inline in onSuccess. Each call is enqueued asynchronously on one ApiService built at
 * construction, so results arrive later on the callback and no call waits for another. In both the
 * delete and history paths, a null response or missing body ends in onLoading(null) and a non-2xx
 * status ends in onError(null).
 */
package za.co.normelix.bank.airtime.presenter2

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.airtime.contract.ViewRecipientContract.IViewRecipientPresenter
import za.co.normelix.bank.airtime.contract.ViewRecipientModel
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.model.BaseResponse
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.model.RecipientHistoryResponse
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class ViewRecipientApiInteractor(private val context: IViewRecipientPresenter) :
    ViewRecipientModel(context) {
    /**
     * Created with the access token read once at construction; each delete and history request
     * from this instance uses the header built from that token.
     */
    private var apiService: ApiService? =
        ApiClient.createService(
            ApiService::class.java,
            "Bearer " + PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken
        )

    /**
     * Sends the international delete for the given id. Success and non-2xx statuses go through
     * handleRecipientResponse, and network errors go straight to context. There is no onFailure
     * override here, so a thrown failure is left to ApiCallback's own onFailure.
     */
    override fun deleteInternationalRecipient(id: Int) {
        apiService?.deleteInternationalRecipient(id)!!
            .enqueue(object : ApiCallback<BaseResponse>() {
                override fun onSuccess(call: Call<BaseResponse>, response: Response<BaseResponse>?) {
                    handleRecipientResponse(this@ViewRecipientApiInteractor, response)
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    // A result is shown first; otherwise a non-zero errorCode with a message is
                    // shown with its code. Anything else, including a null errorBody, ends as
                    // INFERNAL_ERROR.
                    if (errorBody != null) {
                        if (errorBody.result != null) context.showError(
                            errorBody.result!!.responseCode,
                            errorBody.result!!.responseDescription
                        )
                        else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                            context.showErrorWithCode(
                                errorBody.errorCode.toString(),
                                errorBody.errorMsg,
                                errorBody.errorTittle,
                                R.drawable.ic_warning
                            )
                        else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                    } else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    /**
     * Follows the same flow as deleteInternationalRecipient but calls the local delete endpoint.
     * The response handler is shared, but the error-body block is duplicated, so any change to the
     * outcome rules has to be made in both methods.
     */
    override fun deleteLocalRecipient(id: Int) {
        apiService?.deleteLocalRecipient(id)!!
            .enqueue(object : ApiCallback<BaseResponse>() {
                override fun onSuccess(call: Call<BaseResponse>, response: Response<BaseResponse>?) {
                    handleRecipientResponse(this@ViewRecipientApiInteractor, response)
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody != null) {
                        if (errorBody.result != null) context.showError(
                            errorBody.result!!.responseCode,
                            errorBody.result!!.responseDescription
                        )
                        else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                            context.showErrorWithCode(
                                errorBody.errorCode.toString(),
                                errorBody.errorMsg,
                                errorBody.errorTittle,
                                R.drawable.ic_warning
                            )
                        else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                    } else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    /**
     * Loads the history for an international recipient, with the response checks written inline
     * rather than in a companion handler. A 2xx with [] reaches onHistoryLoaded as an empty list,
     * while a 2xx with no body fails the list test and is treated like a null response.
     */
    override fun loadInternationalHistory(id: Int) {
        apiService?.getInternationalRecipientHistory(id)!!
            .enqueue(object : ApiCallback<List<RecipientHistoryResponse>>() {
                override fun onSuccess(call: Call<List<RecipientHistoryResponse>>, response: Response<List<RecipientHistoryResponse>>?) {
                    if (response == null) {
                        context.onLoading(null)
                    } else if (!response.isSuccessful) {
                        context.onError(null)
                    } else {
                        if (response.body() is List<*>)
                            context.onHistoryLoaded(response.body()!!)
                        else {
                            context.onLoading(null)
                        }
                    }
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                // Unlike the delete handlers, this one reads errorBody with !!, so a null
                // errorBody throws a NullPointerException here instead of reaching INFERNAL_ERROR.
                // Otherwise the order is the same: result first, then a non-zero errorCode with a
                // message, else INFERNAL_ERROR.
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody!!.result != null) context.showError(
                        errorBody.result!!.responseCode,
                        errorBody.result!!.responseDescription
                    )
                    else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                        context.showErrorWithCode(
                            errorBody.errorCode.toString(),
                            errorBody.errorMsg,
                            errorBody.errorTittle,
                            R.drawable.ic_warning
                        )
                    else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    /**
     * This is the local counterpart of loadInternationalHistory and calls getRecipientHistory.
     * Both deliver to the same onHistoryLoaded, so the callback alone does not say which endpoint
     * produced the list.
     */
    override fun loadLocalHistory(id: Int) {
        apiService?.getRecipientHistory(id)!!
            .enqueue(object : ApiCallback<List<RecipientHistoryResponse>>() {
                override fun onSuccess(call: Call<List<RecipientHistoryResponse>>, response: Response<List<RecipientHistoryResponse>>?) {
                    // This uses the same rules as loadInternationalHistory: only a 2xx list body reaches
                    // onHistoryLoaded, and everything else goes to onLoading or onError with null.
                    if (response == null) {
                        context.onLoading(null)
                    } else if (!response.isSuccessful) {
                        context.onError(null)
                    } else {
                        if (response.body() is List<*>)
                            context.onHistoryLoaded(response.body()!!)
                        else {
                            context.onLoading(null)
                        }
                    }
                }

                override fun onNetworkError(networkErrorType: NetworkErrorType?, i: Int) {
                    context.onNetworkError(networkErrorType)
                }

                // Both conditions must hold for showErrorWithCode to run. For example, errorCode 0
                // with errorMsg set ends as INFERNAL_ERROR, while errorCode 500 with a message
                // shows code "500".
                override fun handleErrorBody(errorBody: ErrorBody?) {
                    if (errorBody!!.result != null) context.showError(
                        errorBody.result!!.responseCode,
                        errorBody.result!!.responseDescription
                    )
                    else if (errorBody.errorCode != 0 && errorBody.errorMsg != null)
                        context.showErrorWithCode(
                            errorBody.errorCode.toString(),
                            errorBody.errorMsg,
                            errorBody.errorTittle,
                            R.drawable.ic_warning
                        )
                    else context.onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                }
            })
    }

    companion object {
        /**
         * The companion has no outer instance, so the interactor is passed in to reach its private
         * context. A null response gives onLoading(null), a non-2xx status gives onError(null),
         * and a 2xx with a BaseResponse body gives onDeleteSuccess with that body. A 2xx with no
         * body fails the is-check and also ends in onLoading(null).
         */
        private fun handleRecipientResponse(instance: ViewRecipientApiInteractor, response: Response<BaseResponse>?) {
            if (response == null)
                instance.context.onLoading(null)
            else if (!response.isSuccessful)
                instance.context.onError(null)
            else {
                if (response.body() is BaseResponse)
                    instance.context.onDeleteSuccess(response.body()!!)
                else
                    instance.context.onLoading(null)
            }
        }
    }
}
