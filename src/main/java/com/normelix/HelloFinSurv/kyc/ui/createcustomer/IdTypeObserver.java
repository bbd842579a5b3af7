/*
 * Receives a fetched list of ID types, appends it to the fragment's list and pre-selects a
 * default: the entry with id 7 when the sign-up nationality matches a string resource, otherwise
 * the entry with id 8. A default is applied only while the sign-up model has no idType. If
 * IdSubmitClickListener raised the dialog flag before the fetch, the ID type dialog opens once the
 * list arrives.
 */
package com.normelix.HelloFinSurv.kyc.ui.createcustomer;

import androidx.lifecycle.Observer;

import com.normelix.HelloFinSurv.kyc.model.IdType;
import com.normelix.HelloFinSurv.kyc.model.SignUpModelUL;
import com.normelix.HelloFinSurv.kyc.viewmodels.CreateCustomerViemodels;

import java.util.List;

final class IdTypeObserver<T> implements Observer {
    final CreateCustomerIdFragment fragment;

    @Override
    public final void onChanged(Object it) {
        List list = (List) it;
        // A null or empty list changes nothing, not even the dialog.
        if (list != null && !list.isEmpty()) {
            List idTypes = CreateCustomerIdFragment.getIdTypes(this.fragment);
            if (idTypes != null) {
                // Items are appended to the existing list, so delivering the same list twice
                // leaves each type in it twice.
                idTypes.addAll(list);
            }
            CreateCustomerViemodels viewModel = CreateCustomerIdFragment.getViewModel(this.fragment);
            SignUpModelUL signUpModel = viewModel != null ? viewModel.getSignUpModel() : null;
            String nationality = signUpModel != null ? signUpModel.nationality : null;
            boolean nationalityMatches = false;
            // nationalityMatches is true only for a non-null nationality for which the call with
            // the string resource and true returns true.
            if (nationality != null && kotlin.text.a.g(nationality, this.fragment.getResources().getString(2131952542), true)) {
                nationalityMatches = true;
            }
            if (nationalityMatches) {
                Iterable<IdType> iterable = CreateCustomerIdFragment.getIdTypes(this.fragment);
                if (iterable != null) {
                    for (IdType idType : iterable) {
                        // Every entry with this id is checked, and the sign-up model's idType is
                        // re-read for each, so the selection and field text are set only while it
                        // is still null.
                        if (idType.id == 7) {
                            CreateCustomerViemodels viewModel2 = CreateCustomerIdFragment.getViewModel(this.fragment);
                            SignUpModelUL signUpModel2 = viewModel2 != null ? viewModel2.getSignUpModel() : null;
                            if ((signUpModel2 != null ? signUpModel2.idType : null) == null) {
                                CreateCustomerIdFragment.setSelectedIdType(this.fragment, idType);
                                CreateCustomerIdFragment.getIdTypeEditText(this.fragment).setText(idType.displayDescription);
                            }
                        }
                    }
                }
                // Only this branch clears the ID type field's compound drawables; the other branch
                // leaves them as they were.
                CreateCustomerIdFragment.getIdTypeEditText(this.fragment).setCompoundDrawables(null, null, null, null);
            } else {
                Iterable<IdType> iterable2 = CreateCustomerIdFragment.getIdTypes(this.fragment);
                if (iterable2 != null) {
                    for (IdType idType2 : iterable2) {
                        if (idType2.id == 8) {
                            CreateCustomerViemodels viewModel3 = CreateCustomerIdFragment.getViewModel(this.fragment);
                            SignUpModelUL signUpModel3 = viewModel3 != null ? viewModel3.getSignUpModel() : null;
                            if ((signUpModel3 != null ? signUpModel3.idType : null) == null) {
                                CreateCustomerIdFragment.setSelectedIdType(this.fragment, idType2);
                                CreateCustomerIdFragment.getIdTypeEditText(this.fragment).setText(idType2.displayDescription);
                            }
                        }
                    }
                }
            }
            // Opens the dialog only when a click asked for it before the types were loaded.
            if (CreateCustomerIdFragment.isDialogShowing(this.fragment)) {
                CreateCustomerIdFragment.showIdTypeDialog(this.fragment);
            }
        }
    }

    IdTypeObserver(CreateCustomerIdFragment fragment) {
        this.fragment = fragment;
    }
}
