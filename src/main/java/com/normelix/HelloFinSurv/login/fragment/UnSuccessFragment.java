/*
 * Fragment showing an optional message with retry and back buttons. newInstance puts the message
 * in the fragment arguments; onCreate reads it and onCreateView applies it. Button taps are
 * forwarded to the host activity, which must implement InteractionListener.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.normelix.HelloFinSurv.R;

public class UnSuccessFragment extends BaseFragment implements View.OnClickListener {

    public static final String TAG = UnSuccessFragment.class.getName();
    private InteractionListener listener;
    private View rootView;
    private static final String ARG_MESSAGE = "message";
    /**
     * Per instance, read from the fragment arguments, so each instance keeps its own title
     * across back navigation and recreation.
     */
    private String message;

    /**
     * Stores the title under the message key. A null or empty title leaves the layout's own text
     * in place.
     */
    public static UnSuccessFragment newInstance(String title) {
        UnSuccessFragment fragment = new UnSuccessFragment();
        Bundle args = new Bundle();
        args.putString(ARG_MESSAGE, title);
        fragment.setArguments(args);
        return fragment;
    }

    public UnSuccessFragment() {
        // Required empty public constructor
    }


    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


    }

    @Override
    public void onAttach(Context activity) {
        super.onAttach(activity);
        // Fails fast at attach time if the host cannot receive retry and back events.
        if (activity instanceof InteractionListener)
            listener = (InteractionListener) activity;
        else {
            throw new RuntimeException(activity.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        // Dispatches by view id; taps from any other view are ignored.
        switch (view.getId()) {
            case R.id.btnRetry:
                if (listener != null) listener.onRetry();
                break;
            case R.id.btnBack:
                if (listener != null) listener.onBack();
                break;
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_login_unsuccess, container, false);

        rootView.findViewById(R.id.btnRetry).setOnClickListener(this);
        rootView.findViewById(R.id.btnBack).setOnClickListener(this);

        TextView xmessage = rootView.findViewById(R.id.xmessage);
        // Overrides the layout text only when a non-empty message was passed.
        if (!TextUtils.isEmpty(message)) {
            xmessage.setText(message);
        }

        // rootView was inflated without attaching and has no parent yet, so getRootView returns
        // rootView itself.
        return rootView.getRootView();

    }


    /**
     * Callbacks the host activity provides for the two buttons.
     */
    public interface InteractionListener {
        void onRetry();

        void onBack();
    }

}
