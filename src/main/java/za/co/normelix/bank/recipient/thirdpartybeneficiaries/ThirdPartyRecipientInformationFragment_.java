/*
 * Finds the parent fragment's views by id once the view exists, wires the Continue button to
 * onContinueButtonClick, and then calls init. onViewCreated fires the notifier registered in
 * onCreate, and that leads to onViewChanged. onDestroyView clears the view references again. The
 * nested builder creates this subclass with a given arguments Bundle.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class ThirdPartyRecipientInformationFragment_
    extends ThirdPartyRecipientInformationFragment
    implements HasViews, OnViewChangedListener
{

    private View contentView_;
    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped in only for the duration of super.onCreate, so this fragment
        // registers as a listener on its own notifier. The previous notifier is restored
        // afterwards.
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        // When the parent supplies no view, the layout is inflated here without being attached to
        // the container; the fragment's view is added by the fragment manager instead.
        if (contentView_ == null) {
            contentView_ = inflater.inflate(R.layout.fragment_third_party_recipient_information, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, internalFindViewById returns null and the parent's fields no longer refer to
        // the destroyed views.
        contentView_ = null;
        recipientReferenceInput = null;
        statementDescriptionInput = null;
        continueButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged against the new view. Because that ends in init, each newly created
        // view gets fresh watchers and restored field text.
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return ((T) contentView_.findViewById(id));
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        View view_editTextRecipientReference = hasViews.internalFindViewById(R.id.editTextRecipientReference);
        recipientReferenceInput = ((EditText) view_editTextRecipientReference);
        View view_editTextMyStatementDescription = hasViews.internalFindViewById(R.id.editTextMyStatementDescription);
        statementDescriptionInput = ((EditText) view_editTextMyStatementDescription);
        View view_textViewErrorMessage = hasViews.internalFindViewById(R.id.textViewErrorMessage);
        TextView textViewErrorMessage = ((TextView) view_textViewErrorMessage);
        View view_buttonContinue = hasViews.internalFindViewById(R.id.buttonContinue);
        continueButton = ((Button) view_buttonContinue);
        {
            // If the layout has no Continue button, no listener is set, but init still calls
            // continueButton.setEnabled, so the layout must contain it.
            if (view_buttonContinue!= null) {
                view_buttonContinue.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        {
                            onContinueButtonClick();
                        }
                    }
                }
                );
            }
        }
        // Runs last, after all three view fields are assigned, because init uses them.
        init();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ThirdPartyRecipientInformationFragment_.FragmentBuilder_, ThirdPartyRecipientInformationFragment>
    {


        @Override
        public ThirdPartyRecipientInformationFragment build() {
            // Builds this subclass rather than the parent, so the view binding above takes effect.
            // args is the Bundle collected through FragmentBuilder.
            ThirdPartyRecipientInformationFragment_ fragment_ = new ThirdPartyRecipientInformationFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
