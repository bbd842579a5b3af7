/*
 * Binds the confirmation screen's views and click handlers onto ConfirmPayCellphoneFragment.
 * onCreate points the view-change notifier at this fragment, and onCreateView inflates the layout
 * when the parent returns no view. onViewCreated then triggers onViewChanged, which looks up the
 * views, wires the edit and confirm buttons and finally calls populateViews. onDestroyView clears
 * the view references so the fragment no longer holds the old layout.
 */
package za.co.normelix.bank.P2P;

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

public final class ConfirmPayCellphoneFragment_ extends ConfirmPayCellphoneFragment implements  HasViews, OnViewChangedListener {
    private View rootView;

    private final OnViewChangedNotifier viewInjector = new OnViewChangedNotifier();


    /**
     * Returns null before a view exists or after onDestroyView, so lookups made then leave the
     * fields null. The cast is unchecked and relies on each id matching the type of the field it
     * is assigned to.
     */
    @Override
    public <T extends View> T internalFindViewById(int id) {
        if (rootView == null) {
            return null;
        }
        return (T) rootView.findViewById(id);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Swaps in this fragment's notifier so the listener registration goes to it, then restores
        // the previous notifier once super.onCreate has run.
        OnViewChangedNotifier previousViewHost = OnViewChangedNotifier.replaceNotifier(this.viewInjector);
        OnViewChangedNotifier.registerOnViewChangedListener(this);
        super.onCreate(savedInstanceState);
        OnViewChangedNotifier.replaceNotifier(previousViewHost);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A view from the parent takes priority; the layout is inflated only when the parent
        // returns null.
        rootView = super.onCreateView(inflater, container, savedInstanceState);
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_confirm_pay_cellphone, container, false);
        }
        return rootView;
    }

    @Override
    public void onDestroyView() {
        // Clearing the fields lets the destroyed views be collected; the next onViewChanged fills
        // them again.
        super.onDestroyView();

        this.rootView = null;
        this.confirmButton = null;
        this.editButton = null;
        this.accountTypeView = null;
        this.balanceView = null;
        this.nameView = null;
        this.cellPhoneView = null;
        this.amountView = null;
        this.typeView = null;
        this.recipientStatementDetailView = null;
        this.myStatementDetailView = null;
        this.recipientStatementView = null;
        this.myStatementView = null;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Fires onViewChanged only after the superclass has set up the view, and rootView is
        // already assigned by then.
        this.viewInjector.notifyViewChanged((HasViews)this);
    }

    @Override
    public void onViewChanged(HasViews viewFinder) {
        confirmButton = viewFinder.internalFindViewById(R.id.buttonConfirm);
        editButton = viewFinder.internalFindViewById(R.id.buttonEdit);
        Button btn = viewFinder.internalFindViewById(R.id.btnRetry);
        accountTypeView = viewFinder.internalFindViewById(R.id.textViewAccountType);
        balanceView = viewFinder.internalFindViewById(R.id.textViewBalance);
        nameView = viewFinder.internalFindViewById(R.id.textViewName);
        cellPhoneView = viewFinder.internalFindViewById(R.id.textViewCellPhoneNumber);
        amountView = viewFinder.internalFindViewById(R.id.textViewAmount);
        typeView = viewFinder.internalFindViewById(R.id.textViewType);
        recipientStatementDetailView = viewFinder.internalFindViewById(R.id.textViewRecipientStatementDetail);
        myStatementDetailView = viewFinder.internalFindViewById(R.id.textViewMyStatementDetail);
        recipientStatementView = viewFinder.internalFindViewById(R.id.textViewRecipientStatement);
        myStatementView = viewFinder.internalFindViewById(R.id.textViewMyStatement);
        ConstraintLayout confirmLayout = viewFinder.internalFindViewById(R.id.confirmInformationLayout);
        // Edit pops the top back-stack entry, which returns to the previous screen.
        Button __view_btn = editButton;
        if (__view_btn != null) {
            __view_btn.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmPayCellphoneFragment_.this.getActivity().getSupportFragmentManager().popBackStack();
                }
            });
        }
        Button __view_btn2 = confirmButton;
        if (__view_btn2 != null) {
            __view_btn2.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ConfirmPayCellphoneFragment_.this.submitPayment();
                }
            });
        }
        // Called last because populateViews writes into the views found above and enables
        // confirmButton.
        ConfirmPayCellphoneFragment_.this.populateViews();
    }

    /**
     * A fragment builder for
     * ({@link ConfirmPayCellphoneFragment}).
     */
    public static class FragmentBuilder_ extends FragmentBuilder<FragmentBuilder_, ConfirmPayCellphoneFragment> {

        /**
         * Creates the binding subclass rather than the parent class and passes on the arguments
         * collected by the builder.
         */
        @Override
        public ConfirmPayCellphoneFragment build() {
            ConfirmPayCellphoneFragment_ fragment = new ConfirmPayCellphoneFragment_();
            fragment.setArguments(args);
            return fragment;
        }
    }
}
