/*
 * Home screen fragment that builds a two-column grid of dashboard cards and routes taps on them by
 * card id. It picks which cards appear from the stored country code, the banking-customer flag and
 * remote config switches. It creates its preferences, progress dialog and presenter in
 * onCreateView, and most other methods use those fields, so they assume the view already exists.
 * The presenter gets this fragment as its HomepageBaseView, and navigation is handed to the host
 * activity, which must implement OnFragmentInteractionListener. It also answers error,
 * optional-update, forced-update and airtime dialogs by starting in-app update flows, other apps
 * or store pages.
 */
package com.normelix.HelloFinSurv.homepage;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.activity.FlixiUpdateService;
import com.normelix.HelloFinSurv.dialog.DialogForcedUpdate;
import com.normelix.HelloFinSurv.dialog.DialogInternationalAirtime;
import com.normelix.HelloFinSurv.dialog.DialogOptionalUpdate;
import com.normelix.HelloFinSurv.hellopaisa.DialogClassForHpError;
import com.normelix.HelloFinSurv.homepage.base.HomepageBaseView;
import com.normelix.HelloFinSurv.homepage.dashboard.DashboardCardInfo;
import com.normelix.HelloFinSurv.homepage.presenter.HomepagePresenter;
import com.normelix.HelloFinSurv.model.DailyRemitBanalceResponse;
import com.normelix.HelloFinSurv.util.AppUpdateHelper;
import com.normelix.HelloFinSurv.util.GoogleHuaweiHelper;
import com.normelix.HelloFinSurv.util.HPProgressDialog;
import com.normelix.HelloFinSurv.util.Navigate;
import com.normelix.HelloFinSurv.util.NetworkErrorType;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.List;

