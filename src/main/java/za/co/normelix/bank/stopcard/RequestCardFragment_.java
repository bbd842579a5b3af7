/*
 * Binds RequestCardFragment to its layout through the AndroidAnnotations view-notification API.
 * onCreate registers this fragment as a listener on its own notifier. onCreateView inflates
 * fragment_request_card unless the superclass already supplies a view. onViewCreated then fires
 * the notifier, and onViewChanged looks up the three text views, attaches the two click handlers
 * and finally calls initialize. onDestroyView drops the root and view references, so this sequence
 * repeats, with fresh views and a fresh request, whenever the view is recreated.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

//Request Card Screen
public final class RequestCardFragment_ extends RequestCardFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private View rootView;

    /**
     * The builder creates the subclass and attaches the builder's argument bundle. Callers get it
     * back typed as the base class and set its package fields, such as cardRequest, directly.
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RequestCardFragment> {
        public RequestCardFragment build() {
            RequestCardFragment_ fragment_ = new RequestCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes annotationHelper the current notifier and returns the previous
        // one, so the registration below lands on this fragment's own helper. Restoring the
        // previous notifier after super.onCreate leaves the shared current notifier as it was.
        OnViewChangedNotifier viewInjector = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before onCreateView or after onDestroyView; onViewChanged checks for null
        // before attaching click handlers.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // The base Fragment returns null here unless it was given a layout id, so the inflate
        // below normally supplies the view. attachToRoot is false because the fragment manager
        // adds the view to the container itself.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_request_card, container, false);
        }

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these releases the old view hierarchy. Until the next onViewChanged, the view
        // fields read as null.
        rootView = null;
        pickUpStoreView = null;
        agentRequestView = null;
        pleaseNoteView = null;
    }

    @Override
    public void onViewChanged(HasViews views) {
        pickUpStoreView = (TextView) views.internalFindViewById(R.id.textViewPickUpHelloStore);
        agentRequestView = (TextView) views.internalFindViewById(R.id.textViewRequestAnAgent);
        pleaseNoteView = (TextView) views.internalFindViewById(R.id.textViewPleaseNote);
        View view_pickUpStore = pickUpStoreView;
        if (view_pickUpStore != null) {
            view_pickUpStore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the store row leads to CardLocationPickUpFragment.
                    RequestCardFragment_.this.onPickUpStore();
                }
            });
        }
        View view_requestAgent = agentRequestView;
        if (view_requestAgent != null) {
            view_requestAgent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Clicking the agent row leads to the province list.
                    RequestCardFragment_.this.onRequestAnAgent();
                }
            });
        }
        // Called last so that initialize finds pleaseNoteView already bound.
        RequestCardFragment_.this.initialize();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is already set by onCreateView here, so lookups through internalFindViewById find the views.
        annotationHelper.notifyViewChanged(this);
    }

}
