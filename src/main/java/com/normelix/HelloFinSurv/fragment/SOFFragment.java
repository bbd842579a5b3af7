/*
 * Collects a user's source-of-funds declaration and either uploads supporting documents or hands a
 * self-declaration to the host activity. On view creation it requests employment types;
 * loadAmountRange chains into loadDocTypes on success, and loadDocSubTypes and
 * loadSubDocChildTypes issue the later lookups, each passing this fragment to a static callback
 * class. The uploadDocs list is shared with the RecyclerView adapter, and each attach flow (upload
 * option, permission, picker, onActivityResult or the static onDocImageLoaded) writes into the
 * slot chosen by the static pendingDocPosition. onSubmitClicked validates the form for the
 * selected employment and document type, then either calls submitSof on the host or stores
 * attached files in the local database and calls uploadEmploymentId.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ToggleButton;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.CityListAdapter;
import com.normelix.HelloFinSurv.adapter.UploadDocAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.asynctasks.RemitApiRequests;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.model.EmploymentIdUploadRequest;
import com.normelix.HelloFinSurv.model.EmploymentType;
import com.normelix.HelloFinSurv.model.ErrorResult;
import com.normelix.HelloFinSurv.model.FileUploadOptions;
import com.normelix.HelloFinSurv.model.HelloDocSubType;
import com.normelix.HelloFinSurv.model.HelloDocType;
import com.normelix.HelloFinSurv.model.HelloSubDocChildType;
import com.normelix.HelloFinSurv.model.ISOFSelfDeclarationRequest;
import com.normelix.HelloFinSurv.model.RetrofitCallBack;
import com.normelix.HelloFinSurv.model.SDAmountRange;
import com.normelix.HelloFinSurv.model.SOFScreenModel;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationEmployerDescRequest;
import com.normelix.HelloFinSurv.model.SOFSelfDeclarationOccupationRequest;
import com.normelix.HelloFinSurv.model.UploadDocModel;
import com.normelix.HelloFinSurv.picker.CustomCameraActivity;
import com.normelix.HelloFinSurv.repository.RemitRepoForDb;
import com.normelix.HelloFinSurv.util.ImageUtils;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.ProcessImagesDoc;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import timber.log.Timber;

/**
 * Fragment for the source-of-funds form; it receives per-row taps from UploadDocAdapter and the
 * camera-permission result from CameraPermissionsDialogFragment.
 */
public class SOFFragment extends Fragment  implements UploadDocAdapter.UploadDocListener , CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback {


    Spinner employmentTypeSpinner;
    Spinner docTypeSpinner;
    Spinner sourceOfFundSpinner;
    private EditText occupationField;
    EditText amountField;
    EditText employerNameField;
    EditText employerContactField;
    EditText sourceOfFundDescField;
    LinearLayout documentSection;
    LinearLayout selfEmployedSection;
    LinearLayout sourceOfFundsDescLayout;
    LinearLayout employedSection;
    LinearLayout fieldsSection;
    private LinearLayout attachmentSection;
    private LinearLayout footerLayout;
    private LinearLayout employedDetailsLayout;
    LinearLayout cameraOption;
    LinearLayout documentOption;
    LinearLayout galleryOption;
    View overlayView;

    private RecyclerView documentRecycler;
    Button submitButton;
    private TextView titleText;
    private Spinner provinceSpinner;
    private ToggleButton selfOwnedToggle;
    private LinearLayout selfOwnedDetailsLayout;
    private EditText streetNumberField;
    private EditText streetNameField;
    private EditText suburbField;
    private EditText cityField;
    private EditText postalCodeField;
    private EditText selfEmployerNameField;
    private EditText selfEmployerPhoneField;

    /**
     * Taken from the host context in onAttach; stays null when the host does not implement
     * SofSubmitListener, and onSubmitClicked calls it without a check.
     */
    SOFFragment.SofSubmitListener submitListener;

    /**
     * Static, so the id is shared by every instance of this fragment; employmentTypeId is compared
     * against it to pick the employed branch.
     */
    static int employedTypeId;
    /**
     * The document-type id that selects the self-declaration path; any other positive docTypeId
     * takes the document-upload path.
     */
    int noDocTypeId;
    static int selfEmployedTypeId;
    /**
     * Filled by CityItemSelectedListener from the province spinner; validateFields rejects it when
     * empty or still equal to the select_province prompt text.
     */
    String selectedProvince;

    /**
     * Spinner dialog for the network lookups, shown by showLoading and dismissed by hideProgress
     * and cancelLookups.
     */
    private ProgressDialog progressDialog;
    /**
     * Separate non-cancelable dialog for processing a picked or captured image; onDocImageLoaded
     * dismisses it.
     */
    private ProgressDialog loadingDialog;

    /**
     * Current selections; updateFormVisibility treats -1 in employmentTypeId or docTypeId as
     * nothing chosen, and onSubmitClicked requires both to be above zero.
     */
    int employmentTypeId;
    int docTypeId;
    int docSubTypeId;
    /**
     * Boxed so it can be null until the child document types arrive; the employed self-declaration
     * path refuses to submit while it is null or 0 or less.
     */
    Integer subDocChildTypeId;
    /**
     * Minimum and maximum allowed amounts; while it is null, onSubmitClicked skips every range
     * check.
     */
    SDAmountRange amountRange;

    /**
     * Backing list of the document rows; the adapter receives this same list object, so changes
     * here appear after notifyDataSetChanged.
     */
    private List<UploadDocModel> uploadDocs;
    private UploadDocAdapter uploadAdapter;
    /**
     * Local database helper used to delete and insert stored document records.
     */
    private ConsumerDatabaseHelper apiClient;

    /**
     * Kept so cancelLookups can cancel the in-flight lookups when the fragment is left or
     * destroyed.
     */
    retrofit2.Call<List<EmploymentType>> employmentTypesCall;
    private retrofit2.Call<SDAmountRange> amountRangeCall;
    private retrofit2.Call<List<HelloDocType>> docTypesCall;
    retrofit2.Call<List<HelloDocSubType>> docSubTypesCall;
    retrofit2.Call<List<HelloSubDocChildType>> subDocChildTypesCall;

    private Prefs prefs;
    /**
     * True while the upload-option panel is raised; onBackPressed uses it to close the panel first
     * instead of leaving the screen.
     */
    boolean overlayShown = false;
    /**
     * Amount text captured at submit time on the document-upload path and written into every
     * stored document record and the analytics event.
     */
    String monthlyIncome;
    TextView maxFileSizeText;


