/*
 * Shows one account's transaction history as a paged list, with an account carousel when the
 * customer has more than one account, a date-range filter and a text search. reloadTransactions
 * runs on every resume: it clears the list, applies any stored date range and asks the presenter
 * for the first page. The presenter answers through showItems, which in "Payments" mode keeps only
 * debit rows whose type code is in paymentTypeCodes before passing the page to
 * TransactionListUpdater. The loading flag, the cached transactions list, fromDate/toDate and
 * selectedAccountNumber are shared between the UI callbacks and the presenter callbacks. The date
 * picker returns its range through onActivityResult with request code 202.
 */
package za.co.normelix.bank.transaction;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.base.BaseFragment;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import za.co.normelix.bank.gravitysnaphelper.SnapPositionListener;
import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.transaction.adapter.AccountsAdapter;
import za.co.normelix.bank.transaction.adapter.AccountTransactionHistoryAdapter;
import za.co.normelix.bank.transaction.interfaces.TransactionHistoryView;
import za.co.normelix.bank.transaction.presenter.TransactionHistroyPresenter;
import za.co.normelix.bank.transaction.statement.HistoryItem;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;

public class TransactionHistoryFragment extends BaseFragment implements TransactionHistoryView, AccountTransactionHistoryAdapter.ShowMoreListener, AccountTransactionHistoryAdapter.TransactionClickListener, AccountsAdapter.OnAccountClickListener {

    /**
     * Blocks loadMoreTransactions from asking for a page while one is in flight. It is set true
     * before each request and cleared at the end of showItems, and a non-empty search also sets it
     * true.
     */
    private boolean loading = false;
    /**
     * Start of the chosen range, in apiDateFormat's yyyyMMdd form; null means all dates.
     * onActivityResult sets it and the all-dates button clears it.
     */
    String fromDate = null;
    /**
     * If this is empty while fromDate is set, reloadTransactions takes the end date from
     * presenter.getToDate().
     */
    String toDate = null;

    private PreferenceHelper preferenceHelper;
    private ConstraintLayout mainLayout;
    RecyclerView transactionsList;

    private RecyclerView accountsList;
    ConstraintLayout noTransactionsLayout;
    private Button betweenDatesButton;
    private Button allDatesButton;
    private EditText searchField;
    AccountTransactionHistoryAdapter transactionAdapter;
    /**
     * Full cached list behind the adapter. filterTransactions searches it and restores it when the
     * query is empty, and showItems checks it for a trailing null loading entry.
     */
    List<HistoryItem> transactions;

    private ConstraintLayout accountContainer;

    private List<Accounts> accounts = new ArrayList<>();

    /**
     * Label form for the date button, turning yyyyMMdd into day-month-year with a short month
     * name.
     */
    SimpleDateFormat displayDateFormat = new SimpleDateFormat("dd-MMM-yyyy");

    SimpleDateFormat apiDateFormat = new SimpleDateFormat("yyyyMMdd");


    private AccountsAdapter accountAdapter;
    private TransactionHistroyPresenter presenter;
    /**
     * Stays null until an account is snapped or tapped, and reloadTransactions then falls back to
     * the account number stored in preferences.
     */
    private String selectedAccountNumber = null;
    /**
     * Carousel position whose transactions are shown. It starts at 0, where onCreateView moves the
     * sub-product "PT99173" account, so snapping back to index 0 does not reload.
     */
    private int selectedAccountIndex = 0;

    // Some Payment Methods.
    private final String[] paymentTypeCodes = {"TT00091", "TT00074", "TT03177", "TT00156", "TT00632", "TT00143", "TT03181","FT03157"};




    /**
     * onAccountClick reloads at most once for each view type. defaultAccountLoaded is set in
     * onCreateView when a view-type-0 account exists, so tapping that card does not reload.
     * Neither flag is ever reset.
     */
    private boolean nonDefaultAccountLoaded = false;
    private boolean defaultAccountLoaded = false;

