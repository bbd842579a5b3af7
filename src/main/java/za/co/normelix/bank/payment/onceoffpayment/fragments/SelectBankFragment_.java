/*
 * Inflates fragment_select_bank and binds SelectBankFragment's view fields through the
 * androidannotations view notifier. onCreate registers this fragment with its own
 * OnViewChangedNotifier and then restores the previous one. onViewCreated fires that notifier, so
 * onViewChanged looks up the list and search field and calls setupViews each time a view is
 * created. onDestroyView clears the bound fields, and FragmentBuilder_ creates this subclass,
 * which is how newInstance gets its instance.
 */
package za.co.normelix.bank.payment.onceoffpayment.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class SelectBankFragment_
    extends SelectBankFragment
    implements HasViews, OnViewChangedListener
{

    private View rootView;
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews finder) {
        recyclerView = ((RecyclerView) finder.internalFindViewById(R.id.recyclerViewBankList));
        Button retryButton = ((Button) finder.internalFindViewById(R.id.btnRetry));
        searchEditText = ((EditText) finder.internalFindViewById(R.id.editTextSearchRecipientBank));
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView or after onDestroyView there is no root view, so lookups return
        // null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The notifier is swapped only for the duration of super.onCreate, so the registration
        // lands on this fragment's own injector.
        OnViewChangedNotifier previousInjector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousInjector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view returned by the superclass is kept; the bank list layout is inflated only when it
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_select_bank, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView = null;
        recyclerView = null;
        searchEditText = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    /**
     * A builder for creating this fragment.
     */
    public static class FragmentBuilder_
        extends FragmentBuilder<SelectBankFragment_.FragmentBuilder_, SelectBankFragment>
    {


        @Override
        public SelectBankFragment build() {
            SelectBankFragment_ fragment_ = new SelectBankFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
