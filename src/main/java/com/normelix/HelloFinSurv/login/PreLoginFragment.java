/*
 * Shows the pre-login screen and forwards its next, skip and help actions to the host through
 * PreLoginListener. onAttach requires that listener and onDetach clears it. Opening the screen
 * hides the activity's action bar and its spinner toolbar. The help row gets a
 * CallPhoneClickListener built with this fragment. When this fragment receives the call-phone
 * granted callback, it reads the IMEI and then tells the host that permission is ready.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.util.Util;
import com.normelix.HelloFinSurv.util.runtimepermission.CallPhonePermissionDialogFragment;

public class PreLoginFragment extends Fragment implements CallPhonePermissionDialogFragment.CallPhonePermissionsGrantedCallback {

    private PreLoginListener listener;

    public PreLoginFragment() {

    }

    @Override
    public void onCallPhonePermissionGranted() {
        // The IMEI is read before the host is told, so the read has already run when
        // onPermissionReady is called.
        if(getActivity()!=null){
            Util.readImei(getActivity());
        }
        if(listener!=null){
            listener.onPermissionReady();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        // The action bar and spinner toolbar are hidden here, and this class never shows them
        // again.
        if (getActivity() != null) {
            ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
            getActivity().findViewById(R.id.spinner_toolbar).setVisibility(View.GONE);
        }
        View rootView = inflater.inflate(R.layout.fragment_pre_login_new, container, false);

        Button nextButton = rootView.findViewById(R.id.next_button);
        Button skipButton = rootView.findViewById(R.id.skip_button);

        nextButton.setOnClickListener(this::onLoginClicked);
        skipButton.setOnClickListener(view -> {
            if(listener!=null){
                listener.onSkipClicked();
            }
        });

        rootView.findViewById(R.id.need_help_layout).setOnClickListener(new CallPhoneClickListener(this));
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so that clicks after detach hit the null checks and are ignored.
        this.listener = null;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof PreLoginListener) {
            this.listener = (PreLoginListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    /**
     * A rejection changes nothing, and the host is not told.
     */
    @Override
    public void onCallPhonePermissionRejected() {

    }

    public interface PreLoginListener {
        void onNextClicked();
        void onSkipClicked();
        void onPermissionReady();
    }

    public void onLoginClicked(View view) {
        if(listener!=null){
            listener.onNextClicked();
        }
    }
}
