/*
 * Base view contract: network-error handling plus access to an Android Context.
 */
package com.normelix.HelloFinSurv.login.contract;

import android.content.Context;

public interface BaseView extends NetworkErrorHandling.BaseView {
    Context getContext();
}
