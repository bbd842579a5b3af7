/*
 * Fills a shared PhotoViewModel with photos and passes them to the hosting activity. On first
 * creation the fragment clears the list. It then starts CustomCameraActivity (request 108), opens
 * the gallery (request 109), or loads the images passed under "capturedImage". onActivityResult
 * imports each result into the view model. The photo list drives the horizontal recycler through
 * PhotoListObserver, and the error and empty LiveData go to ToastObserver and BackPressObserver.
 * The add button may submit a compliance request through PickerActivity's view model, then
 * delivers the list to an ImagesSelectedListener activity. The imagePath and canLaunchCamera
 * fields carry state from launchCamera to the 108 result.
 */
package com.normelix.HelloFinSurv.picker;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.ImageUtils;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.hellofin.camera.PhotoPickerBinding;
import com.normelix.hellofin.camera.PhotoUri;
import com.normelix.hellofin.camera.PhotoViewModel;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import timber.log.Timber;

/**
 * Shows the captured or picked images and hands the selected ones to the hosting activity.
 */
public class CameraPreviewFragment extends Fragment implements PhotoAdapter.PhotoAdapterListener {

    /**
     * Obtained in onActivityCreated, so onActivityResult, captureMoreImages and
     * deliverSelectedImages rely on that having run first.
     */
    PhotoViewModel viewModel;
    /**
     * Defaults to true and is replaced by the "is_image_doc" argument; launchCamera forwards it to
     * the camera screen.
     */
    boolean isImageDoc = true;
    /**
     * Stays 0 unless the "numbaerOfCaptureImage" argument is present, and at 0 captureMoreImages
     * always shows the limit toast instead of launching.
     */
    private int maxImages = 0;
    /**
     * Assigned in onCreateView, which the fragment lifecycle runs before onActivityCreated
     * dereferences it.
     */
    private FragmentScopedValue<PhotoPickerBinding> binding;
    /**
     * Absolute path of the file reserved for the camera shot in flight, read back when request 108
     * returns.
     */
    private String imagePath;
    private boolean isGallery;
    /**
     * Cleared when the camera starts and set again on any 108 result, so repeated taps cannot
     * stack camera activities.
     */
    private boolean canLaunchCamera = true;

    /**
     * The argument keys are spelled exactly as onActivityCreated reads them, including
     * "numbaerOfCaptureImage" and "is_galery". The "CameraPreviewFragment" = "new" entry marks
     * first creation. When images is null, "capturedImage" is absent and a camera (not gallery)
     * fragment launches the camera at once.
     */
    public static CameraPreviewFragment newInstance(int imagesLimit, ArrayList<PhotoUri> images, boolean isGallery, boolean isImageDoc, int uploadDocType) {
        CameraPreviewFragment cameraPreviewFragment = new CameraPreviewFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("numbaerOfCaptureImage", imagesLimit);
        bundle.putBoolean("is_galery", isGallery);
        bundle.putBoolean("is_image_doc", isImageDoc);
        bundle.putString("CameraPreviewFragment", "new");
        bundle.putInt("upload_doc_type", uploadDocType);
        if (images != null) {
            bundle.putParcelableArrayList("capturedImage", images);
        }
        cameraPreviewFragment.setArguments(bundle);
        return cameraPreviewFragment;
    }

