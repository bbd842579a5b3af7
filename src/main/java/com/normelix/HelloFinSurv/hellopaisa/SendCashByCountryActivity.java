/*
 * Runs a send-cash-by-country flow inside a tab activity, swapping fragments into one container as
 * the user moves from the remittance form to recipients, confirmation, success and receipt. It is
 * the callback target for those fragments and turns their events into fragment swaps or navigation
 * to other screens. One five-minute countdown, started or restarted through startTimer, forwards
 * each tick and the finish event to whatever fragment is in the container, and onDestroy cancels
 * it. Back presses are decided by back-stack depth and by the type of fragment in the container.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.MenuItem;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.fragment.AddRecipientFragment;
import com.normelix.HelloFinSurv.fragment.AddRemittancePerCountryFragment;
import com.normelix.HelloFinSurv.fragment.RecipientsPerCountryFragment;
import com.normelix.HelloFinSurv.fragment.TransactionConfirmScreenFragment;
import com.normelix.HelloFinSurv.fragment.TransactionReciptFragment;
import com.normelix.HelloFinSurv.fragment.TransactionSuccessfullFragment;
import com.normelix.HelloFinSurv.listener2.OnDoneListener;
import com.normelix.HelloFinSurv.main.TabHelloActivity;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.model.RecipientsPerCountryFragmentBundel;
import com.normelix.HelloFinSurv.model.TimerCallBacks;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.HashMap;
import java.util.Locale;

public class SendCashByCountryActivity extends BaseTabActivity implements ResultCallback, AddRemittancePerCountryFragment.RecipientsCallback, RecipientsPerCountryFragment.RefreshListener, OnDoneListener, TransactionSuccessfullFragment.OnDoneListener,TransactionReciptFragment.OnFragmentInteractionListener {

    /**
     * Created by the first startTimer call and reused afterwards; it stays null until then.
     */
    private CountDownTimer countDownTimer;


    /**
     * Success needs no action here; only failure navigates away.
     */
    @Override
    public void onSuccess() {

    }

    @Override
    public void onFailure() {
        // A failure returns the user to the hello screen through the logout navigation.
        Navigate.backTOHelloActivityOnLogOut(this);

    }

    @Override
    public void onNavigateBack() {
        Navigate.toHomePageActivity(this);
    }


    @Override
    protected void attachBaseContext(Context newBase) {
        // Same locale handling as SOFActivity: only on API 24 and above, and only when a language
        // is stored.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration conf = newBase.getResources().getConfiguration();
            Prefs mPref = new Prefs(newBase);
            String lang = mPref.getLanguage();
            if (lang != null) {
                Locale localeToSwitchTo = new Locale(lang);
                Locale.setDefault(localeToSwitchTo);
                conf.setLocale(localeToSwitchTo);
                newBase = newBase.createConfigurationContext(conf);
            }
        }
        super.attachBaseContext(newBase);
    }

    @Override
    public void openRecipients(RecipientsPerCountryFragmentBundel bundel) {


        // With a null bundle no fragment is created and null is handed to replaceFragment.
        RecipientsPerCountryFragment selectRecipientFragment = null;
        if (bundel != null) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("SendCashByCountryActivity", bundel);
            selectRecipientFragment = new RecipientsPerCountryFragment();
            selectRecipientFragment.setArguments(arguments);
        }
        replaceFragment(selectRecipientFragment, "RecipientsPerCountryFragment");
    }

    @Override
    public void onBackPressed() {
        // The container's fragment is fetched first so the branches below can depend on which step
        // is showing.
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
        // With exactly one back-stack entry the activity closes instead of popping that entry.
        if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
            finish();
        } else if(fragment != null && fragment instanceof TransactionConfirmScreenFragment) {
            TransactionConfirmScreenFragment fragment1 = (TransactionConfirmScreenFragment) fragment;
            // On the confirm screen, a back press while its buttons are visible only switches back
            // to the scroll content; the next one pops the step.
            if(fragment1.isButtonsVisible()){
                fragment1.showScrollContent();
                return;
            } else {
                getSupportFragmentManager().popBackStack();
            }
        } else if(fragment != null && fragment instanceof TransactionSuccessfullFragment) {
            // From the success screen back closes the activity, so the user does not step back
            // into a completed transaction.
            finish();
        } else {
            super.onBackPressed();
        }


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Prefs prefs = new Prefs(this);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        // The TAB_POSITION extra picks which tab child is marked selected; without it index 0, the
        // first tab, is used.
        ViewGroup root = (ViewGroup) tabBar.getChildAt(getIntent().getIntExtra("TAB_POSITION", 0));
        setTabSelected(root, true);
        AddRemittancePerCountryFragment fragment = null;
        // When the intent carries no bundle, fragment stays null and null is handed to
        // replaceFragment.
        AddRemittancePerCountryBundel bundel = getIntent().getParcelableExtra("SendCashByCountryActivity");
        if (bundel != null) {
            Bundle arguments = new Bundle();
            arguments.putParcelable("AddRemittancePerCountryFragment", bundel);
            fragment = new AddRemittancePerCountryFragment();
            fragment.setArguments(arguments);
        }
        replaceFragment(fragment, "AddRemittancePerCountryFragment");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling stops further ticks and the finish event from reaching fragments after the
        // activity is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            // Returning true consumes the up press here once the back logic has run.
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onDone() {
        Navigate.toHomePageActivity(this);
    }

    public void onIncreaseLimitClicked() {
        Prefs prefs = new Prefs(this);
        HashMap<String, Object> eventValues = new HashMap<>();
        // Source is fixed to "transaction", and UserType is "full_fica" when isFeca() is true and
        // "full_lite" otherwise.
        eventValues.put("Source", "transaction");
        if (new Prefs(this).isFeca()) {
            eventValues.put("UserType", "full_fica");
        } else {
            eventValues.put("UserType", "full_lite");
        }
        AnalyticsManager.getInstance().trackEvent("INCREASE_LIMIT_CLICKED", eventValues);

        // Users for whom isFeca() holds, whose docs are not uploaded and with no upload running,
        // go to the source-of-funds screen; everyone else goes to TabHelloActivity with extras 3
        // and 5, cleared to the top of the task. Both paths finish this activity.
        if(prefs.isFeca() && !prefs.getSofDocsUploaded() && !SOFUploadService.isRunning(this)) {
            Navigate.toSof(this);
            finish();
        } else {
            Intent intent = new Intent(this, TabHelloActivity.class);
            intent.putExtra("TabHelloActivity", 3);
            intent.putExtra("IncreaseLimit", 5);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void refresh() {
        AddRecipientFragment selectRecipientFragment = new AddRecipientFragment();
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager
                .beginTransaction();
        int CONTAINER_ID = R.id.container;
        // No tag is given for this fragment, and committing with state loss allowed lets the swap
        // run even after the activity's state has been saved.
        fragmentTransaction.replace(CONTAINER_ID, selectRecipientFragment, null);
        fragmentTransaction.addToBackStack("AddRecipientFragment");
        fragmentTransaction.commitAllowingStateLoss();

    }

    public void showTransactionReceipt() {
        TransactionReciptFragment selectRecipientFragment = new TransactionReciptFragment();
        String fragmentTag = "TransactionReciptFragment";
        replaceFragment(selectRecipientFragment, fragmentTag);
    }

    public void startTimer() {
        if (countDownTimer == null) {
            // 300000 ms with a 1000 ms interval gives a five-minute countdown of about 300 ticks;
            // two seconds in, the current fragment sees onTick with roughly 298000.
            countDownTimer = new CountDownTimer(300000, 1000) {

                @Override
                public void onTick(long millisUntilFinished) {//5 mins
                    // Only the fragment currently in container gets the tick, and only if it
                    // implements TimerCallBacks. A fragment shown later does not receive the ticks
                    // it missed.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null && fragment instanceof TimerCallBacks) {
                        ((TimerCallBacks) fragment).onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    // Like the ticks, the finish event reaches only a container fragment
                    // implementing TimerCallBacks; if none is showing at the five-minute mark,
                    // nothing is notified.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null && fragment instanceof TimerCallBacks) {
                        ((TimerCallBacks) fragment).onFinish();
                    }
                }

            }.start();
        } else {
            // A later call restarts the same timer from the full 300000 ms instead of creating
            // another, so this field never holds more than one countdown.
            countDownTimer.cancel();
            countDownTimer.start();
        }
    }

}
