package com.normelix.HelloFinSurv.model;

/**
 * The result handed to LoginPresenter.onAuthenticated once a login has gone through. It carries no
 * fields; the login's data is read from Prefs.
 */
public class AuthResponse {
}
