package za.co.normelix.bank;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;
import com.normelix.HelloFinSurv.homepage.HomePageActivity;
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper;
import com.normelix.HelloFinSurv.util.Navigate;

import java.util.LinkedList;

import za.co.normelix.bank.airtime.AirtimeDashboardFragment;
import za.co.normelix.bank.airtime.AirtimeType;
import za.co.normelix.bank.api.client.ApiClient;
import za.co.normelix.bank.api.client.ApiService;
import za.co.normelix.bank.base.BaseActivity;
import za.co.normelix.bank.dashboard.DrawerAdapter;
import za.co.normelix.bank.dashboard.DrawerListener;
import za.co.normelix.bank.dashboard.fragments.DashboardFragment;
import za.co.normelix.bank.dashboard.portfolio.CodeMessage;
import za.co.normelix.bank.details.DetailActivity;
import za.co.normelix.bank.dialog.DialogLogOut;
import za.co.normelix.bank.payment.fragments.PaymentDashboardFragment_;
import za.co.normelix.bank.utils.ConstantFile;
import za.co.normelix.bank.utils.PreferenceHelper;
import za.co.normelix.bank.utils.progressdialog.HPProgressDialog;

/**
 * The module's main activity, which the app starts as MainActivity_: the dashboard in its container
 * (or the screen a navigateTo* extra names), the drawer, and the screens that they open; the flows
 * open in DetailActivity by "DasboardFragmentID". The session is the app's (PreferenceHelper); logging
 * off revokes its token and goes back to the app's login.
 */
public class DashboardActivity extends BaseActivity implements DrawerListener {

    private DrawerLayout drawerLayout;
    private DrawerAdapter drawerAdapter;
    private HPProgressDialog progressDialog;

