package com.normelix.HelloFinSurv.fragment;

import android.view.View;

class RemittanceStartClickListener implements View.OnClickListener
{
    final RemittanceFragment fragment;

    RemittanceStartClickListener(RemittanceFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Each click starts a new UploadImagesThread and overwrites the stored reference to any earlier
     * one.
     */
    @Override
    public void onClick(View view)
    {
        this.fragment.refreshThread = this.fragment.new UploadImagesThread();
        this.fragment.refreshThread.start();
    }
}
