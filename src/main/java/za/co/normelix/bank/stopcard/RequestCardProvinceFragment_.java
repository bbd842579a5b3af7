/*
 * Binds RequestCardProvinceFragment to its layout through the AndroidAnnotations view-notification
 * API. onCreate registers this fragment on its private notifier. onCreateView inflates
 * fragment_request_card_province when the superclass gives no view. onViewCreated fires the
 * notifier, so onViewChanged looks up the list, both layouts, the retry button and the search
 * field, wires the retry click and then calls init. onDestroyView clears every one of those
 * references, and the next onViewCreated rebinds them and runs init again.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class RequestCardProvinceFragment_ extends RequestCardProvinceFragment implements HasViews, OnViewChangedListener {
    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Yields null outside the window between onCreateView and onDestroyView.
        return rootView == null ? null : (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The previous notifier is held temporarily so the listener registration goes to
        // annotationHelper. The previous notifier is put back once super.onCreate returns.
        OnViewChangedNotifier viewInjector = OnViewChangedNotifier.replaceNotifier(annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);

        OnViewChangedNotifier.replaceNotifier(viewInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The superclass view is used if it has one. Otherwise the province layout is inflated
        // without attaching it, and the fragment manager inserts it into the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);

        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_request_card_province, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping these stops the fragment from keeping a destroyed view hierarchy. Presenter
        // callbacks arriving now would find null layouts.
        rootView = null;
        provinceList = null;
        errorLayout = null;
        contentLayout = null;
        retryButton = null;
        searchField = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs after onCreateView has set rootView, so view lookups through internalFindViewById succeed.
        annotationHelper.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews views) {
        // The ids map fields to views in the province layout. Any missing id leaves its field
        // null.
        provinceList = (RecyclerView) views.internalFindViewById(R.id.recyclerViewProvinceList);
        errorLayout = (ConstraintLayout) views.internalFindViewById(R.id.errorLayout);
        contentLayout = (ConstraintLayout) views.internalFindViewById(R.id.provinceListLayout);
        retryButton = (Button) views.internalFindViewById(R.id.btnRetry);
        searchField = (EditText) views.internalFindViewById(R.id.editTextSearchProvince);
        // The retry handler is attached only when the button exists in the layout.
        View view_btnRetry = retryButton;
        if (view_btnRetry != null) {
            view_btnRetry.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    RequestCardProvinceFragment_.this.onRetryButtonClick();
                }
            });
        }

        // Must come after every field is assigned, because init uses searchField and provinceList
        // straight away.
        RequestCardProvinceFragment_.this.init();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, RequestCardProvinceFragment> {
        /**
         * Returns the subclass as the base type with the builder's arguments attached. The caller
         * then sets cardRequestInfo before showing it.
         */
        public RequestCardProvinceFragment build() {
            RequestCardProvinceFragment_ fragment_ = new RequestCardProvinceFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
