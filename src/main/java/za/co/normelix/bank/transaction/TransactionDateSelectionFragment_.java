/*
 * Binds the layout's views to the parent fragment's fields and starts its setup. onCreate
 * temporarily installs this fragment's notifier and registers it as listener; onCreateView
 * inflates the layout unless the superclass supplies a view and keeps it as rootView;
 * onViewCreated then fires the notifier, whose callback onViewChanged looks up each view and calls
 * setupViews. onDestroyView clears rootView and every bound field, and FragmentBuilder_ creates
 * instances carrying their arguments.
 */
package za.co.normelix.bank.transaction;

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

public final class TransactionDateSelectionFragment_ extends TransactionDateSelectionFragment implements HasViews, OnViewChangedListener {
    private View rootView;
    private final OnViewChangedNotifier viewHelper = new OnViewChangedNotifier();

    public TransactionDateSelectionFragment_() {
    }

    /**
     * Runs only after the root view exists; all eight view fields are assigned before setupViews,
     * which relies on every one of them.
     */
    public void onViewChanged(HasViews finder) {
        this.fromDateLayout = (ConstraintLayout)finder.internalFindViewById(R.id.fragment_transaction_date_selection_from_layout);
        this.toDateLayout = (ConstraintLayout)finder.internalFindViewById(R.id.fragment_transaction_date_selection_to_layout);
        this.fromDateText = (TextView)finder.internalFindViewById(R.id.fragment_transaction_date_selection_tv_from_date_desc);
        this.toDateText = (TextView)finder.internalFindViewById(R.id.fragment_transaction_date_selection_tv_to_date_desc);
        this.applyButton = (Button)finder.internalFindViewById(R.id.fragment_transaction_date_selection_bt_apply_dates);
        this.clearButton = (Button)finder.internalFindViewById(R.id.fragment_transaction_date_selection_bt_clear_filter);
        this.headerText = (TextView)finder.internalFindViewById(R.id.fragment_transaction_date_selection_header);
        this.toDateLabel = (TextView)finder.internalFindViewById(R.id.fragment_transaction_date_selection_tv_to_date);
        this.setupViews();
    }

    /**
     * Returns null while no root view is held, that is before onCreateView or after onDestroyView.
     */
    public <T extends View> T internalFindViewById(int id) {
        return this.rootView == null?null:this.rootView.findViewById(id);
    }

    public void onCreate(Bundle savedInstanceState) {
        // The notifier swap covers only the registration and super.onCreate, then the previous
        // notifier is restored so other listeners elsewhere are unaffected.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(this.viewHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // A view from the superclass takes priority; the date selection layout is inflated only
        // when none is returned.
        if(view == null) {
            view = inflater.inflate(R.layout.fragment_transaction_date_slection, container, false);
        }

        this.rootView = view;
        return view;
    }

    public void onDestroyView() {
        super.onDestroyView();
        // Nulled so the fragment holds no views after teardown; the next onCreateView and
        // onViewChanged bind them again.
        this.rootView = null;
        this.fromDateLayout = null;
        this.toDateLayout = null;
        this.fromDateText = null;
        this.toDateText = null;
        this.applyButton = null;
        this.clearButton = null;
        this.headerText = null;
        this.toDateLabel = null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.viewHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_ extends FragmentBuilder<TransactionDateSelectionFragment_.FragmentBuilder_, TransactionDateSelectionFragment> {
        public FragmentBuilder_() {
        }

        /**
         * The arguments passed through here are what setupViews reads, so callers need to supply
         * "is_from".
         */
        public TransactionDateSelectionFragment build() {
            TransactionDateSelectionFragment_ fragment_ = new TransactionDateSelectionFragment_();
            fragment_.setArguments(this.args);
            return fragment_;
        }
    }
}