    private void launchCamera() throws IOException {
        if (canLaunchCamera) {
            Intent intent = new Intent(getActivity(), CustomCameraActivity.class);
            // The output file is created before the flag is cleared, so if ImageUtils throws,
            // canLaunchCamera stays true and a later tap can retry.
            imagePath = ImageUtils.getFileForImage(getContext()).getAbsolutePath();
            canLaunchCamera = false;
            // The "output" key equals MediaStore.EXTRA_OUTPUT, which CustomCameraActivity requires
            // and parses as the target path.
            intent.putExtra("output", imagePath);
            intent.putExtra("is_image_doc", isImageDoc);
            startActivityForResult(intent, 108);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ViewModelProvider.Factory defaultViewModelProviderFactory = getDefaultViewModelProviderFactory();
        ViewModelStore viewModelStore = getViewModelStore();
        // The view model must exist before it is bound to the layout and before its photo list
        // seeds the adapter.
        viewModel = new ViewModelProvider(viewModelStore, defaultViewModelProviderFactory).get(PhotoViewModel.class);
        binding.getValue().setViewModel(viewModel);


        //RECYCLER LIST INITIALIZATION
        List<PhotoUri> photoUri = viewModel.getPhotos().getValue();
        PhotoAdapter adapter = new PhotoAdapter(this, photoUri, getContext());
        new FragmentScopedValue<>(this, adapter);

        {
            // Lays the photos out as a single horizontal row, separated by thin vertical dividers.
            Context context = getContext();
            LinearLayoutManager layoutManager;
            layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
            Context context1 = getContext();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context1, LinearLayoutManager.HORIZONTAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_vertical_thin));
            binding.getValue().photoRecycler.addItemDecoration(dividerItemDecoration);
            binding.getValue().photoRecycler.setLayoutManager(layoutManager);
        }

        binding.getValue().photoRecycler.setAdapter(adapter);

        //observers
        viewModel.getPhotos().observe(this, new PhotoListObserver(this, adapter));
        viewModel.getErrorMessage().observe(this, new ToastObserver(this));
        viewModel.getEmpty().observe(this, new BackPressObserver(this));

        // Arguments are read after the observers are registered but before the launch logic, which
        // needs isGallery, maxImages and isImageDoc.
        if (getArguments() != null) {
            isGallery = getArguments().getBoolean("is_galery");
            if (getArguments() != null && getArguments().containsKey("numbaerOfCaptureImage")) {
                maxImages = getArguments().getInt("numbaerOfCaptureImage", 1);
            }
            if (getArguments() != null && getArguments().containsKey("is_image_doc")) {
                isImageDoc = getArguments().getBoolean("is_image_doc");
            }
        }

        // On first creation the list is emptied before anything is launched, so the screen starts
        // with no photos or with only the "capturedImage" ones.
        if (getArguments() != null && getArguments().getString("CameraPreviewFragment", "").contains("new")) {
            // Fragment arguments survive recreation, so removing the marker here stops a recreated
            // fragment from clearing its photos and relaunching the camera or gallery.
            getArguments().remove("CameraPreviewFragment");
            viewModel.clearPhotos();
            // Camera mode with preset images shows those images; camera mode without them opens
            // the camera; gallery mode always opens the picker.
            if (!isGallery) {
                if (!getArguments().containsKey("capturedImage")) {
                    try {
                        launchCamera();
                    } catch (IOException e) {
                        // A failure is only logged, which leaves the screen open with an empty
                        // list.
                        Timber.e("Failed to take picture :" + e.getMessage());
                    }
                } else {
                    viewModel.setPhotos(getArguments().getParcelableArrayList("capturedImage"));
                }
            } else {
                Util.openGaleryForImage(this, 109);
            }
        }

        binding.getValue().closeImage.setOnClickListener(new DeletePhotoClickListener(this));