    /**
     * Implemented by the host activity; submitSof receives the employment request, the declaration
     * request and a display model of the chosen values.
     */
    public interface SofSubmitListener {
        void submitSof(EmploymentIdUploadRequest empidReq, ISOFSelfDeclarationRequest request, SOFScreenModel model);

        void onCancel();

    }

    /**
     * Click handler for the camera, document and gallery options; it lowers the panel, records
     * which option was chosen, then starts that option at once or after the camera permission is
     * granted.
     */
    public void onUploadOptionClicked(int type, View v) {

        hidePanel(overlayView);
        // Stored because the permission callback runs later and must know which picker to open.
        pendingRequestCode = type;
        // Checked for all three options, so choosing gallery or document also asks for the camera
        // permission first.
        boolean cameraPermissionGranted = PermissionManagerUtil.isCameraPermissionGranted(getActivity());
        if (!cameraPermissionGranted) {
            CameraPermissionsDialogFragment fragment = CameraPermissionsDialogFragment.newInstance();
            fragment.setListener(this);
            fragment.show(getActivity().getSupportFragmentManager(), CallPhonePermissionDialogFragment.class.getName());
        } else {


            // Permission already held, so the pending option starts right away through the same
            // method the dialog calls back.
            onCameraPermissionGranted();
        }
    }

    /**
     * Ties a panel option to its request code (101, 600 or 500) so one handler can serve all
     * three.
     */
    private void bindUploadOption( LinearLayout option, int type) {
        option.setOnClickListener(v -> onUploadOptionClicked(type, v));
    }

    /**
     * Absolute path of the file the camera writes to; onActivityResult reads it back for request
     * code 101.
     */
    private String pendingCameraFilePath;
    private static int pendingRequestCode;
    private static Uri cameraImageUri;
    /**
     * Index in uploadDocs of the row whose attachment is being chosen, set by showUploadPanel and
     * used by the result handlers.
     */
    static int pendingDocPosition;


    /**
     * Static result entry point that updates the pending row from a decoded bitmap; a null bitmap
     * marks the row as failed while a non-null one stores the URI and flags it as an image.
     */
    public static void onDocImageLoaded(SOFFragment fragmentRef, Bitmap selectedBmp, String uri) {
        // Attachment status: 1 = attached, 6 = failed
        if (selectedBmp!=null){
            fragmentRef.uploadDocs.get(pendingDocPosition).setAttachmentStatus(1);
            fragmentRef.uploadDocs.get(pendingDocPosition).setURI(uri);
            fragmentRef.uploadDocs.get(pendingDocPosition).setImage(true);
        } else {
            fragmentRef.uploadDocs.get(pendingDocPosition).setAttachmentStatus(6);
        }
        // The loading dialog is shown in saveUploadResult and is dismissed here whether loading
        // worked or failed.
        if (fragmentRef.loadingDialog!=null && fragmentRef.loadingDialog.isShowing())fragmentRef.loadingDialog.dismiss();
        // Refreshes the whole list because the row's status text and icon depend on the fields
        // just set.
        fragmentRef.documentRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Shows the loading dialog and hands the picker result to RemitRepoForDb, which receives the
     * document list and a SofRepoResultListener wrapping this fragment for the outcome.
     */
    private void saveUploadResult(int resultCode, Intent data, boolean isCamera, Uri cameraImageUri) {

        // Only shows the dialog when it exists and is not already up, so repeated results do not
        // stack dialogs.
        if (loadingDialog!=null && !loadingDialog.isShowing()) loadingDialog.show();
        // Skipped when the fragment is detached, in which case the loading dialog stays up.
        if (getContext()!=null)
            new RemitRepoForDb(getContext()).processSofImage(isCamera,cameraImageUri,resultCode,data,(ArrayList)uploadDocs,new SofRepoResultListener(this)
            );
    }

    /**
     * Routes a finished picker or camera activity to its handler; results other than RESULT_OK are
     * ignored without changing any row.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {
            // Request codes: 500 = gallery image, 600 = PDF document, 101 = camera
            if (data != null && requestCode == 500) {
                saveUploadResult(resultCode,data,false,null);
            } else if (data != null && requestCode == 600) {
                ProcessImagesDoc processImagesDoc = new ProcessImagesDoc();
                // Path of a temp file to receive the chosen PDF; it is stored on the row only when
                // getPdfFromResult returns non-null, which also checks the configured maximum
                // size.
                String path = processImagesDoc.getTempFile(getActivity()).getAbsolutePath();
                if(processImagesDoc.getPdfFromResult(getActivity(),resultCode,data,path,
                        new Prefs(getContext()).getMaxFileSizeMB()) != null){
                    // A PDF row is marked attached with setImage(false), which later sends it to
                    // insertSofDocImage instead of insertSofDocInDb on submit.
                    uploadDocs.get(pendingDocPosition).setAttachmentStatus(1);
                    uploadDocs.get(pendingDocPosition).setURI(path);
                    uploadDocs.get(pendingDocPosition).setImage(false);

                }
                else {
                    uploadDocs.get(pendingDocPosition).setAttachmentStatus(6);
                }
            } else if (requestCode == 101) {
                try {
                    File imgFile = new File(pendingCameraFilePath);
                    // If the camera produced no file, no row is changed and no message is shown.
                    if (imgFile.exists()) {
                        Uri uri = Uri.fromFile(imgFile);

                        // The static URI is replaced with a file URI of the captured image before
                        // processing.
                        cameraImageUri = uri;
                        saveUploadResult(resultCode,data,true,uri);
                    }
                } catch (Exception ex) {
                    ex.getMessage();
                    Timber.e(ex.getMessage());
                    // Any failure while turning the captured file into an attachment shows a toast
                    // and leaves the row untouched.
                    showToast(getString(R.string.image_capture_error));
                }
            }

            // Runs for every successful result, including the PDF branch, which updates uploadDocs
            // directly without processing.
            documentRecycler.getAdapter().notifyDataSetChanged();
        }


    }


    /**
     * Binds the host as the submit listener when it implements the interface; otherwise
     * submitListener stays null.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof SofSubmitListener) {
            submitListener = (SofSubmitListener) context;
        }
    }



    /**
     * Starts the picker matching pendingRequestCode; for the camera it first creates the output
     * file and passes its path to CustomCameraActivity.
     */
    @Override
    public void onCameraPermissionGranted() {
        if (pendingRequestCode == 101) {
            Intent cameraIntent = new Intent(getActivity(), CustomCameraActivity.class);
            try {
                // If the image file cannot be created, a toast is shown and no activity is
                // started.
                File imageFile = ImageUtils.createImageFile(getActivity());

                pendingCameraFilePath = imageFile.getAbsolutePath();
                // A content URI for the same file from the app's FileProvider authority; the
                // camera intent itself receives the plain path.
                cameraImageUri = FileProvider.getUriForFile(getActivity(),
                            "com.normelix.HelloFinSurv.provider", imageFile);

                // EXTRA_OUTPUT carries a String path here, not a Uri, so the receiving activity
                // must read it as a string.
                cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, pendingCameraFilePath);
                cameraIntent.putExtra("is_image_doc", true);
                cameraIntent.putExtra("is_Selfie", false);

            } catch (IOException ex) {
                Toast.makeText(getActivity(), "Failed to start camera", Toast.LENGTH_SHORT).show();
                return;
            }
            // Request code 101 brings the result back to the camera branch of onActivityResult.
            startActivityForResult(cameraIntent, 101);
        } else if (pendingRequestCode == 600) {

            Util.openGalleryForPDF(SOFFragment.this, 600);
        } else if (pendingRequestCode == 500) {

            Util.openGaleryForImage(SOFFragment.this, 500);

        }
    }

