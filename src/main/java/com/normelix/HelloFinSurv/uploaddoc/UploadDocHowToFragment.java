/*
 * Screen offering three ways to supply a document: take a photo, browse files or open the gallery.
 * It remembers which option was tapped, makes sure camera permission is granted, then opens the
 * guide screen with the matching action string. The permission dialog calls back into the same
 * method that a direct grant uses. The back menu item asks for confirmation before leaving the
 * flow.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.model.SubDocType;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.CameraPermissionsDialogFragment;
import com.normelix.HelloFinSurv.util.runtimepermission.PermissionManagerUtil;

public class UploadDocHowToFragment extends Fragment implements View.OnClickListener, CameraPermissionsDialogFragment.CameraPermissionsGrantedCallback {

    public static final String TAG = UploadDocHowToFragment.class.getName();
    private SubDocType subDocType;
    private DocType docType;
    private String title;
    /**
     * Forwarded to the guide screen as its source index.
     */
    private int position;
    /**
     * Id of the tapped option; -1 until the first click. It is kept in a field because the
     * permission dialog reports back later through a callback.
     */
    private int id = -1;
    public static UploadDocHowToFragment newInstance(String title, SubDocType subDocType, DocType docType, int position) {
        UploadDocHowToFragment uploadDocHowToFragment = new UploadDocHowToFragment();
        uploadDocHowToFragment.subDocType = subDocType;
        uploadDocHowToFragment.docType = docType;
        uploadDocHowToFragment.title = title;
        uploadDocHowToFragment.position = position;
        // Fields are set directly and no arguments bundle is attached.
        return uploadDocHowToFragment;
    }

    public UploadDocHowToFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_doc_how_to, container, false);
        LinearLayout takePhoto = view.findViewById(R.id.take_photo);
        LinearLayout browseDoc = view.findViewById(R.id.browse_and_upload);
        LinearLayout openGallery = view.findViewById(R.id.open_gallery);
        // All three options share this fragment's onClick; the view id tells them apart.
        takePhoto.setOnClickListener(this);
        browseDoc.setOnClickListener(this);
        openGallery.setOnClickListener(this);
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matching this item opens a confirmation dialog whose confirm button leaves the flow and
        // whose other button does nothing.
        if (item.getItemId() == 2131361871) {
            final MessageDialog dialog = new MessageDialog(getActivity(),
                    new BackToHomeFromHowToListener(UploadDocHowToFragment.this),
                    HowToFragmentNoOpClickListener.INSTANCE, "",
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

    @Override
    public void onClick(View view) {
        // Stored before the permission check so that onCameraPermissionGranted, whether called now
        // or from the dialog, knows which option was tapped.
        id = view.getId();
        if (!PermissionManagerUtil.isCameraPermissionGranted(getActivity())) {
            CameraPermissionsDialogFragment dialogFragment = CameraPermissionsDialogFragment.newInstance();
            dialogFragment.setListener(this);
            dialogFragment.show(getActivity().getSupportFragmentManager(), CallPhonePermissionDialogFragment.class.getName());
        } else {
            // Permission is already held, so the guide opens at once, without the dialog.
            onCameraPermissionGranted();
        }
    }

    @Override
    public void onCameraPermissionGranted() {
        // Each option maps to its action string for the guide screen. An unmatched id, such as -1,
        // falls back to takePhoto.
        switch (id) {
            case R.id.take_photo:
                ((DetailsActivity) getActivity()).replaceFragment(UploadDocGuideFragment.newInstance(title, "takePhoto", subDocType, docType, position), UploadDocGuideFragment.TAG);
                break;
            case R.id.browse_and_upload:
                ((DetailsActivity) getActivity()).replaceFragment(UploadDocGuideFragment.newInstance(title, "browseDoc", subDocType, docType, position), UploadDocGuideFragment.TAG);
                break;
            case R.id.open_gallery:
                ((DetailsActivity) getActivity()).replaceFragment(UploadDocGuideFragment.newInstance(title, "openGallery", subDocType, docType, position), UploadDocGuideFragment.TAG);
                break;
            default:
                ((DetailsActivity) getActivity()).replaceFragment(UploadDocGuideFragment.newInstance(title, "takePhoto", subDocType, docType, position), UploadDocGuideFragment.TAG);

        }
    }

    /**
     * A rejection leaves this screen as it is; no guide is opened.
     */
    @Override
    public void onCameraPermissionRejected() {

    }
}
