/*
 * Shows the statement history for one account at a time and opens or downloads a statement when
 * its row is tapped. When the stored customer has more than one account, a horizontal snapping
 * list lets the user pick one. Snapping or clicking updates selectedAccountNumber and calls
 * reloadStatements, which asks StatementPresenter for that account's statements. The presenter
 * answers through showStatements or showNoStatements, and onDownloadFinished hides the progress
 * that a download started.
 */
package za.co.normelix.bank.statements;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.dialog.DialogDownload;
import za.co.normelix.bank.format.AppUtils;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import za.co.normelix.bank.gravitysnaphelper.SnapPositionListener;
import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.model.StatementResponse;
import za.co.normelix.bank.statements.interfaces.StatementView;
import za.co.normelix.bank.statements.presenter.StatementPresenter;
import za.co.normelix.bank.transaction.adapter.AccountsAdapter;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;
import timber.log.Timber;

public class StatementFragment extends BaseFragment implements StatementView, StatementAdapter.StatementSelectionListener, AccountsAdapter.OnAccountClickListener {
    private RecyclerView statementRecycler;
    StatementPresenter presenter;
    private StatementAdapter adapter;
    private LinearLayout noDataLayout;
    private PreferenceHelper preferenceHelper;
    private LinearLayout accountContainer;
    private List<Accounts> accounts = new ArrayList<>();
    private RecyclerView accountsRecycler;
    private AccountsAdapter accountsAdapter;
    /**
     * Null until a snap or click sets it; reloadStatements then falls back to the account number
     * stored in preferences.
     */
    private String selectedAccountNumber = null;
    /**
     * Starts at 0, the index the default account is moved to, so a first snap onto that item does
     * not trigger a reload.
     */
    private int selectedPosition = 0;
    /**
     * These two flags let onAccountClick reload directly only on the first click for each view
     * type; later changes rely on the snap listener.
     */
    private boolean accountFetched = false;
    private boolean hasDefaultAccount = false;

    /**
     * Hides and detaches the list before clearing the adapter, because clear does not notify the
     * RecyclerView; showStatements attaches it again with the new data.
     */
    private void reloadStatements() {
        statementRecycler.setAdapter(null);
        statementRecycler.setVisibility(View.INVISIBLE);
        adapter.clear();
        if (TextUtils.isEmpty(selectedAccountNumber)) {
            selectedAccountNumber = preferenceHelper.getAccountNumber("");
        }
        presenter.loadStatements(selectedAccountNumber);

    }

    /**
     * Setting the adapter again makes the RecyclerView bind every row from the new list.
     */
    @Override
    public void showStatements(List<StatementResponse.Statement> statements) {
        noDataLayout.setVisibility(View.GONE);
        statementRecycler.setVisibility(View.VISIBLE);
        adapter.setStatements(statements);
        statementRecycler.setAdapter(adapter);
    }

