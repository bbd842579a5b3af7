/*
 * Shows the banking dashboard: a four-column grid of feature shortcuts and a horizontally snapping
 * list of account balances, with taps routed to the hosting activity through its DrawerListener.
 * initViews builds the shortcut list once the views are bound. Each onStart asks
 * DashBoardPresenter to fetch account details. onCustomerLoaded takes a customer response and does
 * several things: it caches customer data in PreferenceHelper, adds a Transfer shortcut for
 * multi-account customers, orders accounts main-first and logs analytics. It then follows any
 * pending deep link or screenName argument. checkCardStatus sends a card-status request whose
 * reply arrives in showCardStatus, and the error-dialog callbacks feed the retry and navigation
 * handlers.
 */
package za.co.normelix.bank.dashboard.fragments;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.MenuItem;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import za.co.normelix.bank.DashboardActivity;
import za.co.normelix.bank.base.BaseFragment;
import za.co.normelix.bank.dashboard.DashboardItem;
import za.co.normelix.bank.dashboard.DrawerListener;
import za.co.normelix.bank.dashboard.adapter.AccountBalanceAdapter;
import za.co.normelix.bank.dashboard.adapter.DashboardItemsAdapter;
import za.co.normelix.bank.dashboard.contract.DashboardView;
import za.co.normelix.bank.dashboard.presenter.DashBoardPresenter;
import za.co.normelix.bank.details.DetailActivity;
import com.github.rubensousa.gravitysnaphelper.GravitySnapHelper;
import za.co.normelix.bank.model.Accounts;
import za.co.normelix.bank.model.CheckCardStatusRequest;
import za.co.normelix.bank.model.CheckCardStatusResponse;
import za.co.normelix.bank.model.GetCustomerDetail;
import za.co.normelix.bank.model.GetCustomerResponse;
import za.co.normelix.bank.model.PersonalDetail;
import za.co.normelix.bank.stopcard.CardDashboardFragment_;
import za.co.normelix.bank.stopcard.interfaces.CheckCardStatusView;
import za.co.normelix.bank.stopcard.presenter.CheckCardStatusPresenter;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.PreferenceHelper;
import za.co.normelix.bank.utils.Utils;

/**
 * Serves as the view for both the dashboard presenter and the card-status presenter, and as the
 * listener for both adapters, so all their callbacks land on this one instance.
 */
public class DashboardFragment extends BaseFragment implements DashboardView, AccountBalanceAdapter.AccountBalanceListener, DashboardItemsAdapter.ItemClickListener, CheckCardStatusView {


    /**
     * Grid of shortcut tiles. The generated subclass assigns it when the view is bound and nulls
     * it in its onDestroyView, so it can only be used between those points.
     */
    RecyclerView layoutRecyclerView;
    /**
     * Horizontal account-balance list with the same binding lifetime as layoutRecyclerView; it
     * gets its layout manager and adapter only in onCustomerLoaded.
     */
    RecyclerView balanceRecyclerView;
    /**
     * Created in initPresenter. onStart and the no-network retry both call fetchAccountDetails on
     * it, so it must exist before the fragment starts.
     */
    private DashBoardPresenter dashboardPresenter;
    /**
     * Backing list shared with adapter. onCustomerLoaded inserts into it by index and then
     * notifies the adapter, so both must refer to this same list.
     */
    private ArrayList<DashboardItem> menuItems;
    /**
     * Recreated on each checkCardStatus call that finds a non-empty tracking number.
     */
    CheckCardStatusPresenter cardStatusPresenter;
    /**
     * The hosting activity, cast in initViews; every shortcut and error route goes through it.
     */
    private DrawerListener navigationListener;
    private DashboardItemsAdapter adapter;


