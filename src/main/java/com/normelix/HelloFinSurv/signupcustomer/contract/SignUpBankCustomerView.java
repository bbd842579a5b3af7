/*
 * Marker view type for the sign-up screen; it adds nothing to LoginView.
 */
package com.normelix.HelloFinSurv.signupcustomer.contract;

import com.normelix.HelloFinSurv.login.contract.LoginView;

public interface SignUpBankCustomerView extends LoginView {
}
