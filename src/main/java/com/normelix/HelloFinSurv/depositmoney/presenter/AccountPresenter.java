/*
 * Drives the account screen: reloadAccounts shows the loader and asks AccountInteractor to fetch,
 * and the interactor's callbacks update the view. On success it caches the holder name and a
 * multi-line account details text built from the response. getAccountHolderName and
 * getAccountDetails return these caches, or fall back to values the interactor saved in Prefs.
 * Every outcome callback, success included, calls showError before its specific view method.
 */
package com.normelix.HelloFinSurv.depositmoney.presenter;

import com.normelix.HelloFinSurv.depositmoney.contract.AccountBase;
import com.normelix.HelloFinSurv.depositmoney.contract.AccountView;
import com.normelix.HelloFinSurv.depositmoney.interactor.AccountInteractor;
import com.normelix.HelloFinSurv.login.contract.ViewContextPresenter;
import com.normelix.HelloFinSurv.model.GetCustomerResponse;
import com.normelix.HelloFinSurv.util.Prefs;

public class AccountPresenter extends ViewContextPresenter {

    AccountView view;
    AccountBase interactor;
    private String accountDetailsText = null;
    private String accountHolderName = null;

    public AccountPresenter(AccountView view) {
        super(view);
        this.view = view;
        // The interactor gets this presenter as both its view and the target of its callbacks.
        interactor = new AccountInteractor(this);
    }

    public String getAccountHolderName() {
        Prefs prefs = new Prefs(getContext());
        // The field wins once onAccountsLoaded has set it, even to ""; before that, the name saved
        // in Prefs is used.
        return accountHolderName == null ? prefs.getAccountHolderName() : accountHolderName;
    }

    public String getAccountDetails() {
        // Built from Prefs only while nothing is cached. After the first build, or once
        // onAccountsLoaded sets it (even to ""), the same string is returned until
        // onAccountsLoaded replaces it.
        if (accountDetailsText == null) {
            Prefs prefs = new Prefs(getContext());
            accountDetailsText = "" +
                    "Account details" + "\n" +
                    "Bank name:\t" + " Meridian Trust" + "\n" +
                    "Branch code:\t" + "683000" + "\n" +
                    "Account holder:\t" + prefs.getAccountHolderTitle() + " " + prefs.getAccountHolderName() + "\n" +
                    "Account number:\t" + prefs.getAccountNumber() + "\n" +
                    "Account type:\t" + "CURRENT";
        }
        return accountDetailsText;
    }

    public void onNoNetwork() {
        view.showError();
        view.showNoNetwork();
    }

    public void onAccountsLoaded(GetCustomerResponse response) {
        view.showError();
        int position = 0;
        // Among several accounts, picks the last one with sub-product "PT99173"; otherwise index 0
        // is used.
        if(response.getData().getAccounts().size() >1 ) {
            for (int i = 0; i < response.getData().getAccounts().size(); i++) {
                String code = response.getData().getAccounts().get(i).getSubProduct();
                if (code.equals("PT99173"))
                    position = i;
            }
        }
        // When sharing is off, both caches become empty strings rather than null, so the getters
        // return "" instead of falling back to Prefs.
        if(response.getData().showShareButton()) {
            accountHolderName = response.getData().getPersonalDetail().getFirstName()
                    + " "
                    + response.getData().getPersonalDetail().getLastName();
            accountDetailsText = "" +
                    "Account details" + "\n" +
                    "Bank name:\t" + " Meridian Trust" + "\n" +
                    "Branch code:\t" + "683000" + "\n" +
                    "Account holder:\t" + response.getData().getPersonalDetail().getTitle() + " " + response.getData().getPersonalDetail().getFirstName()
                    + " " + response.getData().getPersonalDetail().getLastName() + "\n" +
                    "Account number:\t" + response.getData().getAccounts().get(position).getAccountNumber() + "\n" +
                    "Account type:\t" + "CURRENT";
        } else {
            accountHolderName = "";
            accountDetailsText = "";
        }
        // The caches are set before showAccountDetails, so getters read during that call reflect
        // this response.
        view.showAccountDetails();
    }

    public void onSessionTimeout() {
        view.showError();
        view.showSessionTimeout();
    }

    public void reloadAccounts() {
        // The loader is shown before the request starts; each outcome method later calls
        // showError.
        view.showLoader();
        interactor.loadAccounts();
    }

    public void onError() {
        view.showError();
        view.showAccountError();
    }
}
