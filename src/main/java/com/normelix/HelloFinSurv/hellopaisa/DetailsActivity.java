/*
 * Shows one screen, chosen by a numeric fragment id, inside BaseTabActivity's tab layout. onCreate
 * first sends the user to login when the saved process id or user level requires it. It then takes
 * the id from a FRAGMENT_ID extra or URI query parameter, or forces 112 for one link path, and
 * fills the container with the matching fragment. Afterwards the activity runs a shared
 * five-minute countdown for its fragments, answers their callbacks with navigation, and picks the
 * back behaviour by the type of fragment in the container.
 */
package com.normelix.HelloFinSurv.hellopaisa;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.clevertap.android.sdk.CleverTapAPI;
import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.fragment.AddCredentialsFragment;
import com.normelix.HelloFinSurv.fragment.AddRecipientFragment;
import com.normelix.HelloFinSurv.fragment.AddRemittanceFragment;
import com.normelix.HelloFinSurv.fragment.ChooseLanguageFragment;
import com.normelix.HelloFinSurv.fragment.EditRecipientFragment;
import com.normelix.HelloFinSurv.fragment.HistroyFragment;
import com.normelix.HelloFinSurv.fragment.InfoFragment;
import com.normelix.HelloFinSurv.fragment.ListNotificationsFragment;
import com.normelix.HelloFinSurv.fragment.PayInPointsFragment;
import com.normelix.HelloFinSurv.fragment.ReceiptActivityReversalFragment;
import com.normelix.HelloFinSurv.fragment.TransactionConfirmScreenFragment;
import com.normelix.HelloFinSurv.fragment.TransactionReciptFragment;
import com.normelix.HelloFinSurv.fragment.TransactionSuccessfullFragment;
import com.normelix.HelloFinSurv.listener2.OnDoneListener;
import com.normelix.HelloFinSurv.main.TabHelloActivity;
import com.normelix.HelloFinSurv.model.AddRemittanceFragmentBundel;
import com.normelix.HelloFinSurv.model.EditRecipientFragmentBundel;
import com.normelix.HelloFinSurv.model.NotificationResponse;
import com.normelix.HelloFinSurv.model.ReceiptActivityReversalFragmentBundle;
import com.normelix.HelloFinSurv.model.TimerCallBacks;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.uploaddoc.UploadDocConfirmationFragment;
import com.normelix.HelloFinSurv.uploaddoc.UploadDocumentReasonFragment;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;

import java.util.HashMap;
import java.util.Locale;

public class DetailsActivity extends BaseTabActivity implements OnDoneListener, HistroyFragment.HistoryListener, ListNotificationsFragment.NotificationLinkListener, TransactionReciptFragment.OnFragmentInteractionListener, TransactionSuccessfullFragment.OnDoneListener {
    /**
     * Fallback for a missing FRAGMENT_ID extra; 0 matches no case in onCreate's switch, so it ends
     * in finish().
     */
    public static final int DEFAULT_VALUE = 0;
    /**
     * Registered at the end of onCreate and unregistered in onDestroy. It stays null when onCreate
     * returns early, which onDestroy's null check relies on.
     */
    private BroadcastReceiver receiver;
    private CountDownTimer timer;
    /**
     * Screen id resolved in onCreate; finishWithResult and onBackPressed also test it for 109.
     */
    private int fragmentId;
    /**
     * Starts empty, so case 225 passes "" rather than null to PayInPointsFragment when the intent
     * has no REFERENCE_NUMBER extra.
     */
    private String referenceNumber = "";

    /**
     * Stays null unless a DOC_TYPE extra was sent; only case 113 reads it.
     */
    private String docType;

    @Override
    protected void attachBaseContext(Context base) {
        // The saved language is applied only on API 24 and later, through a configuration context;
        // on older devices the base context is passed on unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Configuration currentConfig = base.getResources().getConfiguration();
            Prefs prefs = new Prefs(base);
            String language = prefs.getLanguage();
            // With no saved language the system locale stays; otherwise Locale.setDefault changes
            // the default for the whole process, not just this activity.
            if (language != null) {
                Locale newLocale =new Locale(language);
                Locale.setDefault(newLocale);
                currentConfig.setLocale(newLocale);
                base = base.createConfigurationContext(currentConfig);
            }
        }

