/*
 * Lists the reasons for uploading a document and routes the chosen one to the next screen. On each
 * start it asks the view model for document types, showing a loader until they arrive. Item clicks
 * are ignored until that list is stored. Network errors come back through onDialogAction, which
 * retries, sends the user to log in, or closes the activity. The back menu item asks for
 * confirmation before leaving the flow.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.UploadReasonAdapter;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.documents.DocumentTypeViewModel;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.login.contract.NetworkErrorHandling;
import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.List;

public class UploadDocumentReasonFragment extends Fragment implements UploadReasonAdapter.UploadReasonListener, DialogClassForHpError.ErrorDialogListener, NetworkErrorHandling.LoginView {

    public static final String TAG = UploadDocumentReasonFragment.class.getName();
    /**
     * Created in onCreateView; showLoader assumes that has already happened.
     */
    private HPProgressDialog progressDialog;
    /**
     * Obtained anew in onStart from a provider scoped to this fragment.
     */
    DocumentTypeViewModel viewModel;
    /**
     * Null until the first successful response; onItemClicked returns early while it is null.
     */
    private List<DocType> docTypes;

    @Override
    public void showLoader() {
        // Skipped when the fragment has no context, for example after it is detached.
        if (getContext() != null)
            progressDialog.showProgress(getContext());
    }

    /**
     * Hides the progress dialog, and only while the fragment is attached and its activity is not
     * finishing. It runs both on errors and on a successful load.
     */
    @Override
    public void showError() {
        if (progressDialog != null && getActivity() != null && isAdded() && !getActivity().isFinishing())
            progressDialog.hideProgress();
    }

    /**
     * For a session timeout, prefs are cleared and login is opened; since the type is not
     * NO_NETWORK, the activity is then finished as well. NO_NETWORK shows the loader and requests
     * again. Any other type only finishes the activity.
     */
    @Override
    public void onDialogAction(NetworkErrorType type) {
        if (getActivity() != null) {
            if (type == NetworkErrorType.SESSION_TIME_OUT) {
                new Prefs(getActivity()).clear(getActivity());
                Navigate.toLoginActivity(getActivity(), false);
            }
            if (type == NetworkErrorType.NO_NETWORK) {
                showLoader();
                viewModel.requestDocumentTypes();
            } else {
                getActivity().finish();
            }
        }
    }

    public UploadDocumentReasonFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_document_fragment, container, false);
        // Removes the action bar shadow and sets the app name as title when the host uses an
        // app-compat action bar.
        if (getActivity() instanceof AppCompatActivity) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0f);
            ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.app_name));
        }
        progressDialog = new HPProgressDialog();
        RecyclerView recyclerView = view.findViewById(R.id.list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        recyclerView.addItemDecoration(new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL));
        // The reasons come from a string array, and their list position is what onItemClicked
        // receives and branches on.
        List<String> data = new ArrayList<>();
        for (String reason : getResources().getStringArray(R.array.upload_doc)) {
            data.add(reason);
        }
        recyclerView.setAdapter(new UploadReasonAdapter(getContext(), data, this));

        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == 2131361871) {
            final MessageDialog dialog = new MessageDialog(getActivity(), new BackToHomeFromReasonListener(UploadDocumentReasonFragment.this), ReasonNoOpClickListener.INSTANCE, "",
                    getString(R.string.going_back_reset_selection_alert),
                    getString(R.string.ok_dialog), "Back", true);
            dialog.show();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.reset_pass_manu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }


    /**
     * Position 2 goes straight to the how-to screen for the proof of payment document type, with
     * no sub type and position -1. Any other position opens the document type list with all loaded
     * types.
     */
    public void onItemClicked(String reason, final int position) {
        if (docTypes == null)
            return;
        if (position != 2)
            ((DetailsActivity) getActivity()).replaceFragment(DocTypeFragment.newInstance(reason, docTypes, position), DocTypeFragment.TAG);
        else {
            //special case of POP upload
            for (DocType item : docTypes) {
                // The description is compared ignoring case. Each type that matches triggers its
                // own replacement; if none matches, nothing happens.
                if (item.getDescription().equalsIgnoreCase("Proof of Payment")) {
                    ((DetailsActivity) getActivity()).replaceFragment(UploadDocHowToFragment.newInstance(reason, null, item, -1), UploadDocHowToFragment.TAG);
                }
            }
        }
    }


    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the document types are requested again each time the screen
        // returns to the foreground.
        viewModel = new ViewModelProvider(this).get(DocumentTypeViewModel.class);
        showLoader();
        viewModel.requestDocumentTypes();
        // Old observers are removed before a new one is added, so repeated starts do not stack
        // observers that each handle the same event.
        viewModel.getNetworkError().removeObservers(this);
        viewModel.getNetworkError().observe(this, new NetworkErrorObserver(this));

        viewModel.getDocumentType().removeObservers(this);
        viewModel.getDocumentType().observe(this, responseV2 -> {
            // A null response or null data leaves the loader up and docTypes unchanged; a valid
            // one hides the loader and stores the list.
            if (responseV2 != null && responseV2.getData() != null) {
                showError();
                docTypes = responseV2.getData();
            }
        });
    }

}
