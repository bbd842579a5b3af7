/*
 * AndroidAnnotations subclass that inflates fragment_account_detail, binds its views into the
 * parent's fields, wires the done and share buttons, then calls updateViews. Binding runs through
 * an OnViewChangedNotifier: this fragment registers itself as a listener during onCreate, and
 * onViewCreated fires the notification once the root view exists. onDestroyView drops the root
 * view and every bound field. Instances are built through FragmentBuilder_.
 */
package za.co.normelix.bank.accountdetail;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class AccountDetailFragment_ extends AccountDetailFragment
    implements HasViews, OnViewChangedListener
{

    /**
     * Root of the inflated layout; it is null before onCreateView and after onDestroyView, and
     * lookups then return null.
     */
    private View rootView_;

    private final OnViewChangedNotifier viewBinder_ = new OnViewChangedNotifier();

    /**
     * Runs once the view exists; the fields are bound before updateViews so that it can write to
     * them.
     */
    @Override
    public void onViewChanged(final HasViews finder) {
        this.accNumberView = finder.internalFindViewById(R.id.textViewAccNumber);
        this.bankNameView = finder.internalFindViewById(R.id.textViewBank);
        this.branchCodeView = finder.internalFindViewById(R.id.textViewBranchCode);
        this.accountTypeView = finder.internalFindViewById(R.id.textViewAccountType);
        this.accountHolderView = finder.internalFindViewById(R.id.textViewName);
        this.doneButton = finder.internalFindViewById(R.id.buttonDone);
        this.shareButton = finder.internalFindViewById(R.id.btnShareAccountDetails);
        if (doneButton!= null) {
            doneButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The done button performs the activity's back action.
                    AccountDetailFragment_.this.getActivity().onBackPressed();
                }
            });
        }
        if (shareButton!= null) {
            shareButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountDetailFragment_.this.shareAccountDetails();
                }
            });
        }
        // Runs on every view creation, so the details are refreshed each time the fragment's view
        // is recreated.
        updateViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView_ == null) {
            return null;
        }
        return rootView_.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier only while super.onCreate runs, so the registration
        // lands on viewBinder_. The previous notifier is then restored for the code that was using
        // it.
        OnViewChangedNotifier previousViewBinder_ = OnViewChangedNotifier.replaceNotifier(viewBinder_);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewBinder_);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Uses the superclass view if it made one; otherwise inflates the layout without attaching
        // it to the container.
        rootView_ = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView_ == null) {
            rootView_ = inflater.inflate(R.layout.fragment_account_detail, container, false);
        }
        return rootView_;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        rootView_ = null;
        this.accNumberView = null;
        this.bankNameView = null;
        this.branchCodeView = null;
        this.accountTypeView = null;
        this.accountHolderView = null;
        this.doneButton = null;
        this.shareButton = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged after the parent's onViewCreated, when rootView_ is already set.
        viewBinder_.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
        extends FragmentBuilder<AccountDetailFragment_.FragmentBuilder_, AccountDetailFragment>
    {


        /**
         * Gives the arguments collected by the builder to a new instance of this subclass.
         */
        public AccountDetailFragment build() {
            AccountDetailFragment_ fragment_ = new AccountDetailFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }

    }

}
