/*
 * Observer for the photo list: on each emission it points the view model's selected index at the
 * last photo, then hands the list to the adapter and redraws every cell.
 */
package com.normelix.HelloFinSurv.picker;

import androidx.lifecycle.Observer;

import com.normelix.hellofin.camera.PhotoUri;

import java.util.List;

class PhotoListObserver implements Observer {
    final CameraPreviewFragment fragment;
    final PhotoAdapter adapter;

    PhotoListObserver(CameraPreviewFragment fragment, PhotoAdapter adapter) {
        this.fragment = fragment;
        this.adapter = adapter;
    }

    @Override
    public void onChanged(Object o) {
        List<PhotoUri> photos = (List<PhotoUri>) o;

        if (photos != null) {
            // For 3 photos the index becomes 2, matching the selectedPosition that setPhotos gives
            // the adapter.
            fragment.viewModel.setSelectedIndex(photos.size() - 1);
        }
        adapter.setPhotos(photos);
        adapter.notifyDataSetChanged();
    }
}
