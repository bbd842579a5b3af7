/*
 * Handles a click on a CreateCustomerProfileCreated fragment for a given error result. When the
 * error body carries a non-empty hgId, it stores the customer's phone number from the view model's
 * sign-up model in Prefs, starts NewLoginActivity and finishes the current activity. The error's
 * exception must be an ApiErrors.KycCustomErrorBody, or the cast throws on click.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.content.Intent;
import android.view.View;

import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL;
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.util.Prefs;

final class GoToLoginClickListener implements View.OnClickListener {
    final ApiResult.Error errorResponse;
    final CreateCustomerProfileCreated fragment;

    @Override
    public final void onClick(View it) {
        CharSequence hgId = ((ApiErrors.KycCustomErrorBody) this.errorResponse.getException()).getErrorBody().getHgId();
        boolean hgIdEmpty = false;
        if (hgId == null || hgId.length() == 0) {
            hgIdEmpty = true;
        }
        // A null or empty hgId makes the click do nothing at all.
        if (!hgIdEmpty) {
            Prefs prefs = CreateCustomerProfileCreated.getPrefs(this.fragment);
            CreateCustomerViemodels viewModel = CreateCustomerProfileCreated.getViewModel(this.fragment);
            SignUpModelUL signUpModel = viewModel != null ? viewModel.getSignUpModel() : null;
            // Stores null when there is no view model or no sign-up model, rather than skipping
            // the write.
            prefs.setMsisdn(signUpModel != null ? signUpModel.cellPhoneNumber : null);
            Intent intent = new Intent(this.fragment.requireActivity(), NewLoginActivity.class);
            intent.addFlags(32768);
            intent.addFlags(268435456);
            this.fragment.startActivity(intent);
            // Finishing the hosting activity after starting the login screen means back navigation
            // does not return to this flow.
            this.fragment.requireActivity().finish();
        }
    }

    GoToLoginClickListener(CreateCustomerProfileCreated fragment, ApiResult.Error errorResponse) {
        this.fragment = fragment;
        this.errorResponse = errorResponse;
    }
}
