/*
 * Home button on the airtime success screen; it returns RESULT_OK with a NavigateTo extra to the
 * calling activity, then finishes this one.
 */
package za.co.normelix.bank.airtime;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

final class AirtimeSuccessHomeClickListener implements View.OnClickListener {
    final AirtimeSuccessfulFragment fragment;

    AirtimeSuccessHomeClickListener(AirtimeSuccessfulFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("NavigateTo", "homeScreen");
        Activity activity = fragment.getActivity();
        if (activity != null) {
            // The result has to be set before finish so the caller receives it. A detached
            // fragment skips both steps.
            activity.setResult(Activity.RESULT_OK, intent);
        }
        Activity currentActivity = fragment.getActivity();
        if (currentActivity != null) {
            currentActivity.finish();
        }
    }
}
