/*
 * Shows the result screen after a stop or replace-card request, adding view binding, lifecycle
 * hooks and a builder to StopCardSuccessFragment. Both the message and the OK action depend on the
 * method string held by the ReplaceCardFlowHelper singleton. For a stop, the screen says the card
 * was stopped and OK opens the request-card screen. For any other method, one of two string
 * resources is shown and OK finishes the activity. Binding follows the same order as the sibling
 * screens: register in onCreate, fire from onViewCreated, clear in onDestroyView.
 */
package za.co.normelix.bank.stopcard;

import android.content.res.Resources;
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

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.utils.ReplaceCardFlowHelper;

public final class StopCardSuccessFragment_
    extends StopCardSuccessFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root from onCreateView; lookups return null while it is unset.
     */
    private View rootView_;

    /**
     * Made current during onCreate so this fragment registers on it, then fired from
     * onViewCreated.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews hasViews) {
        successMessageView = ((TextView) hasViews.internalFindViewById(R.id.textViewSuccessMessage));
        okButton = ((Button) hasViews.internalFindViewById(R.id.buttonOk));
        {
            View buttonTapped = okButton;
            if (buttonTapped!= null) {
                buttonTapped.setOnClickListener(new View.OnClickListener() {


                    @Override
                    public void onClick(View view) {
                        // The match is case-insensitive, so "stop card" also matches; the method
                        // string must be non-null or this call throws.
                        if (ReplaceCardFlowHelper.getInstance().getReplaceCardMethod().equalsIgnoreCase("Stop Card")) {
                            ((BaseActivity) getActivity())
                                    .showFragment(new RequestCardFragment_.FragmentBuilder_().build(), "RequestCardFragment");
                        } else {
                            // Any method other than a stop ends the whole activity rather than
                            // popping one fragment.
                            getActivity().finish();
                        }
                    }

                });
            }
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        // Three-way choice on the same method string: e.g. "STOP CARD" gives the literal stopped
        // message, the store method gives card_request_hp_success_msg, and any other value falls
        // through to card_request_agent_success_msg.
        if (ReplaceCardFlowHelper.getInstance().getReplaceCardMethod().equalsIgnoreCase("Stop Card")) {
            successMessageView.setText("Your card was successfully stopped");
        } else if (ReplaceCardFlowHelper.getInstance().getReplaceCardMethod().equalsIgnoreCase("Hello Paisa Store")) {
            // Stays empty when cardRequestInfo is null.
            String cardPickUpLocation = "";
            if (cardRequestInfo != null) {
                cardPickUpLocation = cardRequestInfo.getCardPickUpLocation();
            }
            Resources res = getResources();
            String msg = res.getString(R.string.card_request_hp_success_msg);
            successMessageView.setText(msg);
        } else {
            successMessageView.setText(getResources().getString(R.string.card_request_agent_success_msg));
        }
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null instead of throwing when no view is attached.
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swap, register, run the parent's onCreate, restore; the restore keeps later
        // registrations off this fragment's notifier.
        OnViewChangedNotifier previousViewInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates its own layout only when the parent supplies no view.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_stop_card_success, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the view fields lets the old view tree be freed; the next onViewChanged rebinds
        // them.
        rootView_ = null;
        successMessageView = null;
        okButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after rootView_ is set, so the lookups in onViewChanged find views.
        viewInjector.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<StopCardSuccessFragment_.FragmentBuilder_, StopCardSuccessFragment>
    {


        @Override
        public StopCardSuccessFragment build() {
            StopCardSuccessFragment_ fragment_ = new StopCardSuccessFragment_();
            // Builder arguments become the fragment's arguments.
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
