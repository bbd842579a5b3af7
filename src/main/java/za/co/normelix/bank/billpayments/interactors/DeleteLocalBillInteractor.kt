/*
 * Deletes a stored bill by its id through one asynchronous server call and turns the result into
 * presenter callbacks. deleteLocalBill enqueues the call. A delivered response is classified by
 * onResponse, a network failure is passed on by its type, and an error body is read by
 * handleErrorBody. Every callback goes to the presenter received at construction, which is also
 * handed to DeleteLocalBillController.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.DeleteLocalBillContract
import za.co.normelix.bank.billpayments.contract.DeleteLocalBillController
import za.co.normelix.bank.model.DeleteLocalBillResponse
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class DeleteLocalBillInteractor(private val deleteLocalBillPresenter: DeleteLocalBillContract.IDeleteLocalBillPresenter): DeleteLocalBillController(deleteLocalBillPresenter) {

    /**
     * Evaluated once when the interactor is built, so the bearer string keeps that moment's access
     * token for every later call.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
        PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    /**
     * Nothing is returned; the outcome arrives later through the callback, so the presenter is not
     * updated by the time this returns.
     */
    override fun deleteLocalBill(id: Long) {
        val call = api.deleteLocalBill(id)
        call.enqueue( object : ApiCallback<DeleteLocalBillResponse>() {

            override fun onSuccess(call: Call<DeleteLocalBillResponse?>?, response: Response<DeleteLocalBillResponse?>?) {
                onResponse(this@DeleteLocalBillInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                // A nested result wins over the flat fields: its responseCode and
                // responseDescription go to showError, and errorCode is never looked at.
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    if (errorBody!!.errorCode != 0 && errorBody!!.errorMsg != null) {
                        getPresenter().showErrorWithCode(
                            errorBody.errorCode.toString(), errorBody!!.errorMsg, errorBody!!.errorTittle,
                            R.drawable.ic_warning
                        )
                    } else {
                        getPresenter().onNetworkError(NetworkErrorType.INFERNAL_ERROR)
                    }

                }

            }


        })
    }

    fun getPresenter(): DeleteLocalBillContract.IDeleteLocalBillPresenter {
        return deleteLocalBillPresenter
    }

    companion object {
        /**
         * JvmStatic exposes onResponse as a static method to Java; the companion may read the
         * private presenter field of the interactor passed in.
         */
        @JvmStatic
        fun onResponse(
            interactor: DeleteLocalBillInteractor,
            response: Response<DeleteLocalBillResponse?>?
        ) {
            when {
                response == null -> {
                    interactor.deleteLocalBillPresenter.onErrorMessage(null)
                }
                !response.isSuccessful -> {
                    interactor.deleteLocalBillPresenter.onFailure(null)
                }
                response.body() is DeleteLocalBillResponse -> {
                    interactor.deleteLocalBillPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.deleteLocalBillPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
