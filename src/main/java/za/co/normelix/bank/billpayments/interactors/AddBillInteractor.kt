/*
 * Adds a bill on the server by enqueuing one asynchronous call and reporting the outcome to the
 * presenter. addBill hands the request to the API. Its ApiCallback sends a delivered response to
 * onResponse, forwards a network failure by its type only, and sorts an error body in
 * handleErrorBody. The presenter passed in is given to AddBillController and is also the target of
 * every report. No other state is kept.
 */
package za.co.normelix.bank.billpayments.interactors

import com.normelix.HelloFinSurv.CustomerApplication
import com.normelix.HelloFinSurv.bankmodule.R
import retrofit2.Call
import retrofit2.Response
import za.co.normelix.bank.api.ApiCallback
import za.co.normelix.bank.api.client.ApiClient
import za.co.normelix.bank.api.client.ApiService
import za.co.normelix.bank.billpayments.contract.AddBillContract
import za.co.normelix.bank.billpayments.contract.AddBillController
import za.co.normelix.bank.model.AddBillRequest
import za.co.normelix.bank.model.AddBillResponse
import za.co.normelix.bank.model.ErrorBody
import za.co.normelix.bank.utils.NetworkErrorType
import za.co.normelix.bank.utils.PreferenceHelper

class AddBillInteractor(private val addBillPresenter: AddBillContract.IAddBillPresenter): AddBillController(addBillPresenter) {

    /**
     * Created once per instance, so requests carry the access token stored at construction; a
     * token saved later is only used by a new interactor.
     */
    private val api = ApiClient.createService(ApiService::class.java, "Bearer " +
   PreferenceHelper.getInstance(CustomerApplication.getInstance().applicationContext).accessToken)

    override fun addBill(addBillRequest: AddBillRequest) {
        val call = api.addLocalBill(addBillRequest )
        call.enqueue( object : ApiCallback<AddBillResponse>() {
            override fun onSuccess(call: Call<AddBillResponse?>?, response: Response<AddBillResponse?>?) {
                onResponse(this@AddBillInteractor, response)
            }

            override fun onNetworkError(type: NetworkErrorType?, errorCode: Int) {
                // The errorCode argument is dropped; only the type reaches the presenter.
                getPresenter().onNetworkError(type)
            }

            override fun handleErrorBody(errorBody: ErrorBody?) {
                if(errorBody!!.result !=null){
                    getPresenter().showError(errorBody!!.result!!.responseCode,errorBody!!.result!!.responseDescription)
                }else {
                    // Both checks must pass: errorCode 42 with a message gives
                    // showErrorWithCode("42", ...), while errorCode 0 goes to INFERNAL_ERROR even
                    // if a message is present.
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

    fun getPresenter(): AddBillContract.IAddBillPresenter {
        return addBillPresenter
    }

    companion object {
        @JvmStatic
        fun onResponse(
            interactor: AddBillInteractor,
            response: Response<AddBillResponse?>?
        ) {
            // Checked top to bottom, so isSuccessful is read only on a non-null response, and a
            // successful response with a null body reaches the last branch.
            when {
                response == null -> {
                    interactor.addBillPresenter.onErrorMessage(null)
                }
                !response.isSuccessful -> {
                    interactor.addBillPresenter.onFailure(null)
                }
                response.body() is AddBillResponse -> {
                    interactor.addBillPresenter.onSuccess(response.body()!!)
                }
                else -> {
                    interactor.addBillPresenter.onErrorMessage(null)
                }
            }
        }
    }
}
