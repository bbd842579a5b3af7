/*
 * Sends a call-me request when this info-screen dialog button is pressed. It first shows a
 * non-cancellable wait dialog on the fragment. It then builds a CallMeRequest from the MSISDN and
 * IMEI stored in Prefs, with a fixed "CustomerApp" channel, and passes it to RemitRepo with an
 * InfoResultCallback.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.network.request.CallMeRequest;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Prefs;

class InfoRequestListener implements MessageDialog.ButtonClickListener {
    final InfoFragment fragment;

    InfoRequestListener(InfoFragment f) {
        this.fragment = f;
    }

    @Override
    public void onButtonClick() {
        // The inner Placeholder is bound to this fragment, and the callback is built around it.
        InfoFragment.Placeholder listener = fragment.new Placeholder();

        listener.fragment.progressDialog = new ProgressDialog(listener.fragment.getActivity());
        listener.fragment.progressDialog.setMessage(listener.fragment.getResources().getString(R.string.please_wait));
        // The dialog cannot be cancelled, so the user cannot dismiss it while the request is in
        // flight.
        listener.fragment.progressDialog.setCancelable(false);
        listener.fragment.progressDialog.show();

        Prefs prefs = new Prefs(listener.fragment.getActivity());
        CallMeRequest request = new CallMeRequest();
        request.setMsisdn(prefs.getMsisdn());
        request.setChannel("CustomerApp");
        request.setSource(prefs.getIMEI());
        new RemitRepo().sendCallMeRequest(request, new InfoResultCallback(listener));
    }
}
