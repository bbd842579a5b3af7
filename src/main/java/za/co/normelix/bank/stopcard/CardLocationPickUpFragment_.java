/*
 * Subclass that inflates the store-list layout and, once the view exists, sets up the RecyclerView
 * and starts loading stores. onCreate registers the fragment with its own notifier, and
 * onViewCreated triggers onViewChanged. Because that callback runs for every new view, each view
 * gets a fresh layout manager, a fresh presenter and a fresh load. onDestroyView clears the root
 * and list references.
 */
package za.co.normelix.bank.stopcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.stopcard.presenter.FetchStoresPresenter;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardLocationPickUpFragment_
    extends CardLocationPickUpFragment
    implements HasViews, OnViewChangedListener
{

    private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
    private View rootView;

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // Runs through the notifier from onViewCreated. The list is used straight after the cast,
        // so the layout must contain this id.
        recyclerView = ((RecyclerView) viewFinder.internalFindViewById(R.id.recyclerViewLocationPickUp));
        // Orientation 1 is vertical, and the false argument means it is not reversed.
        layoutManager = new LinearLayoutManager(getActivity(), 1, false);
        recyclerView.setLayoutManager(layoutManager);
        // The presenter gets this fragment as its FetchStoresView. Loading starts only after the
        // list has its layout manager.
        presenter = new FetchStoresPresenter(this);
        presenter.loadStores();
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The swap makes the registration on the next line target injectionHelper_, and it is
        // undone after super.onCreate.
        OnViewChangedNotifier orig_ = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(orig_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // The store-list layout is inflated only when the superclass supplies no view.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_card_location_pick_up, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        // layoutManager and presenter stay set, and the next onViewChanged replaces them.
        recyclerView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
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
        extends FragmentBuilder<CardLocationPickUpFragment_.FragmentBuilder_, CardLocationPickUpFragment>
    {


        public CardLocationPickUpFragment build() {
            // Returns the view-binding subclass with the builder's arguments attached.
            CardLocationPickUpFragment_ fragment_ = new CardLocationPickUpFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
