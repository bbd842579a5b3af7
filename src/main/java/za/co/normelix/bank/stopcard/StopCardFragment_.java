/*
 * Binds StopCardFragment to its layout through the AndroidAnnotations view-notification API.
 * onCreate registers the fragment with its private notifier. onCreateView supplies
 * fragment_stop_card if the superclass gives no view. onViewCreated triggers onViewChanged, which
 * finds the No and Yes buttons, connects them to backToCardDashboard and onYesApproved, and then
 * runs init. onDestroyView clears the root and both button references, and each new view repeats
 * the binding.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class StopCardFragment_ extends StopCardFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private View rootView;

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, StopCardFragment> {
        /**
         * Creates the subclass with the builder's arguments. StopCardFragment.onYesApproved uses
         * the matching builder of StopCardReasonFragment_ in the same way.
         */
        public StopCardFragment build() {
            StopCardFragment_ fragment_ = new StopCardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The listener must be registered while annotationHelper is the current notifier. The
        // previous notifier is restored after super.onCreate.
        OnViewChangedNotifier viewInjector = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(viewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Gives null when no view is present. Each button handler is attached only after a null
        // check.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // The superclass view wins if there is one. Otherwise fragment_stop_card is inflated, and
        // the fragment manager attaches it.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_stop_card, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releasing the buttons here stops their click listeners from keeping the old views
        // reachable through this fragment.
        rootView = null;
        noButton = null;
        yesButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is already set by this point, so the lookups in onViewChanged can find the
        // buttons.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        noButton = (Button) views.internalFindViewById(R.id.buttonNo);
        yesButton = (Button) views.internalFindViewById(R.id.buttonYes);
        View view_noButton = noButton;
        if (view_noButton != null) {
            view_noButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // No leaves the confirmation without stopping the card.
                    StopCardFragment_.this.backToCardDashboard();
                }
            });
        }
        View view_yesButton = yesButton;
        if (view_yesButton != null) {
            view_yesButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Yes moves on to the reason screen.
                    StopCardFragment_.this.onYesApproved();
                }
            });
        }
        // Called after both buttons are wired. init itself touches only the action bar, the menu
        // and analytics.
        StopCardFragment_.this.init();
    }

}
