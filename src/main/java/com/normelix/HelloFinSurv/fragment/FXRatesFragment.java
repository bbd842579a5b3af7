/*
 * Shows the list of currency exchange rates and lets the user pick a country from it. Each
 * onResume calls refreshRates, which records a screen view, starts a RatesLoadTask when online,
 * and updates the notification count on the cart button. The task calls
 * RemitRepo.getRegisteredPartner and, on a response code of 200, fills rates and binds a new
 * FxRatesAdapter to countryList. Failures go through the static handleRatesError, which shows a
 * message dialog or the shared toast. The adapter reports back through the FxRatesListener
 * interface, and selectCountry either stops certain customer statuses or forwards the choice to
 * the attached CountrySelectListener.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.SearchView;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.CustomerApplication;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.FxRatesAdapter;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.database.ConsumerDatabaseHelper;
import com.normelix.HelloFinSurv.dialog.MessageDialog;
import com.normelix.HelloFinSurv.hellopaisa.ResultCallback;
import com.normelix.HelloFinSurv.model.AddRemittancePerCountryBundel;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.network.request.GetRegisteredPartnerRequest;
import com.normelix.HelloFinSurv.network.response.FxRate;
import com.normelix.HelloFinSurv.network.response.GetPartnerResponse;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.CoRoutineCancelException;
import com.normelix.HelloFinSurv.network.response.error.ApiErrors.UnHandledException;
import com.normelix.HelloFinSurv.repository.RemitRepo;
import com.normelix.HelloFinSurv.services.SOFUploadService;
import com.normelix.HelloFinSurv.util.AppStatus;
import com.normelix.HelloFinSurv.util.ErrorCodes;
import com.normelix.HelloFinSurv.util.Logger;
import com.normelix.HelloFinSurv.util.Prefs;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FXRatesFragment extends Fragment implements FxRatesAdapter.FxRatesListener {
	private View rootView;
	/**
	 * Holds the rates from the last successful response; onRatesResult clears and refills it, and
	 * each new adapter is built over this same list.
	 */
	ArrayList<FxRate> rates;
	/**
	 * Cleared together with rates at the start of each load.
	 */
	ArrayList<FxRate> filteredRates;
	FxRatesAdapter adapter;
	Prefs prefs;
	private SearchView searchView;
	ListView countryList;
	ImageButton closeButton;
	ImageButton clearSearchButton;
	EditText searchInput;
	LinearLayout emptyLayout;
	LinearLayout.LayoutParams buttonParams;
	Button retryButton;
	Button cartButton;
	/**
	 * Static so that the static handleRatesError can reach it. It is null until onCreateView
	 * creates it, so every error path that calls setText and show needs the view to have been
	 * created first.
	 */
	private static Toast toast;
	TextView emptyText;

	/**
	 * Set in onAttach only when the host context implements the interface; while it is null,
	 * selectCountry collapses the search and forwards nothing.
	 */
	private CountrySelectListener countrySelectListener;
	/**
	 * Host context cast in onAttach when it implements ResultCallback; clearSession reports
	 * onFailure through it.
	 */
	ResultCallback paisaHost;

	public static final int NO_ERROR_CODE = 0;

	/**
	 * Any task here that is not FINISHED is cancelled in onDestroyView.
	 */
	private List<AsyncTask> pendingTasks = new ArrayList<>();

	/**
	 * Implemented by the host activity to receive the country bundle that selectCountry passes on.
	 */
	public interface CountrySelectListener {
		void onCountrySelected(AddRemittancePerCountryBundel bundel);
	}

	/**
	 * Plain inner class, not an AsyncTask. fetchRates shows a progress dialog and starts the
	 * repository call, and onRatesResult, run from the repository callback, fills the list and
	 * dismisses that dialog. Each refreshRates builds a new instance, so each load has its own
	 * dialog.
	 */
	private class RatesLoadTask  {
		private ProgressDialog progressDialog;

		protected void fetchRates() {
			progressDialog = new ProgressDialog(getActivity());
			progressDialog.setMessage(FXRatesFragment.this.getResources().getString(R.string.loading));
			progressDialog.setIndeterminate(false);
			// Not cancelable, so the dialog stays up until onRatesResult dismisses it.
			progressDialog.setCancelable(false);
			progressDialog.show();

			// Emptied before the request is sent; onRatesResult refills rates only on a 200
			// response code.
			rates.clear();

			filteredRates.clear();

			// The request carries the access token, the customer id (sent as both hp id and client
			// id) and the stored IMEI as source.
			GetRegisteredPartnerRequest req = new GetRegisteredPartnerRequest();
			req.setAccessToken(prefs.getAccessToken());
			req.setNative("true");
			req.setHpId(prefs.getCustomerId());
			req.setSource(prefs.getIMEI());
			req.setClientId(prefs.getCustomerId());

			RemitRepo repo = new RemitRepo();
			repo.getRegisteredPartner(req, new RemitRepo.ResultCallback() {
				@Override
				public void onResult(ApiResult<?> result) {
					RatesLoadTask.this.onRatesResult(result);
				}
			});
		}

		/**
		 * A Success result with response code 200 replaces rates and rebinds the adapter while the
		 * activity is alive. Any other code shows the error toast, hides the list, dismisses the
		 * dialog and returns early. A non-success result goes to handleRatesError and then falls
		 * through to the final dismissal.
		 */
		protected void onRatesResult(ApiResult<?> result) {
			if (result instanceof ApiResult.Success) {

				GetPartnerResponse resp = (GetPartnerResponse) ((ApiResult.Success) result).getData();
				// parseInt throws NumberFormatException if the response code is not a decimal
				// integer; a code of "200" parses to 200 and takes this branch.
				if( Integer.parseInt(resp.getResponseCode()) == 200 ){
					rates.clear();
					rates.addAll(resp.getFxrates());
					// UI work is skipped when the fragment has no activity or the activity is
					// finishing; the rates list is still updated.
					if(getActivity() != null && !getActivity().isFinishing()) {
						ListView listView = rootView.findViewById(R.id.countryList);
						getActivity().getSupportFragmentManager();
						// A new adapter is built on each successful load, with this fragment as
						// its FxRatesListener.
						adapter = new FxRatesAdapter(getActivity(), rates, FXRatesFragment.this);
						countryList.setAdapter(adapter);
						countryList.setVisibility(View.VISIBLE);
						emptyText.setVisibility(View.GONE);
						Logger.d(FXRatesFragment.class.getSimpleName(), "set the adapter");
					}
				}else {
					toast.setText(getResources().getString(R.string.error));
					toast.show();
					countryList.setVisibility(View.INVISIBLE);
					if(progressDialog.isShowing()){
						if(progressDialog != null){
							progressDialog.dismiss();
						}
					}
					Logger.e(RatesLoadTask.class.getSimpleName() + " ServiceHandler", "Couldn't get any data from the url");
					return;
				}

			} else {
				handleRatesError(FXRatesFragment.this, result);
			}

			Map<String, String> reqParams = new HashMap<>();
			reqParams.put("CustomerId", prefs.getCustomerId());
			// The dialog is dismissed only while the activity is alive and not destroyed; on the
			// error path this runs after handleRatesError has shown its dialog or toast.
			if (getActivity() != null && !getActivity().isFinishing() && !getActivity().isDestroyed()
					&& progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
		}
	}

	/**
	 * Wipes the stored preferences and tells the host through onFailure. Without a ResultCallback
	 * host, only the preferences are cleared.
	 */
	final void clearSession() {
		prefs = new Prefs();
		// Clears through the application context rather than getActivity(), so this call does not
		// depend on the fragment being attached.
		prefs.clear(CustomerApplication.getInstance().getApplicationContext());

		if (paisaHost != null) {
			paisaHost.onFailure();
		}
	}

	/**
	 * Only ApiResult.Error results are handled here. For an UnHandledException the resolved code
	 * from the parsed error body picks the text: 5247 uses the session_expired string, 9999 uses
	 * the server's own detail text, and any other code is mapped by ErrorCodes. That text is shown
	 * in a MessageDialog. A CoRoutineCancelException shows nothing, and any other exception shows
	 * the shared toast and hides the list.
	 */
	static void handleRatesError(FXRatesFragment host, ApiResult<?> result) {
		if (result instanceof ApiResult.Error) {
			ApiResult.Error errorResult = (ApiResult.Error) result;

			if (errorResult.getException() instanceof UnHandledException) {
				int errorCode = errorResult.getParsedErrorBody().getResolvedCode();
				String errorMessage = "";

				if (errorCode == 5247) {
					errorMessage = host.getResources().getString(R.string.session_expired);
				} else if (errorCode == 9999) {
					errorMessage = errorResult.getParsedErrorBody().getResolvedDetail();
				} else {
					errorMessage = ErrorCodes.getErrorMessage(errorCode, host.getActivity());
				}

				// FXRatesRetryListener receives the resolved code along with the fragment, while
				// FxRatesButtonListener receives only the fragment.
				MessageDialog.ButtonClickListener retryClickListener = new FXRatesRetryListener(host, errorCode);
				MessageDialog.ButtonClickListener onClickListener = new FxRatesButtonListener(host);

				// The dialog has an empty title, an OK label and an empty second label.
				MessageDialog messageDialog = new MessageDialog(host.getActivity(),
						retryClickListener, onClickListener, "", errorMessage,
						host.getString(R.string.ok), "", false);
				messageDialog.show();

			} else if (!(errorResult.getException() instanceof CoRoutineCancelException) ) {
				toast.setText(host.getResources().getString(R.string.error));
				toast.show();
				host.countryList.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Only code 5247, the code handleRatesError shows with the session_expired text, clears the
	 * session; any other code does nothing.
	 */
	static void handleSessionError(FXRatesFragment host, int errorCode) {
		if (errorCode == 5247) {
			host.clearSession();
		}
	}

	/**
	 * The lists are created here so that fetchRates can clear them; onCreateView later replaces
	 * rates with a new list.
	 */
	public FXRatesFragment() {
		rates = new ArrayList<FxRate>();
		filteredRates = new ArrayList<FxRate>();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		Logger.d("FRAG LIFECYCLE ", "On Attach");

		if (context instanceof CountrySelectListener) {
			countrySelectListener = (CountrySelectListener) context;
		}

		if( context instanceof ResultCallback){
			paisaHost = (ResultCallback) context;
		}
	}

	@Override
	public boolean onContextItemSelected(MenuItem item) {
		// Any context menu selection pops the back stack before the default handling runs.
		getFragmentManager().popBackStack();
		return super.onContextItemSelected(item);
	}

	@Override
	public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {
		// Clearing first drops items added by other fragments or the activity. An access token of
		// "0" hides rewards scanning, SOF upload and recipient search; otherwise the SOF and scan
		// items follow the rules below.
		menu.clear();
		inflater.inflate(R.menu.menu, menu);
		// prefs can still be null if the menu is built before onCreateView has set it.
		if (prefs == null) {
			prefs = new Prefs(getActivity());
		}
		if( prefs.getAccessToken().equals("0") ){
			menu.findItem(R.id.scan_rewards).setVisible(false);
			menu.findItem(R.id.sof_doc_upload).setVisible(false);
			menu.findItem(R.id.action_search_recipients).setVisible(false);
		} else {

			//SOF
/** Please note, the code below should be self explainitory.  If ever their is a defect here.  Please validate the conditions for making the action item visible/invisible.
 * User should be able to access SOF from the menu unless they have already taken the action of uploading the document.
 *
 * However, we do not want duplicate uploads.  So if the background service (SOFUploadService) is running and there's an SOF doc upload in progress (ConsumerDatabaseHelper.getInstance(getContext()).isSofDocUploadInProgress(prefs.getHgId())),
 * then we (the UI) should disallow new upload.
 */
			MenuItem item = menu.findItem(R.id.sof_doc_upload);
			// Non-FECA customers always see the item. For FECA customers the uploaded flag is
			// checked before the service and the database.
			if(prefs.isFeca()){
				if(prefs.getSofDocsUploaded()){
					item.setVisible(false);
				}else if(SOFUploadService.isRunning(getActivity()) && ConsumerDatabaseHelper.getInstance(getContext()).isSofDocUploadInProgress(prefs.getHgId())){
					item.setVisible(false);
				}else{
					item.setVisible(true);
				}
			}else{
				item.setVisible(true);
			}
/** * * *	SOF ACTION ITEM END * * * **/

			MenuItem scanItem = menu.findItem(R.id.scan_rewards);
			// findItem returns null when the inflated menu has no item with this id.
			if(scanItem != null) {
				if (prefs.getCaptureImagesEnabled()) {
					scanItem.setVisible(true);
				}else{
					scanItem.setVisible(false);
				}
			}
		}
		super.onCreateOptionsMenu(menu, inflater);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.remitcatalogue_listview, container, false);
		cartButton = rootView.findViewById(R.id.shopping_cart);
		cartButton.setOnClickListener(new FxRefreshClickListener(this));
		prefs = new Prefs(getActivity());
		// The toast is created with no text; each error path sets the text before calling show.
		toast = Toast.makeText(getActivity().getApplicationContext(), null, Toast.LENGTH_LONG);
		countryList = rootView.findViewById(R.id.countryList);
		countryList.setTextFilterEnabled(true);
		emptyText = rootView.findViewById(R.id.empty_no_fav_contacts);
		emptyText.setVisibility(View.GONE);
		searchInput = rootView.findViewById(R.id.searchCountries);
		clearSearchButton = rootView.findViewById(R.id.search_reset);
		// Replaces the list made in the constructor with a new empty one each time the view is
		// created.
		rates = new ArrayList<FxRate>();

		closeButton = rootView.findViewById(R.id.errorMessage);
		emptyLayout = rootView.findViewById(R.id.errorLayout);
		retryButton = rootView.findViewById(R.id.retry_fx_rates);

		closeButton.setVisibility(View.VISIBLE);
		emptyLayout.setVisibility(View.GONE);
		retryButton.setVisibility(View.INVISIBLE);
		retryButton.setOnClickListener(new InfoClickListener(this));

		buttonParams = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.MATCH_PARENT,
				LinearLayout.LayoutParams.MATCH_PARENT);
		buttonParams.setMargins(5, 0, 5, 0);
		clearSearchButton.setOnClickListener(new ClearTextClickListener(this));
		closeButton.setOnClickListener(new FXRatesRefreshClickListener(this));
		emptyLayout.setOnClickListener(new BackstackPopClickListener(this));

		// Needed so that onCreateOptionsMenu and onOptionsItemSelected are called for this
		// fragment.
		setHasOptionsMenu(true);
		if (prefs.getCustomerId().equals("0")) {
			((AppCompatActivity) getActivity()).getSupportActionBar().show();
			((AppCompatActivity) getActivity()).getSupportActionBar().setTitle(getString(R.string.currency_exchange_rates));
			refreshRates();
		}
		return rootView;
	}

	@Override
	public void onDestroyView() {
		// Cancels, with interruption, every tracked task that has not finished, then empties the
		// list so a recreated view starts with none.
		for (AsyncTask task: pendingTasks) {
			if (task != null && task.getStatus() != AsyncTask.Status.FINISHED) {
				task.cancel(true);
			}
		}
		pendingTasks.clear();

		super.onDestroyView();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// A new SearchView with FXRatesSearchListener is attached each time this item is chosen;
		// selectCountry later collapses the one saved here. Returning false lets normal menu
		// handling go on.
		if (item.getItemId() == R.id.action_search_contacts) {
			searchView = new SearchView(((AppCompatActivity) getActivity()).getSupportActionBar().getThemedContext());
			searchView.setId(R.id.searchFavContacts);
			item.setShowAsAction(MenuItem.SHOW_AS_ACTION_IF_ROOM | MenuItem.SHOW_AS_ACTION_COLLAPSE_ACTION_VIEW);
			item.setActionView(searchView);

			searchView.setOnQueryTextListener(new FXRatesSearchListener(this));

			Logger.d("FXRatesFragment", "searchCountries");
		}
		return false;
	}

	@Override
	public void onResume() {
		super.onResume();
		Logger.d("FXRatesFragment", "OnResume Called");
		// Rates reload every time the fragment resumes, not only when it is first created.
		refreshRates();
	}

	@Override
	public void onStart() {
		super.onStart();
		AnalyticsManager.getInstance();
	}

	@Override
	public void onStop() {
		super.onStop();

		AnalyticsManager.getInstance();
	}

	private void refreshRates() {
		// Prefs is re-read on each call so a changed customer id is picked up. Customer id "0" is
		// tracked as the teaser screen, and the load starts only when AppStatus reports the device
		// online.
		prefs = new Prefs(getActivity());
		if(!prefs.getCustomerId().equals("0")){
			CustomerApplication.getInstance().trackScreen("Currency Rates Screen");
		}else{
			CustomerApplication.getInstance().trackScreen("Currency Rates Teaser Screen");
		}

		if (AppStatus.getInstance(getActivity()).isOnline(getActivity())) {
			RatesLoadTask loadTask = new RatesLoadTask();
			loadTask.fetchRates();
		} else {
			Toast.makeText(getActivity(), getResources().getString(R.string.network_error), Toast.LENGTH_LONG).show();
			Logger.e(this.getClass().getSimpleName() + " LogOut", "############################You are not online!!!!");
		}

		// Runs whether or not the device is online. A stored count of 3 shows "3" on the cart
		// button, and a count of zero hides it.
		ConsumerDatabaseHelper dbHelper = ConsumerDatabaseHelper.getInstance(getActivity().getApplicationContext());
		int count = dbHelper.countGcmPushNotifications(prefs.getCustomerId());
		if(cartButton != null) {
			if(count>0){
				cartButton.setVisibility(View.VISIBLE);
				cartButton.setText(String.valueOf(count));
			} else {
				cartButton.setVisibility(View.INVISIBLE);
			}
		}
	}

	/**
	 * Customer statuses 8, 11 and 12 get a dialog with the profile title and the status message,
	 * whose buttons do nothing, and the selection is dropped. Any other status collapses an open
	 * search and forwards the bundle to the host listener, if one is attached.
	 */
	public void selectCountry(AddRemittancePerCountryBundel getCountryeCurrency) {
		// This local Prefs shadows the field for the status checks.
		Prefs prefs = new Prefs(getActivity());
		if( prefs.getCustomerStatus() == 8 || prefs.getCustomerStatus() == 11 || prefs.getCustomerStatus() == 12){
			new MessageDialog(getActivity(), new MessageDialog.ButtonClickListener() {
				@Override
				public void onButtonClick() { }
			}, new MessageDialog.ButtonClickListener() {
				@Override
				public void onButtonClick() { }
			}, getString(R.string.hellofinsurve_profile_title), getString(R.string.hellofinsurv_status_eligible),  getString(R.string.ok), "", false).show();
		} else {
			if(searchView != null) {
				searchView.onActionViewCollapsed();
				searchView.clearFocus();
			}
			if( countrySelectListener != null) {
				countrySelectListener.onCountrySelected(getCountryeCurrency);
			}
		}
	}
}
