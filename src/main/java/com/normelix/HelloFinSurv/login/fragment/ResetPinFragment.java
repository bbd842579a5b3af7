/*
 * Collects an identification number for a pin reset. The identification type passed to newInstance
 * sets the field's length limit and keyboard. With "NOT SELECTED" the input stays disabled and
 * only the change-type control is useful; otherwise the chosen type is shown and the field is
 * enabled. On submit, the text is checked by the Validation method for the type's position in
 * loadIdTypes. A pass builds a ResetPinRequest with that position as a string and hands it to the
 * view model after the host shows progress; a failure marks the field and shows a type-specific
 * error.
 */
package com.normelix.HelloFinSurv.login.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.textfield.TextInputEditText;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.login.activity.ResetPinActivity;
import com.normelix.HelloFinSurv.login.resetpin.viewmodel.ResetPinViewModel;
import com.normelix.HelloFinSurv.model.ResetPinRequest;
import com.normelix.HelloFinSurv.util.Validation;

import java.util.List;

public class ResetPinFragment extends BaseFragment implements View.OnClickListener {

    public static final String tag = ResetPinFragment.class.getName();

    private View rootView;
    private ResetPinListener listener;
    /**
     * Read from the arguments that newInstance sets; "NOT SELECTED" means no type has been chosen yet. It must be
     * non-null before onCreateView, which calls equalsIgnoreCase on it.
     */
    private String selectedIdType = null;

    /**
     * Created in onActivityCreated, so it is null until then; the submit path calls it.
     */
    private ResetPinViewModel viewModel;

    TextInputEditText inputField;
    TextView errorText;
    Button submitButton;

