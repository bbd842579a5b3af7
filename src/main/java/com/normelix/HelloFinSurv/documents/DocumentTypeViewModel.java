/*
 * Exposes the repository's document-type and error holders to the screen as read-only LiveData and
 * starts a load when asked. Results reach observers only through those holders, which live as long
 * as this view model keeps its repository.
 */
package com.normelix.HelloFinSurv.documents;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.normelix.HelloFinSurv.model.DocumentTypeResponse;
import com.normelix.HelloFinSurv.util.NetworkErrorType;

public class DocumentTypeViewModel extends AndroidViewModel {

    private DocumentTypeRepository repository;

    public DocumentTypeViewModel(Application application) {
        super(application);
        repository = DocumentTypeRepository.getInstance(application.getApplicationContext());
    }

    public LiveData<DocumentTypeResponse> getDocumentType() {
        return repository.getDocumentTypeLiveData();
    }

    public LiveData<NetworkErrorType> getNetworkError() {
        return repository.getErrorLiveData();
    }

    public void requestDocumentTypes() {

        repository.loadDocumentTypes();
    }
}
