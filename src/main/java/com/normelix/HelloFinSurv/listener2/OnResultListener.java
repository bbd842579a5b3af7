/*
 * Callback whose single onResult method receives one String value.
 */
package com.normelix.HelloFinSurv.listener2;

public interface OnResultListener {
    public void onResult(String value);
}