    /**
     * Builds through the generated subclass so view binding runs. The screenName argument is read
     * and cleared at the end of onCustomerLoaded, so that screen opens once the data has loaded.
     */
    public static DashboardFragment newInstance(String screenName) {
        Bundle bundle = new Bundle();
        bundle.putString("screenName", screenName);
        DashboardFragment fragment = new DashboardFragment_.FragmentBuilder_().build();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Both error-dialog callbacks land here. Only the internal-server and banking-partner error
     * texts, compared ignoring case, send the user back to the home screen; any other message
     * leaves the dashboard open. result must not be null.
     */
    private void handleErrorMessage(String result) {
        if (result.equalsIgnoreCase(getString(R.string.internal_server_error)) || result.equalsIgnoreCase(getString(R.string.banking_partner_error))) {
            navigationListener.openHome();
        }
    }

    /**
     * Left empty, so back presses routed to this fragment do nothing here.
     */
    @Override
    public void handleBackPress() {

    }

    @Override
    public void initPresenter() {
        dashboardPresenter = new DashBoardPresenter(this);
    }

    /**
     * A card status of exactly LINKED (case-sensitive) opens the profile. Any other value,
     * including null, swaps in the card dashboard fragment under the tag CardDashboardFragment,
     * which needs the host to be a DashboardActivity and response data to be non-null.
     */
    @Override
    public void showCardStatus(CheckCardStatusResponse response) {
        if (TextUtils.equals(response.getData().getBankCardStatus(), "LINKED")) {
            navigationListener.openProfile();
        } else {
            ((DashboardActivity) getActivity()).replaceFragment(new CardDashboardFragment_.FragmentBuilder_().build(), "CardDashboardFragment");
        }
    }

    /**
     * Empty, so an empty card-status result shows nothing from this fragment.
     */
    @Override
    public void showEmpty(Object data) {

    }

    /**
     * Empty as well, so card-status errors passed here show nothing from this fragment.
     */
    @Override
    public void showError(Object errorObject) {

    }

    @Override
    public void onBackPressedOnErrorProcessedDialog(String result) {
        handleErrorMessage(result);
    }

    /**
     * Runs the base handling first, then reacts to the dialog's error type. A lost connection
     * retries the account fetch with the stored customer id, and an unavailable service leaves
     * through the activity's back handling; other types get only the base behaviour.
     */
    @Override
    public void onHpErrorDialogButtonClick(NetworkErrorType type) {
        super.onHpErrorDialogButtonClick(type);
        if (type == NetworkErrorType.NO_NETWORK) {
            String id = PreferenceHelper.getInstance(getActivity()).getCustomerId();
            dashboardPresenter.fetchAccountDetails(id);
        } else if (type == NetworkErrorType.THE_SERVICE_UNAVAILABLE) {
            getActivity().onBackPressed();
        }
    }

    @Override
    public void onOkClickErrorProccedDialog(String result) {
        handleErrorMessage(result);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        return super.onOptionsItemSelected(item);
    }


    /**
     * Sends the broadcast named by the local_broadcast_receiver string on every resume, through
     * the activity's global sendBroadcast.
     */
    @Override
    public void onResume() {
        super.onResume();
        getActivity().sendBroadcast(new Intent(getString(R.string.local_broadcast_receiver)));
    }

    /**
     * Each start reloads account details unless the stored log-off flag is set. Any error dialog
     * still showing is dismissed first, so a stale failure does not sit over the fresh load.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!PreferenceHelper.getInstance(getContext()).getLogOffStatus()) {
            dismissHpErrorDialog();
            String id = PreferenceHelper.getInstance(getActivity()).getCustomerId();
            dashboardPresenter.fetchAccountDetails(id);
        }
    }

    /**
     * With a stored card tracking number, sends a status request whose answer comes back through
     * showCardStatus. An empty number instead opens DetailActivity with screen id 1015. The stored
     * value must be non-null for the comparison.
     */
    public void checkCardStatus() {

        String cardTrackingNumber = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).getCardTrackingNumber();

            if (!cardTrackingNumber.equalsIgnoreCase("")) {
                cardStatusPresenter = new CheckCardStatusPresenter(this);
                CheckCardStatusRequest checkCardStatusRequest = new CheckCardStatusRequest();
                checkCardStatusRequest.setCardTrackingNumber(cardTrackingNumber);
                cardStatusPresenter.checkCardStatus(checkCardStatusRequest);
            } else {
                Intent intent = new Intent(getContext(), DetailActivity.class);
                intent.putExtra("DasboardFragmentID", 1015);
                startActivity(intent);
            }

    }

