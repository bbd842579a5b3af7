/*
 * Screen shown before the camera for certain identity sub types. It shows a sample image chosen by
 * the sub type code, and its button starts the camera picker with the sub type's id and file
 * limit. Its state comes from newInstance or, after recreation, from the arguments. The back menu
 * item asks for confirmation before leaving the flow.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.model.SubDocType;
import com.normelix.HelloFinSurv.util.Navigate;

public class UploadDocPreviewFragment extends Fragment {
    public static final String TAG = UploadDocPreviewFragment.class.getName();
    private SubDocType subDocType;
    private DocType docType;
    private ImageView previewImage;
    /**
     * Passed through as the last picker argument.
     */
    private int pickerPosition;
    public UploadDocPreviewFragment() {

    }

    /**
     * title and action are accepted so the signature matches the guide's newInstance, but they are
     * not stored. The arguments keep the others for a fragment that the system recreates.
     */
    public static UploadDocPreviewFragment newInstance(String title, String action, SubDocType subDocType, DocType docType, int pickerPosition) {
        UploadDocPreviewFragment uploadDocPreviewFragment = new UploadDocPreviewFragment();
        uploadDocPreviewFragment.subDocType = subDocType;
        uploadDocPreviewFragment.docType = docType;
        uploadDocPreviewFragment.pickerPosition = pickerPosition;
        Bundle args = new Bundle();
        args.putSerializable("subDocType", subDocType);
        args.putSerializable("docType", docType);
        args.putInt("pickerPosition", pickerPosition);
        uploadDocPreviewFragment.setArguments(args);
        return uploadDocPreviewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment reads the arguments; a first creation keeps the fields set by
        // newInstance.
        if (savedInstanceState != null) {
            subDocType = (SubDocType) getArguments().getSerializable("subDocType");
            docType = (DocType) getArguments().getSerializable("docType");
            pickerPosition = getArguments().getInt("pickerPosition");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.upload_doc_preview_fragment, container, false);
        previewImage = view.findViewById(R.id.preview_image);
        // Reads the code directly, so subDocType must be non-null. Codes not listed keep whatever
        // image the layout sets.
        switch (subDocType.getCode()) {
            case "RSAID":
                previewImage.setImageResource(R.drawable.author_upload_image);
                break;
            case "ASYLUM":
                previewImage.setImageResource(R.drawable.asylum_upload_image);
                break;
            case "PASPRT":
                previewImage.setImageResource(R.drawable.passport_upload_image);
                break;
        }
        // Starts the picker in mode 1, the same mode the guide uses for photos, with the sub type
        // id and the sub type's maximum file count.
        view.findViewById(R.id.open_picker_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Navigate.toPickerActivity(getContext(), 1, "" + docType.getDocTypeId(), "" + subDocType.getId(), subDocType.getFileUploadOptions().getMaxCount(), true, pickerPosition);
            }
        });
        // The fragment adds the menu item that leads back, handled in onOptionsItemSelected.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Matching this item opens a confirmation dialog whose confirm button leaves the flow and
        // whose other button does nothing.
        if (item.getItemId() == 2131361871) {
            final MessageDialog dialog = new MessageDialog(getActivity(),
                    new BackToHomeFromPreviewListener(UploadDocPreviewFragment.this),
                    PreviewNoOpClickListener.INSTANCE, "",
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
}
