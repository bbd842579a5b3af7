/*
 * Callback with a single onFailure method that takes no arguments and returns nothing.
 */
package com.normelix.HelloFinSurv.listener2;

public interface OnDoneListener {
    void onFailure();
}
