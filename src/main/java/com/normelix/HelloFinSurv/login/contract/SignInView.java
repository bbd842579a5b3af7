/*
 * Sign-in screen view that adds nothing beyond the login view contract.
 */
package com.normelix.HelloFinSurv.login.contract;

public interface SignInView extends LoginView {
}
