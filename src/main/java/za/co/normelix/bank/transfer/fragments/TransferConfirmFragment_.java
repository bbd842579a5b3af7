/*
 * Subclass of TransferConfirmFragment that inflates the confirm-screen layout, binds its buttons
 * and text views and wires their clicks. During onCreate it routes listener registration to its
 * own notifier. onViewCreated then fires that notifier, which calls onViewChanged to look up each
 * view and finish with initViews. onDestroyView clears every bound reference, and FragmentBuilder_
 * creates instances of this subclass with their arguments.
 */
package za.co.normelix.bank.transfer.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.normelix.HelloFinSurv.bankmodule.R;
import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class TransferConfirmFragment_ extends TransferConfirmFragment implements HasViews, OnViewChangedListener {
    private View rootView;

    /**
     * Collects the listeners registered while onCreate runs; firing it in onViewCreated starts the
     * view binding.
     */
    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();

    @Override
    @SuppressWarnings("unchecked")
    public <T extends View> T internalFindViewById(int id) {
        // Lookups made before onCreateView or after onDestroyView find nothing and return null.
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The current notifier is swapped out so that the registration below lands in
        // viewInjector. It is then restored, so other components keep their own notifier.
        OnViewChangedNotifier injector = OnViewChangedNotifier.replaceNotifier(viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(injector);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        // A superclass that returns null has left inflation to this class.
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_transfer_confirm_screen, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the references lets the old view hierarchy be released; they are bound again on
        // the next onViewCreated.
        rootView = null;
        buttonEdit = null;
        buttonConfirm = null;
        textViewAmountDetails = null;
        textViewFromAccountDetails = null;
        textViewToAccountDetails = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewInjector.notifyViewChanged(this);
    }

    @Override
    public void onViewChanged(HasViews finder) {
        // Each lookup can yield null if the layout lacks that id, hence the null checks before
        // attaching listeners.
        this.buttonEdit = (Button) finder.internalFindViewById(R.id.buttonEdit);
        this.buttonConfirm = (Button) finder.internalFindViewById(R.id.buttonConfirm);
        this.textViewAmountDetails = (TextView) finder.internalFindViewById(R.id.textViewAmountDetails);
        this.textViewFromAccountDetails = (TextView) finder.internalFindViewById(R.id.textViewFromAccountDetails);
        this.textViewToAccountDetails = (TextView) finder.internalFindViewById(R.id.textViewToAccountDetails);
        if (buttonEdit != null) {
            buttonEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Edit goes back by popping the back stack to the screen that pushed this one;
                    // getActivity must be non-null when the button is clicked.
                    getActivity().getSupportFragmentManager().popBackStack();
                }
            });
        }
        if (buttonConfirm != null) {
            buttonConfirm.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    confirmTransfer();
                }
            });
        }
        // Runs last, so initViews can rely on all five views being bound.
        initViews();
    }

    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, TransferConfirmFragment> {
        public TransferConfirmFragment build() {
            TransferConfirmFragment_ fragment_ = new TransferConfirmFragment_();
            // args is the builder's bundle; it is attached before the fragment is returned.
            fragment_.setArguments(args);
            return fragment_;
        }
    }
}
