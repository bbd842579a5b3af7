/*
 * Shows a success message screen for the account confirmation letter: it inflates
 * success_layout_bank, hides the action bar, sets the account_confirmation_success text and makes
 * the OK button finish the host activity. It follows the same sequence as
 * AccountConfirmationLetterFragment_: registration on its own notifier in onCreate, the root view
 * in onCreateView, binding in onViewChanged fired from onViewCreated, and cleanup in
 * onDestroyView.
 */
package za.co.normelix.bank.accountletter;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class BankConfirmationSuccessFragment_
extends BankConfirmationSuccessFragment
implements HasViews, OnViewChangedListener {

    private View rootView;

    private final OnViewChangedNotifier annotationHelper = new OnViewChangedNotifier();

    @Override
    public void onViewChanged(HasViews vf) {
        this.successMessageText = ((TextView) vf.internalFindViewById(R.id.textViewSuccessMessage));
        this.okButton = ((Button) vf.internalFindViewById(R.id.buttonOk));
        if (okButton != null) {
            okButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Closes the host activity and every fragment in it, not just this screen.
                    BankConfirmationSuccessFragment_.this.getActivity().finish();
                }
            });
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().hide();

        /*
         * set the success message
         */
        String message = getString(R.string.account_confirmation_success);
        // This depends on onViewChanged having found textViewSuccessMessage. internalFindViewById returns null when the root
        // view is gone.
        successMessageText.setText(message);
    }

    @Override
    public <T extends View> T internalFindViewById(int id) {
        // Null before the view is inflated and after it is destroyed.
        if (rootView == null) {
            return null;
        }
        return ((T) rootView.findViewById(id));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Makes annotationHelper the current notifier while super.onCreate runs, so
        // registerOnViewChangedListener adds this fragment to it; the previous notifier is
        // restored afterwards.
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
            // Used only when the superclass supplies no view of its own; the view is not attached
            // here, as the fragment manager adds it.
            rootView = inflater.inflate(R.layout.success_layout_bank, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing these stops the fragment from holding the destroyed view tree while it stays
        // alive; onViewChanged assigns them again for the next view.
        rootView = null;
        this.successMessageText= null;
        this.okButton= null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs onViewChanged, which binds the views and sets the message, once the root view
        // exists.
        this.annotationHelper.notifyViewChanged(this);
    }

    public static class FragmentBuilder_
    extends FragmentBuilder<BankConfirmationSuccessFragment_.FragmentBuilder_, BankConfirmationSuccessFragment> {

        public BankConfirmationSuccessFragment build() {
            // The subclass is built so that onViewChanged's binding and the OK handler apply. The arguments
            // are taken from the builder.
            BankConfirmationSuccessFragment_ fragment_ = new BankConfirmationSuccessFragment_();
            fragment_.setArguments(args);
            return fragment_;
        }
    }

}