public class HomepageFragment extends Fragment implements HomepageBaseView,
        DialogClassForHpError.ErrorDialogListener, DialogOptionalUpdate.OptionalUpdateListener,
        DialogForcedUpdate.UpdateListener, DashboardCardsAdapter.DashboardCardListener, DialogInternationalAirtime.AirtimeListener {

    private HPProgressDialog progressDialog;
    private DashboardCardsAdapter adapter;
    private Prefs prefs;
    /**
     * LogOutListener in this package reads this directly to log the session out, so it must stay
     * visible at package level.
     */
    HomepagePresenter presenter;
    private RecyclerView recyclerView;
    /**
     * Host activity, set in onAttach; click handlers still check it for null before calling it.
     */
    private HomepageFragment.OnFragmentInteractionListener listener;
    /**
     * Adapter position of the sending-limit card, which onCreateView always adds first, so balance
     * updates redraw only that item.
     */
    public static final int ZERO = 0;



    /**
     * Resolves the label string and both drawables through the fragment's context, so call it only
     * while attached; url is stored on the card as given.
     */
    private DashboardCardInfo createMenuItem(int id, int label, String desc, int bgColor,
                                             int imageRes, String url, String iconBitmap) {
        return new DashboardCardInfo(id, getString(label), desc, androidx.core.content.ContextCompat.getDrawable(getContext(), bgColor),
                androidx.core.content.ContextCompat.getDrawable(getContext(), imageRes), url, null);
    }


    @Override
    public void showLoader() {
        // Skips showing while detached, because the dialog needs a context.
        if (getContext() != null) {
            progressDialog.showProgress(getContext());
        }
    }

    /**
     * This only hides the progress dialog, and only while the host activity is alive, so a late
     * callback does not touch a finishing activity.
     */
    @Override
    public void showError() {
        // Activity.isDestroyed exists only from API 17, so older devices check finishing alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()) {
                progressDialog.hideProgress();
            }
        } else {
            if (getActivity() != null && !getActivity().isFinishing()) {
                progressDialog.hideProgress();
            }
        }
    }

    @Override
    public void onDialogAction(NetworkErrorType errorType) {
        // A session time-out always wipes stored preferences and returns to login; other errors do
        // the same only when launched from Malaicha, and otherwise just go back.
        if (errorType == NetworkErrorType.SESSION_TIME_OUT) {
            prefs.clear(getActivity());
            Navigate.toLoginActivity(getActivity(), false);
        } else {
            if (prefs.isLaunchFromMalaicha()) {
                prefs.clear(getActivity());
                Navigate.toLoginActivity(getActivity(), false);
            } else {
                getActivity().onBackPressed();
            }
        }

    }

    @Override
    public void onUpdate() {
        // Flexible update with request code 1001, the same code onUpdateClick passes for the
        // forced update; only the service-start callback does anything here.
        AppUpdateHelper.startFlexibleUpdateService(getActivity(), new AppUpdateHelper.AppUpdateHelperCallback() {
            @Override
            public void startFlexiUpdateService() {
                Intent intent = new Intent(getActivity(), FlixiUpdateService.class);
                // startForegroundService exists only from API 26, so older versions start the
                // service the plain way.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    getActivity().startForegroundService(intent);
                } else {
                    getActivity().startService(intent);
                }
            }

            @Override
            public void showOptionalUpdate() {

            }

            @Override
            public void onNoUpdateAvailable() {

            }

            @Override
            public void launchPlaystore() {

            }
        }, 1001);

    }

    @Override
    public void onSkip() {
        // Skipping the optional update re-runs the check with false, the value used when not
        // launched from the splash screen, and hides the loader.
        presenter.onUpdateCheck(false);
        showError();
    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Fails fast on attach if the host cannot receive the navigation callbacks, instead of
        // failing later on a click.
        if (context instanceof HomepageFragment.OnFragmentInteractionListener) {
            listener = (HomepageFragment.OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(2131558584, container, false);

        // These three fields are created before the cards, since the card choice reads prefs and
        // the tap and dialog callbacks rely on all three.
        progressDialog = new HPProgressDialog();
        prefs = new Prefs(getContext());
        presenter = new HomepagePresenter(this);
        ProgressBar progressBar = view.findViewById(R.id.progress_horizontal);


        recyclerView = view.findViewById(R.id.dashboard_cards_recyclerview);
        // Two columns, so for example five cards fill three rows with the last one alone.
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));

        ArrayList<DashboardCardInfo> menuItems = new ArrayList<>();
        // Card id 1 is always added first, so it sits at position ZERO, which the balance methods
        // redraw.
        menuItems.add(createMenuItem(1,
                2131952030, "Sending limit : ----:--", 2131231103,
                2131231225, null,
                null
        ));
        menuItems.add(createMenuItem(2,
                2131952021, getString(2131952028),
                2131231097, 2131231218, null,
                null
        ));
        // Card 3 appears only for country codes ZA, MW or ZW; getCountrycode must not return null
        // here, as equals is called on it.
        if (prefs.getCountrycode().equals("ZA") || prefs.getCountrycode().equals("MW") || prefs.getCountrycode().equals("ZW")) {
            menuItems.add(createMenuItem(3,
                    2131952132, getString(2131952398), 2131231106,
                    2131231065, prefs.isMalaichaCardImgEnabled(), null
            ));
        }

        // When this switch is off no card with id 4 exists, so its tap branch cannot be reached.
        if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("BUY_AIRTIME_ENABLED")) {
            menuItems.add(createMenuItem(4,
                    2131951669, getString(2131952117), 2131231008,
                    2131231217, null,
                    null));
        }
        // Non-banking customers also need international bill payment to be enabled
        if (prefs.getIsBankingCustomer() != 1) {
            // Example: a non-banking customer with BILL_PAYMENT_ENABLED on but the international
            // switch off gets no card 5.
            if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("BILL_PAYMENT_ENABLED")) {

                if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("INTERNATIONAL_BILL_PAYMENT_ENABLED")) {
                    menuItems.add(createMenuItem(5,
                            2131951718, getString(2131952254),
                            2131231018, 2131231219,
                            null,
                            null));
                }
            }

        } else {
            // Banking customers, whose flag is exactly 1, need only the general bill payment
            // switch.
            if (GoogleHuaweiHelper.getRemoteConfigValueBoolean("BILL_PAYMENT_ENABLED")) {
                menuItems.add(createMenuItem(5,
                        2131951718, getString(2131952254),
                        2131231018, 2131231219,
                        null,
                        null));
            }

        }
        // Card 6 is for banking customers only; with every switch on, a banking customer in ZA
        // gets ids 1 to 6, six cards in three full rows.
        if (prefs.getIsBankingCustomer() == 1) {

            menuItems.add(createMenuItem(6,
                    2131952027, getString(2131952026), 2131231036,
                    2131231222, null, null));
        }
        // The adapter reports card events back to this fragment.
        adapter = new DashboardCardsAdapter(menuItems, this);
        recyclerView.setAdapter(adapter);

        // The launching activity's intent picks the update-check mode: an AcitivtyName extra equal
        // to Splash, ignoring case, passes true; a missing or other value passes false.
        String activityMsg = getActivity().getIntent().getStringExtra("AcitivtyName");

        if (activityMsg != null && activityMsg.equalsIgnoreCase("Splash")) {
            presenter.onUpdateCheck(true);
        } else {
            presenter.onUpdateCheck(false);

        }


        prefs.getIsBankingCustomer();
        view.findViewById(R.id.left_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onLeftButtonClicked();
                }
            }
        });

        // Below API 21 the right button is hidden and gets no click handler.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById(R.id.right_button).setVisibility(View.GONE);
        } else {
            view.findViewById(R.id.right_button).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.onRightButtonClicked();
                    }
                }
            });
        }

        return view;
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    public void refreshRemitBalanceItem() {
        // Clearing the response and redrawing position ZERO resets only the sending-limit card.
        adapter.setDailyResponse(null);
        adapter.notifyItemChanged(ZERO);
    }


    public void reloadData() {
        presenter.startSignUp();
    }


    public void showErrorDialog() {
        // Shown only while the host activity is alive; its dismiss listener just closes it,
        // whatever error type it reports.
        if (getActivity() != null && !getActivity().isFinishing()) {
            DialogClassForHpError dialogClassForHpError = DialogClassForHpError.newInstance(NetworkErrorType.CALLBACK_FAILED, true);
            dialogClassForHpError.setListener(new DialogDismissListener(dialogClassForHpError));
            dialogClassForHpError.show(getActivity().getSupportFragmentManager(), "DialogClassForHpError");
        }
    }

    public void onMenuItemClick(DashboardCardInfo menuItem) {
        // Routes by the ids assigned in onCreateView; an id without a case does nothing.
        switch (menuItem.getId()) {
            case 6:
                if (listener != null) {
                    listener.onMyAccountClicked();
                }
                break;
            case 4:
                // Banking customers go to the host's bank airtime flow; others get the
                // international airtime dialog with this fragment as listener, shown on the child
                // fragment manager so it follows this fragment's lifecycle.
                if (prefs.getIsBankingCustomer() == 1) {
                    if (listener != null) {
                        listener.onBankAirtimeClicked();
                    }
                } else {

                    DialogInternationalAirtime dialogInternationalAirtime = new DialogInternationalAirtime();
                    dialogInternationalAirtime.setListener(this);
                    dialogInternationalAirtime.show(getChildFragmentManager(), "DialogInternationalAirtime");


                }
                break;

            case 2:
                if (listener != null) {
                    listener.onAirtimeItemClicked();
                }
                break;


            case 5:
                if (listener != null) {
                    listener.onBillPaymentClicked();
                }
                break;
            case 3:
                //or link to browser
                Prefs prefs = new Prefs(getContext());
                // With web redirection on, the backend URL opens in a browser instead of the other
                // app.
                if (prefs.isWebRedirectionEnabled()) {
                    Intent browserIntent = new Intent(Intent.ACTION_VIEW,
                            Uri.parse(com.normelix.HelloFinSurv.BuildConfig.BACKEND_URL));
                    startActivity(browserIntent);

                } else {
                    PackageManager pm = getActivity().getPackageManager();
                    Intent launchIntent = pm.getLaunchIntentForPackage("za.co.normelix.malaicha");
                    // A non-null launch intent means the package is installed; its splash activity
                    // is then started by explicit class name in a new, cleared task, since
                    // CLEAR_TASK only works together with NEW_TASK.
                    if (launchIntent != null) {
                        Intent i = new Intent();
                        i.setClassName("za.co.normelix.malaicha",
                                "za.co.normelix.malaicha.newsplash.SplashActivity");
                        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        startActivity(i);

                    } else {
                        // Not installed: open its store page instead.
                        Intent intent = new Intent(Intent.ACTION_VIEW);
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        intent.setData(Uri.parse("https://play.google.com/store/apps/details?id="
                                + "za.co.normelix.malaicha"));
                        startActivity(intent);
                    }

                }


                break;
            case 1:
                if (listener != null) {
                    listener.onSendingLimitClicked();
                }
                break;
        }
    }

    /**
     * Hands the new balance to the adapter and redraws only the first card.
     */
    public void updateRemitBalance(DailyRemitBanalceResponse response) {
        adapter.setDailyResponse(response);
        adapter.notifyItemChanged(ZERO);
    }

    @Override
    public void onUpdateClick() {
        // Forced update with request code 1001; only launchPlaystore acts, opening this app's own
        // store listing built from its package name.
        AppUpdateHelper.startForcedUpdate(getActivity(), 1001, new AppUpdateHelper.AppUpdateHelperCallback() {
            @Override
            public void startFlexiUpdateService() {

            }

            @Override
            public void showOptionalUpdate() {

            }

            @Override
            public void onNoUpdateAvailable() {

            }

            @Override
            public void launchPlaystore() {
                final String appPackageName = getActivity().getPackageName();
                String url = "http://play.google.com/store/apps/details?id=" + appPackageName;
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
                startActivity(intent);

            }
        });
    }


    /**
     * Navigation callbacks the host activity must implement; onAttach enforces this, and the
     * fragment calls them when buttons or cards are tapped.
     */
    public interface OnFragmentInteractionListener {
        void onLeftButtonClicked();

        void onRightButtonClicked();

        void onBillPaymentClicked();

        void onAirtimeItemClicked();

        void onSendingLimitClicked();

        void onMyAccountClicked();

        void onBankAirtimeClicked();
    }


}