    @Override
    public void initPresenter() {
        presenter = new StatementPresenter(this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A download dialog that the system restored gets its listener back.
        DialogDownload dialogDownload = (DialogDownload) getChildFragmentManager().findFragmentByTag("DialogDownload");
        if (dialogDownload != null) {
            dialogDownload.setListener(new StatementDownloadListener(this));
        }
    }

    @Override
    public void showNoStatements() {
        noDataLayout.setVisibility(View.VISIBLE);
        statementRecycler.setVisibility(View.INVISIBLE);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_statement, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.statement_histroy);
        statementRecycler = rootView.findViewById(R.id.fragment_statement_rv);
        noDataLayout = rootView.findViewById(R.id.fragment_statement_ll_no_data);
        accountContainer = rootView.findViewById(R.id.linearLayoutAccountContainer);
        accountsRecycler = rootView.findViewById(R.id.recyclerViewAccountType);
        preferenceHelper = PreferenceHelper.getInstance(getContext());
        GetCustomerResponse customerResponce = preferenceHelper.getCustomerResponce();

        // With a single account the picker is hidden, and statements load for whatever account
        // number preferences hold.
        if (customerResponce.getData().getAccounts().size() > 1) {

            for (int i = 0; i < customerResponce.getData().getAccounts().size(); i++) {

                Accounts accounts = customerResponce.getData().getAccounts().get(i);

                // The account whose sub-product equals this code becomes the default: it gets view
                // type 0 and its number is saved in preferences. If several match, the last one
                // saved wins.
                if (TextUtils.equals(accounts.getSubProduct(), "PT99173")) {
                    accounts.setViewType(0);
                    hasDefaultAccount = true;
                    String accountNumber = customerResponce.getData().getAccounts().get(i).getAccountNumber().toString();
                    PreferenceHelper.getInstance(getActivity()).setAccountNumber(accountNumber);
                } else {
                    accounts.setViewType(1);

                }

            }
            // The field now refers to the list from the customer response, so the swaps below
            // reorder that list.
            accounts = customerResponce.getData().getAccounts();

            // Moves each view-type-0 account to index 0. For [A(1), B(0), C(1)], the step at a=1
            // gives [B, A, C]. If there are two defaults, the later one ends up first.
            for (int a = 0; a < accounts.size(); a++) {
                if (accounts.get(a).getViewType() == 0) {
                    Collections.swap(accounts, a, 0);
                }
            }
            accountsRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
            accountsRecycler.setHasFixedSize(false);
            accountsAdapter = new AccountsAdapter(getActivity(), accounts, this);
            accountsRecycler.setAdapter(accountsAdapter);
            final SnapPositionListener snapPositionListener = new SnapPositionListener() {
                @Override
                public void onSnap(int position) {
                    // Snaps onto the item that is already selected are ignored, so only a real
                    // change of account reloads.
                    if (position != selectedPosition) {
                        selectedAccountNumber = accounts.get(position).getAccountNumber().toString();
                        selectedPosition = position;
                        reloadStatements();
                    }
                }
            };

            final GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START, true, snapPositionListener);
            snapHelper.attachToRecyclerView(accountsRecycler);
        } else {
            accountContainer.setVisibility(View.GONE);
        }
        // The adapter is attached to the RecyclerView only in showStatements, once data arrives.
        adapter = new StatementAdapter();
        adapter.setListener(this);
        statementRecycler.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
        statementRecycler.setHasFixedSize(false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getContext(), RecyclerView.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));
        statementRecycler.addItemDecoration(dividerItemDecoration);


        AnalyticsManager.getInstance().trackEventWithDefaults("STATEMENTS");
        return rootView;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onHpErrorDialogButtonClick(NetworkErrorType hpErrorCode) {
        super.onHpErrorDialogButtonClick(hpErrorCode);
        // Only a no-network error retries the load; other error types get only the base handling.
        if (hpErrorCode == NetworkErrorType.NO_NETWORK)
            reloadStatements();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, including returns from other screens, so the list is rebuilt
        // each time.
        reloadStatements();
    }


    @Override
    public void onDownloadFinished() {
        // Hides the progress shown when a download was started in onStatementClicked or onYes.
        setProgressVisible(false);
    }

    @Override
    public void onAccountClick(Accounts account, int position) {
        // The account number is updated on every click, but this method reloads only on the first
        // click of a view-type-1 account, or of the default account when none was found at setup;
        // other changes wait for onSnap.
        accountsRecycler.smoothScrollToPosition(position);
        selectedAccountNumber = account.getAccountNumber().toString();
        if (account.getViewType() == 1) {
            if (accountFetched == false) {
                reloadStatements();
                accountFetched = true;
            }
        } else {
            if (hasDefaultAccount == false) {
                reloadStatements();
                hasDefaultAccount = true;
            }
        }
    }

    @Override
    public void updateProgress(int progress) {
        // Progress is only logged; the screen shows no percentage.
        Timber.d(">>>>" + progress);
    }

    @Override
    public void refresh() {
        // The refresh is handed to the presenter's observeLifecycle rather than reloading here.
        presenter.observeLifecycle();
    }

    @Override
    public void handleBackPress() {
    }

    /**
     * Three cases. A free statement not yet on the device downloads at once, with a "free"
     * analytics event. A paid statement not on the device first opens DialogDownload with the
     * presenter's fee, and StatementDownloadListener proceeds on yes. A statement already on the
     * device opens the local PDF from the free or paid location.
     */
    public void onStatementClicked(StatementResponse.Statement statement) {
        if (!statement.isAvailableOffline()) {
            if (statement.getIsFree()) {
                this.setProgressVisible(true);
                presenter.openStatement(statement);

                HashMap<String, Object> map = new HashMap<>();
                map.put("month", statement.getStatementMonth());
                map.put("isPaid", "free");
                AnalyticsManager.getInstance().trackEvent("STATEMENT_DOWNLOAD_INIT", map);
            } else {
                DialogDownload dialogDownload = DialogDownload.getInstance(presenter.getFee(), statement);
                // The listener points at this fragment instance; onCreate sets a new one on a
                // dialog that was restored after recreation.
                dialogDownload.setListener(new StatementDownloadListener(this));
                dialogDownload.show(getChildFragmentManager(), dialogDownload.DialogTag);
            }
        } else {
            if (statement.getIsFree())
                AppUtils.openPdf(AppUtils.getFreeFile(getContext(), statement.getFile()), getActivity());
            else {
                AppUtils.openPdf(AppUtils.getPaidFile(getContext(), statement.getFile()), getActivity());
            }
        }
    }

    @Override
    public void resetDownloadState() {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String code) {}

    @Override
    public void onOkClickErrorProccedDialog(String code) {}
}
