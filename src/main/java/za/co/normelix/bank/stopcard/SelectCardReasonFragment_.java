/*
 * Binds SelectCardReasonFragment to its layout through the AndroidAnnotations view-notification
 * API. onCreate temporarily installs this fragment's own notifier so it can register itself as a
 * listener. onCreateView inflates fragment_select_card_reason when the superclass supplies no
 * view. onViewCreated fires the notifier, so onViewChanged looks up the list, both layouts and the
 * retry button, wires the retry click and calls init. onDestroyView nulls those references until
 * the next view creation binds them again.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectCardReasonFragment_ extends SelectCardReasonFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private View rootView;

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, SelectCardReasonFragment> {
        /**
         * Produces the subclass carrying the builder's argument bundle. It is returned as
         * SelectCardReasonFragment.
         */
        public SelectCardReasonFragment build() {
            SelectCardReasonFragment_ fragment_ = new SelectCardReasonFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swapping in annotationHelper directs the registration on the next line to this fragment.
        // The previous notifier is restored after super.onCreate.
        OnViewChangedNotifier viewInjector = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(viewInjector);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null whenever no view exists, which the retry-button null check in onViewChanged
        // handles.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                  Bundle savedInstanceState) {
        // Falls back to inflating the reason layout, not attached to the container, when the
        // superclass returns no view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_select_card_reason, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the presenter callbacks find null layouts until the view is rebuilt.
        rootView = null;
        reasonList = null;
        errorLayout = null;
        contentLayout = null;
        retryButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // rootView is set by this point, so lookups through internalFindViewById find the views.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // Layout ids bind to fields here. contentLayout is the view that showStopCardCodes makes
        // visible.
        reasonList = (RecyclerView) views.internalFindViewById(R.id.recyclerViewStopCardReason);
        errorLayout = (ConstraintLayout) views.internalFindViewById(R.id.errorLayout);
        contentLayout = (ConstraintLayout) views.internalFindViewById(R.id.constraintLayoutStopCard);
        retryButton = (Button) views.internalFindViewById(R.id.btnRetry);
        View view_btnRetry = retryButton;
        // The click is wired only if the layout contains btnRetry.
        if (view_btnRetry != null) {
            view_btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SelectCardReasonFragment_.this.onRetryButtonClick();
                }
            });
        }
        // Runs after reasonList is bound, because init sets its layout manager.
        SelectCardReasonFragment_.this.init();
    }

}
