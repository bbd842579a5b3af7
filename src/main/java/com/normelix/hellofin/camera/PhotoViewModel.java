/*
 * Keeps the photo picker's state: the list of picked photos in LiveData, the selected index, the
 * preview uri, a loading flag and an error message. Imports run on the disk executor and hand
 * their result to the main thread, where the new photo is appended, selected and shown. The class
 * is its own Observable, so setCurrentUri can notify bound views with property id 2.
 * selectedIndex, loading and photos are package-private and are also written by ImageResizeTask.
 */
package com.normelix.hellofin.camera;

import android.content.Intent;
import android.net.Uri;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.Observable;
import androidx.databinding.PropertyChangeRegistry;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.util.AppExecutors;
import com.normelix.HelloFinSurv.util.ProcessImagesDoc;
import com.normelix.HelloFinSurv.util.Util;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * ViewModel - Photo picker.
 */
public class PhotoViewModel extends ViewModel implements Observable {
    /**
     * -1 means nothing is selected, and deleteSelected returns early on it.
     */
    int selectedIndex = -1;

    /**
     * Set true when an import starts and false when it ends. The picker binding uses it to disable
     * confirm and show the spinner.
     */
    ObservableBoolean loading = new ObservableBoolean(false);
    MutableLiveData<Boolean> empty = new MutableLiveData<>();
    public Uri currentUri;
    private final MutableLiveData<String> errorMessage = new MutableLiveData<>();
    private PropertyChangeRegistry callbackRegistry = new PropertyChangeRegistry();

    @Override
    public void addOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.add(callback);
    }

    @Override
    public void removeOnPropertyChangedCallback(Observable.OnPropertyChangedCallback callback) {
        callbackRegistry.remove(callback);
    }

    public MutableLiveData<String> getErrorMessage() {
        return errorMessage;
    }

    public ObservableBoolean getLoading() { return loading;}

    public MutableLiveData<Boolean> getEmpty() { return empty;}

    public MutableLiveData<List<PhotoUri>> getPhotos() {
        return photos;
    }

    /**
     * photos starts with no value, so setPhotos or clearPhotos must deliver a list before methods
     * that call getValue().size() or add() run.
     */
    final MutableLiveData<List<PhotoUri>> photos = new MutableLiveData<>();


    public void clearPhotos() {
        ArrayList<PhotoUri> list = new ArrayList<>();
        // postValue delivers later on the main thread, so getValue() can still return the old list
        // right after this call.
        photos.postValue(list);
    }
    public void deleteSelected(){
        // A -1 or out-of-range index returns without change. For example, a list of 2 with
        // selectedIndex 2 does nothing.
        if(photos.getValue().size()==0 || selectedIndex == -1) return;
        if(selectedIndex >= photos.getValue().size()){
            return;
        }
        // The file is deleted from disk before its entry leaves the list.
        Util.deletFile(photos.getValue().get(selectedIndex).uri.getPath());
        photos.getValue().remove(selectedIndex);
        // Posting the same list instance notifies observers again after the in-place removal.
        photos.postValue(photos.getValue());
        // Clearing currentUri notifies property 2, so the preview is reloaded with null.
        setCurrentUri(null);
        if(photos.getValue().size()==0){
            empty.postValue(true);
        }
    }

    public void selectPhoto(int index){
        if(photos.getValue() == null || photos.getValue().size() == 0){
            return;
        }

        // index is not range-checked here, so an index past the end throws.
        setCurrentUri(photos.getValue().get(index).uri);
        selectedIndex = index;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
    }

    public void importImage(String fPath, Uri imageUri){
        loading.set(true);
        // ImageResizeTask clears loading when it finishes on the main thread.
        AppExecutors.getInstance().diskIO().execute(new ImageResizeTask(this, fPath, imageUri));
    }
    public void handleGalleryResult(int requestCode, Intent data, final File file, int resultCode){
        loading.set(true);
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // A non-null result from getImageFromResult counts as success.
                if (new ProcessImagesDoc().getImageFromResult(CustomerApplication.getInstance().getApplicationContext(),
                        requestCode, data,
                        file.getAbsolutePath(), resultCode, false, null) != null) {

                    AppExecutors.getInstance().mainThread().execute(() -> {
                        PhotoUri photo = new PhotoUri();
                        photo.path = file.getAbsolutePath();
                        photo.uri = Uri.fromFile(file);
                        photos.getValue().add(photo);
                        selectedIndex = photos.getValue().size()-1;
                        photos.postValue(photos.getValue());
                        setCurrentUri(photo.uri);
                    });

                } else {
                    errorMessage.postValue("Failed to Fetch Image From Gallery");
                }

                // loading is cleared on the disk thread whether the import succeeded or failed.
                loading.set(false);
            }
        });
    }

    public void setPhotos(List<PhotoUri> list){
        photos.postValue(list);
    }

    public void setCurrentUri(Uri currentUri) {
        this.currentUri = currentUri;
        // Notifies bound views with property id 2, which the picker binding maps to reloading the
        // preview.
        callbackRegistry.notifyCallbacks(this, 2, null);
    }
}
