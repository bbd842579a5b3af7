/*
 * Finishes the home page activity it was built with whenever it receives a broadcast, whatever the
 * intent holds.
 */
package com.normelix.HelloFinSurv.homepage

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

class CloseReceiver(private val activity: HomePageActivity) :
    BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        activity.finish()
    }
}