    /**
     * Scrolls the tapped card into view, stores it as the current account so later screens use it,
     * and then opens support.
     */
    public void onAccountSelected(Accounts account, int position) {
        balanceRecyclerView.smoothScrollToPosition(position);
        PreferenceHelper.getInstance(getActivity()).setCustomerAccount(account);
        navigationListener.openSupport();


    }

    /**
     * Called from the generated subclass once both RecyclerViews are bound. Rejects a host that
     * does not implement DrawerListener, styles the window and action bar, then builds the
     * shortcut list. Tile order matters, because onCustomerLoaded may insert Transfer at index 2,
     * right after Payments.
     */
    public void initViews() {
        if (!(getActivity() instanceof DrawerListener)) {
            throw new IllegalArgumentException("Activty must implement NavigationDrawerInterationListner");
        }

        navigationListener = (DrawerListener) getActivity();

        // Status-bar colour and system-bar drawing need API 21 or above; older devices keep their
        // default window.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
            Window window = getActivity().getWindow();
            Drawable background = getActivity().getResources().getDrawable(R.drawable.dashboard_bg);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(getActivity().getResources().getColor(android.R.color.transparent));
            window.setBackgroundDrawable(background);
        }

        ((AppCompatActivity) getActivity()).getSupportActionBar().show();
        ((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(R.string.dashboard_title_hp_banking);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setBackgroundDrawable(getResources().getDrawable(R.drawable.dashboard_bg));
        ((AppCompatActivity) getActivity()).getSupportActionBar().setElevation(0.0F);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(false);
        ((AppCompatActivity) getActivity()).getSupportActionBar().setHomeButtonEnabled(false);
        // Four tiles per row.
        layoutRecyclerView.setLayoutManager(new GridLayoutManager(getContext(), 4));


        // A fresh list on every call, so a Transfer tile added by onCustomerLoaded is gone when
        // the views are recreated and is added again by the next load.
        menuItems = new ArrayList<>();
        menuItems.add(new DashboardItem(R.drawable.ic_home_dashboard, getResources().getString(R.string.dashboard_label_hp_home)));
        menuItems.add(new DashboardItem(R.drawable.ic_payments_dashboard, getResources().getString(R.string.payment_title_payments)));

        // Remote-config flags decide whether the airtime and bill-payment tiles appear. When
        // airtime is off, Card sits at index 2.
        if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("BUY_AIRTIME_ENABLED")) {
            menuItems.add(new DashboardItem(R.drawable.ic_airtime,  getResources().getString(R.string.text_buy_airtime)));
        }
        menuItems.add(new DashboardItem(R.drawable.ic_card_dashboard, getResources().getString(R.string.dashboard_label_card)));
        menuItems.add(new DashboardItem(R.drawable.ic_my_recipients_dashboard, getResources().getString(R.string.dashboard_label_my_recipeints)));
        menuItems.add(new DashboardItem(R.drawable.ic_transaction_history_dashboard, getResources().getString(R.string.dashboard_label_transaction_history)));
        menuItems.add(new DashboardItem(R.drawable.ic_statements_dashboard, getResources().getString(R.string.dashboard_label_statements)));
        menuItems.add(new DashboardItem(R.drawable.ic_account_letter, getResources().getString(R.string.dashboard_label_account_letter)));
        menuItems.add(new DashboardItem(R.drawable.ic_messages_dashboard, getResources().getString(R.string.dashboard_label_messages)));

        if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("LOCAL_BILL_PAYMENT_ENABLED")) {
            menuItems.add(new DashboardItem(R.drawable.dstv_icon_dashboard, getResources().getString(R.string.dashboard_label_pay_dstv)));
        }

