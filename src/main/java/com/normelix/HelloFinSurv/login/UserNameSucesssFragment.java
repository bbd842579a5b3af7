/*
 * Shows a success screen whose back-to-start button reports confirmation to the host activity
 * through OnSuccessConfirmListener. onAttach takes the listener from the context and throws if the
 * host does not implement it. SuccessClickListener reads that package-visible field on each click.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;

public class UserNameSucesssFragment extends Fragment {

    OnSuccessConfirmListener listener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        if (context instanceof OnSuccessConfirmListener) {
            listener = (OnSuccessConfirmListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_success, container, false);


        Button backButton = rootView.findViewById(R.id.button_back_to_start);
        // The click handler holds this fragment and reads its listener at click time, not when the
        // handler is created.
        backButton.setOnClickListener(new SuccessClickListener(this));

        return rootView;
    }

    interface OnSuccessConfirmListener{

        void onSuccessConfirmed();
    }
}
