/*
 * Shows the sign-up request screen: a call center line filled from Prefs and a button that sends a
 * fixed-form ticket through the presenter. It serves as the presenter's view, with the loader
 * shown before a request and hidden when any result arrives. It is also the error dialog's
 * listener, which leaves the screen when the user acts.
 */
package com.normelix.HelloFinSurv.signupcustomer.fragment;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.model.SignUpBankCustomerRequest;
import com.normelix.HelloFinSurv.signupcustomer.contract.SignUpBankCustomerView;
import com.normelix.HelloFinSurv.signupcustomer.presenter.SignUpBankCustomerPresenter;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

public class SignUpBankCustomerFragment extends Fragment implements SignUpBankCustomerView,
        DialogClassForHpError.ErrorDialogListener {

    public static final String TAG = SignUpBankCustomerFragment.class.getName();

    private TextView callCenterView;

    private HPProgressDialog progressDialog;

    private SignUpBankCustomerPresenter presenter;

    Prefs prefs;

    @Override
    public void showLoader() {
        // The loader needs a context, so a detached fragment skips it.
        if (getContext() != null) {
            progressDialog.showProgress(getContext());
        }
    }

    @Override
    public void showError() {
        // Only hides the loader; the presenter calls it first on every outcome, success included.
        // The checks skip hiding once the fragment is detached or its activity is closing.
        if ((progressDialog != null) && (getActivity() != null) && isAdded() &&
                (!getActivity().isFinishing())) {
            progressDialog.hideProgress();
        }
    }

    @Override
    public void onDialogAction(NetworkErrorType errorType) {
        // Any error type leads back; in the sign-up activity, where the form is the only back
        // stack entry, this finishes the activity.
        getActivity().onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_sign_up_bank_customer, viewGroup, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getResources().getString(R.string.deposittitle));

        prefs = new Prefs(getContext());

        progressDialog = new HPProgressDialog();
        // Each view creation makes a new presenter, and with it a new repository.
        presenter = new SignUpBankCustomerPresenter(this);

        callCenterView = view.findViewById(R.id.call_center);

        // The call center number fills the resource's placeholder, and Html.fromHtml renders the
        // markup that resource contains.
        String callCenter = getString(R.string.bank_without_csp, prefs.getCallCenterNumber());
        callCenterView.setText(Html.fromHtml(callCenter));

        view.findViewById(R.id.sign_up_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The description is the stored customer name, one space, then the resource text;
                // a name "X" gives "X " followed by that text.
                String description = prefs.getCustomerName() + " " +
                        getResources().getString(R.string.sign_up_bank_description);
                SignUpBankCustomerRequest request = new SignUpBankCustomerRequest();
                // Type, subtype, group and priority are fixed values; the customer id from Prefs
                // serves as both reporter and customer.
                request.setTypeId("17");
                request.setSubTypeId("39");
                request.setReportedBy(prefs.getCustomerId());
                request.setAssignedGroupId("HGRC0001");
                request.setPriorityId("2");
                request.setCustomerId(prefs.getCustomerId());
                request.setDescription(description);

                presenter.submitSignUp(request);
            }
        });

        return view;
    }
}
