/*
 * Subclass of ConfirmStopCardFragment that inflates the stop-card confirmation layout, binds the
 * reason text, three buttons and two panels, and wires the buttons. Confirm submits the request,
 * retry swaps the error panel back for the summary, and edit goes back. Binding runs from
 * onViewCreated through a notifier registered in onCreate. By that point the superclass onCreate
 * has already restored the reason.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;


public final class ConfirmStopCardFragment_
    extends ConfirmStopCardFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // A lookup yields null if the id is absent. The listeners below are set only for buttons
        // that were found.
        reasonText = ((TextView) viewFinder.internalFindViewById(R.id.textViewReason));
        confirmButton = ((Button) viewFinder.internalFindViewById(R.id.buttonConfirm));
        retryButton = ((Button) viewFinder.internalFindViewById(R.id.btnRetry));
        editButton = ((Button) viewFinder.internalFindViewById(R.id.buttonEdit));
        errorLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.errorLayout));
        confirmInformationLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.confirmInformationLayout));
        if (confirmButton!= null) {
            confirmButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Submission goes through the presenter, so initPresenter must have run before
                    // this tap.
                    submitStopCardRequest();
                }
            });
        }
        if (retryButton!= null) {
            retryButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Only swaps the panels. Nothing is sent again until confirm is tapped.
                    errorLayout.setVisibility(View.GONE);
                    confirmInformationLayout.setVisibility(View.VISIBLE);
                }
            });
        }
        if (editButton!= null) {
            editButton.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    // Edit returns to the previous screen through the host's back handling.
                    getActivity().onBackPressed();
                }
            });
        }
        // Unlike the listener setup, this block uses confirmButton and reasonText without null
        // checks, so the layout must contain both ids. The button ends enabled and labelled with
        // the confirm string.
        confirmButton.setEnabled(false);
        // A null reason leaves the layout's own text in place.
        if (reason != null){
            reasonText.setText(reason);
        }
        confirmButton.setEnabled(true);
        confirmButton.setText(this.getResources().getString(R.string.confirm));
        // Requesting the options menu lets onCreateOptionsMenu add the close item.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap directs the registration to injectionHelper_ and is undone right after
        // super.onCreate.
        OnViewChangedNotifier orig_ = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(orig_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // The stop-card layout is inflated only when the superclass returns no view.
            rootView = inflater.inflate(R.layout.fragment_confirm_stop_card, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view references are cleared after super, and internalFindViewById() returns null until a new view
        // exists.
        super.onDestroyView();
        rootView = null;
        reasonText = null;
        confirmButton = null;
        retryButton = null;
        editButton = null;
        errorLayout = null;
        confirmInformationLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Calls onViewChanged through the notifier once rootView is set.
        injectionHelper_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null when there is no current view.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<ConfirmStopCardFragment_.FragmentBuilder_, ConfirmStopCardFragment>
    {


        public ConfirmStopCardFragment build() {
            // newInstance writes the request and reason into the bundle attached here, so it needs
            // build to have set the arguments.
            ConfirmStopCardFragment_ fragment_ = new ConfirmStopCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
