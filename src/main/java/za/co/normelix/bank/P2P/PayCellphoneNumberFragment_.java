/*
 * Subclass of PayCellphoneNumberFragment that binds its views and the pay button's click through
 * AndroidAnnotations' OnViewChangedNotifier. onCreate registers this fragment with its own
 * notifier, and onCreateView inflates fragment_pay_cellphone_number when the parent supplies no
 * view. onViewCreated then triggers onViewChanged, which looks up each view by id before calling
 * setupView, so setupView runs with views already bound. onDestroyView drops the root view and
 * every view reference.
 */
package za.co.normelix.bank.P2P;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

public final class PayCellphoneNumberFragment_
		extends PayCellphoneNumberFragment
		implements HasViews, OnViewChangedListener {

	/**
	 * Notifier owned by this instance, so onViewChanged is called only for this fragment's views.
	 */
	private final OnViewChangedNotifier helper = new OnViewChangedNotifier();
	private View rootView;

	@Override
	public void onViewChanged(HasViews finder) {
		payButton = finder.internalFindViewById(R.id.buttonPay);
		amountField = finder.internalFindViewById(R.id.editTextAmount);
		recipientDescriptionField = finder.internalFindViewById(R.id.editTextRecipientDescription);
		statementDescriptionField = finder.internalFindViewById(R.id.editTextStatementDescription);
		recipientCellphoneField = finder.internalFindViewById(R.id.editTextRecipientCellphoneNumber);
		amountErrorView = finder.internalFindViewById(R.id.textViewAmountErrorMessage);
		balanceView = finder.internalFindViewById(R.id.textViewAmount);
		accountNumberView = finder.internalFindViewById(R.id.textViewIndividualAccountNumber);
		accountTitleView = finder.internalFindViewById(R.id.textViewAccountTitle);
		toPayLabel = finder.internalFindViewById(R.id.textViewToPay);
		errorView = finder.internalFindViewById(R.id.textViewErrorMessage);
		accountTypesLayout = finder.internalFindViewById(R.id.constraintLayoutAccountTypes);
		lastUpdatedView = finder.internalFindViewById(R.id.textViewLastUpdatedTime);
		accountTypesList = finder.internalFindViewById(R.id.recyclerViewAccountType);
		if (payButton != null) {
			payButton.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
									PayCellphoneNumberFragment_.this.onConfirmClicked();
						}
					});
		}
		// Runs after every lookup above, because setupView uses these fields directly.
		setupView();
	}



	@Override
	public <T extends View> T internalFindViewById(int id) {
		// Returns null before onCreateView and after onDestroyView, when no root view is held.
		if (rootView == null) {
			return null;
		}
		return rootView.findViewById(id);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The helper is swapped in so the registration below targets it, and the previous notifier
		// is restored after super.onCreate.
		OnViewChangedNotifier previousContextInjector = OnViewChangedNotifier.replaceNotifier(helper);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousContextInjector);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		// A view from the parent takes priority; the layout is inflated only when it returns null.
		rootView = super.onCreateView(inflater, container, savedInstanceState);
		if (rootView == null) {
			rootView = inflater.inflate(R.layout.fragment_pay_cellphone_number, container, false);
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Clears every view reference so none outlives the destroyed view; onViewChanged rebinds
		// them when a new view is created.
		rootView = null;
		payButton = null;
		amountField = null;
		recipientDescriptionField = null;
		statementDescriptionField = null;
		recipientCellphoneField = null;
		amountErrorView = null;
		balanceView = null;
		accountNumberView = null;
		accountTitleView = null;
		toPayLabel = null;
		errorView = null;
		accountTypesLayout = null;
		lastUpdatedView = null;
		accountTypesList = null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		helper.notifyViewChanged(this);
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, PayCellphoneNumberFragment> {

		@Override
		public PayCellphoneNumberFragment build() {
			// Builds this subclass so the binding lifecycle applies; newInstance then replaces the
			// arguments set here.
			PayCellphoneNumberFragment_ fragment = new PayCellphoneNumberFragment_();
			fragment.setArguments(args);
			return fragment;
		}
	}
}
