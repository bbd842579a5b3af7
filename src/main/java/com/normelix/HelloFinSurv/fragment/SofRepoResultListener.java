/*
 * Holds the SOFFragment for RemitRepoForDb's SOF image listener and declares no methods of its
 * own.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.repository.RemitRepoForDb;

public final class SofRepoResultListener implements RemitRepoForDb.SofImageListener {
    public final SOFFragment fragment;

    public SofRepoResultListener(SOFFragment f) {
        fragment = f;
    }
}