    @Override
    public void onCameraPermissionRejected() {

    }


    /**
     * Builds the loading dialog and Prefs before the layout is inflated so that onViewCreated and
     * later callbacks can rely on both.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Initialize the progress dialog
        loadingDialog = new ProgressDialog(getContext());
        loadingDialog.setMessage(getString(R.string.please_wait_loading));
        loadingDialog.setCancelable(false);
        prefs = new Prefs(getContext());
        return inflater.inflate(R.layout.fragment_sof, container, false);
    }

    /**
     * Cancels the remaining lookups and closes the image-loading dialog so no callback or dialog
     * outlives the fragment.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelLookups();
        if (loadingDialog != null && loadingDialog.isShowing()) loadingDialog.dismiss();
    }





    /**
     * Finds every view, hides all form sections until an employment and document type are chosen,
     * wires the upload list and options, and starts the employment-type lookup.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Initialize views
        overlayView = view.findViewById(R.id.modelOverlayView);
        // The upload-option panel starts hidden with overlayShown false, matching the state that
        // onBackPressed reads.
        overlayView.setVisibility(View.GONE);
        overlayShown = false;
        TextView modelhelperInfo = view.findViewById(R.id.modelhelperInfo);
        maxFileSizeText = view.findViewById(R.id.max_file_size);
        TextView modelApproxInfo = view.findViewById(R.id.modelApproxInfo);
        cameraOption = view.findViewById(R.id.cameraOption);
        documentOption = view.findViewById(R.id.documentOption);
        galleryOption = view.findViewById(R.id.galleryOption);
        employedSection = view.findViewById(R.id.employedSection);
        sourceOfFundsDescLayout = view.findViewById(R.id.sourceOfFundsDescLayout);
        documentSection = view.findViewById(R.id.documentSection);
        selfEmployedSection = view.findViewById(R.id.selfEmployedSection);
        fieldsSection = view.findViewById(R.id.fieldsSection);

        employedDetailsLayout = view.findViewById(R.id.employedDetailsLayout);
        // Initially hide all sections
        fieldsSection.setVisibility(View.GONE);
        selfEmployedSection.setVisibility(View.GONE);
        documentSection.setVisibility(View.GONE);
        employedSection.setVisibility(View.GONE);
        sourceOfFundsDescLayout.setVisibility(View.GONE);
        employedDetailsLayout.setVisibility(View.GONE);

        amountField = view.findViewById(R.id.amountEditText);
        employerNameField = view.findViewById(R.id.employerNameEditText);
        employerContactField = view.findViewById(R.id.employerContactEditText);
        sourceOfFundDescField = view.findViewById(R.id.sourceOfFundsDescEditText);
        occupationField = view.findViewById(R.id.occupationEditText);

        employmentTypeSpinner = view.findViewById(R.id.employmentTypeSpinner);
        docTypeSpinner = view.findViewById(R.id.docTypeSpinner);
        sourceOfFundSpinner = view.findViewById(R.id.sourceOfFundsSpinner);

        selfOwnedToggle = view.findViewById(R.id.selfOwnedToggle);
        selfOwnedDetailsLayout = view.findViewById(R.id.selfOwnedDetailsLayout);

        // Opens or closes the self-owned business details as soon as the toggle changes.
        selfOwnedToggle.setOnCheckedChangeListener((buttonView, isChecked) -> {
            selfOwnedDetailsLayout.setVisibility(isChecked ? View.VISIBLE : View.GONE);
        });

        titleText = view.findViewById(R.id.titleText);
        attachmentSection = view.findViewById(R.id.attachmentSection);
        footerLayout = view.findViewById(R.id.footerLayout);
        provinceSpinner = view.findViewById(R.id.provinceSpinner);
        // Provinces load asynchronously and arrive through setProvinces, which installs the
        // spinner adapter and selection listener.
        if (getContext() != null) {
            new RemitRepoForDb(getContext()).getProvinces(this::setProvinces);
        }

        selfEmployerNameField = view.findViewById(R.id.businessEmployerNameEditText);
        selfEmployerPhoneField = view.findViewById(R.id.businessEmployerContactEditText);

        streetNumberField = view.findViewById(R.id.streetNumberEditText);
        streetNameField = view.findViewById(R.id.streetNameEditText);
        suburbField = view.findViewById(R.id.suburbEditText);
        cityField = view.findViewById(R.id.cityEditText);
        postalCodeField = view.findViewById(R.id.postalCodeEditText);
        submitButton = view.findViewById(R.id.submitButton);

        documentRecycler = view.findViewById(R.id.documentRecycler);

        LinearLayoutManager addressLayoutManager = new LinearLayoutManager(getActivity());
        documentRecycler.setLayoutManager(addressLayoutManager);

        // Shared database helper instance used by deleteUpload, clearPendingUploads and the PDF
        // insert on submit.
        apiClient = ConsumerDatabaseHelper.getInstance(getActivity());
        // The list starts empty and is filled by applyUploadOptions once a document subtype with
        // upload options is chosen.
        uploadDocs = new ArrayList<>();
        uploadAdapter = new UploadDocAdapter();
        uploadAdapter.setListener(this);
        uploadAdapter.setDocuments(uploadDocs);
        documentRecycler.setAdapter(uploadAdapter);

        // The maximum file size from Prefs is formatted into the upload hint string.
        maxFileSizeText.setText(getString(R.string.please_upload_a_maximum_of_10mb, prefs.getMaxFileSizeMB()));

        // Load employment types
        showLoading();
        // First lookup of the chain; the call is kept so it can be cancelled, and the result goes
        // to EmploymentTypesCallback.
        employmentTypesCall = RemitApiRequests.getEmploymentTypes(
                prefs.getIMEI(),
                prefs.getAccessToken(),
                prefs.getCustomerId(),
                new EmploymentTypesCallback(this)
        );

        // Set submit button click listener
        submitButton.setOnClickListener(this::onSubmitClicked);

        // Each option passes its request code, which onCameraPermissionGranted and
        // onActivityResult switch on.
        bindUploadOption(cameraOption,101);
        bindUploadOption(documentOption,600);
        bindUploadOption(galleryOption,500);

    }

    /**
     * Fetches the allowed amount ranges, then starts the document-type lookup; on failure it hides
     * the spinner and reports the error instead.
     */
    public void loadAmountRange () {
        showLoading();
        amountRangeCall = RemitApiRequests.getSDAmountRange2(
                prefs.getIMEI(),
                prefs.getAccessToken(),
                prefs.getCustomerId(),
                new RetrofitCallBack() {
                    @Override
                    public void onSuccess(Object result) {

                        // Cleared on every outcome so cancelLookups does not cancel a call that
                        // has already finished.
                        amountRangeCall = null;
                        amountRange = (SDAmountRange) result;
                        // The spinner is left showing here because loadDocTypes calls showLoading
                        // again for the next request.
                        loadDocTypes(SOFFragment.this);

                    }

                    @Override
                    public void onFailure(ErrorResult errorResult) {
                        // Failure ends the chain, so the document-type lookup is never made and
                        // amountRange keeps its earlier value.
                        hideProgress();
                        amountRangeCall = null;
                        handleApiError(errorResult);

                    }

                    @Override
                    public void onExceptionThrow(Throwable t) {
                        hideProgress();
                        amountRangeCall = null;
                        showNetworkError(t);
                    }
                }
        );
    }

