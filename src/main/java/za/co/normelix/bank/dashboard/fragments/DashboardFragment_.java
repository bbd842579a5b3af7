/*
 * Subclass that inflates the dashboard layout, binds its two RecyclerViews and then calls
 * initViews. onCreate registers this fragment with a private OnViewChangedNotifier. onViewCreated
 * fires that notifier, so onViewChanged binds the views before the base onViewCreated runs, and
 * onDestroyView drops every view reference. FragmentBuilder_ is how newInstance creates instances
 * of this class.
 */
package za.co.normelix.bank.dashboard.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class DashboardFragment_ extends DashboardFragment implements HasViews, OnViewChangedListener {
    private View rootView_;
    /**
     * Notifier that onCreate registers this fragment with and onViewCreated fires.
     */
    private final OnViewChangedNotifier injector_ = new OnViewChangedNotifier();
    
    @Override
    public View onCreateView(final LayoutInflater inflater_, final ViewGroup container_, final Bundle savedInstanceState_) {
        // The base class's view is used when it has one; the layout is inflated only when it
        // returns null.
        rootView_ = super.onCreateView(inflater_, container_, savedInstanceState_);
        if (rootView_ == null) {
            rootView_ = inflater_.inflate(R.layout.fragment_dashboard_layout, container_, false);
        }
        return rootView_;
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Returns null before a view exists or after onDestroyView.
        if (rootView_ == null) {
            return null;
        }
        return ((T) rootView_.findViewById(id));
    }

    @Override
    public void onViewCreated(final View view_, final Bundle savedInstanceState_) {
        // The views are bound before BaseFragment's onViewCreated runs initViews, which uses them.
        injector_.notifyViewChanged(this);
        super.onViewCreated(view_, savedInstanceState_);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes injector_ the current notifier just long enough to register this fragment, then
        // restores the previous one.
        OnViewChangedNotifier previousInjector_ = OnViewChangedNotifier.replaceNotifier(injector_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector_);
    }

    @Override
    public void onDestroyView() {
        // Nulls the views so the destroyed hierarchy is not held while the fragment instance lives
        // on.
        super.onDestroyView();
        rootView_ = null;
        balanceRecyclerView = null;
        layoutRecyclerView = null;
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Both lists must be bound before initViews, which configures layoutRecyclerView.
        balanceRecyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerViewBalance));
        layoutRecyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerViewLayout));
        initViews();
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<DashboardFragment_.FragmentBuilder_, DashboardFragment>
    {

        /**
         * Returns this subclass typed as the base class, carrying the builder's arguments.
         */
        public DashboardFragment build() {
            DashboardFragment_ fragment_ = new DashboardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
