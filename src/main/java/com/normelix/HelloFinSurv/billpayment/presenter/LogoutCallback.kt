/*
 * Retrofit callback for the server logout call. When the call ends, it notifies the interactor's
 * presenter and then clears the stored prefs using the presenter's context.
 */
package com.normelix.HelloFinSurv.billpayment.presenter

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class LogoutCallback(internal val logoutInteractor: LogoutInteractor):Callback<Void?> {
    override fun onResponse(
        call: Call<Void?>,
        response: Response<Void?>
    ) {
        // Retrofit calls onResponse for non-2xx statuses too, so an error status is still reported
        // as a successful logout.
        logoutInteractor.presenter.onLogoutSuccess()
        logoutInteractor.pref.clear(logoutInteractor.presenter.context)
    }

    override fun onFailure(
        call: Call<Void?>,
        t: Throwable
    ) {
        logoutInteractor.presenter.onLogoutError()
        logoutInteractor.pref.clear(logoutInteractor.presenter.context)
    }


}