    /**
     * Static so callback classes holding a fragment reference can start the document-type lookup;
     * the result goes to SofCallback.
     */
    static void loadDocTypes(SOFFragment fragmentRef) {
        fragmentRef.showLoading();
        fragmentRef.docTypesCall = RemitApiRequests.getHelloDocTypes(
                fragmentRef.prefs.getIMEI(),
                fragmentRef.prefs.getAccessToken(),
                fragmentRef.prefs.getCustomerId(),
                new SofCallback(fragmentRef)
        );
    }

    /**
     * Shows a toast for a transport failure; for example, an IOException shows Time Out Error and
     * an IllegalStateException shows Conversion Error.
     */
    public void showNetworkError(Throwable t) {
        // Returns early when the fragment is no longer attached, since a toast needs the activity.
        if (!isAdded()) return;
        String errorMsg = "Unknown Error";
        if (t instanceof IOException) errorMsg = "Time Out Error";
        else if (t instanceof IllegalStateException) errorMsg = "Conversion Error";

        Toast.makeText(getActivity(), errorMsg, Toast.LENGTH_LONG).show();
    }

    /**
     * Reports a failed API response; HTTP 403 opens a dialog wired to logout and dismiss
     * listeners, other codes show the error message or, if that is empty, the response detail.
     */
    public void handleApiError(ErrorResult errorResult) {
        if (!isAdded()) return;

        if (errorResult.getHttpStatusCode() == 403) {
            String l3 = getResources().getString(R.string.sof_access_error);

            // The dialog gets an empty title, the access-error text and an OK button, with
            // LogoutDialogListener and SofDismissCallback receiving its button and dismiss events.
            MessageDialog dialog = new MessageDialog(getActivity(), new LogoutDialogListener(this), new SofDismissCallback(this), "", l3, getString(R.string.ok), "", false);
            dialog.show();

        } else if (!TextUtils.isEmpty(errorResult.getErrorMessage()))
            showToast(errorResult.getErrorMessage());
        else
            showToast(errorResult.getResponseDetail());
    }

    /**
     * Dismisses only the lookup spinner; the image-loading dialog is handled separately.
     */
    public void hideProgress() {
        if (progressDialog != null && progressDialog.isShowing()) progressDialog.dismiss();
    }

    /**
     * Requests the subtypes of the given document type and hands them to SofSubTypeCallback.
     */
    static void loadDocSubTypes( SOFFragment fragmentRef, int docTypeId) {
        fragmentRef.showLoading();
        fragmentRef.docSubTypesCall = RemitApiRequests.getHelloDocSubTypes(
                docTypeId,
                fragmentRef.prefs.getIMEI(),
                fragmentRef.prefs.getAccessToken(),
                fragmentRef.prefs.getCustomerId(),

                new SofSubTypeCallback(fragmentRef)
        );
    }

    /**
     * Installs the province list in the spinner; CityItemSelectedListener receives the same list
     * to resolve the selected name into selectedProvince.
     */
    public void setProvinces(ArrayList provinces) {
        provinceSpinner.setAdapter(new CityListAdapter(getActivity(), provinces, "Province"));
        provinceSpinner.setOnItemSelectedListener(new CityItemSelectedListener(this,provinces));
    }