    /**
     * The type name is stored under the same key that onCreate reads back.
     */
    public static ResetPinFragment newInstance(String idType) {
        ResetPinFragment fragment = new ResetPinFragment();
        Bundle args = new Bundle();
        args.putString("selected_id_type", idType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The ViewModelProvider is scoped to this fragment, so the view model lives as long as the
        // fragment does, across configuration changes.
        viewModel = new ViewModelProvider(this).get(ResetPinViewModel.class);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A host context that does not implement ResetPinListener makes attach throw a
        // RuntimeException.
        if (context instanceof ResetPinListener) {
            listener = (ResetPinListener) context;
        } else {
            throw new RuntimeException(context.toString() + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.button_change_type) {
            if (listener != null) {
                listener.showIdentificationType();
            }
        } else if (viewId == R.id.button_submit) {

            String selectedType = this.selectedIdType;
            String enteredText = inputField.getText().toString();

            //get index of current selected id type
            List<String> idTypes = loadIdTypes();
            // Finds the selected name's position in loadIdTypes, ignoring case; the value stays -1
            // when no name matches.
            int selectedIndex = -1;
            for (int i = 0; i < idTypes.size(); i++) {
                if (idTypes.get(i).equalsIgnoreCase(selectedType)) {
                    selectedIndex = i;
                }
            }
            //validate entered text depending on current selected id type
            boolean hasPassed = true;
            Validation validation = new Validation();

            // The position picks the validator: 0 is RSA ID, 1 foreign passport, 2 asylum/refugee
            // and 3 other. Two of these are static Validation methods and two are called on the
            // instance.
            if (selectedIndex == 0 && !Validation.validateRSAID(enteredText))
                hasPassed = false;
            else if (selectedIndex == 1 && !validation.validatePassportNumber(enteredText))
                hasPassed = false;
            else if (selectedIndex == 2 && !validation.validateAsylumNumber(enteredText))
                hasPassed = false;
            else if (selectedIndex == 3 && !Validation.validateOtherId(enteredText))
                hasPassed = false;

            //handle validation failure, prompt use via text + Edittext border colour
            if (hasPassed) {

                //get id type int from the selected index
                String selectedIDtype = selectedIdType;
                // The position is recomputed the same way as above and sent as a string, so
                // "Foreign passport" becomes "1".
                List<String> idTypesList = loadIdTypes();
                int selectedIDtypeIndex = -1;
                for (int i = 0; i < idTypesList.size(); i++) {
                    if (idTypesList.get(i).equalsIgnoreCase(selectedIDtype)) {
                        selectedIDtypeIndex = i;
                    }
                }
                String idType = String.valueOf(selectedIDtypeIndex);
                String idNumber = inputField.getText().toString();

                //submit the reset pin request
                ResetPinRequest request = new ResetPinRequest(
                        idType,
                        idNumber
                );

                ((ResetPinActivity) getActivity()).showProgress();
                // This path casts the host to ResetPinActivity to show progress before the request
                // goes to the view model.
                viewModel.submitResetPin(request);

            } else {
                // On failure the field gets the error border and submit is disabled.
                inputField.setBackgroundResource(R.drawable.input_border_error);
                errorText.setVisibility(View.VISIBLE);
                disableSubmit();
                //set error text depending on current selected id type
                if (selectedIdType.equalsIgnoreCase(getResources().getString(R.string.title_rsa_id)))
                    errorText.setText(R.string.info_invalid_id);
                // The error text is chosen by comparing the type name with string resources rather
                // than by position. When no resource matches, the previous error text stays.
                if (selectedIdType.equalsIgnoreCase(getResources().getString(R.string.title_foreign_id)))
                    errorText.setText(R.string.info_invalid_passport);
                if (selectedIdType.equalsIgnoreCase(getResources().getString(R.string.title_asylum_id)))
                    errorText.setText(R.string.info_invalid_asylum_number);
                if (selectedIdType.equalsIgnoreCase(getResources().getString(R.string.title_other)))
                    errorText.setText(R.string.info_invalid_other_id);
            }
        } else if (viewId == R.id.button_back) {
            if (listener != null) {
                listener.onPinResetRequested();
            }
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is updated only when the argument is present and non-null.
        if (getArguments() != null && getArguments().getString("selected_id_type") != null) {
            selectedIdType = getArguments().getString("selected_id_type");
        }
        hideKeyboard();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        rootView = inflater.inflate(R.layout.fragment_reset_pin, container, false);

        ConstraintLayout changeType = rootView.findViewById(R.id.button_change_type);
        changeType.setOnClickListener(this);
        rootView.findViewById(R.id.button_back).setOnClickListener(this);
        submitButton = rootView.findViewById(R.id.button_submit);
        submitButton.setOnClickListener(this);

        ConstraintLayout first_view_type = rootView.findViewById(R.id.layout_first_id_type);
        ConstraintLayout second_view_type = rootView.findViewById(R.id.layout_second_id_type);
        TextView typeText = rootView.findViewById(R.id.text_src_type);

        inputField = rootView.findViewById(R.id.input_src_text);
        errorText = rootView.findViewById(R.id.text_track_error);

        // The literal names below must match those from loadIdTypes, ignoring case, for a length
        // filter and input type to be applied.
        if (selectedIdType.equalsIgnoreCase("NOT SELECTED")) {
            first_view_type.setVisibility(View.VISIBLE);
            second_view_type.setVisibility(View.GONE);
            inputField.setEnabled(false);
            inputField.setFocusable(false);
        } else {
            //show the selected identification type
            typeText.setText(selectedIdType);

            String selectedType = selectedIdType;
            inputField = rootView.findViewById(R.id.input_src_text);
            if (selectedType.equalsIgnoreCase("RSA ID")) {
                // RSA ID input is digits only and at most 13 characters; the other three types
                // allow up to 20 characters of text.
                inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(13)});
                inputField.setInputType(InputType.TYPE_CLASS_NUMBER);
            } else if (selectedType.equalsIgnoreCase("Foreign passport")) {
                inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (selectedType.equalsIgnoreCase("Asylum/Refugee ID")) {
                inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            } else if (selectedType.equalsIgnoreCase("Other ID")) {
                inputField.setFilters(new InputFilter[]{new InputFilter.LengthFilter(20)});
                inputField.setInputType(InputType.TYPE_CLASS_TEXT);
            }

            // Every selected type, matched or not, gets an enabled field with the active border.
            inputField.setEnabled(true);
            inputField.setFocusable(true);
            inputField.setBackground(getResources().getDrawable(R.drawable.input_border_active));
            first_view_type.setVisibility(View.GONE);
            second_view_type.setVisibility(View.VISIBLE);
        }

        // Submit starts disabled while the field is blank or holds only whitespace.
        if (TextUtils.isEmpty( inputField.getText().toString().trim() )) {
            disableSubmit();
        }

        inputField.addTextChangedListener(new ResetPinTextWatcher(this));

        return rootView.getRootView();
    }

    /**
     * Sets the inactive background together with the disabled state; submitButton must already
     * have been bound by onCreateView.
     */
    public void disableSubmit() {
        submitButton.setBackgroundResource(R.drawable.button_background_inactive);
        submitButton.setEnabled(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Only a ResetPinActivity host is asked to observe the view model, and it is asked again
        // on every start.
        if(getActivity() instanceof ResetPinActivity) {
            ((ResetPinActivity)getActivity()).observeViewModel();
        }
    }

    /**
     * showIdentificationType is triggered by the change-type control, and onPinResetRequested by
     * the back button.
     */
    public interface ResetPinListener {
        void showIdentificationType();
        void onPinResetRequested();
    }
}
