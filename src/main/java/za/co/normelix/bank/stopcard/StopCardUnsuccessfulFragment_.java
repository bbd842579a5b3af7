/*
 * Shows the failure screen for a stop or replace-card request on top of
 * StopCardUnsuccessfulFragment. Once the view exists, onViewChanged binds the subtitle and OK
 * button, hides the action bar and picks the subtitle from the method string in the
 * ReplaceCardFlowHelper singleton. OK pops the back stack back to the card dashboard entry.
 * Binding relies on the same order as the sibling screens: registration in onCreate, firing in
 * onViewCreated and clearing of references in onDestroyView.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.utils.ReplaceCardFlowHelper;

public final class StopCardUnsuccessfulFragment_
    extends StopCardUnsuccessfulFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root from onCreateView; internalFindViewById returns null while it is unset.
     */
    private View rootView_;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        // subtitleView is used below without a null check, so the layout must contain
        // textViewErrorSubtitle.
        subtitleView = ((TextView) hasViews.internalFindViewById(R.id.textViewErrorSubtitle));
        okButton = ((Button) hasViews.internalFindViewById(R.id.btnOk));
        {
            View buttonTapped = okButton;
            if (buttonTapped!= null) {
                buttonTapped.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // pop back to the card dashboard, dropping it from the stack too (flag 1)
                        getActivity().getSupportFragmentManager().popBackStack("CardDashboardFragment", 1);
                    }

                });
            }
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();
        // Case-insensitive match on the stop method; every other value, e.g. a replacement by any
        // pick-up route, gets the replace wording.
        if (ReplaceCardFlowHelper.getInstance().getReplaceCardMethod().equalsIgnoreCase("Stop Card")) {
            subtitleView.setText("Fail to stop your card");
        } else {
            subtitleView.setText("Fail to replace your card");
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is restored after the parent's onCreate so that only this
        // fragment's registration goes to viewInjector.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A parent-supplied view takes precedence over inflating fragment_stop_card_unsuccessful.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_stop_card_unsuccessful, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the root and bound views so the old view tree can be freed while the fragment
        // stays on the back stack.
        rootView_ = null;
        subtitleView = null;
        okButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged once rootView_ exists.
        viewInjector.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StopCardUnsuccessfulFragment_.FragmentBuilder_, StopCardUnsuccessfulFragment>
    {


        @Override
        public StopCardUnsuccessfulFragment build() {
            StopCardUnsuccessfulFragment_ fragment_ = new StopCardUnsuccessfulFragment_();
            // Carries the builder's arguments into the new fragment.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
