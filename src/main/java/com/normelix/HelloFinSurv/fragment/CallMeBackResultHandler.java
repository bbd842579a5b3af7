/*
 * Fills the call-me-back purpose spinner from an enquiries result and reports errors, acting only
 * while the owning fragment is attached. A 200 response turns each enquiry into an Id/Description
 * map appended to the owner's items list, with its description also appended to names. A final
 * default entry with an empty Id is added, a DescriptionListAdapter is built over items, and an
 * initial selection is picked. Non-200 codes and unexpected errors are reported through runnables
 * posted to the UI thread, while parsed server errors go to the fragment's error dialog. The
 * progress indicator is hidden after every result that passes the attachment guard.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.DescriptionListAdapter;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.response.Enquiry;
import com.normelix.HelloFinSurv.network.response.GetEnquiriesResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.util.Logger;

import java.util.HashMap;

class CallMeBackResultHandler implements RemitRepo.ResultCallback {
    final CallMeBackFragment.ResumeState host;

    CallMeBackResultHandler(CallMeBackFragment.ResumeState host) {
        this.host = host;
    }

    @Override
    public void onResult(ApiResult<?> result) {
        // Results can arrive after the fragment is detached; returning here also skips
        // hideProgress.
        if (host.owner.getActivity() == null || host.owner.getActivity().isFinishing() || !host.owner.isAdded()) {
            return;
        }
        CallMeBackFragment.ResumeState host = this.host;
        if (result instanceof ApiResult.Success) {
            ApiResult.Success response = (ApiResult.Success) result;
            GetEnquiriesResponse jsonresponse = (GetEnquiriesResponse) response.getData();
            if (jsonresponse.getResponseCode() == 200) {
                String description = host.owner.getString(R.string.select_purpose_default);
                // This holds the index of the last enquiry whose description contains "Increase
                // Limit", or -1 when none does.
                int objectPosition = -1;
                for (int i = 0; i < jsonresponse.getEnquiries().size(); i++) {
                    Enquiry enquiry = jsonresponse.getEnquiries().get(i);
                    String id = enquiry.getId();
                    String descriptionValue = enquiry.getDescription();
                    // Each map uses the keys "Id" and "Description", which are the keys the
                    // adapter is given through items.
                    HashMap<String, String> currPurpose = new HashMap<>();
                    currPurpose.put("Id", id);
                    currPurpose.put("Description", descriptionValue);
                    if (descriptionValue.contains("Increase Limit")) {
                        objectPosition = i;
                    }
                    host.owner.names.add(descriptionValue);
                    host.owner.items.add(currPurpose);
                }
                // The default "select purpose" entry is appended after all enquiries, so it is
                // always the last item and has an empty Id.
                HashMap<String, String> currPurpose = new HashMap<>();
                currPurpose.put("Id", "");
                currPurpose.put("Description", description);
                host.owner.names.add(description);
                host.owner.items.add(currPurpose);
                Logger.d(CallMeBackFragment.ResumeState.class.getSimpleName() + " JSON ARRAY", host.owner.items.toString());
                // The adapter is rebuilt over the whole items list, including anything already
                // appended to it before this call.
                host.owner.descriptionAdapter = new DescriptionListAdapter(host.owner.getActivity(), host.owner.items);
                host.owner.spinner.setAdapter(host.owner.descriptionAdapter);
                // The "Increase Limit" entry is preselected only while the owner's loading flag is
                // set, and the flag is then cleared so later results fall back to the default. For
                // example, with three enquiries where the second matches, position 1 is chosen on
                // the first load; otherwise position 3, the default entry, is chosen.
                if (objectPosition != -1 && host.owner.loading) {
                    host.owner.spinner.setSelection(objectPosition);
                    host.owner.loading = false;
                } else {
                    host.owner.spinner.setSelection(host.owner.items.size() - 1);
                }
                // The item-selected listener is attached only after the adapter and the initial
                // selection are in place.
                host.owner.spinner.setOnItemSelectedListener(new CallMeBackSpinnerListener(host));
            } else if (host.owner.getActivity() != null && !host.owner.getActivity().isFinishing()) {
                // A non-200 code inside a successful result is shown through
                // CallMeBackToastRunnable on the UI thread, and only if the activity is still
                // alive.
                host.owner.getActivity().runOnUiThread(new CallMeBackToastRunnable(host));
            }
        } else if (result instanceof ApiResult.Error) {
            ApiResult.Error apiResult = (ApiResult.Error) result;
            // An unhandled server error carries a parsed body, whose resolved code and detail are
            // passed unchanged to the fragment's error dialog.
            if (apiResult.getException() instanceof ApiErrors.UnHandledException) {
                int errorCode = apiResult.getParsedErrorBody().getResolvedCode();
                String message = apiResult.getParsedErrorBody().getResolvedDetail();
                CallMeBackFragment.showErrorDialog(host.owner, errorCode, message);
            } else if (!(apiResult.getException() instanceof ApiErrors.CoRoutineCancelException)
                    && host.owner.getActivity() != null && !host.owner.getActivity().isFinishing()) {
                host.owner.getActivity().runOnUiThread(new CallMeBackErrorRunnable(host));
            }
        }
        host.owner.hideProgress();
    }
}
