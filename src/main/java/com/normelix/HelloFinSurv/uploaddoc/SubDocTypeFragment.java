/*
 * Lists the sub-types of one document type and sends the chosen one to an upload screen inside a
 * DetailsActivity. The document type, category and step index come from newInstance, or from the
 * arguments after recreation, and are passed on unchanged. A sub-type with exactly one upload
 * option goes straight to the guide screen with an action derived from that option. Any other
 * count goes to the how-to screen. The help menu item opens the same kind of discard dialog as the
 * document type list.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.SubDocTypeAdapter;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.model.DocType;
import com.normelix.HelloFinSurv.model.SubDocType;

public class SubDocTypeFragment extends Fragment implements
        SubDocTypeAdapter.SubDocTypeSelectionListener {

    public static final String TAG = SubDocTypeFragment.class.getName();

    /**
     * Source of the listed sub-types; it is also passed to the next screen together with the
     * chosen sub-type.
     */
    private DocType docType;

    private String category;

    private int stepIndex;

    /**
     * The arguments keep the same values for a fragment that the system recreates.
     */
    public static SubDocTypeFragment newInstance(String category, DocType docType, int stepIndex) {
        SubDocTypeFragment fragment = new SubDocTypeFragment();
        fragment.docType = docType;
        fragment.category = category;
        fragment.stepIndex = stepIndex;
        Bundle args = new Bundle();
        args.putSerializable("docType", docType);
        args.putString("category", category);
        args.putInt("stepIndex", stepIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only a recreated fragment reads back from the arguments; a fresh one already has its
        // fields from newInstance.
        if (savedInstanceState != null) {
            docType = (DocType) getArguments().getSerializable("docType");
            category = getArguments().getString("category");
            stepIndex = getArguments().getInt("stepIndex");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
        inflater.inflate(R.menu.menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_sub_doc_type, viewGroup, false);

        RecyclerView recyclerView = view.findViewById(R.id.sub_doc_type_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getContext(),
                LinearLayoutManager.VERTICAL
        );
        recyclerView.addItemDecoration(mDividerItemDecoration);

        // After recreation this uses the docType restored in onCreate, which runs before
        // onCreateView.
        SubDocTypeAdapter adapter = new SubDocTypeAdapter(getContext(), docType.getSubDocTypes(), this);
        recyclerView.setAdapter(adapter);

        // Without this the system would not call onCreateOptionsMenu, and the help item would not
        // appear.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled here; it opens the discard dialog with this screen's own
        // listeners and returns true.
        if (item.getItemId() == R.id.help) {
            final MessageDialog dialog = new MessageDialog(getActivity(),
                    new SubDocTypeBackListener(SubDocTypeFragment.this),
                    SubDocTypeDialogListener.INSTANCE, "",
                    getString(R.string.cancel_file_upload),
                    getString(R.string.discard_dialog_title),
                    "Back", true);

            dialog.show();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openSubDocType(SubDocType subDocType, int position) {
        //if both or none of the options are applicable, proceed to open the howto screen
        if (subDocType.getFileUploadOptions().getUploadOptions().size() ==  1) {
            String type = subDocType.getFileUploadOptions().getUploadOptions().get(0);
            String subType;
            // Matching ignores case, and any single option other than camera or gallery maps to
            // "browseDoc".
            if (type.equalsIgnoreCase("camera")) {
                subType = "takePhoto";
            } else if (type.equalsIgnoreCase("gallery")) {
                subType = "openGallery";
            } else {
                subType = "browseDoc";
            }
            ((DetailsActivity) getActivity()).replaceFragment(
                    UploadDocGuideFragment.newInstance(category, subType, subDocType, docType, stepIndex), UploadDocGuideFragment.TAG);
        } else {
            ((DetailsActivity) getActivity()).replaceFragment(
                    UploadDocHowToFragment.newInstance(category, subDocType, docType, stepIndex), UploadDocHowToFragment.TAG);
        }
    }
}
