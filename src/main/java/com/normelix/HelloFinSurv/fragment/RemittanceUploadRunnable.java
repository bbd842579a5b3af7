/*
 * Runnable that records in prefs that customer info upload work exists and then refreshes the
 * owner fragment's status display.
 */
package com.normelix.HelloFinSurv.fragment;

class RemittanceUploadRunnable implements Runnable{

    final RemittanceFragment.UploadImagesThread holder;

    RemittanceUploadRunnable(RemittanceFragment.UploadImagesThread h) {
        holder = h;
    }

    @Override
    public void run() {
        holder.owner.prefs.setHasCustomerInfoUploadWork(true);
        holder.owner.updateStatusUi();
    }
}
