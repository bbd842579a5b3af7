/*
 * Drives the homepage fragment. Sign-up and logout show a loader and hand the work to
 * HomepageInteractor, which calls back here with the outcome. This class then updates the
 * fragment, swaps in another fragment or shows a dialog. Every view access casts to
 * HomepageFragment, so the view passed in must be one. Dialogs are skipped while the activity is
 * absent or finishing, except the optional-update dialog.
 */
package com.normelix.HelloFinSurv.homepage.presenter;

import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.dialog.DialogForcedUpdate;
import com.normelix.HelloFinSurv.dialog.DialogOptionalUpdate;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.homepage.HomepageFragment;
import com.normelix.HelloFinSurv.homepage.base.HomepageBaseView;
import com.normelix.HelloFinSurv.homepage.model.HomepageInteractor;
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.model.DailyRemitBanalceResponse;
import com.normelix.HelloFinSurv.signupcustomer.fragment.SignUpRequestSuccessFragment;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

public class HomepagePresenter extends ViewContextPresenter {
    HomepageBaseView view;
    HomepageInteractor interactor;

    public HomepagePresenter(HomepageBaseView view) {
        super(view);
        this.view = view;
        // Built once view is set, and given this presenter so its callbacks can report back.
        interactor = new HomepageInteractor(this);
    }

    public void startSignUp() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment.showLoader();
        interactor.submitSignUp();
    }

    /**
     * With signUpForBank true, the update check runs first under a loader and can lead on to the
     * balance fetch; otherwise the balance is fetched at once without a loader.
     */
    public void onUpdateCheck(boolean signUpForBank) {
        if (signUpForBank) {
            HomepageFragment fragment = ((HomepageFragment) view);
            fragment.showLoader();
            interactor.checkAppUpdate();
        } else {
            interactor.fetchRemitBalance();

        }
    }

    public void onSignUpFailed() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        fragment
                .showErrorDialog();
    }

    public void onUpdateCheckFailed() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        fragment
                .showErrorDialog();
    }

    /**
     * Replaces the container's content with the success screen and puts it on the back stack, so
     * Back returns to the homepage. commitAllowingStateLoss lets the commit go through even after
     * the activity state was saved.
     */
    public void showSignUpSuccess() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        SignUpRequestSuccessFragment successFragment = new SignUpRequestSuccessFragment();
        String tag = SignUpRequestSuccessFragment.TAG;
        FragmentTransaction transaction = fragment.getActivity().getSupportFragmentManager().beginTransaction();
        transaction.addToBackStack(tag);
        // 2131361911: id of the fragment container view
        transaction.replace(2131361911, successFragment, tag);
        transaction.commitAllowingStateLoss();
    }

    /**
     * Called when the balance request errors or gets a non-2xx answer.
     */
    public void reloadHome() {
        if (view != null) {
            HomepageFragment fragment = ((HomepageFragment) view);
            fragment
                    .refreshRemitBalanceItem();
        }
    }

    public void showNoNetworkDialog() {
        HomepageFragment fragment = (HomepageFragment) view;
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            DialogClassForHpError errorDialog =
                    DialogClassForHpError.newInstance(NetworkErrorType.NO_NETWORK, false);
            // Dialog results are forwarded to the fragment's onDialogAction.
            errorDialog.setListener(result -> fragment.onDialogAction(result));
            errorDialog.show(fragment.getActivity().getSupportFragmentManager(),
                    "DialogClassForHpError");
        }
    }

    /**
     * Called by the interactor when the update check ends without an update prompt, chaining into
     * the balance fetch.
     */
    public void requestRemitBalance() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        interactor.fetchRemitBalance();

    }

    public void showRemitBalance(DailyRemitBanalceResponse successResonse) {
        if (view != null) {
                      HomepageFragment fragment = ((HomepageFragment) view);
                 fragment
                .updateRemitBalance(successResonse);        }
    }

    /**
     * The interactor revokes the token and ends the session, then LogoutCallback calls
     * navigateToLogin.
     */
    public void logoutSession() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment.showLoader();
        interactor.revokeBankingToken();
    }

    public void navigateToLogin() {
      HomepageFragment fragment = ((HomepageFragment) view);
        fragment.showError();
        // Only a HomePageActivity host navigates to login; any other host gets only showError.
        if (fragment.getActivity() instanceof HomePageActivity) {
            HomePageActivity activity = (HomePageActivity) fragment.getActivity();
            Navigate.toLoginActivity(activity, null, false, false, "");
        }
    }


    public void showSessionTimeout() {
        if (view != null) {
        HomepageFragment fragment = ((HomepageFragment) view);
            if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
                DialogClassForHpError errorDialog =
                        DialogClassForHpError.newInstance(NetworkErrorType.SESSION_TIME_OUT, false);
                // The fragment itself receives the timeout dialog's result.
                errorDialog.setListener(fragment);
                errorDialog.show(fragment.getActivity().getSupportFragmentManager(),
                        "DialogClassForHpError");
            }
        }
    }


    public void showOptionalUpdate() {
        HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        DialogOptionalUpdate optionDialog = new DialogOptionalUpdate();
        // Uses the fragment's own manager with no finishing check, unlike the forced-update
        // dialog, and attaches the listener after show.
        optionDialog.show(fragment.getFragmentManager(), "DialogOptionalUpdate");
        optionDialog.setListener(fragment);
    }

    public void showForcedUpdate() {
         HomepageFragment fragment = ((HomepageFragment) view);
        fragment
                .showError();
        DialogForcedUpdate forcedUpdateDialog = new DialogForcedUpdate();
        // The dialog is created either way, but it is shown and given the fragment as listener
        // only while the activity is present and not finishing.
        if (fragment.getActivity() != null && !fragment.getActivity().isFinishing()) {
            forcedUpdateDialog.show(fragment.getActivity().getSupportFragmentManager()
                    , "DialogForcedUpdate");
            forcedUpdateDialog.setListener(fragment);
        }
    }
}
