/*
 * Hosts the source-of-funds flow: a declaration fragment first, then a terms screen pushed when
 * that fragment submits, and the activity closes once the terms are accepted. onCreate sends the
 * user to login when the stored process id differs from this process or the user level is 1, and
 * screens an incoming deep link before showing any UI. A receiver for the finish action is
 * registered only after those checks pass and is unregistered in onDestroy. Back navigation
 * depends on the back-stack depth that the two fragment transactions produce.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.SOFFragment;
import com.normelix.HelloFinSurv.fragment.SOFTnCFragment;
import com.normelix.HelloFinSurv.login.NewLoginActivity;
import com.normelix.HelloFinSurv.model.EmploymentIdUploadRequest;
import com.normelix.HelloFinSurv.model.ISOFSelfDeclarationRequest;
import com.normelix.HelloFinSurv.model.SOFScreenModel;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.CommonMethods;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;

import java.util.Locale;

/**
 * Acts as the listener for both fragments of the flow, so their callbacks drive navigation here.
 */
public class SOFActivity extends AppCompatActivity implements SOFFragment.SofSubmitListener, SOFTnCFragment.TncAcceptListener {

    private BroadcastReceiver receiver;

    @Override
    public void submitSof(EmploymentIdUploadRequest employmentIdUploadRequest,
                          ISOFSelfDeclarationRequest iSofSelfDeclarationRequest, SOFScreenModel sofScreenModel) {
        final int CONTAINER_ID = R.id.sof_fragment_container;
        final String fragmentTag = "SOF_TNC_FRAGMENT";

        SOFTnCFragment fragment = SOFTnCFragment.newInstance(employmentIdUploadRequest,
                iSofSelfDeclarationRequest, sofScreenModel);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Recording the terms fragment on the back stack raises the depth to 2, so a back press
        // pops to the declaration screen instead of leaving.
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.replace(CONTAINER_ID, fragment, fragmentTag);
        fragmentTransaction.commit();
    }

    @Override
    public void onTncAccepted() {
        // Accepting the terms ends the activity; nothing is passed back from here.
        finish();
    }

    @Override
    protected void attachBaseContext(Context newBase) {
        // The stored language is applied only from API 24 on, and a null language leaves the
        // system locale; Locale.setDefault also changes the default for the whole process, not
        // only this activity.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration conf = newBase.getResources().getConfiguration();
            Prefs mPref = new Prefs(newBase);
            String lang = mPref.getLanguage();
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
    public void onCancel() {
        // The service screen is opened with true as its first flag only when the upload service is
        // running and the network is available, otherwise with false; the activity closes in both
        // cases.
        if (SOFUploadService.isRunning(this) && CommonMethods.isNetworkAvailable(this)) {
            Navigate.toSOFService(this, true, false);
        } else {
            Navigate.toSOFService(this, false, false);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        // With only the first fragment on the stack (depth 1), that fragment handles the back
        // press first; if it returns false, the user goes to the home page instead of seeing an
        // empty container.
        Fragment mFragment = getSupportFragmentManager().findFragmentByTag("SOF_FRAGMENT");
        if (mFragment != null && mFragment instanceof SOFFragment &&
                getSupportFragmentManager().getBackStackEntryCount() == 1) {
            if (!((SOFFragment) mFragment).onBackPressed()) {
                Navigate.toHomePageActivity(this);
            }
        } else if (getSupportFragmentManager().getBackStackEntryCount() > 1){
            getSupportFragmentManager().popBackStack();
        } else {
            // Otherwise the "launched_from" extra decides: when it names the login activity, back
            // goes to the home page rather than just finishing.
            if(getIntent().getExtras().getString("launched_from").equalsIgnoreCase(NewLoginActivity.class.getName()))
            {
                Navigate.toHomePageActivity(this);
            }else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Prefs mPrefs = new Prefs(this);
        int process_id = android.os.Process.myPid();
        // A pid that differs from the stored one, or a user level of 1, sends the user to login
        // with the incoming link data and stops here, before any layout is set or receiver
        // registered.
        if (process_id != mPrefs.getProcessId() || mPrefs.getUserLevel() == 1) {
            Navigate.toLoginActivity(this, getIntent().getData(), false, false, "");
            return;
        }

       // A deep link to this app's host continues only when isFeca(), the docs-uploaded flag and a
       // running upload service all hold, after a broadcast to the bank; otherwise the activity
       // closes without a layout.
       if(getIntent().getData() != null && getIntent().getData().getAuthority() != null
               && getIntent().getData().getAuthority().equalsIgnoreCase(getString(R.string.deep_link_host))) {
           if(mPrefs.isFeca() && mPrefs.getSofDocsUploaded() && SOFUploadService.isRunning(this)) {
               Util.sendBroadCastToBank(this, getString(R.string.bank_broadcast_message));
           } else {
               finish();
               return;
           }
       }

        final int CONTAINER_ID = R.id.sof_fragment_container;
        final String fragmentTag = "SOF_FRAGMENT";
        setContentView(R.layout.activity_sof);
        setTitle(getString(R.string.source_of_fund));
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }
        SOFFragment fragment = new SOFFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // Putting the first fragment on the back stack makes depth 1 its baseline, which
        // onBackPressed relies on.
        fragmentTransaction.addToBackStack(fragmentTag);
        fragmentTransaction.replace(CONTAINER_ID, fragment, fragmentTag);
        fragmentTransaction.commit();

        // Registered last, so every early return above leaves receiver null.
        receiver = new SofFinishReceiver(this);
        registerReceiver(receiver, new IntentFilter(getString(R.string.finish_kyc)));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The null check covers the early-return paths in onCreate, where no receiver was
        // registered.
        if(receiver != null)
            unregisterReceiver(receiver);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The action-bar up button goes through the same back-stack logic as the system back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
}
