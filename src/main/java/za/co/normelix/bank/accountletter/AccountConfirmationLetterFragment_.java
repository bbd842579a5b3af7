/*
 * Binds the account confirmation letter screen's views, inflated from
 * fragment_account_confirmation_letter, and runs the fragment's setup once they are in place. In
 * onCreate this instance registers itself on its own OnViewChangedNotifier; onCreateView provides
 * the root view, and onViewCreated fires the notifier, which calls onViewChanged to look up each
 * view, wire the request button to sendRequest and call setupViews. onDestroyView clears the view
 * references, and FragmentBuilder_ creates this subclass with its arguments.
 */
package za.co.normelix.bank.accountletter;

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

public final class AccountConfirmationLetterFragment_
        extends AccountConfirmationLetterFragment
        implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews vf) {
        this.recyclerView = vf.internalFindViewById(R.id.recyclerViewAccounts);
        TextView confirmationLetterText = vf.internalFindViewById(R.id.textViewGetConfirmationLetter);
        this.emailField = vf.internalFindViewById(R.id.editTextEmailAddress);
        this.errorText = vf.internalFindViewById(R.id.textViewErrorMessage);
        this.requestButton = vf.internalFindViewById(R.id.buttonRequest);
        this.containerLayout = vf.internalFindViewById(R.id.emailContainer);
        // internalFindViewById returns null when there is no root view, so a button may be missing.
        if (requestButton != null) {
            requestButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // sendRequest still checks that no error is shown before calling the
                    // presenter.
                    AccountConfirmationLetterFragment_.this.sendRequest();
                }
            });
        }

        // Called after the fields above are assigned, because setupViews uses them; it runs again
        // for each new view, building a fresh adapter and watcher.
        setupViews();
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Before onCreateView and after onDestroyView there is no root view, so every lookup
        // yields null.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The static current notifier is swapped for this fragment's own during super.onCreate and
        // then restored, so the registration below lands on annotationHelper.
        OnViewChangedNotifier previousAnnotationHelper = OnViewChangedNotifier
                .replaceNotifier(this.annotationHelper);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier
                .replaceNotifier(previousAnnotationHelper);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            // Inflated with attachToRoot false, since the fragment manager adds the returned view
            // to the container.
            rootView = inflater.inflate(R.layout.fragment_account_confirmation_letter, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References to the old view tree are dropped here. They are assigned again the next time
        // onViewChanged runs.
        rootView = null;

        this.recyclerView = null;

        this.emailField = null;

        this.errorText = null;

        this.requestButton = null;
        this.containerLayout = null;

    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Triggers onViewChanged on this fragment now that rootView is set and lookups succeed.
        this.annotationHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
            extends FragmentBuilder<AccountConfirmationLetterFragment_.FragmentBuilder_, AccountConfirmationLetterFragment> {

        /**
         * Builds this subclass, not the base fragment, so the view binding and button wiring
         * apply.
         */
        public AccountConfirmationLetterFragment build() {
            AccountConfirmationLetterFragment_ fragment_ = new AccountConfirmationLetterFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
