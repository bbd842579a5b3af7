/*
 * Shared base for the login fragments. It hides the soft keyboard whenever a fragment is created
 * or resumed, and it supplies the fixed, ordered list of identification type names. It also checks
 * new pins against a default value and a repeated-digit rule. Subclasses read idTypes and
 * defaultPin directly, and ResetPinFragment uses each name's position in loadIdTypes as the type
 * code.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends Fragment {

	public String defaultPin = "1234";

	public List<String> idTypes;

	/**
	 * Does nothing when no activity is attached or no view has focus, because the window token
	 * comes from the focused view.
	 */
	public void hideKeyboard() {
		if (getActivity() != null && getActivity().getCurrentFocus() != null) {
			InputMethodManager inputMethodManager = (InputMethodManager) getActivity().getSystemService(Activity.INPUT_METHOD_SERVICE);
			inputMethodManager.hideSoftInputFromWindow(getActivity().getCurrentFocus().getWindowToken(), 0);
		}
	}

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		hideKeyboard();
	}

	@Override
	public void onResume() {
		super.onResume();
		hideKeyboard();
	}

	/**
	 * Builds a new list on each call and replaces the idTypes field with it; lists returned by
	 * earlier calls are left as they were.
	 */
	public List<String> loadIdTypes(){
		idTypes = new ArrayList<>();
		idTypes.add("RSA ID");
		idTypes.add("Foreign passport");
		idTypes.add("Asylum/Refugee ID");
		idTypes.add("Other ID");
		return idTypes;
	}

	// A pin is rejected when it equals the default pin or repeats its first digit four times
	public boolean isAcceptablePin(@NonNull String pinCode) {
		// pinCode must be non-empty because its first character is read. The count covers every
		// position, not only runs: "1211" counts 3 and passes, while "1111" counts 4 and fails.
		char singlePinChar = pinCode.charAt(0);
		int noOfChars = 0;
		for (int i = 0; i < pinCode.length(); i++) {
			if (singlePinChar == pinCode.charAt(i)) {
				noOfChars += 1;
			}
		}
		// Forces rejection of the default pin: "1234" counts only 1 but is set to 4.
		if (pinCode.equalsIgnoreCase(defaultPin)) {
			noOfChars = 4;
		}
		if (noOfChars < 4) {
			return true;
		} else {
			return false;
		}
	}

}
