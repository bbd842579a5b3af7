/*
 * Links the sign-up fragment to its repository: it starts the request, then turns each repository
 * callback into UI changes. The view passed in must be a SignUpBankCustomerFragment, since every
 * method casts it. Each outcome first hides the loader, then checks that the activity is present
 * and not finishing before it shows a dialog or the success screen, because a response can arrive
 * after the user has left.
 */
package com.normelix.HelloFinSurv.signupcustomer.presenter;

import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.model.SignUpBankCustomerRequest;
import com.normelix.HelloFinSurv.signupcustomer.contract.SignUpBankCustomerView;
import com.normelix.HelloFinSurv.signupcustomer.data.SignUpBankCustomerRepository;
import com.normelix.HelloFinSurv.signupcustomer.fragment.SignUpBankCustomerFragment;
import com.normelix.HelloFinSurv.signupcustomer.fragment.SignUpRequestSuccessFragment;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

public class SignUpBankCustomerPresenter extends ViewContextPresenter {

    SignUpBankCustomerView view;

    SignUpBankCustomerRepository repository;

    public SignUpBankCustomerPresenter(SignUpBankCustomerView view) {
        super(view);

        this.view = view;
        // The repository receives this presenter and calls back into it when the request ends.
        repository = new SignUpBankCustomerRepository(this);
    }

    public void showNetworkError() {
        ((SignUpBankCustomerFragment)view).showError();
        SignUpBankCustomerFragment fragment = (SignUpBankCustomerFragment)this.view;

        if ((fragment.getActivity() != null) && (!fragment.getActivity().isFinishing())) {
            // Network and server failures show the same dialog; with the fragment as listener,
            // acting on it sends the user back.
            DialogClassForHpError dialog = DialogClassForHpError.newInstance(NetworkErrorType.CALLBACK_FAILED, true);
            dialog.setListener(fragment);
            dialog.show(fragment.getActivity().getSupportFragmentManager(), "DialogClassForHpError");
        }
    }

    public void showServerError() {
        ((SignUpBankCustomerFragment)view).showError();
        SignUpBankCustomerFragment fragment = (SignUpBankCustomerFragment)this.view;

        if ((fragment.getActivity() == null) || fragment.getActivity().isFinishing()) return;
        DialogClassForHpError dialog = DialogClassForHpError.newInstance(NetworkErrorType.CALLBACK_FAILED, true);
        dialog.setListener(fragment);
        dialog.show(fragment.getActivity().getSupportFragmentManager(), "DialogClassForHpError");
    }

    public void showSuccess(Object successResponse) {
        ((SignUpBankCustomerFragment)view).showError();
        SignUpBankCustomerFragment fragment = (SignUpBankCustomerFragment)this.view;

        if ((fragment.getActivity() == null) || fragment.getActivity().isFinishing()) return;
        SignUpRequestSuccessFragment confirmationFragment = new SignUpRequestSuccessFragment();
        String tag = SignUpRequestSuccessFragment.TAG;
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        // With the form already on the stack this makes two entries; the success screen consumes
        // the back key while it holds focus.
        transaction.addToBackStack(tag);
        transaction.replace(R.id.container, confirmationFragment, tag);
        // A plain commit throws once the activity has saved its state, as it can when the response
        // arrives after the app went to the background.
        transaction.commitAllowingStateLoss();
    }

    public void submitSignUp(SignUpBankCustomerRequest request) {
        ((SignUpBankCustomerFragment)view).showLoader();
        repository.submitRequest(request);
    }

}
