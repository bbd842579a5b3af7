/*
 * Runnable that takes a copy of the photo list held in the fragment's view model and deletes the
 * file at each entry's URI path; its callers run it on the disk executor.
 */
package com.normelix.HelloFinSurv.picker;

import com.normelix.HelloFinSurv.util.Util;
import com.normelix.hellofin.camera.PhotoUri;

import java.util.ArrayList;
import java.util.Collection;

class DeleteFilesTask implements Runnable {
    final CameraPreviewFragment fragment;

    DeleteFilesTask(CameraPreviewFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void run() {
        // The copy fixes the entries to delete at the moment the task starts.
        ArrayList<PhotoUri> list = new ArrayList<>((Collection<PhotoUri>) fragment.viewModel.getPhotos().getValue());
        for (int i = 0; i < list.size(); i++) {
            Util.deletFile(list.get(i).uri.getPath());
        }
    }
}
