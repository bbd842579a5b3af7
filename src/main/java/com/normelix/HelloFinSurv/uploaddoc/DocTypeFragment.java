/*
 * Lists the document types for an upload step and routes the chosen one to the next screen inside
 * a DetailsActivity. The list comes from newInstance, or from the arguments after the system
 * recreates the fragment, and is filtered before it reaches the adapter. A choice opens the
 * sub-type list when the type has sub-types, the guide screen for three codes, and the how-to
 * screen otherwise. Every path carries category and stepIndex forward. The help menu item opens a
 * discard confirmation dialog.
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
import com.normelix.HelloFinSurv.adapter.DocTypeAdapter;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.DetailsActivity;
import com.normelix.HelloFinSurv.model.DocType;

import java.util.ArrayList;
import java.util.List;

public class DocTypeFragment extends Fragment implements DocTypeAdapter.DocTypeListener {

    public static final String TAG = DocTypeFragment.class.getName();

    /**
     * Set by newInstance on a fresh instance, or from the arguments in onCreate on a recreated
     * one.
     */
    private List<DocType> docTypes;

    private RecyclerView recyclerView;

    private String category;

    private int stepIndex;

    /**
     * docTypes must not be null, because onCreateView iterates it. The fragment keeps category and
     * stepIndex only to pass them to the next screen. All three also go into the arguments, which
     * are all that a fragment the system recreates gets back.
     */
    public static DocTypeFragment newInstance(String category, List<DocType> docTypes, int stepIndex) {
        DocTypeFragment fragment = new DocTypeFragment();
        fragment.docTypes = docTypes;
        fragment.category = category;
        fragment.stepIndex = stepIndex;
        Bundle args = new Bundle();
        // putSerializable needs a Serializable value, so the list is copied into an ArrayList
        // whatever List type the caller passed.
        args.putSerializable("docTypes", new ArrayList<>(docTypes));
        args.putString("category", category);
        args.putInt("stepIndex", stepIndex);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A fresh instance already has its fields from newInstance; only a recreated one, which
        // arrives with saved state and unset fields, reads them back from the arguments.
        if (savedInstanceState != null) {
            docTypes = (List<DocType>) getArguments().getSerializable("docTypes");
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
        View view = layoutInflater.inflate(R.layout.fragment_doc_type, viewGroup, false);

        recyclerView = view.findViewById(R.id.doc_type_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        DividerItemDecoration mDividerItemDecoration = new DividerItemDecoration(
                getContext(),
                LinearLayoutManager.VERTICAL
        );
        recyclerView.addItemDecoration(mDividerItemDecoration);

        List<DocType> docTypeList = new ArrayList<>();

        // payment proofs are not offered in this list
        for (DocType docType : docTypes) {
            // The match ignores case; codes A, pmtprf, B leave A and B, in their original order.
            if (!docType.getCode().equalsIgnoreCase("PMTPRF"))
                docTypeList.add(docType);
        }

        DocTypeAdapter adapter = new DocTypeAdapter(getContext(), docTypeList, this);
        recyclerView.setAdapter(adapter);

        // Called after the view is built; it is what makes the system call onCreateOptionsMenu for
        // this fragment.
        setHasOptionsMenu(true);
        return view;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the help item is handled; returning true consumes the event, and other items fall
        // to the superclass.
        if (item.getItemId() == R.id.help) {
            final MessageDialog dialog = new MessageDialog(getActivity(),
                    new DocTypeBackListener(DocTypeFragment.this),
                    DocTypeDialogListener.INSTANCE, "",
                    getString(R.string.cancel_file_upload),
                    getString(R.string.discard_dialog_title),
                    "Back", true);

            dialog.show();

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    public void openDocType(DocType docType, int position) {
        // The host must be a DetailsActivity, since every branch casts it. A non-null sub-type
        // list, even an empty one, leads to the sub-type screen, and the code is not checked on
        // that path.
        if (docType.getSubDocTypes() != null) {
            ((DetailsActivity) getActivity()).replaceFragment(
                    SubDocTypeFragment.newInstance(category, docType, stepIndex), SubDocTypeFragment.TAG);
        } else {
            // Case is ignored; these three codes skip the how-to screen and open the guide with
            // the type's description as its second argument and no sub-type.
            if (docType.getCode().equalsIgnoreCase("SEFFIE") ||
                    docType.getCode().equalsIgnoreCase("VISPMT") ||
                    docType.getCode().equalsIgnoreCase("TICKET")) {
                ((DetailsActivity) getActivity()).replaceFragment(
                        UploadDocGuideFragment.newInstance(category, docType.getDescription(), null, docType, stepIndex),
                        UploadDocGuideFragment.TAG);
            } else {
                ((DetailsActivity) getActivity()).replaceFragment(
                        UploadDocHowToFragment.newInstance(category, null, docType, stepIndex), UploadDocHowToFragment.TAG);
            }
        }
    }
}
