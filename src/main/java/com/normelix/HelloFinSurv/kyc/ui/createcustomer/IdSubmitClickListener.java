/*
 * On click, shows the ID type dialog when the fragment already holds ID types, otherwise asks the
 * view model to fetch them.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import android.view.View;

import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels;

import java.util.Collection;

final class IdSubmitClickListener implements View.OnClickListener {
    final CreateCustomerIdFragment fragment;

    @Override
    public final void onClick(View it) {
        // Setting the dialog flag first lets IdTypeObserver open the dialog once fetched types
        // arrive.
        CreateCustomerIdFragment.setDialogShowing(this.fragment, true);
        Collection idTypes = CreateCustomerIdFragment.getIdTypes(this.fragment);
        if (idTypes == null || idTypes.isEmpty()) {
            CreateCustomerViemodels viewModel = CreateCustomerIdFragment.getViewModel(this.fragment);
            if (viewModel != null) {
                viewModel.fetchIdTypes();
                return;
            }
            // Without a view model nothing is fetched, yet the dialog flag stays set.
            return;
        }
        CreateCustomerIdFragment.showIdTypeDialog(this.fragment);
    }

    IdSubmitClickListener(CreateCustomerIdFragment fragment) {
        this.fragment = fragment;
    }
}
