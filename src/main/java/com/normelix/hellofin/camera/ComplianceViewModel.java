/*
 * Builds a compliance review request whose review type is chosen from the source code and hands
 * it, with the description, to the shared document-type repository.
 */
package com.normelix.hellofin.camera;

import android.app.Application;

import com.normelix.HelloFinSurv.documents.DocumentTypeRepository;
import com.normelix.HelloFinSurv.model.ScheduleComplianceRequest;
import com.normelix.HelloFinSurv.util.Prefs;

public class ComplianceViewModel extends androidx.lifecycle.AndroidViewModel  {

    private final DocumentTypeRepository repository;

    public ComplianceViewModel(Application application) {
        super(application);
        // The Prefs instance is created and discarded without being stored.
        new Prefs(application);
        this.repository = DocumentTypeRepository.getInstance(application.getApplicationContext());
    }

    public void submitComplianceRequest(int sourceCode, String description){
        // Only 0 gives "Update Profile"; any other code, such as 1 or -1, gives "Outstanding
        // Document".
        String sourceStr = sourceCode == 0? "Update Profile" : "Outstanding Document";
        ScheduleComplianceRequest request = new ScheduleComplianceRequest();
        request.setAppChannel("CustomerApp");
        request.setAssignee("");
        request.setReviewType(sourceStr);
        repository.scheduleCompliance(request, description);
    }
}