        binding.getValue().confirmButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // While the view model reports loading, both buttons only show "Please wait".
                if (!viewModel.getLoading().get()) {
                    DeleteAndExitListener onClickListener = new DeleteAndExitListener(CameraPreviewFragment.this);
                    String content = getString(R.string.message_delete_selected_images);
                    // The dialog has an empty title, "OK" runs DeleteAndExitListener, and "Back"
                    // runs the no-op listener.
                    MessageDialog messageDialog = new MessageDialog(getActivity(), onClickListener
                            , NoOpButtonListener.INSTANCE,
                            "",
                            content,
                            getString(R.string.label_ok),
                            "Back",
                            true
                    );
                    messageDialog.show();
                } else {
                    Toast.makeText(getActivity(), "Please wait", Toast.LENGTH_SHORT).show();
                }
            }
        });

        binding.getValue().addButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!viewModel.getLoading().get()) {
                    if (getActivity() != null) {
                        if (getActivity() instanceof PickerActivity) {
                            // getInt returns 0 when the key is missing, so only an explicit
                            // negative type such as -1 skips the compliance request.
                            int documentType = getArguments().getInt("upload_doc_type");
                            if (documentType > -1) {
                                ((PickerActivity) getActivity()).viewModel.submitComplianceRequest(documentType,
                                        new Prefs(getContext()).getHgId());
                            }
                        }
                    }
                    // Delivery happens whether or not a compliance request was sent.
                    deliverSelectedImages(CameraPreviewFragment.this);
                } else {
                    Toast.makeText(getActivity(), "Please wait", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

    /**
     * Copies the photo list into a new ArrayList for the "images" bundle. An empty list shows the
     * processing-error toast instead, and a host that is not an ImagesSelectedListener gets
     * nothing.
     */
    static void deliverSelectedImages(CameraPreviewFragment cameraPreviewFragment) {
        if (cameraPreviewFragment.getActivity() instanceof ImagesSelectedListener) {
            Bundle data = new Bundle();
            ArrayList<PhotoUri> results = new ArrayList<>(cameraPreviewFragment.viewModel.getPhotos().getValue());
            if (!results.isEmpty()) {
                data.putParcelableArrayList("images", results);
                ((ImagesSelectedListener) cameraPreviewFragment.getActivity()).onImagesSelected(data);
            } else {
                Toast.makeText(cameraPreviewFragment.getActivity(), cameraPreviewFragment.getString(R.string.error_processing_image), Toast.LENGTH_SHORT).show();
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 108:
                // The flag is reset before checking the result, so a cancelled capture also
                // re-enables the camera.
                canLaunchCamera = true;
                if (resultCode == Activity.RESULT_OK) {
                    viewModel.importImage(imagePath, Uri.fromFile(new File(imagePath)));
                } else if (viewModel.getPhotos().getValue().size() == 0) {
                    getActivity().onBackPressed();
                }
                break;
            case 109:
                if (resultCode == Activity.RESULT_OK) {
                    File pathAbi = null;
                    try {
                        // The gallery image goes to a freshly created file, together with the size
                        // limit from Prefs.
                        pathAbi = ImageUtils.createImageFile(getActivity());
                    } catch (IOException e) {
                        Timber.e(e.getMessage());
                    }
                    if (pathAbi != null) {
                        viewModel.handleGalleryResult(resultCode, data, pathAbi,
                                new Prefs(getContext()).getMaxFileSizeMB());
                    } else {
                        Timber.e("Failed to Create file  :");

                    }
                } else if (viewModel.getPhotos().getValue().size() == 0) {
                    getActivity().onBackPressed();
                }
                break;
            default:
                break;
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The binding is wrapped in FragmentScopedValue, and the PickerActivity action bar is
        // hidden while this preview is shown.
        PhotoPickerBinding photoPickerBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_camera_preview, container, false);
        binding = new FragmentScopedValue<>(this, photoPickerBinding);
        if (getActivity() instanceof PickerActivity) {
            ((PickerActivity) getActivity()).getSupportActionBar().hide();
        }
        return photoPickerBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();

        // Asks for the CAMERA permission with request code 1 on every resume while it is not
        // granted.
        if (ContextCompat.checkSelfPermission(getActivity(),
                Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(),
                    new String[]{
                            Manifest.permission.CAMERA
                    },
                    1);
        }
    }


    public void onImageRemoved(PhotoUri photoUri, int position) {
        // Passes only the position to selectPhoto.
        viewModel.selectPhoto(position);
    }

    /**
     * Example: with maxImages 3, two photos opens another capture and three shows the limit toast.
     * While loading, nothing happens and no message is shown.
     */
    public void captureMoreImages() {
        if (!viewModel.getLoading().get()) {

            if (viewModel.getPhotos().getValue().size() < maxImages) {
                if (!isGallery) {
                    try {
                        launchCamera();
                    } catch (IOException e) {
                        Timber.e("Failed to take picture :" + e.getMessage());
                        Toast.makeText(getContext(), getString(R.string.photo_fail), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Util.openGaleryForImage(this, 109);
                }
            } else {
                Toast.makeText(getContext(), getString(R.string.camera_capture_limit_exceeds), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Implemented by the hosting activity to receive the final photo list from
     * deliverSelectedImages.
     */
    public interface ImagesSelectedListener {

        /**
         * Receives the selected images, stored in the bundle under "images".
         */
        void onImagesSelected(Bundle data);

    }
}
