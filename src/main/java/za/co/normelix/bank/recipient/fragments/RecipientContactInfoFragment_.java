/*
 * Binds the contact-info fragment to its inflated layout, wires the continue button and prefills
 * the fields from the "info" argument. onCreate registers the fragment with its own
 * OnViewChangedNotifier, onCreateView stores the root view, and onViewCreated fires the notifier,
 * which calls onViewChanged. That method looks views up through internalFindViewById on the stored
 * root, so lookups before onCreateView or after onDestroyView return null.
 */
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

import za.co.normelix.bank.base.BaseActivity;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipientContactInfoFragment_ extends RecipientContactInfoFragment
        implements HasViews, OnViewChangedListener {


    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    private View rootView;

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RecipientContactInfoFragment> {


        /**
         * Returns this subclass so the binding in onViewChanged applies to the new fragment.
         */
        public RecipientContactInfoFragment build() {
            RecipientContactInfoFragment_ fragment_ = new RecipientContactInfoFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onViewChanged(final HasViews finder) {
        emailEditText = (EditText) finder.internalFindViewById(R.id.editTextRecipientEmail);
        cellphoneEditText = (EditText) finder.internalFindViewById(R.id.editTextRecipientCellphoneNumber);
        continueButton = (Button) finder.internalFindViewById(R.id.buttonContinue);
        emailErrorText = (TextView) finder.internalFindViewById(R.id.textViewErrorMessage);
        cellphoneErrorText = (TextView) finder.internalFindViewById(R.id.textViewCellphoneErrorMessage);

        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String email = emailEditText.getText().toString();
                    String cellnumber = cellphoneEditText.getText().toString();

                    // Both values are cleared first and set only when non-empty, so a cleared
                    // field reaches the next step as null rather than an empty string, even if it
                    // was prefilled.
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
        // The click listener reads recipientInfo only when clicked, so assigning it after the
        // listener is created is enough.
        recipientInfo=getArguments().getParcelable("info");
        // Listeners go on before the prefill, so each setText below triggers the watcher and runs
        // the same validation as typing.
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
        // Runs after the watchers fired by setText, so when either field holds text continue ends
        // up enabled whatever they decided; with both empty the button keeps its current state.
        if(!cellphoneEditText.getText().toString().isEmpty() || !emailEditText.getText().toString().isEmpty()){
            continueButton.setEnabled(true);
        }

        setHasOptionsMenu(true);
    }

    /**
     * Returns null while no view is stored, before onCreateView or after onDestroyView.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        View view = rootView;
        return view == null ? null : (T) view.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // register for view callbacks on this fragment's own notifier during creation
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(this.helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        // Restores the notifier that was current before, so only this fragment's registration
        // lands in helper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View onCreateView = super.onCreateView(inflater, container, savedInstanceState);
        // Inflates this layout only when the superclass supplied no view; attachToRoot is false
        // because the fragment manager adds the view to the container itself.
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
        // stack. onViewChanged binds them again for the next view.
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
        // Runs onViewChanged now that rootView is set and the view exists.
        this.helper.notifyViewChanged(this);
    }
}
