/*
 * Subclass of CardDashboardFragment that builds the card dashboard view and turns its change-PIN
 * and stop-card tiles into links to DetailActivity. onCreate registers this fragment with its own
 * notifier. onCreateView supplies the root view, and onViewCreated fires the notifier so that
 * onViewChanged can look up views through internalFindViewById. onDestroyView drops the view
 * references, and FragmentBuilder_ creates instances with an arguments bundle.
 */
package za.co.normelix.bank.stopcard;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.bankmodule.R;

import za.co.normelix.bank.DashboardActivity;
import za.co.normelix.bank.details.DetailActivity;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class CardDashboardFragment_
    extends CardDashboardFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Holds the listener registered in onCreate. Its notifyViewChanged call in onViewCreated is
     * what invokes onViewChanged on this fragment.
     */
    private final OnViewChangedNotifier injectionHelper_ = new OnViewChangedNotifier();
    /**
     * The inflated root. It is null before onCreateView and after onDestroyView, and during those
     * windows internalFindViewById returns null.
     */
    private View rootView;

    @Override
    public void onViewChanged(HasViews viewFinder) {
        // This runs from onViewCreated, so rootView is already set. If the layout lacks an id, the
        // field stays null and that tile's listener is skipped.
        changeCardPinLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.constraintLayoutChangeCardPin));
        stopCardLayout = ((ConstraintLayout) viewFinder.internalFindViewById(R.id.constraintLayoutStopCard));
        if (changeCardPinLayout!= null) {
            changeCardPinLayout.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    Fragment cardDashboardFragment = CardDashboardFragment_.this;
                    // The host is checked at tap time, not when the fragment attaches. Under any
                    // host other than DashboardActivity, a tap throws a RuntimeException.
                    if (cardDashboardFragment.getActivity() instanceof DashboardActivity) {

                        DashboardActivity activity = ((DashboardActivity) cardDashboardFragment.getActivity());
                        Intent intent = new Intent(activity, DetailActivity.class);
                        // The two tiles differ only in this extra value: 7 here and 8 for the
                        // stop-card tile.
                        intent.putExtra("DasboardFragmentID", 7);
                        activity.startActivity(intent);
                    } else {
                        throw new RuntimeException("Need to launched in MainActivity Only");
                    }
                }
            });
        }
        if (stopCardLayout!= null) {
            stopCardLayout.setOnClickListener(new View.OnClickListener() {


                @SuppressWarnings("unchecked")
                public void onClick(View view) {
                    Fragment cardDashboardFragment = CardDashboardFragment_.this;
                    if (cardDashboardFragment.getActivity() instanceof DashboardActivity) {

                        DashboardActivity activity = ((DashboardActivity) cardDashboardFragment.getActivity());
                        Intent intent = new Intent(activity, DetailActivity.class);
                        intent.putExtra("DasboardFragmentID", 8);
                        activity.startActivity(intent);
                    } else {
                        throw new RuntimeException("Need to launched in MainActivity Only");
                    }
                }
            });
        }
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.card_title);
        // The title and the options-menu request are repeated each time a new view is bound. The
        // line above needs the host to be an AppCompatActivity with a support action bar.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // replaceNotifier makes injectionHelper_ current, so the next line registers this fragment
        // with it. The previous notifier is put back after super.onCreate, so the swap lasts only
        // for this call.
        OnViewChangedNotifier orig_ = OnViewChangedNotifier.replaceNotifier(injectionHelper_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(orig_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass takes priority. Only when it returns null is the card
        // dashboard layout inflated, without attaching it to the container.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_card_dashboard, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // The view references are cleared after super so none outlives the view. internalFindViewById() returns null
        // until a new view is created.
        super.onDestroyView();
        rootView = null;
        changeCardPinLayout = null;
        stopCardLayout = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // View binding happens here, once the view exists, by calling back onViewChanged through
        // the notifier.
        injectionHelper_.notifyViewChanged(this);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // With no view, lookups give null instead of throwing. This covers calls before
        // onCreateView and after onDestroyView.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<CardDashboardFragment_.FragmentBuilder_, CardDashboardFragment>
    {


        /**
         * Returns this view-binding subclass, with the builder's argument bundle attached.
         */
        public CardDashboardFragment build() {
            CardDashboardFragment_ fragment_ = new CardDashboardFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
