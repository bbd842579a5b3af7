package com.normelix.HelloFinSurv.homepage.base;

import com.normelix.HelloFinSurv.login.contract.LoginView;

/**
 * Marker type for homepage views; it adds nothing to LoginView.
 */
public interface HomepageBaseView extends LoginView {
}
