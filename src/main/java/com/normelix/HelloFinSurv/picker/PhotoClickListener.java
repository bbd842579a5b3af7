/*
 * Click handler for one thumbnail, holding the position the cell had when it was bound. Tapping
 * the trailing add cell asks the fragment to capture more images. Tapping any other cell makes it
 * the selected one, reports it through onImageRemoved, and redraws the whole list so the highlight
 * moves.
 */
package com.normelix.HelloFinSurv.picker;

import android.view.View;

class PhotoClickListener implements View.OnClickListener {
    final PhotoAdapter adapter;
    final int position;

    PhotoClickListener(PhotoAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        if (adapter.listener == null) {
            throw new RuntimeException("Callback listener null");
        }

        if (this.position == adapter.photos.size() - 1) {
            ((CameraPreviewFragment) adapter.listener).captureMoreImages();
        } else {
            adapter.selectedPosition = this.position;
            ((CameraPreviewFragment) adapter.listener).onImageRemoved(adapter.photos.get(this.position), this.position);
            adapter.notifyDataSetChanged();
        }

    }
}
