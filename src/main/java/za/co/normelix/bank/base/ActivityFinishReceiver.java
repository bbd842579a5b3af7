/*
 * Finishes its BaseActivity on any broadcast it receives; BaseActivity registers one for its
 * finish action between onCreate and onDestroy.
 */
package za.co.normelix.bank.base;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class ActivityFinishReceiver extends BroadcastReceiver {

    final BaseActivity activity;

    ActivityFinishReceiver(BaseActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        activity.finish();
    }

}
