/*
 * Binds the transfer entry screen's views to fields declared in TransferFragment and wires its
 * continue button. During onCreate the fragment registers with its own notifier, onCreateView
 * inflates the transfer layout when the superclass supplies no view, and onViewCreated fires the
 * notifier so onViewChanged finds each widget, attaches the click handler and calls setupScreen.
 * onDestroyView clears those references. FragmentBuilder_ creates this subclass with the builder's
 * arguments.
 */
package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransferFragment_
    extends TransferFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
    private View contentView_;

    /**
     * Looks views up only inside the view this fragment inflated, so before onCreateView or after
     * onDestroyView every lookup in onViewChanged yields null.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (contentView_ == null) {
            return null;
        }
        return contentView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Use this fragment's own notifier while the superclass is being created
        OnViewChangedNotifier previousNotifier = OnViewChangedNotifier.replaceNotifier(onViewChangedNotifier_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousNotifier);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        contentView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (contentView_ == null) {
            // Falls back to fragment_transfer only when the superclass returns no view;
            // attachToRoot is false because the fragment manager adds the view to the container
            // itself.
            contentView_ = inflater.inflate(R.layout.fragment_transfer, container, false);
        }
        return contentView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        contentView_ = null;
        // Widget fields are nulled so no destroyed view hierarchy stays referenced; onViewChanged
        // assigns them again for the next view.
        fromAccountsList = null;
        toAccountsList = null;
        continueButton = null;
        amountEditText = null;
        amountErrorView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onViewChangedNotifier_.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews hasViews) {
        fromAccountsList = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerViewFromAccountType));
        toAccountsList = ((RecyclerView) hasViews.internalFindViewById(R.id.recyclerViewToAccountType));
        continueButton = ((Button) hasViews.internalFindViewById(R.id.buttonContinue));
        amountEditText = ((EditText) hasViews.internalFindViewById(R.id.editTextAmount));
        amountErrorView = ((TextView) hasViews.internalFindViewById(R.id.textViewAmountErrorMessage));
        // The click listener is attached only if the layout contains buttonContinue; a missing id
        // leaves continueButton null without an exception.
        View view_continueButton = continueButton;
        if (view_continueButton!= null) {
            view_continueButton.setOnClickListener(new View.OnClickListener() {


                @Override
                public void onClick(View view) {
                    TransferFragment_.this.proceedToConfirm();
                }

            }
            );
        }
        // setupScreen runs after every field above is assigned, so it can use those views.
        setupScreen();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<FragmentBuilder_, TransferFragment>
    {

        public TransferFragment build() {
            TransferFragment_ fragment_ = new TransferFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
