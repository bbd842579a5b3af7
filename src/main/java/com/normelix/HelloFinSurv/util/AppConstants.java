package com.normelix.HelloFinSurv.util;

/** Values the KYC screens compare observed states against. */
public final class AppConstants {
    public static final String SIGNATURE_SAVING_SUCCESS = "signature_saving_success";
    public static final String LOADING_STATE_SHOW = "loading_state_show";
    public static final String LOADING_STATE_DISMISS = "loading_state_dismiss";

    private AppConstants() {
    }
}
