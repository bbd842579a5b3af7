package za.co.normelix.bank.accountletter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;

import k.a.a.b.c;

public final class AccountConfirmationLetterFragment_
        extends AccountConfirmationLetterFragment
        implements k.a.a.b.a, k.a.a.b.b {

    private View rootView;

    private final c annotationHelper = new c();

    @Override
    public void K0(k.a.a.b.a vf) {
        this.recyclerView = vf.T(R.id.recyclerViewAccounts);
        TextView confirmationLetterText = vf.T(R.id.textViewGetConfirmationLetter);
        this.emailField = vf.T(R.id.editTextEmailAddress);
        this.errorText = vf.T(R.id.textViewErrorMessage);
        this.requestButton = vf.T(R.id.buttonRequest);
        this.containerLayout = vf.T(R.id.emailContainer);
        // T returns null when there is no root view, so a button may be missing.
        if (requestButton != null) {
            requestButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    AccountConfirmationLetterFragment_.this.sendRequest();
                }
            });
        }

        // This must run after the fields above are assigned, because setupViews uses every one of
        // them.
        setupViews();
    }

    @Override
    public <T extends View> T T(int id) {
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The helper returned here is handed back to c.c once super.onCreate returns.
        c previousAnnotationHelper = c
                .c(this.annotationHelper);
        c.b(this);
        super.onCreate(savedInstanceState);
        c
                .c(previousAnnotationHelper);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        // The layout is inflated only if the superclass did not already supply a view.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_account_confirmation_letter, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // References to the old view tree are dropped here. They are assigned again the next time
        // K0 runs.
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
        this.annotationHelper.a(this);
    }

    public static class FragmentBuilder_
            extends k.a.a.a.a<AccountConfirmationLetterFragment_.FragmentBuilder_, AccountConfirmationLetterFragment> {

        public AccountConfirmationLetterFragment a() {
            // The builder returns the subclass, so the view binding and click handling defined in
            // it take effect.
            AccountConfirmationLetterFragment_ fragment_ = new AccountConfirmationLetterFragment_();
            fragment_.setArguments(a);
            return fragment_;
        }
    }

}
