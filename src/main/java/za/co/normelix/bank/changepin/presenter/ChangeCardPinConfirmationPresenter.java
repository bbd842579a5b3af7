/*
 * Presenter for the confirmation step. submitPin encrypts the PIN with PgpAlgo, trims the armored
 * text down to its payload and hands the request to ChangeCardPinApiInteractor. The interactor
 * reports back through onSuccess, onFailure or onNetworkError; these stop the progress indicator
 * and route to the view. onDetach clears view15, and each callback checks it for null, so results
 * that arrive after detach are dropped. The casts require the view to be a BaseFragment, and for
 * results a ChangeCardPinConfirmation.
 */
package za.co.normelix.bank.changepin.presenter;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.changepin.ChangeCardPinConfirmation;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinContract;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinInteractor;
import za.co.normelix.bank.changepin.interfaces.ChangeCardPinView;
import za.co.normelix.bank.changepin.remote.ChangeCardPinApiInteractor;
import za.co.normelix.bank.model.ChangeCardPinRequest;
import za.co.normelix.bank.model.ChangeCardPinResponce;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.algo.PgpAlgo;

public class ChangeCardPinConfirmationPresenter extends ChangeCardPinContract.IChangeCardPinPresenter {
    ChangeCardPinView view15;
    ChangeCardPinInteractor interactor;

    public ChangeCardPinConfirmationPresenter(ChangeCardPinView view15) {
        super(view15);
        this.view15 = view15;
        // Each presenter builds its own interactor and passes itself in to receive the callbacks.
        this.interactor = new ChangeCardPinApiInteractor(this);
    }

    @Override
    public void onAttach() {
    }

    @Override
    public void onDetach() {
        this.view15 = null;
    }


    @Override
    public void onAny() {

    }

    @Override
    public void onNetworkError(NetworkErrorType errorType) {
        if (view15 != null) {
            ((BaseFragment) view15).showErrorDialog(errorType);
        }
    }

    @Override
    public void onSuccess(ChangeCardPinResponce beneficiaryUpdateResponse) {
        if (view15 != null) {
            ((BaseFragment) view15).setProgressVisible(false);
            ((ChangeCardPinConfirmation) view15).navigateToSuccess("");
        }
    }

    @Override
    public void onFailure(Object o) {
        if (view15 != null) {
            ((BaseFragment) view15).setProgressVisible(false);
            ((ChangeCardPinConfirmation) view15).showError(null);
        }
    }

    public void submitPin(String password) {
        if (view15 != null) {
            ((BaseFragment) view15).setProgressVisible(true);
        }
        ChangeCardPinRequest changeCardPinRequest = new ChangeCardPinRequest();
        String encryptedPin = "";
        try {
            // If encryption throws, the exception is only printed, encryptedPin keeps its initial
            // value, and the request is still built and sent.
            encryptedPin = PgpAlgo.encrypt(password);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Keep only the armored payload between the version header and the end marker
        try {
            int fetchIndex = 2;
            Pattern start = Pattern.compile("Version: BCPG v@RELEASE_NAME@");
            Matcher matcherStart = start.matcher(encryptedPin);
            matcherStart.find();
            // Payload starts two characters past the header. For example, a header ending at index
            // 40 gives startIndex 42, and an end marker at 500 gives endIndex 499. substring then
            // stops before index 499, dropping the character just before the marker.
            int startIndex = matcherStart.end() + fetchIndex;

            Pattern end = Pattern.compile("-----END PGP MESSAGE-----");
            Matcher matcherEnd = end.matcher(encryptedPin);
            // If either marker is missing, end() or start() throws IllegalStateException; if
            // endIndex falls below startIndex, substring throws. Both cases land in the catch
            // below.
            matcherEnd.find();
            int endIndex = matcherEnd.start() - 1;
            String newString = encryptedPin.substring(startIndex, endIndex);

            changeCardPinRequest.setEncryptedPin(newString);
        } catch (Exception e) {
            // Fallback sends the untrimmed encrypted text.
            changeCardPinRequest.setEncryptedPin(encryptedPin);
        }
        // The request is sent even if the view has already detached.
        interactor.changePin(changeCardPinRequest);
    }
}
