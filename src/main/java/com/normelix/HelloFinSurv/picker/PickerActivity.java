/*
 * Hosts the photo or document picker and records what the user confirms. onCreate checks the
 * session, reads document codes and limits from the intent, and places a CameraPreviewFragment or
 * a DocumentPreviewFragment chosen by fragmentTag. When a fragment reports its selection through
 * onImagesSelected, each path is stored as a ConsumerDatabaseHelper row and an analytics event is
 * sent. The activity then closes and opens the confirmation screen. Back and up both queue
 * DeleteFilesTask or DocumentFileDeleteTask, matching the current fragment, on the disk executor.
 */
package com.normelix.HelloFinSurv.picker;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.util.AppExecutors;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.hellofin.camera.ComplianceViewModel;
import com.normelix.hellofin.camera.PhotoUri;

import java.util.ArrayList;
import java.util.HashMap;

public class PickerActivity extends AppCompatActivity
        implements CameraPreviewFragment.ImagesSelectedListener {
    private int uploadDocType;
    /**
     * Maximum number of attachments passed to the fragment; it is 4 unless the intent supplies
     * numberOfAttachemnt.
     */
    int  attachmentCount;
    private String docCode;
    private String subDocCode;
    private boolean isImageDoc;
    /**
     * Stays null when onCreate sends the user to login; DocumentPreviewFragment calls
     * submitComplianceRequest on it.
     */
    ComplianceViewModel viewModel;
    @Override
    public void onImagesSelected(Bundle extras) {
        ConsumerDatabaseHelper consumerDatabaseHelper = ConsumerDatabaseHelper.getInstance(this);

        // The camera flow sends "images"; when that key is absent the bundle must hold "docs", as
        // DocumentPreviewFragment sends it.
        ArrayList<PhotoUri> images = extras.getParcelableArrayList("images");
        if (images != null) {
            HashMap<String, Object> attributes = new HashMap<>();
            // The count is sent as a string, for example "3" for three images.
            attributes.put("NumberOfDocuments", ""+images.size());
            AnalyticsManager.getInstance().trackEvent("UPLOAD_DOCUMENTS_INIT", attributes);
            for (int i = 0; i < images.size(); i++) {
                // One row per image with its file path; the third argument is 1 here and 2 for
                // documents, and the timestamp is taken separately for each row.
                consumerDatabaseHelper.insertSofDocImage(
                        100,
                        images.get(i).path,
                        1,
                        "0",
                        docCode,
                        subDocCode,
                        "",
                        "",
                        0,
                        new Prefs(getApplicationContext()).getHgId(),
                        System.currentTimeMillis() + "",
                        3,
                        "0",
                        Util.getTodaysDate(),
                        new Prefs(getApplicationContext()).getCustomerId()
                );
            }

        } else {

            ArrayList<DocumentListModel> images2 = extras.getParcelableArrayList("docs");
            HashMap<String, Object> attributes = new HashMap<>();
            attributes.put("NumberOfDocuments", ""+images2.size());
            AnalyticsManager.getInstance().trackEvent("UPLOAD_DOCUMENTS_INIT", attributes);

            for (int i = 0; i < images2.size(); i++) {
                // Documents store the path of their URI, which DocumentPreviewFragment set to the
                // local temp copy.
                consumerDatabaseHelper.insertSofDocImage(
                        100,
                        images2.get(i).getUri().getPath(),
                        2,
                        "0",
                        docCode,
                        subDocCode,
                        "",
                        "",
                        0,
                        new Prefs(getApplicationContext()).getHgId(),
                        System.currentTimeMillis() + "",
                        3,
                        "0",
                        Util.getTodaysDate(),
                        new Prefs(getApplicationContext()).getCustomerId()
                );
            }
        }
        // finish() only marks the activity for closing, so the navigation call after it still runs
        // with this activity as its context.
        finish();
        Navigate.toConfirmDocUploadFragment(this, this.docCode);
    }

    @Override
    public void onBackPressed() {
        // Cleanup depends on which fragment is in the container; the delete tasks run on the disk
        // executor while the back press goes ahead at once.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.containerFragment);
        if (fragment instanceof  CameraPreviewFragment) {
            AppExecutors.getInstance().diskIO().execute(new DeleteFilesTask((CameraPreviewFragment) fragment));
        }
        if (fragment instanceof  DocumentPreviewFragment) {
            AppExecutors.getInstance().diskIO().execute(new DocumentFileDeleteTask((DocumentPreviewFragment) fragment));
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_picker);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        Prefs prefs = new Prefs(this);
        int processId = android.os.Process.myPid();
        // A stored process ID that differs from the current one, or a user level of 1, sends the
        // user to login; the fields are then left unset and no fragment is added.
        if (prefs.getProcessId() != processId || prefs.getUserLevel() == 1) {
            Navigate.toLoginActivity(this, getIntent().getData(), false, false, "");
        } else {
            viewModel= new ViewModelProvider(this).get(ComplianceViewModel.class);
            docCode = getIntent().getStringExtra("docCode");
            subDocCode = getIntent().getStringExtra("subDocCode");
            isImageDoc = getIntent().getBooleanExtra("is_image_doc", false);
            uploadDocType = getIntent().getIntExtra("upload_doc_type", -1);
            if (getIntent().hasExtra("numberOfAttachemnt")) {
                attachmentCount = getIntent().getIntExtra("numberOfAttachemnt", 4);
            } else {
                attachmentCount = 4;
            }

            // 1 and 3 both open CameraPreviewFragment and differ only in the third newInstance
            // argument; 2 opens DocumentPreviewFragment; -1 means the extra is missing and throws;
            // any other value adds no fragment.
            int fragmentTag = getIntent().getIntExtra("fragmentTag", -1);
            if (fragmentTag == -1) {
                throw new RuntimeException("No pre defined fragment id");
            }

            if (fragmentTag == 1) {
                Fragment cameraPreviewFragment = CameraPreviewFragment.newInstance(attachmentCount,null, false, isImageDoc,uploadDocType);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerFragment, cameraPreviewFragment, null);
                fragmentTransaction.commit();
            } else if (fragmentTag == 3) {
                Fragment cameraPreviewFragment = CameraPreviewFragment.newInstance(attachmentCount,null, true, isImageDoc,uploadDocType);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerFragment, cameraPreviewFragment, null);
                fragmentTransaction.commit();
            } else if (fragmentTag == 2) {
                Fragment documentPreviewFragment = new DocumentPreviewFragment();
                Bundle args = new Bundle();
                // These argument keys are the ones DocumentPreviewFragment reads, including the
                // numbaerOfCaptureDOc spelling.
                args.putInt("numbaerOfCaptureDOc", attachmentCount);
                args.putString("CameraPreviewFragment", "new");
                args.putInt("upload_doc_type", uploadDocType);
                documentPreviewFragment.setArguments(args);
                FragmentTransaction fragmentTransaction = getSupportFragmentManager().beginTransaction();
                fragmentTransaction.replace(R.id.containerFragment, documentPreviewFragment, null);
                fragmentTransaction.commit();
            }
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow goes through onBackPressed so that it gets the same file cleanup.
            onBackPressed();
            return true;
        }
        // Returning false lets the framework pass other items on to fragments, such as
        // DocumentPreviewFragment's exit item.
        return false;
    }
}
