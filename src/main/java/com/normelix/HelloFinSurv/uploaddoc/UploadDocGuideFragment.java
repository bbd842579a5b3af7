/*
 * Screen that explains one way of supplying a document and launches it. The action string chosen
 * on the previous screen picks the title, subtitle and button text. For some actions it also
 * rewrites the action or sets a flag. When the button is pressed, openPicker reads that same
 * state. It either starts the picker activity with a mode, document ids and a maximum file count,
 * or swaps in the preview screen first. The back menu item asks for confirmation before leaving
 * the flow.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.model.SubDocType;
import com.normelix.HelloFinSurv.util.Navigate;

public class UploadDocGuideFragment extends Fragment {

    public static final String TAG = UploadDocGuideFragment.class.getName();
    private String action = null;
    private SubDocType subDocType;
    private DocType docType;
    private String title;
    /**
     * Maximum file count for the Ticketing action, which does not read a count from the document
     * type.
     */
    private static final Integer DEFAULT_MAX_COUNT = 4;
    /**
     * Set only while onCreateView handles takePhoto; openPicker reads it to show the preview
     * screen before the camera.
     */
    private boolean isSpecialSubType = false;
    /**
     * Passed through unchanged as the last picker argument and to the preview screen.
     */
    private int sourceIndex;
    private TextView title_tv;
    private TextView subTitle_tv;
    private Button action_btn;

    /**
     * Fields are assigned directly, and kept in the arguments for a fragment that the system
     * recreates. The action picks both the texts shown and the picker mode used in openPicker.
     */
    public static UploadDocGuideFragment newInstance(String title, String action, SubDocType subDocType, DocType docType, int sourceIndex) {
        UploadDocGuideFragment uploadDocGuideFragment = new UploadDocGuideFragment();
        uploadDocGuideFragment.subDocType = subDocType;
        uploadDocGuideFragment.docType = docType;
        uploadDocGuideFragment.action = action;
        uploadDocGuideFragment.title = title;
        uploadDocGuideFragment.sourceIndex = sourceIndex;
        Bundle args = new Bundle();
        args.putSerializable("subDocType", subDocType);
        args.putSerializable("docType", docType);
        args.putString("action", action);
        args.putString("title", title);
        args.putInt("sourceIndex", sourceIndex);
        uploadDocGuideFragment.setArguments(args);
        return uploadDocGuideFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment reads the arguments. On a first creation the fields already
        // hold the values newInstance assigned.
        if (savedInstanceState != null) {
            subDocType = (SubDocType) getArguments().getSerializable("subDocType");
            docType = (DocType) getArguments().getSerializable("docType");
            action = getArguments().getString("action");
            title = getArguments().getString("title");
            sourceIndex = getArguments().getInt("sourceIndex");
        }
    }


    /**
     * The system needs this public no-argument constructor when it recreates the fragment; the
     * fields are then filled in onCreate.
     */
    public UploadDocGuideFragment() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_doc_guide_fragment, container, false);
        title_tv = view.findViewById(R.id.upload_guide_title_tv);
        subTitle_tv = view.findViewById(R.id.upload_guide_subtitle_tv);
        action_btn = view.findViewById(R.id.open_picker_btn);
        // Without an action there is no text to show and nothing to launch, so the activity is
        // closed and the bare view is returned.
        if (action == null) {
            //fail safe case
            getActivity().finish();
            return view;
        }
        switch (action) {
            case "browseDoc":
                setTexts(getString(R.string.instruction_proof_payment), getString(R.string.instruction_select_file_follow), getString(R.string.select_file_to_upload));
                break;
            case "openGallery":
                setTexts(getString(R.string.upload_ticket), getString(R.string.instruction_enable_access), getString(R.string.access_gallery));
                break;
            case "Permit(VISA)":
                setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo));
                // The action is rewritten so that openPicker handles it as takePhoto. For example,
                // "Permit(VISA)" shows the plain photo texts, and the button then starts the
                // camera picker, or the preview screen for a special sub type.
                action = "takePhoto";
                break;
            case "takePhoto":
                if (subDocType != null) {
                    // These three sub type codes get the view-rules button text and are marked
                    // special, so openPicker shows the preview screen before the camera.
                    if (subDocType.getCode().equalsIgnoreCase("RSAIDP") || subDocType.getCode().equalsIgnoreCase("ASYLUM") || subDocType.getCode().equalsIgnoreCase("PASPRT")) {
                        setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo_viewrules));
                        isSpecialSubType = true;
                    } else {
                        setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo));
                    }
                } else {
                    setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo));
                }
                break;
            case "Ticketing":
                setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo));
                break;
            case "Selfie":
                setTexts(getString(R.string.take_photo_selfie), getString(2131951750), getString(R.string.open_camera));
                break;
            default:
                // Any other action gets the view-rules texts, and openPicker's default branch
                // opens the preview screen.
                setTexts(getString(R.string.instruction_take_photo), getString(R.string.instruction_photo_follow), getString(R.string.take_photo_viewrules));
        }


        // The click goes through the static openPicker, which reads the action as it stands after
        // the switch above.
        action_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                openPicker(UploadDocGuideFragment.this);
            }
        });
        // The fragment adds the menu item that leads back, handled in onOptionsItemSelected.
        setHasOptionsMenu(true);
        return view;
    }

    /**
     * Must run after the three views are looked up in onCreateView, or they are still null.
     */
    private void setTexts(final String title, String subTitle, String action_name) {
        title_tv.setText(title);
        subTitle_tv.setText(subTitle);
        action_btn.setText(action_name);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matching this item opens a confirmation dialog. Confirming runs UploadGuideBackListener
        // to return to the tab screen, and the other button runs a handler that does nothing.
        if (item.getItemId() == 2131361871) {
            final MessageDialog dialog = new MessageDialog(getActivity(), new UploadGuideBackListener(UploadDocGuideFragment.this), UploadGuideDialogListener.INSTANCE, "",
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
     * The second picker argument is 1 for Selfie, takePhoto and Ticketing, 2 for browseDoc and 3
     * for openGallery. For permit document types, Selfie and Ticketing, the sub type id is "" and
     * the count comes from the document type; for Ticketing it is the default of 4. Otherwise the
     * sub type's id and count are used, so subDocType must then be non-null. Only Selfie passes
     * false for the boolean argument.
     */
    static void openPicker(UploadDocGuideFragment context) {
        switch (context.action) {
            case "Selfie":
                Navigate.toPickerActivity(context.getActivity(), 1, "" + context.docType.getDocTypeId(), "", context.docType.getFileUploadOptions().getMaxCount(), false, context.sourceIndex);
                break;
            case "browseDoc":
                if (context.hasPermitDocType()) {
                    Navigate.toPickerActivity(context.getActivity(), 2, "" + context.docType.getDocTypeId(), "", context.docType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                } else {
                    // This branch reads subDocType's id and upload options, so it needs a non-null
                    // subDocType.
                    Navigate.toPickerActivity(context.getActivity(), 2, "" + context.docType.getDocTypeId(), "" + context.subDocType.getId(), context.subDocType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                }
                break;

            case "openGallery":
                if (context.hasPermitDocType()) {
                    Navigate.toPickerActivity(context.getActivity(), 3, "" + context.docType.getDocTypeId(), "", context.docType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                } else {
                    Navigate.toPickerActivity(context.getActivity(), 3, "" + context.docType.getDocTypeId(), "" + context.subDocType.getId(), context.subDocType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                }
                break;

            case "takePhoto":
                if (context.hasPermitDocType()) {
                    Navigate.toPickerActivity(context.getActivity(), 1, "" + context.docType.getDocTypeId(), "", context.docType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                } else {
                    // special sub types show the preview screen first
                    if (context.isSpecialSubType) {
                        ((DetailsActivity) context.getActivity()).replaceFragment(UploadDocPreviewFragment.newInstance(context.title, context.action, context.subDocType, context.docType, context.sourceIndex), UploadDocPreviewFragment.TAG);
                    } else
                        Navigate.toPickerActivity(context.getActivity(), 1, "" + context.docType.getDocTypeId(), "" + context.subDocType.getId(), context.subDocType.getFileUploadOptions().getMaxCount(), true, context.sourceIndex);
                }
                break;
            case "Ticketing":
                Navigate.toPickerActivity(context.getActivity(), 1, "" + context.docType.getDocTypeId(), "", DEFAULT_MAX_COUNT, true, context.sourceIndex);
                break;
            default:
                ((DetailsActivity) context.getActivity()).replaceFragment(UploadDocPreviewFragment.newInstance(context.title, context.action, context.subDocType, context.docType, context.sourceIndex), UploadDocPreviewFragment.TAG);
                break;
        }
    }

    /**
     * Returns true for exactly three document type codes. docType must be non-null, since its code
     * is read directly.
     */
    private boolean hasPermitDocType() {
        switch (docType.getCode()) {
            case "RLNPRF":
            case "PMTPRF":
            case "VISPMT":
                return true;
            default:
                return false;
        }
    }
}
