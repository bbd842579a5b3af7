/*
 * Second-stage callback of the login chain. It receives the user-login result, which may be null,
 * and passes it, with the username from the original request, to the interactor held by the
 * WsoLoginCallback that created it.
 */
package com.normelix.HelloFinSurv.login.presenter;

import androidx.annotation.Nullable;

import com.normelix.HelloFinSurv.model.WsoLoginRequest;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

public final class TokenCallback implements RemitRepo.ResultCallback {

    public final WsoLoginCallback outer;
    public final WsoLoginRequest loginRequest;

    @Override
    public final void onResult(@Nullable ApiResult result) {
        WsoLoginCallback outer = this.outer;
        outer.interactor.handleLoginResponse(result, this.loginRequest.getUsername());
    }

    public TokenCallback(WsoLoginCallback outer, WsoLoginRequest loginRequest) {
        this.outer = outer;
        this.loginRequest = loginRequest;
    }
}