        // The adapter keeps this list, so later edits to menuItems show once notifyDataSetChanged
        // is called.
        adapter = new DashboardItemsAdapter(getContext(), menuItems, this);
        layoutRecyclerView.setAdapter(adapter);

        setHasOptionsMenu(true);


    }

    /**
     * Routes a tapped tile by its display text, so each case literal must equal the resource text
     * exactly, including the embedded newline in labels such as My recipients. A label that
     * matches no case, such as a translated one, does nothing.
     */
    public void handleItemClick(DashboardItem menuItem) {

        switch (menuItem.getText()) {
            case "HP Home":
                navigationListener.openHome();
                break;
            case "Payments":
                navigationListener.openPayments();
                break;
            case "Card":
                navigationListener.openCard();
                break;
            case "My \nrecipients":
                navigationListener.openRecipients();
                break;
            case "Transaction \nhistory":
                navigationListener.openTransactionHistory();
                break;
            case "Statements":
                navigationListener.openStatements();
                break;
            case "Account \nconfirmation":
                navigationListener.openAccountConfirmation();
                break;
            case "Messages":
                navigationListener.openMessages();
                break;
            case "Transfer":
                navigationListener.openTransfer();
                break;
            case "Pay DSTV":
                navigationListener.openPayDstv();
                break;
            // Last case, so it needs no break.
            case "Buy airtime":
                navigationListener.openBuyAirtime();
        }


    }

    /**
     * Hands the presenter's account details and full name to the host's alert.
     */
    public void showPortfolio() {
        navigationListener.showAlert(dashboardPresenter.getAccountDetails(), dashboardPresenter.getFullName());
    }

    /**
     * Delegates a refresh to the presenter's observeLifecycle.
     */
    @Override
    public void refresh() {
        dashboardPresenter.observeLifecycle();
    }

    /**
     * Applies a loaded customer: resets and refills the cached profile, tags each account's view
     * type, lays out the balance list and records analytics. It then follows a pending deep link
     * and a pending screenName argument. lastModidfied is passed to the balance adapter unchanged.
     */
    public void onCustomerLoaded(GetCustomerResponse customerResponse, String lastModidfied) {
        // Set on every load, replacing any previous layout manager.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        balanceRecyclerView.setLayoutManager(layoutManager);
        balanceRecyclerView.setHasFixedSize(false);
        // Index of the main account. It stays 0 when no account matches or there is only one, and
        // it is used below for the card tracking number and the cardLinked analytics flag.
        int mainAccountNum_position = 0;
        boolean isSingleAccount = false;
        // Calls clear before storing the new response. The secure id is then read again through
        // Utils and stored, so it is present after the clear.
        PreferenceHelper.getInstance(getActivity()).clear();
        PreferenceHelper.getInstance(getActivity()).setCustomerResponce(customerResponse);
        PreferenceHelper.getInstance(getActivity()).setSecureId(Utils.readSecureId(getContext()));
        // More than one account marks the customer as multi-account, which the transfer deep link
        // below checks.
        if (customerResponse.getData().getAccounts().size() > 1) {
            PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).setHasMultipleAccount(true);
            // Inserts Transfer at index 2 only when it is not already there, so repeated loads on
            // each onStart add no duplicates. Example: Home, Payments, Card becomes Home,
            // Payments, Transfer, Card.
            if (!menuItems.get(2).getText().equalsIgnoreCase(getResources().getString(R.string.dashboard_label_transfer))) {
                menuItems.add(2, new DashboardItem(R.drawable.ic_transfer_dashboard, getResources().getString(R.string.dashboard_label_transfer)));
                adapter.notifyDataSetChanged();
            }
            // Each account gets view type 0 when its sub-product is PT99173 and 1 otherwise. If
            // several match, the last one sets mainAccountNum_position and the stored account
            // number.
            for (int i = 0; i < customerResponse.getData().getAccounts().size(); i++) {
                Accounts acct = customerResponse.getData().getAccounts().get(i);
                // The main account's sub-product gets view type 0
                if (TextUtils.equals(acct.getSubProduct(), "PT99173")) {
                    (acct).setViewType(0);
                    mainAccountNum_position = i;
                    String accNumber = customerResponse.getData().getAccounts().get(i).getAccountNumber().toString();
                    PreferenceHelper.getInstance(getActivity()).setAccountNumber(accNumber);
                } else {
                    (acct).setViewType(1);
                }
            }

        } else {
            // With a single account, the Transfer menu entry is hidden and that account's number
            // is stored whatever its sub-product.
            isSingleAccount = true;
            PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).setHasMultipleAccount(false);
            ((DashboardActivity) getActivity()).hideMenuItem("Transfer");
            String accNumber = customerResponse.getData().getAccounts().get(0).getAccountNumber().toString();
            PreferenceHelper.getInstance(getActivity()).setAccountNumber(accNumber);
            if (TextUtils.equals(customerResponse.getData().getAccounts().get(0).getSubProduct(), "PT99173")) {
                (customerResponse.getData().getAccounts().get(0)).setViewType(0);
            } else {
                (customerResponse.getData().getAccounts().get(0)).setViewType(1);
            }
        }

        GetCustomerDetail data = customerResponse.getData();
        // A card tracking number is stored only when the main account has a non-null one.
        if (data.getAccounts().get(mainAccountNum_position).getCardTrackingNumber() != null) {
            PreferenceHelper.getInstance(getActivity()).setCardTrackingNumberId(data.getAccounts().get(mainAccountNum_position).getCardTrackingNumber());
        }

        if (data.getCustomerId() != null) {
            PreferenceHelper.getInstance(getActivity()).setCustomerHPId(data.getCustomerId());
        }

        if (data.getPersonalDetail() != null) {
            PersonalDetail personalDetail = data.getPersonalDetail();
            PreferenceHelper.getInstance(getActivity()).setCustomerFirstName(personalDetail.getFirstName());
            PreferenceHelper.getInstance(getActivity()).setCustomerLastName(personalDetail.getLastName());
            // Stored as first and last name joined by one space; a null part appears as the text
            // null.
            String customerName = personalDetail.getFirstName() + " " + personalDetail.getLastName();
            PreferenceHelper.getInstance(getActivity()).setCustomerName(customerName);
        }

        // Both the contact detail and its MSISDN must be non-null for the number to be cached.
        if (data.getContactDetail() != null)
            if (data.getContactDetail().getMsisdn() != null) {
                PreferenceHelper.getInstance(getActivity()).setCustomerMsisdn(data.getContactDetail().getMsisdn());
            }


        // Move the main account to the front of the list
        List<Accounts> accountss = customerResponse.getData().getAccounts();
        // Swaps each view-type-0 account into index 0, which can reorder the rest. Example: [A(1),
        // B(0), C(1)] becomes [B, A, C] at x = 1. With two main accounts, the later one ends up
        // first: [M1, X, M2] becomes [M2, X, M1].
        for (int x = 0; x < accountss.size(); x++) {
            if (accountss.get(x).getViewType() == 0) {
                Collections.swap(accountss, x, 0);
            }
        }
        // isSingleAccount, the last-modified text and the response's share-button flag tell the
        // adapter how to render the cards.
        AccountBalanceAdapter accountBalanceAdapter = new AccountBalanceAdapter(getActivity(), accountss, this, isSingleAccount, lastModidfied, customerResponse.getData().showShareButton());
        balanceRecyclerView.setAdapter(accountBalanceAdapter);
        // Snaps scrolling so a card's start edge aligns with the list's start.
        final GravitySnapHelper snapHelper = new GravitySnapHelper(Gravity.START);
        snapHelper.attachToRecyclerView(balanceRecyclerView);
        // The same map feeds the user profile and the BANK_DASHBOARD event.
        HashMap<String, Object> eventParams = new HashMap<String, Object>();
        // cardLinked is true exactly when the account at mainAccountNum_position carries a card
        // tracking number.
        eventParams.put("cardLinked", (customerResponse.getData().getAccounts().get(mainAccountNum_position).getCardTrackingNumber() != null ? true : false));

        eventParams.put("Identity", PreferenceHelper.getInstance(getActivity()).getCustomerId());
        AnalyticsManager.getInstance().setUserProfile(eventParams);

        // The stored push token is attached to analytics before the dashboard event is tracked.
        Prefs pref = new Prefs();
        String token = pref.getFCMToken();
        AnalyticsManager.getInstance().setPushToken(token);
        AnalyticsManager.getInstance().trackEvent("BANK_DASHBOARD", eventParams);

        // Deep links apply only when the host is a DashboardActivity.
        if (getActivity() instanceof DashboardActivity) {
            DashboardActivity activity = (DashboardActivity) getActivity();
            String uriPath = null;
            if (activity.getIntent().getExtras() != null) {
                Uri deepLinkedUri;
                // The uri extra is replaced with null once read, so a later load in the same
                // activity does not follow the link again.
                if (activity.getIntent().getExtras().getString("uri") != null) {
                    deepLinkedUri = Uri.parse(activity.getIntent().getExtras().getString("uri"));
                    activity.getIntent().putExtra("uri", (String) null);
                    uriPath = deepLinkedUri.getPath();
                }
            }
            // A missing path or /bank_dashboard keeps the user here. Each other listed path opens
            // its screen, and unlisted paths do nothing.
            if (uriPath != null && !uriPath.equalsIgnoreCase("/bank_dashboard")) {
                if (uriPath.equalsIgnoreCase("/bank_transaction_history")) {
                    activity.openTransactionHistory();
                } else if (uriPath.equalsIgnoreCase("/bank_payment_history")) {
                    activity.openPaymentHistory("Payments");
                } else if (uriPath.equalsIgnoreCase("/bank_payments")) {
                    activity.openPayments();
                } else if (uriPath.equalsIgnoreCase("/bank_recipient_payment")) {
                    activity.openRecipientPayment("Payments");
                } else if (uriPath.equalsIgnoreCase("/bank_transfer")) {
                    // Transfer opens only for multi-account customers, using the flag written
                    // earlier in this method.
                    boolean hasMulipleAccounts = PreferenceHelper.getInstance(CustomerApplication.getInstance().getApplicationContext()).hasMultipleAccount();
                    if (hasMulipleAccounts) {
                        activity.openTransfer();
                    }
                } else if (uriPath.equalsIgnoreCase("/bank_p2p_payment")) {
                    activity.openP2pPayment("Payments");
                } else if (uriPath.equalsIgnoreCase("/bank_onceoff_payment")) {
                    activity.openOnceOffPayment("Payments");
                } else if (uriPath.equalsIgnoreCase("/bank_statements")) {
                    activity.openStatements();
                }
            }
        }
        // A screenName argument opens its screen once, because the arguments are cleared before
        // navigating and the next load finds nothing. Names must match exactly and
        // case-sensitively.
        if (getArguments() != null) {
            if (getArguments().getString("screenName") != null && getArguments().getString("screenName").equals("Account \nconfirmation")) {
                getArguments().clear();
                this.navigationListener.openAccountConfirmation();
            }
            else if (getArguments().getString("screenName") != null && getArguments().getString("screenName").equals("Buy airtime")) {
                getArguments().clear();
                this.navigationListener.openBuyAirtime();
            }
            else if (getArguments().getString("screenName") != null && getArguments().getString("screenName").equals("Bill payment")) {
                // Bill payment opens DetailActivity with screen id 10.
                getArguments().clear();
                Activity activity = (DashboardActivity) getActivity();
                String isFrom = getArguments().getString("");
                Intent intent = new Intent(activity, DetailActivity.class);
                intent.putExtra("DasboardFragmentID", 10);
                intent.putExtra("isfrom", isFrom);
                activity.startActivity(intent);
            }
        }
    }


}