        super.attachBaseContext(base);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Prefs prefs = new Prefs(this);
        int myPid = android.os.Process.myPid();
        // If the process id stored in prefs differs from this process's id, or the user level is
        // 1, the user goes to login with the launching URI. Setup stops there, so the receiver is
        // never registered.
        if (prefs.getProcessId() != myPid || prefs.getUserLevel() == 1) {
            Navigate.toLoginActivity(this, getIntent().getData(), false, false, "");
            return;
        }

        if (getIntent() != null && getIntent().hasExtra("DOC_TYPE")) {
            docType = getIntent().getStringExtra("DOC_TYPE");
        }

        if (getIntent() != null && getIntent().hasExtra("REFERENCE_NUMBER")) {
            referenceNumber = getIntent().getStringExtra("REFERENCE_NUMBER");
        }

        // A URI with an authority whose path matches a string resource, ignoring case, always
        // opens screen 112 and sends a broadcast through Util, without reading FRAGMENT_ID.
        if (getIntent().getData() != null && getIntent().getData().getAuthority() != null && getIntent().getData().getPath().equalsIgnoreCase(getString(2131951878))) {
            fragmentId = 112;
            Util.sendBroadCastToBank(this, getString(2131951711));
        } else {
            // get fragment_id
            Uri uri = getIntent().getData();
            // A FRAGMENT_ID extra wins over the URI. A query of FRAGMENT_ID=107 parses to 107 and
            // opens the history screen, while a missing or non-numeric parameter makes parseInt
            // throw and the activity finishes. With neither source the activity also finishes.
            if (getIntent().hasExtra("FRAGMENT_ID") || uri != null) {
                if (getIntent().hasExtra("FRAGMENT_ID")) {
                    fragmentId = getIntent().getIntExtra("FRAGMENT_ID", DEFAULT_VALUE);
                } else if (uri != null) {
                    try {
                        fragmentId = Integer.parseInt(uri.getQueryParameter("FRAGMENT_ID"));
                    } catch (Exception e) {
                        finish();
                        return;
                    }
                }
            } else {
                finish();
                return;
            }

        }

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().show();
        }

        // Cases 105 and 106 finish when their parcelable extra is missing, and unknown ids finish
        // too. These finish() calls do not return, so the tab selection and receiver registration
        // below still run, and onDestroy unregisters the receiver.
        switch (fragmentId) {
            case 107:
                replaceFragment(new HistroyFragment(), "AddRemittanceFragment");
                break;
            case 106:
                if (getIntent().hasExtra("recipientDetails")) {
                    AddRemittanceFragmentBundel recipientDetails = getIntent().getParcelableExtra("recipientDetails");
                    AddRemittanceFragment fragment = new AddRemittanceFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("recipientDetails", recipientDetails);
                    fragment.setArguments(args);
                    replaceFragment(fragment, "AddRemittanceFragment");
                } else {
                    finish();
                }
                break;
            case 105:
                if (getIntent().hasExtra("EditRecipientFragment")) {
                    EditRecipientFragmentBundel editRecipientDetails = getIntent().getParcelableExtra("EditRecipientFragment");
                    EditRecipientFragment fragment = new EditRecipientFragment();
                    Bundle args = new Bundle();
                    args.putParcelable("EditRecipientFragment", editRecipientDetails);
                    fragment.setArguments(args);
                    replaceFragment(fragment, "EditRecipientFragment");
                } else {
                    finish();
                }
                break;
            case 104:
                replaceFragment(new AddRecipientFragment(), "AddRecipientFragment");
                break;
            case 102:
                replaceFragment(new AddCredentialsFragment(), "AddCredentialsFragment");
                break;
            case 101:
                replaceFragment(new InfoFragment(), "InfoFragment");
                tabBar.setVisibility(View.GONE);
                break;
            case 103:
                replaceFragment(new ListNotificationsFragment(), "ListNotificationsFragment");
                tabBar.setVisibility(View.GONE);
                break;

            case 110:
                hideTabBar();
                ReceiptActivityReversalFragmentBundle receiptActivityReversalFragmentBundle = getIntent().getParcelableExtra("ReceiptActivityReversalDetails");
                ReceiptActivityReversalFragment receiptActivityReversalFragment = new ReceiptActivityReversalFragment();
                Bundle argsreceiptActivityReversalFragment = new Bundle();
                argsreceiptActivityReversalFragment.putParcelable("ReceiptActivityReversalDetails", receiptActivityReversalFragmentBundle);
                receiptActivityReversalFragment.setArguments(argsreceiptActivityReversalFragment);
                replaceFragment(receiptActivityReversalFragment, "ReceiptActivityReversalFragment");
                break;
            case 112:
                hideTabBar();
                replaceFragment(new UploadDocumentReasonFragment(), UploadDocumentReasonFragment.TAG);
                break;

            case 113:
                hideTabBar();
                replaceFragment(UploadDocConfirmationFragment.newInstance(docType), UploadDocConfirmationFragment.TAG);
                break;

            case 109:
                hideTabBar();
                replaceFragment(new ChooseLanguageFragment(),"ChooseLanguageFragment");
                break;

            case 225:
                replaceFragment(PayInPointsFragment.newInstance(referenceNumber), "PayInPointsFragment");
                break;
            case 226:
                replaceFragment(new TransactionSuccessfullFragment(), "TransactionSuccessfullFragment");
                break;

            default:
                finish();
                break;
        }

        // The tab to highlight comes from the TAB_POSITION extra and defaults to the tab bar's
        // first child.
        setTabSelected((ViewGroup) tabBar.getChildAt(getIntent().getIntExtra("TAB_POSITION", 0)), true);

        receiver = new DetailsFinishReceiver(this);
        IntentFilter filter = new IntentFilter(getString(2131952118));
        registerReceiver(receiver, filter);
    }

    /**
     * Opens the notification's link with ACTION_VIEW so the system picks a handler, and closes
     * this activity only after startActivity returns.
     */
    @Override
    public void onNotificationLink(NotificationResponse model) {
        try {
            // Any failure to open the link, such as no app handling it, is logged, and the
            // activity stays open.
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.setData(Uri.parse(model.getActivityLink()));
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        } catch (Exception ex) {
            Log.e("DetailsActivity", "Could not open notification link", ex);
        }
    }

    /**
     * Counts down 5 * 60 * 1000 = 300000 ms with a tick every 1000 ms, about 300 ticks. A later
     * call cancels the same timer and restarts it from the full five minutes instead of building
     * another.
     */
    public void startTimer() {
        if (timer == null) {
            timer = new CountDownTimer(5 * 60 * 1000, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The container is looked up on every tick, so ticks reach whichever fragment
                    // is shown at that moment; a fragment that does not implement TimerCallBacks
                    // gets none.
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null && fragment instanceof TimerCallBacks) {
                        ((TimerCallBacks) fragment).onTick(millisUntilFinished);
                    }
                }

                @Override
                public void onFinish() {
                    Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);
                    if (fragment != null && fragment instanceof TimerCallBacks) {
                        ((TimerCallBacks) fragment).onFinish();
                    }
                }
            }.start();
        } else {
            timer.cancel();
            timer.start();
        }
    }

    /**
     * Cancelling keeps the timer object, so a later startTimer restarts it from the full duration
     * rather than resuming.
     */
    public void cancelTimer() {
        if (timer != null) timer.cancel();
    }

    @Override
    public void onHistorySelected(String historyId) {

    }

    /**
     * Records an INCREASE_LIMIT_CLICKED event whose UserType is full_fica or full_lite depending
     * on isFeca, then leaves this activity for one of two destinations.
     */
    public void onIncreaseLimitClicked() {
        Prefs prefs = new Prefs(this);
        HashMap<String, Object> analyticsData = new HashMap<>();
        analyticsData.put("Source", "transaction");

        if (new Prefs(this).isFeca()) {
            analyticsData.put("UserType", "full_fica");
        } else {
            analyticsData.put("UserType", "full_lite");
        }
        AnalyticsManager.getInstance().trackEvent("INCREASE_LIMIT_CLICKED", analyticsData);

        // Only an isFeca user whose SOF documents are not uploaded and whose upload service is not
        // running goes to the SOF screen. Everyone else opens TabHelloActivity with extras 3 and 5
        // and clears the activities above it.
        if (prefs.isFeca() && !prefs.getSofDocsUploaded() && !SOFUploadService.isRunning(this)) {
            Navigate.toSof(this);
            finish();
        } else {
            Intent i = new Intent(this, TabHelloActivity.class);
            i.putExtra("TabHelloActivity", 3);
            i.putExtra("IncreaseLimit", 5);
            i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
            finish();
        }
    }

    /**
     * Goes to the home page without calling finish() here, just as onNavigateBack does.
     */
    @Override
    public void onDone() {

        Navigate.toHomePageActivity(this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Any Throwable from the CleverTap report is printed and ignored, so super.onNewIntent
        // still runs. The new intent is not passed to setIntent, so getIntent() keeps returning
        // the launching intent.
        try {
            CleverTapAPI.getDefaultInstance(this).pushNotificationViewedEvent(intent.getExtras());

        } catch (Throwable t) {

            t.printStackTrace();
        }
        super.onNewIntent(intent);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow goes through onBackPressed and follows the same fragment-specific rules as
        // the back key. Other items return false without calling super.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    /**
     * Once the receipt is in the container, onBackPressed sends the user home rather than back.
     */
    public void showReceiptScreen() {
        replaceFragment(new TransactionReciptFragment(), "TransactionReciptFragment");
    }

    public void finishWithResult(boolean isviewReceiptClicked) {
        // A result is set only for screen 109, where true gives RESULT_OK and false gives
        // RESULT_CANCELED. Any other id finishes with whatever result was set before,
        // RESULT_CANCELED by default.
        if (109 == fragmentId) {
            if (isviewReceiptClicked) {
                setResult(RESULT_OK);
            } else {
                setResult(RESULT_CANCELED);
            }
        }
        finish();
    }

    @Override
    public void onNavigateBack() {
        Navigate.toHomePageActivity(this);
    }

    @Override
    public void onBackPressed() {
        Prefs prefs = new Prefs(this);

        // On screen 109, back is ignored while no language is saved, so the screen cannot be left
        // until a choice exists.
        if (fragmentId == 109 && prefs.getLanguage() == null) {
            return;
        }

        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.container);

        // Checks run in order and the first match wins. An empty container or a success screen
        // finishes, and a receipt goes home.
        if (fragment == null) {
            finish();
            return;
        }

        if (fragment instanceof TransactionSuccessfullFragment) {
            finish();
            return;
        }

        if (fragment instanceof TransactionReciptFragment) {
            Navigate.toHomePageActivity(this);
            return;
        }

        if (fragment instanceof TransactionConfirmScreenFragment) {
            TransactionConfirmScreenFragment transferConfirmationFragment = (TransactionConfirmScreenFragment) fragment;
            // While isButtonsVisible is true, back calls showScrollContent instead of leaving;
            // otherwise it pops one back-stack entry.
            if (transferConfirmationFragment.isButtonsVisible()) {
                transferConfirmationFragment.showScrollContent();
                return;
            }
            getSupportFragmentManager().popBackStack();
            return;
        }

        // With more than one back-stack entry one is popped; with one or none the activity
        // finishes instead.
        if (getSupportFragmentManager().getBackStackEntryCount() > 1) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops ticks from reaching fragments after destruction. The receiver
        // is unregistered only if onCreate got far enough to register it.
        if (timer != null) timer.cancel();
        if (receiver != null) unregisterReceiver(receiver);
    }

    @Override
    public void onFailure() {
        // Prefs are cleared through the application context, which does not depend on this
        // activity, before Navigate.backTOHelloActivityOnLogOut runs.
        new Prefs().clear(CustomerApplication.getInstance().getApplicationContext());
        Navigate.backTOHelloActivityOnLogOut(this);
    }

}
