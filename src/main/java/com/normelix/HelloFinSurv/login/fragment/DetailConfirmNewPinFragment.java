/*
 * Shows a message screen with back and confirm buttons and forwards each click to the hosting
 * activity through DetailPinListener. The text passed to newInstance is stored in the arguments,
 * read back in onCreate and shown in onCreateView. The confirm click hands that same text back to
 * the host. The host must implement DetailPinListener or attaching throws.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normelix.HelloFinSurv.R;

public class DetailConfirmNewPinFragment extends BaseFragment implements View.OnClickListener {

    public static final String tag = DetailConfirmNewPinFragment.class.getName();

    private View rootView;
    private DetailPinListener listener;
    private static final String ARG_MESSAGE = "message";
    /**
     * Read from the arguments set by newInstance, so each instance keeps its own value.
     */
    private String message = null;

    public DetailConfirmNewPinFragment() {
        // Required empty public constructor
    }

    /**
     * The parameter is named pin, but it is stored under the message key and displayed as the
     * message text.
     */
    public static DetailConfirmNewPinFragment newInstance(String pin) {
        DetailConfirmNewPinFragment fragment = new DetailConfirmNewPinFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, pin);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that does not implement DetailPinListener makes attach throw a
        // RuntimeException.
        if (context instanceof DetailPinListener) {
            listener = (DetailPinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        // The clicked view's id chooses the callback. Confirm passes back the stored message,
        // which is null when no arguments were set; back passes nothing.
        if (viewId == R.id.button_detail_confirm) {
            if (listener != null) {
                listener.onConfirmClicked(message);
            }

        } else if (viewId == R.id.button_detail_back) {
            if (listener != null) {
                listener.onBackClicked();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            message = getArguments().getString(ARG_MESSAGE);
        }
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_detail_confirm_new_pin, container, false);

        TextView messageText = rootView.findViewById(R.id.text_detail_message);
        // message was filled in onCreate, which runs before this method.
        messageText.setText(message);

        rootView.findViewById(R.id.button_detail_back).setOnClickListener(this);
        rootView.findViewById(R.id.button_detail_confirm).setOnClickListener(this);

        return rootView.getRootView();
    }

    /**
     * Implemented by the hosting activity; onConfirmClicked receives the text that was given to
     * newInstance.
     */
    public interface DetailPinListener {
        void onBackClicked();

        void onConfirmClicked(String message);
    }
}
