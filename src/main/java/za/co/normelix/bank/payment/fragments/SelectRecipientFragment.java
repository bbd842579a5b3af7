/*
 * Shows the user's saved recipients in a paged, searchable list grouped under letter headers, and
 * passes the tapped recipient on to a details or payment screen. The "is_from" argument picks the
 * toolbar title, the search hint, where the close action pops back to and where a selection goes.
 * Each onResume resets the presenter, empties the list and requests a page. The presenter answers
 * through showBeneficiaries, which appends rows to the beneficiaries field that both the adapter
 * and the search filter read. The loading flag makes fetchBeneficiaries skip a request while one
 * is pending or a search is active.
 */
package za.co.normelix.bank.payment.fragments;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.adapters.RecipientListAdapter;
import za.co.normelix.bank.model.AllBeneficiaryListResponse;
import za.co.normelix.bank.model.Beneficiary;
import za.co.normelix.bank.payment.helpers.AnalyticsTracker;
import za.co.normelix.bank.payment.helpers.RecipientInformationContract;
import za.co.normelix.bank.payment.recipients.RecipientDetailsFragment_;
import za.co.normelix.bank.payment.recipients.fragments.AddRecipientDashboard_;
import za.co.normelix.bank.recipient.combinedbeneficiaries.interfaces.CombinedBeneficiariesView;
import za.co.normelix.bank.recipient.combinedbeneficiaries.presenter.FetchCombinedBeneficiariesPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;

