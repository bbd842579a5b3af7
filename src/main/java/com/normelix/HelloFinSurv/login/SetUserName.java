/*
 * Collects a name and passes it to the host through UserNameListener when submit is pressed and
 * the field is non-empty. Before inflating the form, onCreateView clears the action bar title,
 * enables the up arrow and tints its icon with the primary text colour. The host must implement
 * the listener: onAttach throws otherwise, and onDetach sets it back to null.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

public class SetUserName extends Fragment {
    private EditText nameInput;
    private UserNameListener listener;
    private Button submitButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must implement UserNameListener, otherwise attaching fails with a
        // RuntimeException.
        if (context instanceof UserNameListener) {
            this.listener = (UserNameListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle("");
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
        // SRC_ATOP keeps the arrow's shape but paints it in the primaryText colour.
        Drawable up = getResources().getDrawable(R.drawable.ic_arrow_back_white_24dp);
        up.setColorFilter(getResources().getColor(R.color.primaryText), PorterDuff.Mode.SRC_ATOP);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeAsUpIndicator(up);

        View rootView = inflater.inflate(R.layout.fragment_set_user_name, container, false);
        this.submitButton = rootView.findViewById(R.id.button_details_submit);
        this.nameInput = rootView.findViewById(R.id.edittext_user_name);

        this.submitButton.setOnClickListener(new View.OnClickListener() {
                                                          @Override
                                                          public void onClick(View view) {
                                                              // Only a name that passes isNameValid reaches the
                                                              // host. Otherwise the click does nothing and no
                                                              // error is shown.
                                                              if (SetUserName.this.isNameValid()) {
                                                                  listener.onUserNameEntered(SetUserName.this.nameInput.getText().toString());
                                                              }
                                                          }
                                                      });

        return rootView;
    }



    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that no reference to the old activity is kept after detach.
        this.listener = null;
    }

    /**
     * Only null or zero length fails. A name of "  " passes, because TextUtils.isEmpty does not
     * trim whitespace.
     */
    public boolean isNameValid() {
        return !TextUtils.isEmpty(this.nameInput.getText().toString());
    }

    public interface UserNameListener {
        void onUserNameEntered(String name);
    }
}
