/*
 * Callback with one no-argument onFail method that carries no details.
 */
package com.normelix.HelloFinSurv.listener2;

public interface OnFailListener {
    public void onFail();
}