    /**
     * Rebuilds the adapter from the cached list. A non-empty query keeps rows whose description
     * contains it, ignoring case, or whose transaction id contains it; for example, query "234"
     * matches id 12345. Null rows and header rows without a transaction are left out. A non-empty
     * query sets loading true so paging stops while a subset is shown. An empty query clears the
     * flag and restores every cached row.
     */
    static void filterTransactions(TransactionHistoryFragment transactionHistoryFragment, String searchQuery) {
        transactionHistoryFragment.transactionAdapter.clearTransactions();
        if(!TextUtils.isEmpty(searchQuery)){
            transactionHistoryFragment.setLoading(true);
            ArrayList<HistoryItem> filteredTransactions = new ArrayList<>();
            for(HistoryItem historyItem : transactionHistoryFragment.transactions){
                if(historyItem != null && historyItem.getTransaction()!= null){
                    String transactionId = String.valueOf(historyItem.getTransaction().getTransactionId());
                    if(historyItem.getTransaction().getTransactionDescription().toLowerCase().contains(searchQuery.toLowerCase()) || transactionId.contains(searchQuery.toLowerCase()))
                        filteredTransactions.add(historyItem);
                }
            }
            transactionHistoryFragment.transactionAdapter.addTransactions(filteredTransactions);
        }else {
            transactionHistoryFragment.setLoading(false);
            transactionHistoryFragment.transactionAdapter.addTransactions(transactionHistoryFragment.transactions);
        }
        // A full refresh is used because the adapter's whole contents were replaced.
        transactionHistoryFragment.transactionAdapter.notifyDataSetChanged();

    }

    @Override
    public void handleBackPress() {

    }

