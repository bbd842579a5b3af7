/*
 * Performs logout in two chained network calls. revokeToken first revokes the stored banking
 * access token. Whether that call succeeds or fails, the session logout request is sent next, and
 * LogoutCallback reports its result to the presenter. pref and presenter are internal so that
 * LogoutCallback can read them.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import com.normelix.HelloFinSurv.billpayment.view.LogoutInteractorBase
import com.normelix.HelloFinSurv.login.network.BankingApi
import com.normelix.HelloFinSurv.login.network.DefaultRetrofitProvider
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory
import com.normelix.HelloFinSurv.login.network.SarbSessionApi
import com.normelix.HelloFinSurv.model.SarbLogoutRequest
import com.normelix.HelloFinSurv.util.ConstantsFile
import com.normelix.HelloFinSurv.util.Prefs
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutInteractor(internal val pref: Prefs, internal val presenter: LogoutPresenter) :
    LogoutInteractorBase(presenter) {
    private fun logoutFromServer() {
        val logoutApi = DefaultRetrofitProvider.getRetrofit().create(SarbSessionApi::class.java)
        val requestData = SarbLogoutRequest()
        requestData.accessToken = pref.accessToken
        requestData.setUDID(pref.imei)
        requestData.clientId = pref.customerId
        val call = logoutApi.logout(requestData)
        // enqueue is asynchronous, so this returns before LogoutCallback runs.
        call.enqueue(LogoutCallback(this))
    }
    override fun revokeToken() {
        val api = RetrofitClientFactory.createBankingApi(
            BankingApi::class.java,
            ConstantsFile.BANKING_AUTH_TOKEN
        )
        // Revocation uses the wso2AccessToken, while the later logout request carries the separate
        // accessToken.
        val call = api.revokeToken(pref.wso2AccessToken)
        call.enqueue(object : Callback<Void> {
            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                logoutFromServer()
            }

            // A failed revocation does not stop logout; the session logout request is still sent.
            override fun onFailure(call: Call<Void>, t: Throwable) {
                logoutFromServer()
            }
        })
    }
}