    @Override
    protected int getContainerId() {
        return R.id.main_container;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        setSupportActionBar((Toolbar) findViewById(R.id.toolbar));
        progressDialog = new HPProgressDialog(this);
        drawerLayout = findViewById(R.id.drawer_layout);

        // Position 0 is the drawer's header; the labels are the ones DrawerAdapter dispatches on.
        LinkedList<CodeMessage> items = new LinkedList<>();
        items.add(new CodeMessage(0, ""));
        items.add(new CodeMessage(0, getString(R.string.txt_hp_banking)));
        items.add(new CodeMessage(R.drawable.ic_home_drawer, "Home"));
        items.add(new CodeMessage(R.drawable.ic_banking_dashboard_drawer, "Banking dashboard"));
        items.add(new CodeMessage(R.drawable.ic_payments_drawer, "Payments"));
        items.add(new CodeMessage(R.drawable.ic_transfer, "Transfer"));
        if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("BUY_AIRTIME_ENABLED")) {
            items.add(new CodeMessage(R.drawable.ic_nav_airtime, "Buy airtime"));
        }
        items.add(new CodeMessage(R.drawable.ic_card_drawer, "Card"));
        items.add(new CodeMessage(R.drawable.ic_my_recipients_drawer, "My recipients"));
        items.add(new CodeMessage(R.drawable.ic_transaction_history_drawer, "Transaction history"));
        items.add(new CodeMessage(R.drawable.ic_statements_drawer, "Statements"));
        items.add(new CodeMessage(R.drawable.ic_bank_confirmation, "Account confirmation"));
        items.add(new CodeMessage(R.drawable.ic_messages_drawer, "Messages"));
        if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("LOCAL_BILL_PAYMENT_ENABLED")) {
            items.add(new CodeMessage(R.drawable.ic_tv_payment, "Pay DSTV"));
        }
        items.add(new CodeMessage(0, getString(R.string.txt_support)));
        items.add(new CodeMessage(R.drawable.ic_chat_drawer, "Chat"));
        items.add(new CodeMessage(R.drawable.ic_please_call_me_drawer, "Please call me"));
        items.add(new CodeMessage(R.drawable.ic_logoff_drawer, "Logoff"));
        drawerAdapter = new DrawerAdapter(items, this);
        RecyclerView drawer = findViewById(R.id.left_drawer);
        drawer.setLayoutManager(new LinearLayoutManager(this));
        drawer.setAdapter(drawerAdapter);

        if (savedInstanceState == null) {
            // The app's navigateTo* extras name the screen the dashboard opens once the customer is loaded.
            Bundle extras = getIntent().getExtras() != null ? getIntent().getExtras() : new Bundle();
            String screenName = extras.getString("AccountConfirmation", extras.getString("navigateToAirtime", extras.getString("navigateToBillPayment")));
            getSupportFragmentManager().beginTransaction().replace(getContainerId(), DashboardFragment.newInstance(screenName), "DashboardFragment").commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.dashboard_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == R.id.action_menu) {
            drawerLayout.openDrawer(GravityCompat.END, false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /** Ends the bank session and the app's with it. */
    @Override
    public void logOff() {
        logoutAndRestart();
    }

    public void setProgressVisible(boolean isVisible) {
        if (isVisible) {
            progressDialog.showProgress();
        } else {
            progressDialog.hideProgress();
        }
    }

    /** The drawer's entry of that label goes (Transfer, for a customer with one account). */
    public void hideMenuItem(String label) {
        drawerAdapter.removeItem(label);
    }

    /** Logging off revokes the session's access token; the logout goes on whatever the answer (VoidCallback). */
    static void refreshAccessToken(DashboardActivity activity) {
        ApiClient.createService(ApiService.class, ConstantFile.CONFIG_DEFAULT_PARAMS.get("BASIC_AUTH_TOKEN_QA").toString())
                .revokeToken(PreferenceHelper.getInstance(activity).getAccessToken()).enqueue(new VoidCallback(activity));
    }

    static void performServerLogout(DashboardActivity activity) {
        activity.setProgressVisible(false);
        activity.logoutAndRestart();
    }

    private void openDetail(int fragmentId, String isFrom) {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("DasboardFragmentID", fragmentId);
        intent.putExtra("isfrom", isFrom);
        startActivity(intent);
    }

    @Override
    public void onCloseClicked() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
    }

    @Override
    public void logoff() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        DialogLogOut dialogLogOut = DialogLogOut.getInstance();
        dialogLogOut.setListener(new LogOutListener(this));
        dialogLogOut.show(getSupportFragmentManager(), dialogLogOut.DialogTag);
    }

    @Override
    public void openPayments() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        PaymentDashboardFragment_.FragmentBuilder_ builder = new PaymentDashboardFragment_.FragmentBuilder_();
        builder.arg("is_from", "Payments");
        replaceFragment(builder.build(), "PaymentDashboardFragment");
    }

    public void openPayRecipient(String isFrom) {
        openDetail(1, isFrom);
    }

    public void openRecipientPayment(String isFrom) {
        openPayRecipient(isFrom);
    }

    public void openOnceOffPayment(String isFrom) {
        openDetail(2, isFrom);
    }

    public void openPaymentHistory(String isFrom) {
        openDetail(3, isFrom);
    }

    public void openP2pPayment(String isFrom) {
        openDetail(5, isFrom);
    }

    @Override
    public void openTransactionHistory() {
        openDetail(3, "Transaction history");
    }

    @Override
    public void openTransfer() {
        openDetail(1019, null);
    }

    /** A card that the status check finds LINKED still needs its PIN. */
    @Override
    public void openProfile() {
        openDetail(1014, null);
    }

    /** The dashboard's balance card shares the account details. */
    @Override
    public void showAlert(String accountDetails, String customerName) {
        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.setType("text/plain");
        sendIntent.putExtra(Intent.EXTRA_SUBJECT, "Account Details of " + customerName);
        sendIntent.putExtra(Intent.EXTRA_TEXT, accountDetails);
        startActivity(Intent.createChooser(sendIntent, getString(R.string.share_using)));
    }

    @Override
    public void openPayDstv() {
        openDetail(11, null);
    }

    @Override
    public void openHome() {
        Navigate.toHomePageActivity(this);
    }

    @Override
    public void openBuyAirtime() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        replaceFragment(new AirtimeDashboardFragment(), "AirtimeDashboardFragment");
    }

    /** The airtime screen's choice: DetailActivity's airtime flow, local or international. */
    public void openAirtimeDetail(AirtimeType airtimeType) {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        Intent intent = new Intent(this, DetailActivity.class);
        intent.putExtra("DasboardFragmentID", 9);
        intent.putExtra("airtimeType", airtimeType.name());
        startActivity(intent);
    }

    @Override
    public void openCard() {
        openBankingDashboard();
        ((DashboardFragment) getSupportFragmentManager().findFragmentByTag("DashboardFragment")).checkCardStatus();
    }

    @Override
    public void openAccountConfirmation() {
        openDetail(1020, null);
    }

    @Override
    public void openStatements() {
        openDetail(1017, null);
    }

    /** A balance card's tap: the details of the account it stored. */
    @Override
    public void openSupport() {
        openDetail(1016, null);
    }

    /** The app's call-me-back screen, which its home page opens for this extra. */
    @Override
    public void requestCallback() {
        Intent intent = new Intent(this, HomePageActivity.class);
        intent.putExtra(getString(R.string.push_callback), "bank");
        startActivity(intent);
        finish();
    }

    @Override
    public void openMessages() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        Navigate.toNotifications(this);
    }

    @Override
    public void openBankingDashboard() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        getSupportFragmentManager().popBackStackImmediate(null, FragmentManager.POP_BACK_STACK_INCLUSIVE);
    }

    @Override
    public void openChat() {
        drawerLayout.closeDrawer(GravityCompat.END, false);
        Navigate.toLiveChatActivity(this);
    }

    @Override
    public void openRecipients() {
        openDetail(1012, null);
    }
}