    @Override
    public void onOkClickErrorProccedDialog(String tag) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String tag) {

    }

    /**
     * Emptying the search runs afterTextChanged, which re-adds the cached list before it is
     * cleared below.
     */
    private void reloadTransactions() {
        if(!TextUtils.isEmpty(searchField.getText().toString().trim()))
            searchField.setText(null);
        // resetState comes before setDateRange, so the stored range applies to the fresh paging
        // state.
        presenter.resetState();
        if(fromDate != null){
            if(TextUtils.isEmpty(toDate))
                toDate = presenter.getToDate();
            // A single-day range shows one date; otherwise the label is "from - to".
            if (fromDate.equalsIgnoreCase(toDate)) {
                betweenDatesButton.setText(formatDate(fromDate));
            } else {
                String formattedText = formatDate(fromDate) + " - " + formatDate(toDate);
                betweenDatesButton.setText(formattedText);
            }
            betweenDatesButton.setBackground(getResources().getDrawable(R.drawable.btn_date_selected));
            betweenDatesButton.setTextColor(Color.WHITE);
            // Removes the calendar icon; resetDateButtons puts it back.
            betweenDatesButton.setCompoundDrawables(null,null,null,null);
            allDatesButton.setBackground(getResources().getDrawable(R.drawable.btn_date_unselected));
            allDatesButton.setTextColor(getResources().getColor(R.color.colorHPLinksBlue));
            presenter.setDateRange(fromDate,toDate);
        }else {
            betweenDatesButton.setText("Date");
        }
        setProgressVisible(true);
        setLoading(true);
        transactionAdapter.clearTransactions();
        transactions.clear();
        // With one account, or before any snap or tap, the preference account number set in
        // onCreateView is used.
        if (TextUtils.isEmpty(selectedAccountNumber)) {
            selectedAccountNumber = preferenceHelper.getAccountNumber("");
        }
        presenter.loadNextPage(selectedAccountNumber);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 202 matches the request code set on the date selection fragment. The range is only
        // stored here and the list is emptied; reloadTransactions applies the range and fetches.
        if(resultCode == Activity.RESULT_OK && requestCode == 202 ){
            presenter.resetState();
            presenter.setDateRange(data.getStringExtra("fromDate"),data.getStringExtra("toDate"));
            fromDate = data.getStringExtra("fromDate");
            toDate = data.getStringExtra("toDate");
            transactionAdapter.clearTransactions();
            transactions.clear();
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
            // These are created once per fragment instance, so a re-inflated view reuses the same
            // adapter and cached list.
            transactionAdapter = new AccountTransactionHistoryAdapter();
            transactions = new ArrayList<>();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View result = inflater.inflate(R.layout.fragment_transaction_histroy, container, false);

            // The "is_from" argument must be present. The value "Payments" switches the title,
            // search hint and row filtering, and it is passed on to the date and detail screens.
            if (getArguments().getString("is_from").equalsIgnoreCase("Payments"))
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.payment_history);
            else
                ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.transaction_history);

        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);

            mainLayout = result.findViewById(R.id.fragment_transaction_histroy_layout_main);
            accountsList = result.findViewById(R.id.recyclerViewAccountType);
            transactionsList = result.findViewById(R.id.fragment_transaction_rv);
            betweenDatesButton = result.findViewById(R.id.fragment_transaction_history_bt_between);
            searchField = result.findViewById(R.id.fragment_transaction_et_search);
            allDatesButton = result.findViewById(R.id.fragment_transaction_history_bt_all);
            noTransactionsLayout = result.findViewById(R.id.noTransactionsLayout);
            accountContainer = result.findViewById(R.id.constraintLayoutAccountContainer);
            setHasOptionsMenu(true);

            preferenceHelper = PreferenceHelper.getInstance(getContext());
            GetCustomerResponse customerResponce = preferenceHelper.getCustomerResponce();

            // The carousel is built only for more than one account; otherwise its container is
            // hidden.
            if (customerResponce.getData().getAccounts().size() > 1) {

                for (int i = 0; i < customerResponce.getData().getAccounts().size(); i++) {
                    Accounts accountInfo = customerResponce.getData().getAccounts().get(i);
                    // Accounts with sub-product "PT99173" get view type 0 and all others get 1.
                    // The matching account's number is written to preferences. The local variable
                    // shadows the field, so the field stays null and reloadTransactions picks up
                    // the stored number.
                    if (TextUtils.equals(accountInfo.getSubProduct(),"PT99173")) {
                        accountInfo.setViewType(0);
                        defaultAccountLoaded = true;
                        String selectedAccountNumber = customerResponce.getData().getAccounts().get(i).getAccountNumber().toString();
                        PreferenceHelper.getInstance(getActivity()).setAccountNumber(selectedAccountNumber);
                    } else {
                        accountInfo.setViewType(1);
                    }
                }

                accounts = customerResponce.getData().getAccounts();
                // Each view-type-0 account is swapped to index 0. With one match it ends first, in
                // line with selectedAccountIndex starting at 0.
                for (int i = 0; i <accounts.size(); i++) {
                    if (accounts.get(i).getViewType()==0) {
                        Collections.swap(accounts,i, 0);
                    }
                }

                accountsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.HORIZONTAL, false));
                accountsList.setHasFixedSize(false);

                accountAdapter = new AccountsAdapter(getActivity(), accounts, this);
                accountsList.setAdapter(accountAdapter);

                SnapPositionListener snapPositionListener = new SnapPositionListener() {
                    @Override
                    public void onSnap(int position) {
                        // A reload happens only when the snapped card differs from the one already
                        // shown.
                        if (position != selectedAccountIndex) {
                            selectedAccountNumber = accounts.get(position).getAccountNumber().toString();
                            selectedAccountIndex = position;
                            reloadTransactions();
                        }
                    }
                };

                GravitySnapHelper helper = new GravitySnapHelper(Gravity.START, true, snapPositionListener);
                helper.attachToRecyclerView(accountsList);
            } else {
                accountContainer.setVisibility(View.GONE);
            }

            transactionsList.setLayoutManager(new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false));
            transactionsList.setHasFixedSize(false);
            Context context = getContext();
            DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(context, DividerItemDecoration.VERTICAL);
            dividerItemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.divider_transaction));

            transactionsList.addItemDecoration(dividerItemDecoration);
            transactionsList.setAdapter(transactionAdapter);
            transactionAdapter.setShowMoreListener(this);
            transactionAdapter.clearTransactions();
            transactionAdapter.setTransactionClickListener(this);

            betweenDatesButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setProgressVisible(false);
                    // The picker gets this fragment as its target with code 202, so its result
                    // comes back through onActivityResult.
                    Fragment fragment = new TransactionDateSelectionFragment_.FragmentBuilder_().build();
                    String callingFragment = getArguments().getString("is_from");
                    Bundle extras = new Bundle();
                    extras.putString("is_from", callingFragment);
                    fragment.setArguments(extras);
                    fragment.setTargetFragment(TransactionHistoryFragment.this,202);
                    ((BaseActivity) getActivity()).showFragment(fragment, "TransactionDateSelectionFragment");

                    // The analytics event name follows the same "Payments" check used for the
                    // title.
                    if (getArguments().getString("is_from").equalsIgnoreCase("Payments")){
                        com.normelix.HelloFinSurv.analytics.AnalyticsManager.getInstance().trackEventWithDefaults("PAYMENT_HISTORY_FILTERED");
                    }
                    else{
                        AnalyticsManager.getInstance().trackEventWithDefaults("TRANSACTION_HISTORY_FILTERED");
                    }
                }
            });

            allDatesButton.setOnClickListener(new android.view.View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Nulling fromDate and toDate makes later reloadTransactions calls skip
                    // setDateRange and leave the date label as "Date".
                    resetDateButtons();
                    setProgressVisible(true);
                    setLoading(true);
                    presenter.resetState();
                    transactionAdapter.clearTransactions();
                    transactions.clear();
                    fromDate = null;
                    toDate = null;
                    presenter.loadNextPage(selectedAccountNumber);
                }
            });

            if(getArguments().getString("is_from").equalsIgnoreCase("Payments")){
                searchField.setHint(getString(R.string.payment_history_search_hint));
            }
            searchField.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    Drawable cancelIcon = getResources().getDrawable(R.drawable.ic_search_clear);
                    Drawable searchIcon = getResources().getDrawable(R.drawable.ic_search);

                    // The clear icon is shown only while there is text.
                    if(!TextUtils.isEmpty(s))
                        searchField.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,cancelIcon,null);
                    else
                        searchField.setCompoundDrawablesWithIntrinsicBounds(searchIcon,null,null,null);


                    // The search runs after every edit, using the trimmed text.
                    filterTransactions(TransactionHistoryFragment.this,s.toString().trim());
                }
            });

            // A tap on the right-hand clear icon empties the search field
            searchField.setOnTouchListener(new android.view.View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if(!TextUtils.isEmpty(searchField.getText().toString().trim())){
                        if(event.getAction() == MotionEvent.ACTION_UP) {
                            // Only a finger lift whose x falls in the right padding, where the
                            // clear icon sits, counts. Returning true consumes it so the field
                            // does not handle it too.
                            if(event.getRawX() >= (searchField.getRight() - searchField.getTotalPaddingRight())) {
                                searchField.setText("");
                                return true;
                            }
                        }
                    }
                    return false;
                }
            });
        return result;
    }

    @Override
    public void onHpErrorDialogButtonClick(NetworkErrorType type) {
        super.onHpErrorDialogButtonClick(type);
        // With no network, the same page is requested again. When the service is unavailable, the
        // screen is left.
        if (type == NetworkErrorType.NO_NETWORK) {
            setLoading(true);
            presenter.loadNextPage(selectedAccountNumber);
        }else if(type == NetworkErrorType.THE_SERVICE_UNAVAILABLE){
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts again from page one, including the return from the date picker or
        // transaction details.
        reloadTransactions();
    }

    @Override
    public void refresh() {
        logging.util.Logger.log("setLifcycleCallBack()");
        this.presenter.observeLifecycle();
    }

    @Override
    public void initPresenter() {
        logging.util.Logger.log("setPreseter()");
        // Almost every other method calls presenter, so this must run before them.
        presenter = new TransactionHistroyPresenter(this);
    }



    @Override
    public void showInternalError() {
        // showItems swaps the list back in when the next page arrives.
        transactionsList.setVisibility(View.GONE);
        noTransactionsLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void showItems(List<HistoryItem> items) {
        if(noTransactionsLayout.getVisibility() == View.VISIBLE){
            noTransactionsLayout.setVisibility(View.GONE);
            transactionsList.setVisibility(View.VISIBLE);
        }
        // Once rows exist and transactions ends with the null loading entry, the adapter's loading
        // row is removed and that entry with it. notifyItemRemoved uses the new count,
        // which is the old last index: 21 rows become 20 and position 20 is notified.
        if (transactionAdapter.getTransactionCount() > 0 && !transactions.isEmpty() && transactions.get(transactions.size() - 1) == null) {
            transactionAdapter.removeLoadingItem();
            transactionAdapter.notifyItemRemoved(transactionAdapter.getTransactionCount());
            transactions.remove(transactions.size() - 1);
        }

        // Each kept transaction is wrapped in a new HistoryItem that carries only the transaction.
        if(getArguments().getString("is_from").equalsIgnoreCase("Payments") && items != null) {
            // Keep only debit payments; consecutive date headers collapse into the latest one
            ArrayList<HistoryItem> tempList = new ArrayList<>();
            boolean hasPayments = false;
            for(int i = 0; i < items.size(); i++) {
                HistoryItem filteredItem = new HistoryItem();

                if(items.get(i) !=null)
                {
                    if (items.get(i).getTransaction()!= null) {
                        String typeCode = items.get(i).getTransaction().getTransactionTypeCode();
                        boolean isPayment = Arrays.asList(paymentTypeCodes).contains(typeCode);
                        // A row is kept only when it has a positive debit and its type code is in
                        // paymentTypeCodes.
                        if (items.get(i).getTransaction().getDebit() > 0 && isPayment) {
                            filteredItem.setTransaction(items.get(i).getTransaction());
                            tempList.add(filteredItem);
                            hasPayments = true;
                        }
                    }
                    else  {
                        // Header rows (view type 0 without a transaction) are kept, and a header
                        // directly after another header replaces it. For example, header A, header
                        // B, payment becomes B, payment. Other rows without a transaction are
                        // dropped.
                        if (items.get(i).getViewType() == 0){
                            if(tempList.size() < 1 || tempList.get(tempList.size()-1)==null || tempList.get(tempList.size()-1).getViewType() != 0) {
                                tempList.add(items.get(i));
                            }
                            else {
                                    tempList.set(tempList.size()-1,items.get(i));
                                }
                        }
                    }
                }
                else {
                        // A null is kept only as the page's last item, which stands for the
                        // loading entry.
                        if(i == items.size()-1 && items.get(i)==null)
                            tempList.add(null);
                }

        }

            // A final header with no payments beneath it is dropped; a header followed by the
            // trailing null is kept.
            if(tempList.size()>0 && tempList.get(tempList.size()-1)!=null && tempList.get(tempList.size()-1).getViewType()== 0)
                tempList.remove(tempList.size()-1);
            // A page with no payments counts as empty. If more pages exist, the next one is
            // fetched at once. The early return keeps loading true and the progress visible until
            // that page arrives. Otherwise, if no rows are shown, the empty-state layout replaces
            // the list.
            if(hasPayments == false) {
                tempList = null;
            }
            if(tempList != null) {
                TransactionListUpdater transactionListUpdater = new TransactionListUpdater(this, tempList);
                transactionListUpdater.start();
            }else if(presenter.isHasMore()){
                setLoading(true);
                presenter.loadNextPage(selectedAccountNumber);
                return;
            }else if(transactionAdapter.getTransactionCount() == 0) {
                transactionsList.setVisibility(View.GONE);
                noTransactionsLayout.setVisibility(View.VISIBLE);
            }
        }
        else if(items != null) {
            // Outside payments mode, the page is passed on unchanged.
            TransactionListUpdater transactionListUpdater = new TransactionListUpdater(this, items);
            transactionListUpdater.start();
        }

        // This is skipped by the early return above, so the layout and progress stay as they are
        // until the next page arrives.
        mainLayout.setVisibility(View.VISIBLE);

        setLoading(false);
        setProgressVisible(false);
    }

    /**
     * Converts yyyyMMdd to dd-MMM-yyyy. If parsing fails, it returns an empty string, so the
     * button label loses that date.
     */
    public String formatDate(String dateString) {
        Date date = null;
        String newDate = "";
        try {
            date = apiDateFormat.parse(dateString);
            newDate = displayDateFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return newDate;
    }

    @Override
    public void openTransactionDetails(HistoryItem transaction) {
        BaseActivity transactionActivity = (BaseActivity) getActivity();
        Fragment trasactionInformationFragment = new TransactionInformationFragment_.FragmentBuilder_().build();
        ((TransactionInformationFragment) trasactionInformationFragment).transaction = transaction;
        String callingFragment = getArguments().getString("is_from");
        Bundle extras = new Bundle();
        extras.putString("is_from", callingFragment);
        trasactionInformationFragment.setArguments(extras);
        transactionActivity.showFragment(trasactionInformationFragment, TransactionInformationFragment.TAG);
    }

    @Override
    public void loadMoreTransactions() {
        // The adapter's show-more callback. The flag prevents a duplicate request until showItems
        // clears it.
        if (!loading) {
            loading = true;
            presenter.loadNextPage(selectedAccountNumber);
        }
    }
    private void setLoading(boolean loading){
        this.loading = loading;
    }
    /**
     * Restores the all-dates styling, the calendar icon that reloadTransactions removed, and the
     * "Date" label.
     */
    public void resetDateButtons() {
        allDatesButton.setBackground(getResources().getDrawable(R.drawable.btn_date_selected));
        allDatesButton.setTextColor(Color.WHITE);
        betweenDatesButton.setBackground(getResources().getDrawable(R.drawable.btn_date_unselected));
        Drawable calendarIcon = getContext().getResources().getDrawable(R.drawable.ic_calendar);
        betweenDatesButton.setCompoundDrawablesWithIntrinsicBounds(calendarIcon,null,null,null);
        betweenDatesButton.setTextColor(getResources().getColor(R.color.colorHPLinksBlue));
        betweenDatesButton.setText("Date");
    }

    @Override
    public void onAccountClick(Accounts account, int position) {
        // The selected number always changes, but a reload happens only on the first tap for each
        // view type. selectedAccountIndex is not updated here.
        accountsList.smoothScrollToPosition(position);
        selectedAccountNumber = account.getAccountNumber().toString();
        if(account.getViewType() == 1) {
            if(!nonDefaultAccountLoaded) {
                reloadTransactions();
                nonDefaultAccountLoaded = true;
            }
        }
        else {
            if(!defaultAccountLoaded) {
                reloadTransactions();
                defaultAccountLoaded = true;
            }
        }
    }

}
