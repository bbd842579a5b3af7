package com.normelix.HelloFinSurv.main;

import android.widget.Toast;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter2.TabPagerAdapter;
import com.normelix.HelloFinSurv.fragment.CallMeBackFragment;
import com.normelix.HelloFinSurv.fragment.FXRatesFragment;
import com.normelix.HelloFinSurv.fragment.RemittanceFragment;
import com.normelix.HelloFinSurv.fragment.RewardsSignupDialog;
import com.normelix.HelloFinSurv.fragment.TransactionsFragment;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.login.network.BankingApi;
import com.normelix.HelloFinSurv.login.network.DefaultRetrofitProvider;
import com.normelix.HelloFinSurv.login.network.RetrofitClientFactory;
import com.normelix.HelloFinSurv.login.network.SarbSessionApi;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.SarbLogoutRequest;
import com.normelix.HelloFinSurv.util.ConstantsFile;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.Locale;

/**
 * Remittance dashboard: a ViewPager of four pages (send cash to a recipient, transactions, FX rates,
 * call me back) under a pinned TabLayout. The "TabHelloActivity" extra picks the page; the
 * "onLogout" extra ends the session (token revocation, server logout, then login).
 */
public class TabHelloActivity extends AppCompatActivity implements RemittanceFragment.RemittanceCallbacks,
        TransactionsFragment.ReversalListener, FXRatesFragment.CountrySelectListener, ResultCallback,
        RewardsSignupDialog.RewardsSignupHost {

    /** Set when the activity comes back with a new intent; page 0 then reloads its recipients once. */
    static boolean processResponsePending = false;
    private static ProgressDialog progressDialog;

    Prefs prefs;
    Uri fragmentUri;
    int initialTabIndex;
    TabLayout mTabs;
    ViewPager mViewPager;
    String firstPageTitle;
    String secondPageTitle;
    String thirdPageTitle;
    String fourthPageTitle;
    private TabPageChangeListener pageChangeListener;
    private BroadcastReceiver receiver;

    @Override
    protected void attachBaseContext(Context newBase) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration conf = newBase.getResources().getConfiguration();
            String lang = new Prefs(newBase).getLanguage();
            if (lang != null) {
                Locale locale = new Locale(lang);
                Locale.setDefault(locale);
                conf.setLocale(locale);
                newBase = newBase.createConfigurationContext(conf);
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Prefs(this);
        fragmentUri = getIntent().getData();

        // Same session check as the other screens: a restarted process or user level 1 goes to login
        // with the incoming data.
        if (prefs.getProcessId() != android.os.Process.myPid() || prefs.getUserLevel() == 1) {
            Navigate.toLoginActivity(this, fragmentUri, false, false, "");
            return;
        }

        setContentView(R.layout.activity_tab_hello);

        firstPageTitle = getString(R.string.tab_send_cash);
        secondPageTitle = getString(R.string.tab_transactions);
        thirdPageTitle = getString(R.string.tab_fx_rates);
        fourthPageTitle = getString(R.string.tab_call_me);

        TabPagerAdapter adapter = new TabPagerAdapter(this, getSupportFragmentManager());
        adapter.addTab(new RemittanceFragment(), firstPageTitle, R.drawable.ic_tab_send_cash, null);
        adapter.addTab(new TransactionsFragment(), secondPageTitle, R.drawable.ic_tab_transactions, null);
        adapter.addTab(new FXRatesFragment(), thirdPageTitle, R.drawable.ic_tab_fx_rates, null);
        adapter.addTab(new CallMeBackFragment(), fourthPageTitle, R.drawable.ic_tab_call_me, null);

        mViewPager = findViewById(R.id.viewpager);
        mViewPager.setAdapter(adapter);
        mViewPager.setOffscreenPageLimit(adapter.getCount());
        pageChangeListener = new TabPageChangeListener(this);
        mViewPager.addOnPageChangeListener(pageChangeListener);

        mTabs = findViewById(R.id.tabs);
        mTabs.setupWithViewPager(mViewPager);
        for (int i = 0; i < mTabs.getTabCount(); i++) {
            mTabs.getTabAt(i).setCustomView(adapter.createTabView(i));
        }

        receiver = new CloseActivityReceiver(this);
        registerReceiver(receiver, new IntentFilter(getString(R.string.key_sof_exit_broadcastreceiver)));

        handleIntent(getIntent());

        if (prefs.getSignupRewardPopupPending()) {
            new RewardsSignupDialog(this, this).show();
            Navigate.toSignUpRewardReadService(this);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        processResponsePending = true;
        handleIntent(intent);
    }

    /**
     * Shows the page the intent asks for (page 0 by default) and starts the logout when it carries
     * "onLogout".
     */
    private void handleIntent(Intent intent) {
        if (intent.hasExtra("onLogout")) {
            logout();
            return;
        }
        initialTabIndex = intent.getIntExtra("TabHelloActivity", 0);
        selectTab(initialTabIndex);
    }

    /**
     * Selecting the page already shown fires no page change, so the listener is run here as well
     * to style the tabs and set the title.
     */
    public void selectTab(int position) {
        if (position < 0 || position >= mTabs.getTabCount()) {
            position = 0;
        }
        mViewPager.setCurrentItem(position, false);
        pageChangeListener.onPageSelected(position);
    }

    /**
     * Selected tabs show at full opacity, the others dimmed to half, as on the bottom tab bar.
     */
    void styleTab(TabLayout.Tab tab, boolean isSelected) {
        if (tab == null || tab.getCustomView() == null) {
            return;
        }
        View view = tab.getCustomView();
        view.setSelected(isSelected);
        float alpha = isSelected ? 1.0f : 0.5f;
        TextView title = view.findViewById(R.id.title);
        ImageView icon = view.findViewById(R.id.icon);
        title.setAlpha(alpha);
        icon.setAlpha(alpha);
    }

    void showProgress(String message) {
        dismissProgress();
        progressDialog = new ProgressDialog(this);
        progressDialog.setMessage(message);
        progressDialog.setCancelable(false);
        if (!isFinishing()) {
            progressDialog.show();
        }
    }

    static void dismissProgress() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }

    /**
     * Revokes the banking token first; VoidResponseCallback then sends the logout request whatever
     * the revocation's outcome.
     */
    void logout() {
        showProgress(getString(R.string.logging_out));
        BankingApi api = RetrofitClientFactory.createBankingApi(BankingApi.class, ConstantsFile.BANKING_AUTH_TOKEN);
        api.revokeToken(prefs.getWso2AccessToken()).enqueue(new VoidResponseCallback(this));
    }

    /**
     * Ends the server session with the stored access token, device id and customer id;
     * LogoutCallback then clears the session and opens login.
     */
    static void sendLogoutRequest(TabHelloActivity activity) {
        SarbSessionApi api = DefaultRetrofitProvider.getRetrofit().create(SarbSessionApi.class);
        SarbLogoutRequest logoutRequest = new SarbLogoutRequest();
        logoutRequest.setAccessToken(activity.prefs.getAccessToken());
        logoutRequest.setUDID(activity.prefs.getIMEI());
        logoutRequest.setClientId(activity.prefs.getCustomerId());
        api.logout(logoutRequest).enqueue(new LogoutCallback(activity));
    }

    @Override
    public void onAddRecipientRequested() {
        Navigate.toAddRecipient(this);
    }

    @Override
    public void onRefreshRequested() {
        Navigate.backToTabHelloActivity(this, 0);
    }

    @Override
    public void onHomeRequested() {
        Navigate.toHomePageActivity(this);
    }

    @Override
    public void onAddRemittance(AddRemittanceFragmentBundel bundel) {
        Navigate.toSendCashByRecipient(this, bundel);
    }

    @Override
    public void onEditRecipient(EditRecipientFragmentBundel bundel) {
        Navigate.toEditRecipientFragment(this, bundel);
    }

    @Override
    public void onErrorDialogConfirmed() {
        Navigate.toHomePageActivity(this);
    }

    @Override
    public void onPendingTransaction() {
        Toast.makeText(this, getString(R.string.pending_transaction_drecip), Toast.LENGTH_LONG).show();
    }

    @Override
    public void onReversal(ReceiptActivityReversalFragmentBundle bundle) {
        Navigate.toReceiptActivityReversalFragment(this, bundle);
    }

    @Override
    public void onCountrySelected(AddRemittancePerCountryBundel bundel) {
        Navigate.toSendCashCountryActivity(this, bundel);
    }

    @Override
    public void onSuccess() {

    }

    /**
     * A failed session reported by a page ends it the same way as the "onLogout" extra.
     */
    @Override
    public void onFailure() {
        logout();
    }

    @Override
    public void onBackPressed() {
        Navigate.toHomePageActivity(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissProgress();
        // The receiver is null when onCreate returned early for login.
        if (receiver != null) {
            unregisterReceiver(receiver);
        }
    }
}