public class SelectRecipientFragment extends BaseFragment
	implements RecipientListAdapter.RecipientAdapterCallback, CombinedBeneficiariesView,
	RecipientListAdapter.RecipientSelectionListener {
	/**
	 * The class name, also used as the back stack name when the close action pops this screen in
	 * "My recipients" mode; TAG holds the same value.
	 */
	public static final String FRAGMENT_TAG = SelectRecipientFragment.class.getName();
	public static final String TAG = FRAGMENT_TAG;
	private RecipientListAdapter adapter;
		private RecyclerView recyclerView;
	private ConstraintLayout addRecipientLayout, noRecipientsLayout;
	private TextView selectLabel;
	private EditText searchEditText;
	private FetchCombinedBeneficiariesPresenter presenter;
	/**
	 * Set true when a page request starts and false when showBeneficiaries finishes; a non-empty
	 * search also sets it true, so fetchBeneficiaries requests nothing while filtered.
	 */
	private boolean loading = false;
	/**
	 * Every row received since the last onResume, in display order: letter header rows, recipients
	 * and null show-more markers; the full list that search filters and restores.
	 */
	private List<Beneficiary> beneficiaries = new ArrayList<>();
	RecipientInformationContract recipientInfo;
	public SelectRecipientFragment() {
	}

	/**
	 * isFrom must be non-null, or onCreateView and onOptionsItemSelected throw; "is_from" and
	 * "info" are the keys read back later.
	 */
	public static SelectRecipientFragment newInstance(String isFrom, RecipientInformationContract recipientInfo) {
		SelectRecipientFragment fragment = new SelectRecipientFragment();
		Bundle args = new Bundle();
		args.putString("is_from", isFrom);
		args.putParcelable("info", recipientInfo);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public void initPresenter() {
		presenter = new FetchCombinedBeneficiariesPresenter(this);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle bundle) {
		super.onActivityCreated(bundle);

	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Created once per fragment instance, so the same adapter is attached again each time
		// onCreateView rebuilds the view.
		adapter = new RecipientListAdapter(this);
		this.beneficiaries = new ArrayList<>();

	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		super.onCreateOptionsMenu(menu, inflater);
		inflater.inflate(R.menu.payment_toolbar_menu, menu);

	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_select_recipient, container, false);
		// Without "is_from" the screen cannot choose its mode, so it fails at once instead of
		// later.
		if (getArguments() == null || getArguments().getString("is_from") == null) {
			throw new RuntimeException("Arguments need to pass");
		}
		((AppCompatActivity) getActivity()).getSupportActionBar().show();
		// The match ignores case, so "my recipients" also selects the My recipients title; any
		// other value, such as "Payments", gets the payment title.
		if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_label_my_recipients);
		} else {
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_label_recipient_payment);
		}
		((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		recipientInfo = getArguments().getParcelable("info");
		recyclerView = view.findViewById(R.id.allRecipientRecycler);
		addRecipientLayout = view.findViewById(R.id.addRecipientLayout);
		noRecipientsLayout = view.findViewById(R.id.noRecipientsLayout);
		searchEditText = view.findViewById(R.id.editTextSearchRecipient);
		selectLabel = view.findViewById(R.id.textViewLabelSelect);
		if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
			searchEditText.setHint(getString(R.string.my_recipient_label_search));
			selectLabel.setText(getString(R.string.my_recipient_click_recipients_title));
		}
		setHasOptionsMenu(true);

		recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false));
		recyclerView.setHasFixedSize(false);
		DividerItemDecoration dividerItemDecoration =
			new DividerItemDecoration(getContext(), LinearLayoutManager.VERTICAL);
		dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));
		recyclerView.addItemDecoration(dividerItemDecoration);
		recyclerView.setAdapter(adapter);
		adapter.setSelectionListener(this);
		// Stale rows from an earlier view are dropped here; onResume then loads the list again.
		adapter.clear();

		// Opens the add-recipient flow with the same "is_from" and "info" this screen received, so
		// that flow keeps the same mode.
		addRecipientLayout.setOnClickListener(new View.OnClickListener() {
			@Override
		public void onClick(View v) {
		    BaseActivity baseActivity = (BaseActivity) getActivity();
		    String isFrom = getArguments().getString("is_from");
		    RecipientInformationContract recipientInfo = SelectRecipientFragment.this.recipientInfo;

		    Fragment fragment = new AddRecipientDashboard_.FragmentBuilder_().build();
		    Bundle bundle = new Bundle();
		    bundle.putString("is_from", isFrom);
		    bundle.putParcelable("info", recipientInfo);
		    fragment.setArguments(bundle);

		    baseActivity.showFragment(fragment, "AddRecipientDashboard");
			}
		});

		searchEditText.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

			}

			@Override
			public void afterTextChanged(Editable s) {
				// Shows the clear icon on the right only while the field has text, then filters by
				// the trimmed text; "  " trims to empty and brings back the full list.
				Drawable drawableClearIcon = getResources().getDrawable(R.drawable.ic_search_clear);
				Drawable drawableSearchIcon = getResources().getDrawable(R.drawable.ic_search);
				if (!TextUtils.isEmpty(s)) {
					searchEditText.setCompoundDrawablesWithIntrinsicBounds(drawableSearchIcon, null, drawableClearIcon, null);
				} else {
					searchEditText.setCompoundDrawablesWithIntrinsicBounds(drawableSearchIcon, null, null, null);
				}

				filterBeneficiaries(SelectRecipientFragment.this, s.toString().trim());

			}
		});

		// Tapping the clear icon on the right empties the search field
		searchEditText.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				// Only reacts when the field has text, which is the only time the clear icon is
				// shown.
				if (!TextUtils.isEmpty(searchEditText.getText().toString().trim())) {
					if (event.getAction() == MotionEvent.ACTION_UP) {
						// A release counts as a tap on the icon when its x position is at or past
						// the right padding area, where the compound drawable sits. Setting ""
						// fires afterTextChanged, which restores the full list, and returning true
						// consumes the touch.
						if (event.getRawX() >= (searchEditText.getRight() - searchEditText.getTotalPaddingRight())) {

							searchEditText.setText("");
							return true;
						}
					}
				}
				return false;
			}
		});

		return view;
	}

	@Override
	public void onHpErrorDialogButtonClick(NetworkErrorType errorType) {
		super.onHpErrorDialogButtonClick(errorType);

		// Only a no-network error retries by itself, requesting the next page again; other error
		// types only get the base class handling.
		if (errorType == NetworkErrorType.NO_NETWORK) {
			loading = true;
			presenter.loadNextPage();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		if (getArguments() == null || getArguments().getString("is_from") == null) {
			throw new RuntimeException("Arguments need to pass");
		}
		// The flag value 1 is FragmentManager.POP_BACK_STACK_INCLUSIVE, so the named entry is
		// popped too. Any "is_from" other than the two handled values still consumes the click
		// without popping.
		if (item.getItemId() == R.id.action_close) {
			if (getArguments().getString("is_from").equalsIgnoreCase("Payments")) {
				getActivity().getSupportFragmentManager().popBackStack("PaymentDashboardFragment", 1);
			} else if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
				getActivity().getSupportFragmentManager().popBackStack(SelectRecipientFragment.FRAGMENT_TAG, 1);
			}

			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Every resume starts over: the presenter is reset, the adapter and stored rows are
		// emptied and a fresh page is requested, so coming back from adding a recipient shows the
		// list again.
		presenter.reset();
		setProgressVisible(true);
		loading = true;
		adapter.clear();
		beneficiaries.clear();
		presenter.loadNextPage();
	}

/**
 * Builds the rows for one page. Names "Anna", "Amy", "Ben" give [header A, Anna, Amy, header B,
 * Ben]. Initials are compared as typed, so "amy" and "Anna" get separate headers. currentFirstName
 * restarts at "" on each call, so every page opens with a header.
 */
public void showBeneficiaries(AllBeneficiaryListResponse response) {
    ArrayList<Beneficiary> listItems = new ArrayList<>();
    String currentFirstName = "";

    // A null response leaves the list and the progress indicator as they are.
    if (response == null) {
        return;
    }

    List<Beneficiary> newBeneficiaries = response.getBeneficiaries();
    for (Beneficiary beneficiary : newBeneficiaries) {
        if (beneficiary == null) { // the presenter's more-pages marker: the show-more row
            listItems.add(null);
            continue;
        }
        String beneficiaryName = beneficiary.getBeneficiaryName();
        String firstName = String.valueOf(beneficiaryName.charAt(0));

        // Insert a letter header before each new initial
        if (!TextUtils.equals(currentFirstName, firstName)) {
            currentFirstName = firstName;

            Beneficiary label = new Beneficiary(true, firstName);
            listItems.add(label);
        }

        listItems.add(beneficiary);
    }

    // Only when rows are already shown: drops the adapter's loading row and the stored show-more
    // marker (null) before the new rows are added.
    if (adapter.getBeneficiaryCount() > 0) {
        adapter.removeLoadingItem();
        // After the removal the former last position equals the new count, so that index is the
        // one reported as removed.
        adapter.notifyItemRemoved(adapter.getBeneficiaryCount());
        beneficiaries.remove(beneficiaries.size() - 1);
    }

    // beneficiaries keeps appending and the adapter is refilled from it, so both the list and
    // search cover every page received since the last onResume, header rows included.
    adapter.clear();
    beneficiaries.addAll(listItems);
    adapter.addItems(beneficiaries);
    adapter.notifyDataSetChanged();
    recyclerView.setVisibility(View.VISIBLE);
    loading = false;
    setProgressVisible(false);
}

	/**
	 * Swaps the list for the empty-state layout; the progress indicator and loading flag are left
	 * as they are.
	 */
	public void showNoRecipients() {
		recyclerView.setVisibility(View.GONE);
		noRecipientsLayout.setVisibility(View.VISIBLE);
	}

	/**
	 * Loads the next page only if no request is pending and no search is active.
	 */
	public void fetchBeneficiaries() {
		if (!loading) {
			loading = true;
			presenter.loadNextPage();
		}
	}

/**
 * Replaces the contract received in the arguments with a new one filled from the tapped row, so
 * the next screen gets only this recipient's data.
 */
public void onRecipientSelected(Beneficiary beneficiary, int pos) {
    recipientInfo = new RecipientInformationContract();
    recipientInfo.setBeneficiaryId(beneficiary.getBeneficiaryId());
    recipientInfo.setBeneficiaryName(beneficiary.getBeneficiaryName());
    recipientInfo.setLastPaidAmount(beneficiary.getLastPaidAmount());
    recipientInfo.setLastPaidDate(beneficiary.getLastPaidDate());
    recipientInfo.setAccountType(beneficiary.getAccountType());

    if (beneficiary.getEmail() != null) {
        recipientInfo.setEmail(beneficiary.getEmail());
    }

    if (beneficiary.getBeneficiaryMsisdn() != null) {
        String beneficiaryMsisdn = beneficiary.getBeneficiaryMsisdn();

        // Convert the international prefix to the local format
        if (beneficiaryMsisdn.startsWith("+27")) {
            beneficiaryMsisdn = beneficiaryMsisdn.replace("+27", "0");
            recipientInfo.setBeneficiaryMsisdn(beneficiaryMsisdn);
        } else {
            recipientInfo.setBeneficiaryMsisdn(beneficiary.getBeneficiaryMsisdn());
        }
    }

    // Only the exact value "NonRecurring" becomes type 1 with bank and branch details; every other
    // type is stored as type 2, a third party.
    if (beneficiary.getBeneficiaryType().equals("NonRecurring")) {
        AnalyticsTracker.getInstance().trackEvent("Pay recipient");

        recipientInfo.setRecipientType(1);
        recipientInfo.setAccountNumber(beneficiary.getAccountNumber());
        recipientInfo.setBankCode(beneficiary.getBankCode());
        recipientInfo.setBranchCode(beneficiary.getBranchCode());
        recipientInfo.setBeneficiaryReference(beneficiary.getBeneficiaryReference());
        recipientInfo.setOwnReference(beneficiary.getOwnReference());

    } else {
        AnalyticsTracker.getInstance().trackEvent("Add third party beneficiary");

        recipientInfo.setRecipientType(2);
        recipientInfo.setThirdPartyName(beneficiary.getBeneficiaryName());
        recipientInfo.setThirdPartyOwnReference(beneficiary.getOwnReference());
        recipientInfo.setThirdPartyBeneficiaryReference(beneficiary.getBeneficiaryReference());
    }

    // My recipients mode opens the recipient's details; any other mode goes straight to payment
    // details with the same "is_from".
    if (getArguments().getString("is_from").equalsIgnoreCase("My recipients")) {
        BaseActivity baseActivity = (BaseActivity) getActivity();
        String isFrom = getArguments().getString("is_from");
        RecipientInformationContract recipientInfo = this.recipientInfo;
        Fragment fragment = new RecipientDetailsFragment_.FragmentBuilder_().build();
        Bundle bundle = new Bundle();
        bundle.putString("is_from", isFrom);
        bundle.putParcelable("info", recipientInfo);
        fragment.setArguments(bundle);
        baseActivity.showFragment(fragment, "RecipientDetailsFragment");
    } else {
        AnalyticsTracker.getInstance().trackEvent("Pay recipient");

        BaseActivity baseActivity = (BaseActivity) getActivity();
        Fragment paymentFragment = PaymentDetailsFragment.newInstance(getArguments().getString("is_from"), recipientInfo);
        baseActivity.showFragment(paymentFragment, PaymentDetailsFragment.TAG);
    }
}

	@Override
	public void onRetry() {
		// A retry asks the presenter to observe the lifecycle again instead of requesting a page
		// directly.
		presenter.observeLifecycle();
	}

	@Override
	public void handleBackPress() {

	}

	/**
	 * Rebuilds the adapter from the stored rows. A non-empty query keeps rows whose name contains
	 * it in any case, so "an" matches "Anna" and "Dan". Null markers and rows without a name are
	 * skipped. An empty query restores every stored row and clears loading.
	 */
	static void filterBeneficiaries(SelectRecipientFragment recipientsFragment, String str) {
		recipientsFragment.adapter.clear();
		if (!TextUtils.isEmpty(str)) {
			recipientsFragment.loading = true;
			List<Beneficiary> filteredItemList = new ArrayList<>();
			if (recipientsFragment.beneficiaries != null) {
				for (Beneficiary item : recipientsFragment.beneficiaries) {
					if (item != null && item.getBeneficiaryName() != null && item.getBeneficiaryName().toLowerCase().contains(str.toLowerCase())) {
						filteredItemList.add(item);
					}

				}
			}

			recipientsFragment.adapter.addItems(filteredItemList);
		} else {
			recipientsFragment.loading = false;
			recipientsFragment.adapter.addItems(recipientsFragment.beneficiaries);
		}
		recipientsFragment.adapter.notifyDataSetChanged();
	}

	@Override
	public void onBackPressedOnErrorProcessedDialog(String title) {

	}

	@Override
	public void onOkClickErrorProccedDialog(String title) {

	}

}
