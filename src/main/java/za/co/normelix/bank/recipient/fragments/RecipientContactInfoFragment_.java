package za.co.normelix.bank.recipient.fragments;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import k.a.a.b.c;

import za.co.normelix.bank.base.BaseActivity;

/**
 * Binds views and arguments for RecipientContactInfoFragment. Requires an "info" parcelable and an
 * "is_from" string in its arguments.
 */
public final class RecipientContactInfoFragment_ extends RecipientContactInfoFragment
        implements k.a.a.b.a, k.a.a.b.b {


    private final c helper = new c();

    private View rootView;

    public static class FragmentBuilder_ extends k.a.a.a.a<FragmentBuilder_, RecipientContactInfoFragment> {


        /**
         * Returns this subclass so the binding in K0 applies to the new fragment.
         */
        public RecipientContactInfoFragment a() {
            RecipientContactInfoFragment_ fragment_ = new RecipientContactInfoFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

    @Override
    public void K0(final k.a.a.b.a finder) {
        emailEditText = (EditText) finder.T(R.id.editTextRecipientEmail);
        cellphoneEditText = (EditText) finder.T(R.id.editTextRecipientCellphoneNumber);
        continueButton = (Button) finder.T(R.id.buttonContinue);
        emailErrorText = (TextView) finder.T(R.id.textViewErrorMessage);
        cellphoneErrorText = (TextView) finder.T(R.id.textViewCellphoneErrorMessage);

        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String email = emailEditText.getText().toString();
                    String cellnumber = cellphoneEditText.getText().toString();

                    // Clearing both fields first stores a field the user emptied as null instead
                    // of its earlier value.
                    recipientInfo.setCellphoneNumber(null);
                    recipientInfo.setEmail(null);

                    if (!TextUtils.isEmpty(email)) {
                        recipientInfo.setEmail(email);
                    }

                    if (!TextUtils.isEmpty(cellnumber)) {
                        recipientInfo.setCellphoneNumber(cellnumber);
                    }
                    ((BaseActivity) getActivity()).showFragment(ConfirmAddRecipientFragment.newInstance(RecipientContactInfoFragment_.this.getArguments().getString   ("is_from"),recipientInfo), "ConfirmAddRecipientFragment");
                }
            });
        }
        // recipientInfo must be set before the setText calls below, since the watchers and the
        // click listener both depend on the bound state.
        recipientInfo=getArguments().getParcelable("info");
        // Watchers are attached before the prefill so prefilled values go through the same
        // validation and error display.
        emailEditText.addTextChangedListener(new ContactInfoTextWatcher(emailEditText));
        cellphoneEditText.addTextChangedListener(new ContactInfoTextWatcher(cellphoneEditText));

        String cellnumber=recipientInfo.getCellphoneNumber();
        String email= recipientInfo.getEmail();

        if(cellnumber!=null){
            cellphoneEditText.setText(cellnumber);
        }

        if(email!=null){
            emailEditText.setText(email);
        }
        // Any prefilled value enables continue, even if a watcher run by setText had just disabled
        // it.
        if(!cellphoneEditText.getText().toString().isEmpty() || !emailEditText.getText().toString().isEmpty()){
            continueButton.setEnabled(true);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public <T extends View> T T(int id) {
        // Returns null before onCreateView sets rootView and after onDestroyView clears it.
        View view = rootView;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // register for view callbacks on this fragment's own notifier during creation
        c previousNotifier = c.c(this.helper);
        c.b(this);
        super.onCreate(savedInstanceState);
        c.c(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout only when the superclass supplies no view.
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        if (onCreateView == null) {
            onCreateView = inflater.inflate(R.layout.fragment_recipient_contact_info, container, false);
        }
        this.rootView = onCreateView;
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping view references lets the old hierarchy go while the fragment lives on the back
        // stack. K0 binds them again for the next view.
        this.rootView = null;
        this.emailEditText = null;
        this.cellphoneEditText = null;
        this.continueButton = null;
        this.emailErrorText = null;
        this.cellphoneErrorText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.helper.a(this);
    }
}
