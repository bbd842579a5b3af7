/*
 * Resizes a picked image on a background thread, then switches to the main thread to add a photo
 * built from the given file path to the view model's list. There it selects and previews the new
 * photo and clears the loading flag. It reads and writes PhotoViewModel's package-private fields
 * directly, so it has to stay in the same package.
 */
package com.normelix.hellofin.camera;

import android.net.Uri;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.util.AppExecutors;
import com.normelix.HelloFinSurv.util.ImageUtils;

import java.io.File;

class ImageResizeTask implements Runnable {
    final PhotoViewModel viewModel;
    final Uri sourceUri;
    final String filePath;

    ImageResizeTask(PhotoViewModel vm, String fPath, Uri imageUri) {
        viewModel = vm;
        filePath = fPath;
        sourceUri = imageUri;
    }

    @Override
    public void run() {
        File file = new File(filePath);
        ImageUtils.resizeImage(sourceUri, CustomerApplication.getInstance().getApplicationContext());

        //send to ArrayList<PhotoUri>> photos in main thread;
        AppExecutors.getInstance().mainThread().execute(() -> {
            PhotoUri photo = new PhotoUri();
            photo.path = file.getAbsolutePath();
            photo.uri = Uri.fromFile(file);
            viewModel.photos.getValue().add(photo);
            // The new photo is last, so size-1 selects it. A list holding 3 entries after the add
            // gives index 2.
            viewModel.selectedIndex = viewModel.photos.getValue().size()-1;
            viewModel.photos.postValue(viewModel.photos.getValue());
            viewModel.setCurrentUri(photo.uri);
            viewModel.loading.set(false);
        });
    }
}
