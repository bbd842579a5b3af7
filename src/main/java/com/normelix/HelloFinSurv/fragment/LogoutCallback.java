/*
 * Retrofit callback for the logout request whose two outcomes run identical steps, so the server's
 * reply never changes what the user sees next.
 */
package com.normelix.HelloFinSurv.fragment;

import android.net.Uri;

import com.normelix.HelloFinSurv.util.Navigate;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

// Clears the session and goes to login whether the logout call succeeds or fails
class LogoutCallback implements Callback<Void> {
    final CallMeBackFragment fragment;

    LogoutCallback(CallMeBackFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onResponse(Call<Void> call, Response<Void> response) {
        // Clearing comes before the activity check, so it is attempted even when the fragment has
        // already left its activity.
        this.fragment.prefs.clear(this.fragment.getActivity());
        if (this.fragment.getActivity() == null) {
            return;
        }
        // Navigation is skipped while the activity is finishing, so the login screen is not
        // started from an activity that is already closing.
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.hideProgress();
            Navigate.toLoginActivity(this.fragment.getActivity(), (Uri) null, false, false, "");
        }
    }

    @Override
    public void onFailure(Call<Void> call, Throwable t) {
        this.fragment.prefs.clear(this.fragment.getActivity());
        if (this.fragment.getActivity() == null) {
            return;
        }
        if (!this.fragment.getActivity().isFinishing()) {
            this.fragment.hideProgress();
            Navigate.toLoginActivity(this.fragment.getActivity(), (Uri) null, false, false, "");
        }
    }

}
