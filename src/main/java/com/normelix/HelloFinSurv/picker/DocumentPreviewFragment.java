/*
 * Lets the user attach PDF documents, up to a count given in the arguments, and hands them to the
 * host activity. The documents list always ends with one placeholder model, added in onCreateView,
 * and real documents go in front of it, so counts use size() - 1. pickDocument starts a picker
 * with request code 600. onActivityResult copies the result into a temp file and adds a model for
 * it, and removeDocument deletes one. The confirm button drops the placeholder and passes the rest
 * under "docs" to the activity's onImagesSelected.
 */
package com.normelix.HelloFinSurv.picker;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.provider.DocumentsContract;
import android.provider.OpenableColumns;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.ProcessImagesDoc;
import com.normelix.HelloFinSurv.util.Util;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.LinkedList;
import java.util.TimeZone;

public class DocumentPreviewFragment extends Fragment
        implements DocumentListAdapter.DocumentActionListener {
    /**
     * Read by DocumentNoOpListener.
     */
    public static final int DEFAULT_DOC_COUNT = 0;
    RecyclerView recyclerView;
    private ProgressDialog progressDialog;
    private DocumentListAdapter adapter;
    /**
     * Picked documents in the order they were added, followed by the placeholder as the last
     * entry.
     */
    LinkedList<DocumentListModel> documents;
    /**
     * Upper bound on picked documents; it stays 0, so pickDocument always refuses, unless the
     * arguments carry numbaerOfCaptureDOc.
     */
    private int maxAttachments = 0;

    /**
     * Formats a millisecond timestamp as a month abbreviation and day in UTC, using the default
     * locale; 0 gives "Jan 01".
     */
    private String formatDate(long d) {
        DateFormat formatter = new SimpleDateFormat("MMM dd");
        formatter.setTimeZone(TimeZone.getTimeZone("UTC"));
        return formatter.format(new Date(d));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent returnIntent) {
        super.onActivityResult(requestCode, resultCode, returnIntent);
        // Only successful results that carry data are handled; 600 is the request code that
        // pickDocument uses.
        if (resultCode == Activity.RESULT_OK) {
            if (null != returnIntent) {
                if (requestCode == 600) {
                    ProcessImagesDoc processImagesDoc = new ProcessImagesDoc();
                    // getPdfFromResult writes the picked document into this temp file, and the
                    // model's URI ends up pointing here rather than at the picked content.
                    File contentCameraFile = processImagesDoc.getTempFile(getActivity());
                    String destination = contentCameraFile.getAbsolutePath();
                    DocumentListModel docToAdd = new DocumentListModel();
                    Uri selectedDocUri = returnIntent.getData();
                    // For content URIs the resolver row supplies a file path or a display name,
                    // and possibly a size and a modified date.
                    if (selectedDocUri.getScheme() != null
                            && selectedDocUri.getScheme().equals("content")) {
                        Cursor cursor =
                                getActivity()
                                        .getContentResolver()
                                        .query(selectedDocUri, null, null, null, null);
                        try {
                            if (cursor != null && cursor.moveToFirst()) {

                                // A _data column gives a file path; without it the display name is
                                // read instead, and fileName and label are filled with the size
                                // text and the formatted date.
                                int nameIndex = cursor.getColumnIndex("_data");
                                // Both fields start empty, so they stay empty when the size or
                                // date columns are missing or cannot be parsed.
                                docToAdd.setFileName("");
                                docToAdd.setLabel("");
                                if (nameIndex == -1) {
                                    nameIndex = cursor.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                                    try {
                                        int sizeIndex = cursor.getColumnIndex(OpenableColumns.SIZE);
                                        int dateAppIndex = cursor.getColumnIndex(DocumentsContract.Document.COLUMN_LAST_MODIFIED);
                                        // fileName is set before label, so a failure in the date
                                        // step keeps the size text but leaves label empty; either
                                        // failure is only logged.
                                        docToAdd.setFileName(Util.getFileByteSize(Integer.parseInt(cursor.getString(sizeIndex))));
                                        docToAdd.setLabel(formatDate(Long.parseLong(cursor.getString(dateAppIndex))));
                                    } catch (Exception ex) {
                                        Logger.e("DocumentPreviewFragment", "Failse dto get do name or ");
                                    }
                                }
                                // The path or display name replaces the URI so that its last
                                // segment becomes the title; a null value drops the metadata
                                // model.
                                String contentPath = cursor.getString(nameIndex);
                                if (contentPath != null) {
                                    selectedDocUri = Uri.parse(contentPath);
                                } else {
                                    // Even with a null model the copy below still runs, and a
                                    // fresh model holding only the URI is added.
                                    docToAdd = null;
                                }
                            }
                        } finally {
                            if (cursor != null) {
                                cursor.close();
                            }
                        }
                    }
                    if (docToAdd != null) {
                        // For example, the path /storage/emulated/0/Download/report.pdf gives the
                        // title report.pdf, while a bare display name with no slash is kept whole.
                        String result = selectedDocUri.getPath();

                        // Keep only the last path segment as the title
                        int cut = result.lastIndexOf('/');
                        if (cut != -1) {
                            result = result.substring(cut + 1);
                        }
                        docToAdd.setTitle(result);
                    }


                    // The maximum file size from Prefs is passed along; a null result leaves the
                    // list unchanged and shows a toast instead.
                    if (processImagesDoc.getPdfFromResult(getActivity(),
                            resultCode, returnIntent, destination,
                            new Prefs(getContext()).getMaxFileSizeMB()) != null) {
                        // The placeholder is taken off, the new document appended, and the
                        // placeholder put back so it stays last: [placeholder] becomes [doc,
                        // placeholder].
                        DocumentListModel documentAdd = documents.removeLast();
                        if (docToAdd == null) {
                            docToAdd = new DocumentListModel();
                        }
                        docToAdd.setUri(Uri.fromFile(contentCameraFile));
                        documents.add(docToAdd);
                        documents.add(documentAdd);
                        // The adapter is given the new document separately from the fragment's
                        // list, and then the whole list is redrawn.
                        adapter.addDocument(docToAdd);
                        recyclerView.getAdapter().notifyDataSetChanged();
                    } else {
                        Toast.makeText(
                                getActivity(),
                                getString(R.string.picked_file_does_not_exists_or_not_valid),
                                Toast.LENGTH_SHORT)
                                .show();
                    }
                }
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without this call, onCreateOptionsMenu and onOptionsItemSelected are not invoked for
        // this fragment.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(final Menu menu, final MenuInflater menuInflater) {
        menuInflater.inflate(R.menu.exit_main_menu, menu);
        super.onCreateOptionsMenu(menu, menuInflater);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_document_pick, container, false);
        progressDialog = new ProgressDialog(getContext());
        progressDialog.setMessage(getString(R.string.loading));
        progressDialog.setCancelable(false);
        recyclerView = view.findViewById(R.id.listFileDocuments);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        // The list starts with only the placeholder, marked as selected, so the screen shows one
        // entry before anything is picked.
        adapter = new DocumentListAdapter();
        documents = new LinkedList<>();
        DocumentListModel model = new DocumentListModel();
        model.setSelected(true);
        documents.add(model);
        adapter.addDocuments(documents);
        // The adapter reports its document actions back to this fragment through
        // DocumentActionListener.
        adapter.listener = this;
        recyclerView.setHasFixedSize(false);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), LinearLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);
        // The title is set only when the host is PickerActivity, because the cast is needed to
        // reach its action bar.
        if (getActivity() instanceof PickerActivity) {
            PickerActivity activity = (PickerActivity) getActivity();
            String title = getString(R.string.upload_documents);
            activity.getSupportActionBar().setTitle(title);
        }
        view.findViewById(R.id.btnConfirm)
                .setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // More than one entry means there is at least one real document
                                // besides the placeholder.
                                if (documents.size() > 1) {

                                    if (getActivity() != null && getActivity() instanceof PickerActivity) {
                                        int docType = getArguments().getInt("upload_doc_type");
                                        // PickerActivity passes -1 when no type was given, so the
                                        // compliance request is sent only for a real type and only
                                        // through a PickerActivity host.
                                        if (docType > -1) {
                                            Prefs prefs = new Prefs(getContext());
                                            ((PickerActivity) getActivity()).viewModel.submitComplianceRequest(docType, prefs.getHgId());
                                        }
                                    }

                                    Bundle results = new Bundle();
                                    // Drops the trailing placeholder so that only picked documents
                                    // are sent.
                                    documents.remove(documents.size() - 1);
                                    ArrayList<DocumentListModel> resultsArray = new ArrayList<>(documents);
                                    results.putParcelableArrayList("docs", resultsArray);
                                    ((CameraPreviewFragment.ImagesSelectedListener) getActivity()).onImagesSelected(results);
                                } else {
                                    Toast.makeText(getActivity(), getString(R.string.please_add_atleast_one_document), Toast.LENGTH_SHORT).show();
                                    return;
                                }
                            }
                        });
        // The key spelling must match what PickerActivity writes; the default of 1 is never used
        // because containsKey is checked first.
        if (getArguments() != null && getArguments().containsKey("numbaerOfCaptureDOc")) {
            maxAttachments = getArguments().getInt("numbaerOfCaptureDOc", 1);
        }
        return view;
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (item.getItemId() == R.id.menuexit) {
            // The exit dialog pairs DocumentExitListener, which goes to the tab activity, with
            // DocumentNoOpListener, which changes nothing.
            DocumentNoOpListener documentNoOpListener = DocumentNoOpListener.INSTANCE;
            DocumentExitListener documentExitListener = new DocumentExitListener(this);
            String messInfo = getString(R.string.do_you_want_save_back_to_close_app);
            String okInfo = getString(R.string.invite_friends);
            String koInfo = "Back";
            new MessageDialog(getActivity(), documentExitListener, documentNoOpListener,
                    "", messInfo, okInfo, koInfo, true).show();
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }

    }

    public void pickDocument() {
        // Leaves out the placeholder: with maxAttachments 4 and a list of size 3, itemCount is 2
        // and the picker opens, while at size 5 a toast is shown.
        int itemCount = documents.size() - 1;
        if (itemCount < maxAttachments) {
            Util.openGalleryForPDF(this, 600);
        } else {
            Toast.makeText(getContext(), getString(R.string.max_documents_supported_for_upload), Toast.LENGTH_SHORT).show();
        }

    }

    public void removeDocument(int index) {
        // Deletes the copied file first, then removes the same index from both the adapter and the
        // list; the index must point at a picked document whose URI was set in onActivityResult.
        Util.deletFile(documents.get(index).getUri().getPath());
        adapter.removeDocument(index);
        documents.remove(index);
    }
}
