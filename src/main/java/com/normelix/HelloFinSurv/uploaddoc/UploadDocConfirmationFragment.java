/*
 * Shows the confirmation after a document upload, with the action bar hidden and two buttons whose
 * handlers receive this fragment. One type value swaps in other title and subtitle texts;
 * otherwise the layout's own texts stay.
 */
package com.normelix.HelloFinSurv.uploaddoc;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

public class UploadDocConfirmationFragment extends Fragment {

    public static final String TAG = UploadDocConfirmationFragment.class.getName();

    /**
     * Set only by newInstance and not kept in arguments; it may be null.
     */
    private String type;

    public static UploadDocConfirmationFragment newInstance(String type) {
        UploadDocConfirmationFragment fragment = new UploadDocConfirmationFragment();
        fragment.type = type;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_upload_doc_confirmation,
                 viewGroup, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

        TextView titleView = view.findViewById(R.id.title_upload_doc);
        TextView subTitleView = view.findViewById(R.id.subtitle_upload_doc);
        Button newUpload = view.findViewById(R.id.new_upload);
        Button gotIt = view.findViewById(R.id.got_it_confirmation);

        // The emptiness check guards against null before the comparison; only "5" swaps the texts,
        // so "4" or null keep the layout defaults.
        if (!TextUtils.isEmpty(type) && type.equalsIgnoreCase("5")) {
            titleView.setText(getString(R.string.address_proof_title));
            subTitleView.setText(getString(R.string.address_proof_subtitle));
        }

        newUpload.setOnClickListener(new ConfirmationNewUploadListener(UploadDocConfirmationFragment.this));
        gotIt.setOnClickListener(new ConfirmationDoneListener(UploadDocConfirmationFragment.this));

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The root view must be focusable and focused for the key listener to receive key events;
        // this repeats on every resume.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(ConfirmationKeyListener.INSTANCE);
    }

}
