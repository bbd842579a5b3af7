/*
 * Runnable that shows the uploadingMsg string as a short toast through the upload thread's owner
 * fragment and its activity.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.normelix.HelloFinSurv.R;

class RemittanceInfoToast implements Runnable {
    final RemittanceFragment.UploadImagesThread holder;

    RemittanceInfoToast(RemittanceFragment.UploadImagesThread h) {
        holder = h;
    }

    @Override
    public void run() {
        Toast.makeText(holder.owner.getActivity(), holder.owner.getString(R.string.uploadingMsg), Toast.LENGTH_SHORT).show();
    }
}
