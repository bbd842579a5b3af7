/*
 * Runnable that shows the badImageReqMsg string as a short toast on the activity of the upload
 * thread's owner fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import android.widget.Toast;

import com.normelix.HelloFinSurv.R;

class RemittanceResourceToast implements Runnable {
    final RemittanceFragment.UploadImagesThread holder;

    RemittanceResourceToast(RemittanceFragment.UploadImagesThread h) {
        holder = h;
    }

    @Override
    public void run() {
        Toast.makeText(holder.owner.getActivity(), holder.owner.getResources().getString(R.string.badImageReqMsg), Toast.LENGTH_SHORT).show();
    }
}
