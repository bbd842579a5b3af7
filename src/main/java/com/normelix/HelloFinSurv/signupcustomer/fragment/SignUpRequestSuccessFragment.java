/*
 * Final screen after a sign-up request succeeds: it hides the action bar, shows a fixed message
 * and offers one way out, to the home page. While it is resumed, its root view holds focus and
 * consumes the back key, so the user cannot return to the submitted form.
 */
package com.normelix.HelloFinSurv.signupcustomer.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.util.Prefs;

public class SignUpRequestSuccessFragment extends Fragment {

    public static final String TAG = SignUpRequestSuccessFragment.class.getName();

    private TextView messageView;

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View view = layoutInflater.inflate(R.layout.fragment_sign_up_request_success,
                viewGroup, false);
        ((AppCompatActivity)getActivity()).getSupportActionBar().hide();

        messageView = view.findViewById(R.id.message_sign_up_request);

        new Prefs(getContext());
        String message = getString(R.string.message_sign_up_request);
        messageView.setText(message);

        view.findViewById(R.id.home_sign_up_request).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // FLAG_ACTIVITY_CLEAR_TOP reuses a home activity already in the task and closes
                // those above it; the host is also finished when the context is an activity.
                Intent i = new Intent(getContext(), HomePageActivity.class);
                i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                getContext().startActivity(i);
                if (getContext() instanceof Activity)
                    ((Activity) (getContext())).finish();
            }
        });

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view must be focusable and focused to receive key events; this is repeated on each
        // resume, since focus may have moved.
        getView().setFocusableInTouchMode(true);
        getView().requestFocus();
        getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Returning true for the back key consumes both its down and up events; every
                // other key passes through.
                return keyCode == KeyEvent.KEYCODE_BACK;
            }
        });
    }

}
