/*
 * Loads the bank list through GoogleHuaweiHelper and reports it to BankListPresenter. A non-null
 * Banks result goes to onBanksLoaded; a null result goes to onBankError.
 */
package com.normelix.HelloFinSurv.depositmoney.interactor;

import com.normelix.HelloFinSurv.depositmoney.contract.BankListBase;
import com.normelix.HelloFinSurv.depositmoney.presenter.BankListPresenter;
import com.normelix.HelloFinSurv.model.Banks;
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper;
import com.normelix.HelloFinSurv.util.Prefs;

public class BankListInteractor extends BankListBase {
    BankListPresenter view;

    public BankListInteractor(BankListPresenter presenter) {
        super(presenter);
        // The presenter serves as both the base's view and the receiver of results.
        view = presenter;
        Prefs prefs = new Prefs(getContext());
    }

    public void loadBanks() {
        GoogleHuaweiHelper helper = new GoogleHuaweiHelper();
        helper.fetchBankList(new GoogleHuaweiHelper.FirebaseOnCompleteListener() {
            @Override
            public void onComplete(Banks bankList) {
                // Null is the only failure signal handled here; a non-null Banks is passed on
                // whole.
                if(bankList!=null)
                    view.onBanksLoaded(bankList);
                else
                    view.onBankError();
            }
        });
    }
}