    /**
     * Removes every attached document, deleting its database record and file and resetting the row
     * so it can be picked again.
     */
    void clearPendingUploads(){
        for (int i = 0; i < uploadDocs.size(); i++) {
            // Only rows with status 1 hold a file and a database record; failed or empty rows are
            // left as they are.
            if (uploadDocs.get(i).getAttachmentStatus() == 1) {
                apiClient.deleteSofDocImage(uploadDocs.get(i).getURI());
                uploadDocs.get(i).setAttachmentStatus(3);
                uploadDocs.get(i).setDocUploadedFrom(200);
                // The file is deleted before the URI is cleared, because the URI is the only
                // reference to it.
                Util.deletFile(uploadDocs.get(i).getURI());
                uploadDocs.get(i).setURI("");
            }
        }
        documentRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Removes one attached document chosen from the list and resets its row in the same way
     * clearPendingUploads does.
     */
    public void deleteUpload(UploadDocModel doc) {
        // The row is looked up by the position stored in the model, so that position must match
        // its index in uploadDocs.
        uploadDocs.get(doc.getPosition()).setAttachmentStatus(3);
        uploadDocs.get(doc.getPosition()).setDocUploadedFrom(200);
        apiClient.deleteSofDocImage(doc.getURI());
        Util.deletFile(doc.getURI());
        uploadDocs.get(doc.getPosition()).setURI("");
        documentRecycler.getAdapter().notifyDataSetChanged();
    }

    /**
     * Checks the address block in screen order and stops at the first problem; it returns true
     * when a field fails and false when all pass, so callers submit on a false result.
     */
    private boolean validateFields() {
        // Empty or whitespace-only text fails; for example "  " is non-empty but trims to length
        // 0.
        if (TextUtils.isEmpty(streetNumberField.getText()) ||
                streetNumberField.getText().toString().trim().length() == 0) {
            streetNumberField.setError(getString(R.string.street_number_error));
            return true;
        } else if (TextUtils.isEmpty(streetNameField.getText()) ||
                streetNameField.getText().toString().trim().length() == 0) {
            streetNameField.setError(getString(R.string.street_name_error));
            return true;
        } else if (TextUtils.isEmpty(suburbField.getText()) ||
                suburbField.getText().toString().trim().length() == 0) {
            suburbField.setError(getString(R.string.sof_select_sub_urb_error));
            return true;
        } else if (TextUtils.isEmpty(cityField.getText()) ||
                cityField.getText().toString().trim().length() == 0) {
            cityField.setError(getString(R.string.city_error));
            return true;
        } else if (TextUtils.isEmpty(selectedProvince) ||
                selectedProvince.equals(getString(R.string.select_province))) {
            showToast(getString(R.string.sof_select_province_error));
            return true;
        } else if (TextUtils.isEmpty(postalCodeField.getText()) ||
                postalCodeField.getText().toString().trim().length() == 0) {
            postalCodeField.setError(getString(R.string.postal_code_error));
            return true;
        } else if (postalCodeField.getText().toString().trim().length() < 4) {
            postalCodeField.setError(getString(R.string.postal_code_must_be_4_characters));
            return true;
        }
        return false;
    }
    /**
     * Validates the form for the chosen document and employment type, showing the first error it
     * finds, then submits only when apiCallInitiate was set by a passing branch.
     */
    public void onSubmitClicked(View v) {
        boolean apiCallInitiate = false;

        // The employment type is checked before the document type, so only one toast appears per
        // tap.
        if (employmentTypeId <= 0) {
            showToast(getString(R.string.sof_select_employment_error));
        } else if (!(docTypeId > 0)) {
            showToast(getString(R.string.sof_select_document_error));

        } else if (docTypeId != noDocTypeId) {
            if (TextUtils.isEmpty(amountField.getText())) {
                amountField.setError(getString(R.string.please_enter_amount));
            } else {
                // The amount is parsed with Integer.parseInt, so the text must be a whole number
                // within int range or a NumberFormatException is thrown.
                if (amountRange != null && !amountRange.isValidNoneSelfDeclarationAmount(
                        Integer.parseInt(amountField.getText().toString()))) {
                    amountField.setError(getString(
                            R.string.sof_documents_amount_range_error,
                            "R" + amountRange.getMinAmountNoneSelfDeclaration(),
                            "R" + amountRange.getMaxAmountNoneSelfDeclaration()));
                } else {
                    // One attached row is enough; the loop stops at the first row with status 1.
                    boolean docSelected = false;
                    for (UploadDocModel doc : uploadDocs) {
                        if (doc.getAttachmentStatus() == 1) {
                            docSelected = true;
                           break;
                        }
                    }
                    if (!docSelected) {
                        showToast(getString(R.string.select_appropriate_doc));
                    } else {
                        apiCallInitiate = true;
                    }
                }
            }
        } else if (employmentTypeId == selfEmployedTypeId) {
                // Self-employed self-declaration: amount within the self-declaration range, an
                // occupation, business details when self-owned is on, then the address checks.
                if (TextUtils.isEmpty(amountField.getText())) {
                    amountField.setError(getString(R.string.please_enter_amount));
                    amountField.requestFocus();
                } else if (amountRange != null && !amountRange.isValidSelfDeclarationAmount(
                        Integer.parseInt(amountField.getText().toString()))) {
                    amountField.setError(getString(
                            R.string.sof_self_declaration_amount_range_error,
                            "R" + amountRange.getMinAmountSelfDeclaration(),
                            "R" + amountRange.getMaxAmountSelfDeclaration()));
                    amountField.requestFocus();
                } else if (TextUtils.isEmpty(occupationField.getText()) ||
                        occupationField.getText().toString().trim().length() == 0) {
                    occupationField.setError(getString(R.string.enter_occupation));
                } else if (selfOwnedToggle.isChecked()) {
                    if (TextUtils.isEmpty(selfEmployerNameField.getText()) ||
                            selfEmployerNameField.getText().toString().trim().length() == 0) {
                        selfEmployerNameField.setError(getString(R.string.please_enter_self_employer_name));
                    } else if (TextUtils.isEmpty(selfEmployerPhoneField.getText())) {
                        selfEmployerPhoneField.setError(getString(R.string.please_enter_self_employer_phone));
                    } else {
                        String mobileNum = String.valueOf(selfEmployerPhoneField.getText());
                        // The business phone must have at least 10 characters and start with 0, so
                        // "0821234567" passes while "821234567" fails.
                        if (mobileNum.length() < 10 || !mobileNum.startsWith("0")) {
                            selfEmployerPhoneField.setError(getString(R.string.sof_mobile_number_invalid_error_message));
                        } else if (!validateFields()) {
                            apiCallInitiate = true;
                        }
                    }
                } else if (!validateFields()) {
                    apiCallInitiate = true;
                }
        } else if (employmentTypeId == employedTypeId) {
            // Employed self-declaration uses the same self-declaration range and also requires
            // employer name and contact, the address and loaded child document types.
            if (TextUtils.isEmpty(amountField.getText())) {
                amountField.setError(getString(R.string.please_enter_amount));

            } else if (amountRange != null && !amountRange.isValidSelfDeclarationAmount(
                    Integer.parseInt(amountField.getText().toString()))) {

                amountField.setError(getString(
                        R.string.sof_self_declaration_amount_range_error,
                        "R" + amountRange.getMinAmountSelfDeclaration(),
                        "R" + amountRange.getMaxAmountSelfDeclaration()));
            } else if (TextUtils.isEmpty(occupationField.getText()) ||
                    occupationField.getText().toString().trim().length() == 0) {

                occupationField.setError(getString(R.string.enter_occupation));
            } else if (TextUtils.isEmpty(employerNameField.getText()) ||
                    employerNameField.getText().toString().trim().length() == 0) {
                employerNameField.setError(getString(R.string.enter_employer_name));
            } else if (TextUtils.isEmpty(employerContactField.getText())) {
                employerContactField.setError(getString(R.string.enter_employer_contact));

            } else {
                String mobileNumber = String.valueOf(employerContactField.getText());
                // Same phone rule as the self-owned branch: 10 or more characters beginning with
                // 0.
                if (!(mobileNumber.length() >= 10 && mobileNumber.startsWith("0"))) {

                    employerContactField.setError(getString(R.string.sof_mobile_number_invalid_error_message_employer));

                } else if (!validateFields()) {
                     // A missing value, or one of 0 or less, means the child document types were never loaded.
                     if (subDocChildTypeId == null || subDocChildTypeId <= 0){
                        showToast(getString(R.string.sof_load_child_doc_list_failed));
                    } else {

                        // A description is required only while its layout is visible; when hidden,
                        // the spinner value is used on submit.
                        if (sourceOfFundsDescLayout.getVisibility() == View.VISIBLE) {
                            if (TextUtils.isEmpty(sourceOfFundDescField.getText())) {
                                showToast(getString(R.string.sof_source_of_fund_description_error));

                            } else {
                                apiCallInitiate = true;

                            }
                        } else {
                            apiCallInitiate = true;
                        }

                    }
                }
            }
        } else {
            // Any other employment type on the self-declaration document path passes without field
            // checks.
            apiCallInitiate = true;
        }

        // Reached only after a branch above set the flag; every error branch leaves it false.
        if (apiCallInitiate) {
            // Self-declaration path: builds a display model and a typed request and passes them to
            // the host instead of calling an API here.
            if (docTypeId == noDocTypeId) {
                SOFScreenModel screenModel = new SOFScreenModel();
                // The spinners must hold a selected item here, since toString is called on each
                // selection without a null check.
                screenModel.setEmploymentType(employmentTypeSpinner.getSelectedItem().toString());
                screenModel.setDocType(docTypeSpinner.getSelectedItem().toString());
                screenModel.setAmount(amountField.getText().toString());
                screenModel.setEmploymentOccupation(occupationField.getText().toString());
                screenModel.setEmployerName(employerNameField.getText().toString());
                screenModel.setEmployerContact(employerContactField.getText().toString());
                screenModel.setSelectedSourceOfFundChild(sourceOfFundSpinner.getSelectedItem().toString());

                EmploymentIdUploadRequest empIdReq = new EmploymentIdUploadRequest();
                empIdReq.setHelloEmploymentTypeID(""+employmentTypeId);
                // Only the self-employed and employed ids lead to a submitSof call; for any other
                // employment type nothing is sent.
                if(employmentTypeId == selfEmployedTypeId) {
                    SOFSelfDeclarationOccupationRequest request = new SOFSelfDeclarationOccupationRequest();
                    request.setAmount(amountField.getText().toString());
                    request.setOccupation(occupationField.getText().toString());
                    request.setAccessToken(prefs.getAccessToken());
                    request.setClientId(prefs.getCustomerId());
                    request.setSource(prefs.getIMEI());
                    // The flag is sent as 1 or 0, and the business name and phone are added only
                    // when the toggle is on.
                    request.setSelfOwnedBusiness(selfOwnedToggle.isChecked() ? 1 : 0);
                    if (selfOwnedToggle.isChecked()) {
                        request.setEmployerName(selfEmployerNameField.getText().toString());
                        request.setEmployerContactNumber(selfEmployerPhoneField.getText().toString());
                    }
                    // The address fields are sent whether or not the business is self-owned.
                    request.setBusinessEmpStreetNumber(streetNumberField.getText().toString());
                    request.setBusinessEmployerStreetName(streetNameField.getText().toString());
                    request.setBusinessEmployerCity(cityField.getText().toString());
                    request.setBusinessEmployerProvince(selectedProvince);
                    request.setBusinessEmployerPostalCode(postalCodeField.getText().toString());
                    request.setBusinessEmployerSuburb(suburbField.getText().toString());
                    screenModel.setType("SELF_EMPLOYED_SELF_DECLARATION");
                    submitListener.submitSof(empIdReq, request, screenModel);

                }

                // Both ifs can match only when the two static ids are equal, in which case
                // submitSof would be called twice.
                if(employmentTypeId == employedTypeId) {
                    screenModel.setType("EMPLOYED_SELF_DECLARATION");
                    SOFSelfDeclarationEmployerDescRequest TypeReq = new SOFSelfDeclarationEmployerDescRequest();
                    TypeReq.setEmployerName(employerNameField.getText().toString());
                    TypeReq.setEmployerContactNumber(employerContactField.getText().toString());
                    TypeReq.setEmploymentOccupation(occupationField.getText().toString());
                    TypeReq.setFkHelloSubDocChildTypeID(subDocChildTypeId);
                    TypeReq.setAmount(amountField.getText().toString());

                    // With the description visible, its text fills both the proof and the
                    // source-of-funds fields; otherwise the source comes from the spinner.
                    if (sourceOfFundsDescLayout.getVisibility() == View.VISIBLE) {
                        TypeReq.setDescriptionProof(sourceOfFundDescField.getText().toString());
                        TypeReq.setSourceOfFunds(sourceOfFundDescField.getText().toString());
                    } else {
                        TypeReq.setSourceOfFunds(sourceOfFundSpinner.getSelectedItem().toString());
                    }
                    TypeReq.setAccessToken(prefs.getAccessToken());
                    TypeReq.setClientId(prefs.getCustomerId());
                    TypeReq.setSource(prefs.getIMEI());
                    TypeReq.setBusinessEmpStreetNumber(streetNumberField.getText().toString());
                    TypeReq.setBusinessEmployerStreetName(streetNameField.getText().toString());
                    TypeReq.setBusinessEmployerCity(cityField.getText().toString());
                    TypeReq.setBusinessEmployerProvince(selectedProvince);
                    TypeReq.setBusinessEmployerPostalCode(postalCodeField.getText().toString());
                    TypeReq.setBusinessEmployerSuburb(suburbField.getText().toString());
                    submitListener.submitSof(empIdReq, TypeReq, screenModel);
                }
            } else {
                // Document-upload path: each attached row is stored locally with the subtype,
                // type, amount and employment ids, then the employment id request is sent.
                monthlyIncome = amountField.getText().toString();
                for (UploadDocModel doc : uploadDocs) {
                    if (doc.getAttachmentStatus() == 1) {
                        String path = doc.getURI();
                        // Images are stored through the repository; PDFs go straight to the
                        // database helper with more fields, including a timestamp id.
                        if (doc.isImage()) {
                            if (getContext()!=null)
                                new RemitRepoForDb(getContext()).insertSofDocInDb(path,docSubTypeId+"",docTypeId+"",monthlyIncome,employmentTypeId+"");
                        } else {
                            // The id argument appends a literal "0" to the current time in
                            // milliseconds, so a clock reading of 12345 becomes "123450".
                            apiClient.insertSofDocImage(200, path, 2, "0", docSubTypeId + "", docTypeId + "", monthlyIncome, employmentTypeId + "" , 0, new Prefs(getContext()).getHgId(),System.currentTimeMillis()+"0", 2,"0", Util.getTodaysDate(), new Prefs(getContext()).getCustomerId());
                        }
                    }
                }
                HashMap<String, Object> properties = new HashMap<>();
                properties.put("EmploymentType", employmentTypeSpinner.getSelectedItem().toString());
                properties.put("DocType", docTypeSpinner.getSelectedItem().toString());

                // Counts the same status-1 rows that were stored, for the analytics event.
                int validDocsCount=0;
                for (UploadDocModel doc : uploadDocs){
                    if(doc.getAttachmentStatus() == 1){
                        validDocsCount++;
                    }
                }
                properties.put("NumberOfDocuments", validDocsCount);
                properties.put("MonthlyIncome", monthlyIncome);

                // The event is recorded before the upload request starts, so it is logged even if
                // the request later fails.
                AnalyticsManager.getInstance().trackEvent("SOF_SUBMISSION_INIT", properties);
                Prefs prefs = new Prefs(getContext());
                // A local dialog separate from progressDialog; ProgressDismissCallback receives it
                // to close it when the request ends.
                ProgressDialog lpd = new ProgressDialog(getActivity());
                lpd.setIndeterminate(true);
                lpd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
                lpd.setMessage(getString(R.string.please_wait_));
                lpd.show();
                // The request carries only the access token, employment type id, client id and
                // source; the documents were stored locally above.
                EmploymentIdUploadRequest req = new EmploymentIdUploadRequest();
                req.setAccessToken(prefs.getAccessToken());
                req.setHelloEmploymentTypeID(""+employmentTypeId);
                req.setclientId(prefs.getCustomerId());
                req.setSource(prefs.getIMEI());
                // The hgId from Prefs is passed alongside the request; the outcome goes to
                // ProgressDismissCallback with this fragment.
                RemitApiRequests.uploadEmploymentId(req, prefs.getHgId(),
                        new ProgressDismissCallback(this,lpd));
            }
        }
    }

    /**
     * Shows the sections that match the current employment and document type ids and clears values
     * that belong to sections being hidden.
     */
    public void updateFormVisibility() {
        // -1 in either id means no choice: every section is hidden, attachments are removed and
        // all address and employer fields are emptied.
        if (employmentTypeId == -1 || docTypeId == -1) {
            employedSection.setVisibility(View.GONE);
            sourceOfFundsDescLayout.setVisibility(View.GONE);
            fieldsSection.setVisibility(View.GONE);
            documentSection.setVisibility(View.GONE);
            selfEmployedSection.setVisibility(View.GONE);
            footerLayout.setVisibility(View.GONE);
            employedDetailsLayout.setVisibility(View.GONE);
            attachmentSection.setVisibility(View.GONE);
            selfOwnedDetailsLayout.setVisibility(View.GONE);
            clearPendingUploads();
            selectedProvince="";
            employerContactField.setText("");
            sourceOfFundDescField.setText("");
            streetNumberField.setText("");
            streetNameField.setText("");
            selfEmployerPhoneField.setText("");
            selfEmployerNameField.setText("");
            suburbField.setText("");
            cityField.setText("");
            postalCodeField.setText("");
            selfOwnedToggle.setChecked(false);

        } else if (docTypeId != noDocTypeId) {
            // Document-upload path shows the upload and amount fields and hides the employed-only
            // parts; no fields are cleared.
            selfEmployedSection.setVisibility(View.VISIBLE);
            employedSection.setVisibility(View.GONE);
            employedDetailsLayout.setVisibility(View.GONE);
            sourceOfFundsDescLayout.setVisibility(View.GONE);
            fieldsSection.setVisibility(View.VISIBLE);
            documentSection.setVisibility(View.GONE);
        } else if (docTypeId == noDocTypeId) {
            // Switching to self-declaration drops any attached documents and clears the amount,
            // occupation and province picked for the other path.
            clearPendingUploads();
            amountField.setText("");
            occupationField.setText("");
            selectedProvince="";
            attachmentSection.setVisibility(View.VISIBLE);

            // Show document section for no-document option
            documentSection.setVisibility(View.VISIBLE);
            // The self-employed layout shows the footer and the self-owned details only while the
            // toggle is on.
            if (employmentTypeId == selfEmployedTypeId) {
                fieldsSection.setVisibility(View.VISIBLE);
                employedSection.setVisibility(View.GONE);
                employedDetailsLayout.setVisibility(View.GONE);
                sourceOfFundsDescLayout.setVisibility(View.GONE);
                selfEmployedSection.setVisibility(View.GONE);
                titleText.setText(R.string.occupation);
                footerLayout.setVisibility(View.VISIBLE);
                // Keeps the details layout in step with the toggle, since the toggle listener
                // fires only on a change.
                selfOwnedDetailsLayout.setVisibility(selfOwnedToggle.isChecked() ? View.VISIBLE : View.GONE);
            }
            // The employed layout clears its own employer and description fields each time it is
            // shown.
            if (employmentTypeId == employedTypeId) {
                employerNameField.setText("");
                employerContactField.setText("");
                sourceOfFundDescField.setText("");
                employedSection.setVisibility(View.VISIBLE);
                employedDetailsLayout.setVisibility(View.VISIBLE);
                fieldsSection.setVisibility(View.VISIBLE);
                sourceOfFundsDescLayout.setVisibility(View.GONE);
                selfEmployedSection.setVisibility(View.GONE);
                titleText.setText(R.string.occupation_details);
                footerLayout.setVisibility(View.GONE);
                selfOwnedDetailsLayout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Raises the upload-option panel for a row, but only once both types are chosen and the row is
     * not already attached.
     */
    public void showUploadPanel(UploadDocModel doc) {

        // An attached row (status 1) must be removed through deleteUpload before a new file can be
        // picked for it.
        if (employmentTypeId > 0 && docTypeId > 0 && doc.getAttachmentStatus() != 1) {
            pendingDocPosition=doc.getPosition();
            overlayView.setVisibility(View.VISIBLE);
            // Slides in from its own height to 0; a panel that has not been laid out yet has
            // height 0 and appears without movement.
            TranslateAnimation slideUp = new TranslateAnimation(0, 0, overlayView.getHeight(), 0);
            slideUp.setDuration(500);
            slideUp.setFillAfter(true);
            overlayView.startAnimation(slideUp);
            overlayShown = true;
        }
    }
    /**
     * Slides the given view down by its height over 500 ms, then hides it.
     */
    public void hidePanel(View v) {
        TranslateAnimation slideDown = new TranslateAnimation(0, 0, 0, v.getHeight());
        slideDown.setDuration(500);
        slideDown.setFillAfter(true);
        // State changes wait for the animation to end, so overlayShown stays true until the panel
        // is gone.
        slideDown.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // clearAnimation drops the fill-after transform so the next slide-up starts from
                // the view's real position.
                overlayShown = false;
                v.setVisibility(View.GONE);
                v.clearAnimation();
            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }
        });
        v.startAnimation(slideDown);

    }

    /**
     * Reuses one non-cancelable spinner dialog and shows it only when hidden, so chained lookups
     * do not open several dialogs.
     */
    public void showLoading() {
        // Created lazily because getActivity is needed and the first call happens in
        // onViewCreated.
        if (progressDialog==null){
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setCancelable(false);
        }
        // Calling this while the dialog is up does nothing, so a single hideProgress closes it
        // after any number of calls.
        if (!progressDialog.isShowing()) {
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setMessage(getString(R.string.please_wait_));
            progressDialog.show();
        }
    }

    /**
     * Returns true when it handled back itself by closing the panel; otherwise it stops the
     * lookups, removes attachments and returns false so the caller can leave the screen.
     */
    public boolean onBackPressed() {
        // With the panel open, back only closes it and keeps the form and attachments.
        if (overlayShown) {
            hidePanel(overlayView);
            return true;
        } else {
            // Leaving the screen cancels the lookups first so their callbacks do not touch the
            // views.
            cancelLookups();
            clearPendingUploads();
            return false;
        }
    }

    /** Cancels the pending lookups and hides the spinner. */
    private void cancelLookups() {
        // Each call is null-checked because lookups start at different times; only amountRangeCall
        // is set back to null on completion here.
        if (employmentTypesCall != null) employmentTypesCall.cancel();
        if (docTypesCall != null) docTypesCall.cancel();
        if (docSubTypesCall != null) docSubTypesCall.cancel();
        if (amountRangeCall != null) amountRangeCall.cancel();
        if (subDocChildTypesCall != null) subDocChildTypesCall.cancel();
        // The spinner is closed because cancelled calls may not reach the callbacks that would
        // dismiss it.
        hideProgress();
    }

    /**
     * Uses the long duration for every message shown through this helper.
     */
    public void showToast(String message) {
        Toast.makeText(getActivity(), message, Toast.LENGTH_LONG).show();
    }
   /**
    * Fetches the child document types used by the employed self-declaration; until a valid id
    * arrives, that path shows sof_load_child_doc_list_failed.
    */
   static void loadSubDocChildTypes(SOFFragment fragmentRef) {
        fragmentRef.showLoading();
       fragmentRef.subDocChildTypesCall = RemitApiRequests.getHelloSubDocChildTypes2(
                fragmentRef.prefs.getIMEI(),
                fragmentRef.prefs.getAccessToken(),
                fragmentRef.prefs.getCustomerId(),
                new SubDocTypeCallback(fragmentRef)
        );
    }
/**
 * Rebuilds the upload rows from the chosen subtype's upload options; selectedPosition must be 1 or
 * more, since spinner position p reads list index p - 1, so position 3 reads index 2.
 */
static void applyUploadOptions(SOFFragment fragmentRef, List<HelloDocSubType> subDocTypes, int selectedPosition) {
    // A subtype without upload options leaves the rows and option visibility unchanged.
    if (subDocTypes.get(selectedPosition-1).getFileUploadOptions()!=null){
        // Backslashes are removed before parsing, so an escaped JSON string becomes plain JSON
        // that Gson can read.
        String value = subDocTypes.get(selectedPosition-1).getFileUploadOptions().replace("\\","");
        FileUploadOptions fileUploadOptions = new Gson().fromJson(value, FileUploadOptions.class);
        // Old rows are dropped without deleting their files or database records, unlike
        // clearPendingUploads.
        if (fragmentRef.uploadDocs.size()>0) fragmentRef.uploadDocs.clear();
        // Fills the list in place with maxCount empty rows, keeping the same list object the
        // adapter holds.
        UploadDocModel.getDummyArray(fileUploadOptions.getMaxCount(), fragmentRef.uploadDocs);
        fragmentRef.uploadAdapter.notifyDataSetChanged();
        // Each option shows only when the list names it; for example "camera,document" hides
        // gallery, and a null list leaves all three as they were.
        if (fileUploadOptions.getUploadOptions()!=null){
            fragmentRef.cameraOption.setVisibility(fileUploadOptions.getUploadOptions().contains("camera")?View.VISIBLE:View.GONE);
            fragmentRef.galleryOption.setVisibility(fileUploadOptions.getUploadOptions().contains("gallery")?View.VISIBLE:View.GONE);
            fragmentRef.documentOption.setVisibility(fileUploadOptions.getUploadOptions().contains("document")?View.VISIBLE:View.GONE);
        }
    }


}



}
