/*
 * Hosts the login and account setup flow as a chain of fragments in one container, and acts as the
 * listener for each of them. onCreate picks the first fragment from intent extras and the stored
 * user level. Each callback then swaps in the next fragment through replaceFragment, which pushes
 * it on the back stack. Login, OTP check or PIN confirmation ends the flow by opening the
 * activityUri deep link or the home page. resetPin, navigationKey and cellPhoneNumber are read
 * from the intent and steer these callbacks, and cellPhoneNumber also survives recreation through
 * the saved state.
 */
package com.normelix.HelloFinSurv.login;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.activity.FlixiUpdateService;
import com.normelix.HelloFinSurv.activity.UpdateActivity;
import com.normelix.HelloFinSurv.analytics.FacebookLoggerProvider;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppUpdateHelper;
import com.normelix.HelloFinSurv.util.Constants;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.Prefs;
import com.normelix.HelloFinSurv.util.Util;

public class NewLoginActivity extends AppCompatActivity implements PreLoginFragment.PreLoginListener, UserNameLoginFragment.OnUsernameSubmitListener,
        PinFragment.PinLoginListener, ValidateOTPFragment.OnOtpValidatedListener, UserNameSucesssFragment.OnSuccessConfirmListener, SetUserName.UserNameListener,
        ReEnterAppPinFragment.ReEnterPinListener, ConfirmSetUserName.UserNameConfirmListener, ConfirmAppPinFragment.PinConfirmListener, SetAppPinFragment.SetPinListener {

    Prefs prefs;
    View progressView;
    /**
     * Read from the naviagationkey extra. The value setUserNameScreenForRemmitCustomer, compared
     * ignoring case, sends both login and OTP success to SetAppPinFragment.
     */
    private String navigationKey;
    private boolean resetPin;
    private boolean fromSelfKyc;
    /**
     * Set by onUsernameEntered and restored from saved state. onCreate overwrites it with the
     * EXTRA_CELLPHONE_NUMBER extra, which may be absent and leave it null.
     */
    private String cellPhoneNumber = "";
    private boolean fromResetPin = false;

    /**
     * Every swap is added to the back stack under its key, so back usually returns to the previous
     * step. commitAllowingStateLoss lets a callback that arrives after the state is saved still
     * commit, though that change may be lost on restore.
     */
    private void replaceFragment(Fragment fragment, String key) {
        FragmentTransaction trx = getSupportFragmentManager().beginTransaction();
        trx.addToBackStack(key);
        trx.replace(R.id.fragment_container, fragment, key);
        trx.commitAllowingStateLoss();
    }

    @Override
    public void onLoginRequested(String id, String pin) {
        if (resetPin) {
            Navigate.toNewPinActivity(this, id, pin);

        } else if (navigationKey != null && navigationKey.equalsIgnoreCase("setUserNameScreenForRemmitCustomer")) {
            replaceFragment(new SetAppPinFragment(),"SetUserName");
        } else {
            if (this.getIntent().hasExtra("activityUri")) {

                Uri uri = Uri.parse(getIntent().getExtras().getString("activityUri"));

                String host = uri.getAuthority();
                if (host != null && host.contains(getString(R.string.url_authority))) {
                    // && binds tighter than ||, so this reads (isFeca and docs not uploaded) or
                    // upload service not running. For example, isFeca false with the service
                    // running gives false and leads to the home page.
                    if (prefs.isFeca() && !prefs.getSofDocsUploaded() || !SOFUploadService.isRunning(NewLoginActivity.this)) {
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW, Util.getUriLaunchDeepLink(uri));
                        browserIntent.putExtra("launched_from", NewLoginActivity.class.getName());
                        // Restricting the intent to this package keeps the link inside this app.
                        browserIntent.setPackage(getPackageName());
                        startActivity(browserIntent);
                        finish();
                    } else {
                        Navigate.toHomePageActivity(this);
                    }
                } else {
                    // Links with another authority get no package, so the system picks the
                    // handler.
                    Logger.d("URI", Util.getUriLaunchDeepLink(uri).toString());
                        Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                        browserIntent.setData(Util.getUriLaunchDeepLink(uri));
                        startActivity(browserIntent);
                        finish();
                }
            } else {
                Navigate.toHomePageActivity(this);
            }
        }
    }

    @Override
    public void onUserNameConfirmed() {
        // After the user name is confirmed the success screen follows, and its confirmation leads
        // to SetAppPinFragment.
        replaceFragment(new UserNameSucesssFragment(), PinFragment.TAG);
    }

    @Override
    public void onSuccessConfirmed() {
        replaceFragment(new SetAppPinFragment(), PinFragment.TAG);
    }

    @Override
    public void onNextClicked() {
        progressView.setVisibility(View.VISIBLE);
        replaceFragment(new UserNameLoginFragment(), "UserNameLoginFragment");
    }

    @Override
    public void onUserNameEntered(String userName) {
        // The user name is passed under userName, the key ConfirmSetUserName reads.
        ConfirmSetUserName confirmSetUserName = new ConfirmSetUserName();
        Bundle bundle = new Bundle();
        bundle.putString("userName", userName);
        confirmSetUserName.setArguments(bundle);
        replaceFragment(confirmSetUserName, "ConfirmSetUserName");
    }

    @Override
    public void onOtpVerified() {

        // The phone number stored by onUsernameEntered is logged with the LOGIN event before
        // routing.
        String phoneNumber = cellPhoneNumber;
        Bundle bundle = new Bundle();
        bundle.putString("MOBILE NUMBER", phoneNumber);
        FacebookLoggerProvider.getFacebookLogger().logEvent("LOGIN", bundle);
        // Routes like onLoginRequested but without the reset branch. Links with another authority
        // also carry the launched_from extra here.
        if (navigationKey != null && navigationKey.equalsIgnoreCase("setUserNameScreenForRemmitCustomer")) {
            replaceFragment(new SetAppPinFragment(),"SetUserName");
        } else if (this.getIntent().hasExtra("activityUri")) {

        Uri uri = Uri.parse(getIntent().getExtras().getString("activityUri"));

        String host = uri.getAuthority();
        if (host != null && host.contains(getString(R.string.url_authority))) {
            if (prefs.isFeca() && !prefs.getSofDocsUploaded() || !SOFUploadService.isRunning(NewLoginActivity.this)) {
                Intent browserIntent = new Intent(Intent.ACTION_VIEW);
                browserIntent.setData(Util.getUriLaunchDeepLink(uri));
                browserIntent.putExtra("launched_from", NewLoginActivity.class.getName());
                browserIntent.setPackage(getPackageName());
                startActivity(browserIntent);
                finish();
            } else {
                Navigate.toHomePageActivity(this);
            }
        } else {

            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(Util.getUriLaunchDeepLink(uri));
            browserIntent.putExtra("launched_from", NewLoginActivity.class.getName());
            startActivity(browserIntent);
            finish();
        }
        }  else {
            Navigate.toHomePageActivity(NewLoginActivity.this);
        }
    }

    @Override
    public void onUsernameEntered(String userName) {
        cellPhoneNumber = userName;
        progressView.setVisibility(View.VISIBLE);
        replaceFragment(PinFragment.newInstance(cellPhoneNumber, resetPin), PinFragment.TAG);
    }

    /**
     * Not a listener method. With resetPin set it skips the OTP screen and goes straight to the
     * new-PIN screen.
     */
    public void showOtpOrPin(String userName, String pin) {
        progressView.setVisibility(View.VISIBLE);
        if (resetPin) {
            Navigate.toNewPinActivity(this, userName, pin);

        } else {
            replaceFragment(new ValidateOTPFragment(), ValidateOTPFragment.TAG);
        }
    }

    @Override
    public void onPermissionReady() {

        Navigate.toSignUpActivity(NewLoginActivity.this);
    }

    @Override
    public void onPinSet(String pin) {
        // PIN entry runs set, re-enter, confirm. The PIN set here goes to ReEnterAppPinFragment,
        // onPinReentered passes it on to ConfirmAppPinFragment, and onPinConfirmed ends the flow.
        ReEnterAppPinFragment confirmAppPinFragment = new ReEnterAppPinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pin", pin);
        confirmAppPinFragment.setArguments(bundle);
        replaceFragment(confirmAppPinFragment, "ConfirmAppPinFragment");
    }

    @Override
    public void onSkipClicked() {
        startActivity(new Intent(NewLoginActivity.this, UpdateActivity.class));
    }

    @Override
    public void onPinReentered(String pin) {
        ConfirmAppPinFragment confirmAppPinFragment = new ConfirmAppPinFragment();
        Bundle bundle = new Bundle();
        bundle.putString("pin", pin);
        confirmAppPinFragment.setArguments(bundle);
        replaceFragment(confirmAppPinFragment, PinFragment.TAG);
    }

    @Override
    public void onPinConfirmed() {
        // Unlike the login paths, the activityUri is opened as given rather than through
        // Util.getUriLaunchDeepLink. It is tied to this package only when its authority matches.
        if (this.getIntent().hasExtra("activityUri")) {
            Uri uri = Uri.parse(getIntent().getExtras().getString("activityUri"));
            Intent browserIntent = new Intent(Intent.ACTION_VIEW);
            browserIntent.setData(uri);
            String host = uri.getAuthority();
            if (host != null && host.contains(getString(R.string.url_authority))) {
                browserIntent.setPackage(getPackageName());
            }
            startActivity(browserIntent);
            finish();
        } else {
            Navigate.toHomePageActivity(this);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A request with code 1001 that does not return RESULT_OK stops FlixiUpdateService.
        if (requestCode == 1001 && resultCode != RESULT_OK) {
            stopService(new Intent(this, FlixiUpdateService.class));
        }
    }

    @Override
    public void onBackPressed() {

        // While a DialogClassForHpError fragment is present, back does nothing.
        boolean isDialogFragmentInBackStack = false;
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogClassForHpError) {
                isDialogFragmentInBackStack = true;
                break;
            }
        }

        if (!isDialogFragmentInBackStack) {

            // With a single entry, a default pop would leave the container empty. So the username
            // and OTP screens fall back to PreLoginFragment, and any other screen closes the
            // activity.
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof UserNameLoginFragment) {
                    progressView.setVisibility(View.GONE);
                    replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ValidateOTPFragment) {
                    // Back is ignored while the OTP fragment reports its PIN layout as shown.
                    if (((ValidateOTPFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).isPinLayoutShown()) {
                        return;
                    }
                    progressView.setVisibility(View.GONE);
                    replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                } else {
                    finish();
                }
            } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof PreLoginFragment) {
                finish();
            } else if (getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof ValidateOTPFragment) {
                if (((ValidateOTPFragment) getSupportFragmentManager().findFragmentById(R.id.fragment_container)).isPinLayoutShown()) {
                    return;
                }
                super.onBackPressed();
            } else {
                super.onBackPressed();
            }
        }

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        prefs = new Prefs(this);
        // The current process id is saved in prefs on each creation.
        prefs.setProcessID(android.os.Process.myPid());
        setContentView(R.layout.activity_new_signup);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        progressView = findViewById(R.id.progressView);
        navigationKey = getIntent().getStringExtra("naviagationkey");
        Intent intent = getIntent();
        if (intent != null) {
            resetPin = intent.getBooleanExtra("EXTRA_RESET_PIN", false);
            boolean reentry = intent.getBooleanExtra("EXTRA_IS_BACK_PRESSED", false);
            cellPhoneNumber = intent.getStringExtra("EXTRA_CELLPHONE_NUMBER");
            fromResetPin = intent.getBooleanExtra("isFromResetPinFragment", false);
            fromSelfKyc = intent.getBooleanExtra("isFromSelfKyc", false);
        }

        // Arrivals from a PIN reset or self KYC skip the user-level choice and start at
        // UserNameLoginFragment.
        if (fromResetPin || fromSelfKyc) {
            progressView.setVisibility(View.VISIBLE);
            // On recreation the fragment manager restores its own fragments, so adding one again
            // would stack a duplicate.
            if (savedInstanceState == null) replaceFragment(new UserNameLoginFragment(), "UserNameLoginFragment");
            return;
        }
        Logger.e(getClass().getSimpleName() + " USER LEVEL == ", Integer.toString(prefs.getUserLevel()));
        Logger.e(getClass().getSimpleName() + " USER FIRST TIME == ", Integer.toString(prefs.getUserFirstTime()));

        boolean restored = savedInstanceState != null;
        // Level 5 starts at SetUserName. Levels 2 and 3 start at PreLoginFragment with the
        // progress view shown, and level 1 and any other value start there with it hidden.
        switch (prefs.getUserLevel()) {
            case 1:
                progressView.setVisibility(View.GONE);
                if (!restored) replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                break;
            case 2:
                progressView.setVisibility(View.VISIBLE);
                if (!restored) replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                break;
            case 3:
               progressView.setVisibility(View.VISIBLE);
               if (!restored) replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                break;
            case 5:
                progressView.setVisibility(View.VISIBLE);
                if (!restored) replaceFragment(new SetUserName(), "SetUserName");
                break;
            default:
                progressView.setVisibility(View.GONE);
                if (!restored) replaceFragment(new PreLoginFragment(), "PreLoginFragment");
                break;
        }
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button follows the same rules as the back key.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // This runs after onCreate, so the saved number replaces the one read from the intent.
        cellPhoneNumber = savedInstanceState.getString("EXTRA_CELLPHONE_NUMBER");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // While Constants.isMandatory is set, the reupload is tried again on every resume.
        if (Constants.isMandatory) {
            AppUpdateHelper.tryReupoad(NewLoginActivity.this);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("EXTRA_CELLPHONE_NUMBER", cellPhoneNumber);
    }
}
