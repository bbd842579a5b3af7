/*
 * Two-outcome callback; neither onSuccess nor onFailure passes any data.
 */
package com.normelix.HelloFinSurv.hellopaisa;

public interface ResultCallback {
    void onSuccess();
    void onFailure();
}
