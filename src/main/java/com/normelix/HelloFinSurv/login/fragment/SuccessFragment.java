/*
 * Shows a confirmation screen with a single button that tells the hosting activity to continue.
 * The message passed to newInstance travels through the arguments to onCreate and is then placed
 * in the message view by onCreateView. The host must implement SuccessListener or attaching
 * throws.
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

public class SuccessFragment extends BaseFragment implements View.OnClickListener {
	
	public static final String tag = SuccessFragment.class.getName();
	
	private static final String ARG_MESSAGE = "message";
	
	/**
	 * Read from the arguments set by newInstance, so each instance keeps its own value.
	 */
	private String message = null;
	
	private View rootView;
	private SuccessListener listener;
	
	public SuccessFragment() {
		// Required empty public constructor
	}
	
	/**
	 * Stores the message under the key that onCreate reads back.
	 */
	public static SuccessFragment newInstance(String message) {
		SuccessFragment fragment = new SuccessFragment();
		Bundle args = new Bundle();
		args.putString(ARG_MESSAGE, message);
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
		// A host context that does not implement SuccessListener makes attach throw a
		// RuntimeException.
		if (context instanceof SuccessListener) {
			listener = (SuccessListener) context;
		} else {
			throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
		}
	}
	
	@Override
	public void onClick(View view) {
		int viewId = view.getId();
		// Only the success button is wired to this handler, and its click is dropped while no
		// listener is attached.
		if (viewId == R.id.button_success) {
			if (listener != null) {
				listener.onSuccessConfirmed();
			}
		}
	}
	
	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (getArguments() != null) {
			message = getArguments().getString(ARG_MESSAGE);
		}
		hideKeyboard();
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_success, container, false);
		rootView.findViewById(R.id.button_success).setOnClickListener(this);
		
		TextView messageText = rootView.findViewById(R.id.text_message);
		// A null or empty message leaves whatever text the layout defines.
		if (!TextUtils.isEmpty(message)) {
			messageText.setText(message);
		}
		
		return rootView.getRootView();
	}
	
	/**
	 * Implemented by the hosting activity; the success button click is the only place
	 * onSuccessConfirmed is called.
	 */
	public interface SuccessListener {
		void onSuccessConfirmed();
	}
}
