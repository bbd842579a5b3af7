/*
 * Binds the statement-description fragment to its layout, prefills both fields from the "info"
 * argument, and on continue saves the trimmed descriptions into recipientInfo before showing the
 * contact-info step. It follows the same lifecycle chain as the contact-info subclass: onCreate
 * registers with helper, onCreateView keeps rootView, and onViewCreated notifies. The notifier
 * then calls onViewChanged, which looks up views through internalFindViewById. FragmentBuilder_
 * builds this subclass so that chain runs for fragments created through it.
 */
package za.co.normelix.bank.recipient.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RecipientStatementDescriptionFragment_ extends RecipientStatementDescriptionFragment
        implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier helper = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews viewFinder) {
        this.descriptionEditText = (EditText) viewFinder.internalFindViewById(R.id.editTextRecipientStatementDescription);
        this.myDescriptionEditText = (EditText) viewFinder.internalFindViewById(R.id.editTextMyStatementDescription);
        this.continueButton = (Button) viewFinder.internalFindViewById(R.id.buttonContinue);

        if (continueButton != null) {
            continueButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String description = descriptionEditText.getText().toString().trim();
                    String mydescription = myDescriptionEditText.getText().toString().trim();

                    // Trimmed values are stored, matching what the watcher validated.
                    recipientInfo.setRecipientStatementDescription(description);
                    recipientInfo.setMyStatementDescription(mydescription);

                    BaseActivity activity = (BaseActivity) getActivity();
                    String isFrom = RecipientStatementDescriptionFragment_.this.getArguments().getString("is_from");
                    RecipientInformationContract info = recipientInfo;
                    String tag = RecipientContactInfoFragment.TAG;
                    // The builder's arguments are replaced by a new bundle carrying "is_from" and
                    // "info", which the contact fragment reads in its onViewChanged.
                    Fragment fragment = new RecipientContactInfoFragment_.FragmentBuilder_().build();
                    Bundle bundle = new Bundle();
                    bundle.putString("is_from", isFrom);
                    bundle.putParcelable("info", info);
                    fragment.setArguments(bundle);
                    // Uses the shared TAG so the contact-info fragment is registered under the
                    // name it declares.
                    activity.showFragment(fragment, RecipientContactInfoFragment.TAG);
                }
            });
        }


        // Continue starts disabled; the setText calls below fire the watchers attached next, which
        // enable it only once both prefilled descriptions are present and valid.
        continueButton.setEnabled(false);
        // The prefill below dereferences recipientInfo, so the "info" argument must be present.
        recipientInfo = getArguments().getParcelable("info");
        descriptionEditText.addTextChangedListener(new StatementDescriptionTextWatcher(descriptionEditText));
        myDescriptionEditText.addTextChangedListener(new StatementDescriptionTextWatcher(myDescriptionEditText));

        String recipientDescription=recipientInfo.getRecipientStatementDescription();
        String myDescription=recipientInfo.getMyStatementDescription();

        // A null description leaves the field as the layout defined it.
        if(recipientDescription!=null){
            descriptionEditText.setText((recipientDescription));
        }

        if(myDescription!=null){
            myDescriptionEditText.setText(myDescription);
        }

        setHasOptionsMenu(true);
    }

    @Override
    public <T extends View> T internalFindViewById(int i) {
        // Returns null whenever no root view is stored, before onCreateView or after
        // onDestroyView.
        View view = this.rootView;
        return view == null ? null : (T) view.findViewById(i);
    }

    @Override
    public void onCreate(Bundle bundle) {
        // register for view callbacks on this fragment's own notifier during creation
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(helper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(bundle);
        // Restores the previous notifier so later registrations elsewhere do not go into helper.
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        View onCreateView = super.onCreateView(layoutInflater, viewGroup, bundle);
        if (onCreateView == null) {
            // Used only when the superclass returns no view; the fragment manager attaches it,
            // hence attachToRoot is false.
            onCreateView = layoutInflater.inflate(R.layout.fragment_recipient_statement_description, viewGroup, false);
        }
        this.rootView = onCreateView;
        return onCreateView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The old view tree can be released while the fragment stays on the back stack; the next
        // onViewChanged rebinds these fields.
        this.rootView = null;
        this.descriptionEditText = null;
        this.myDescriptionEditText = null;
        this.continueButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        // Triggers onViewChanged, which binds views, attaches watchers and prefills; it must
        // follow onCreateView because lookups go through rootView.
        this.helper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RecipientStatementDescriptionFragment> {
        public RecipientStatementDescriptionFragment build() {
            // Returns this subclass so the binding in onViewChanged applies to the new fragment.
            RecipientStatementDescriptionFragment_ fragment_ = new RecipientStatementDescriptionFragment_();
            // args is the builder's bundle; onViewChanged later requires "info" in it.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
