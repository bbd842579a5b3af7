/*
 * Base for the module's fragment screens: it gives presenters a per-view lifecycle, drives
 * progress and error dialogs, and maps error-dialog buttons to navigation. onViewCreated builds a
 * fresh lifecycle owner, sends ON_CREATE, then calls refresh, initViews, initListeners and
 * loadData in that order. Start, resume, pause and stop are relayed into that owner, and
 * onDestroyView sends ON_DESTROY, drops it and rebuilds the presenter. Presenters reach the owner
 * through getViewLifecycleOwner, which returns null before onViewCreated and after onDestroyView.
 */
package za.co.normelix.bank.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import za.co.normelix.bank.dialog.DialogClassForHpError;
import za.co.normelix.bank.dialog.DialogClassForProcessedError;
import za.co.normelix.bank.utils.NetworkErrorType;
import za.co.normelix.bank.utils.progressdialog.HPProgressDialog;
import timber.log.Timber;

public abstract class BaseFragment extends Fragment implements BaseView,
		DialogClassForHpError.onHpErrorDialogButtonListner,
		DialogClassForProcessedError.DialogClassForProcessedListner {

	private static final String logTag = BaseFragment.class.getName();

	/**
	 * Exists only between onViewCreated and onDestroyView; each lifecycle hook below skips its
	 * event while it is null.
	 */
	private FragmentLifecycleOwner lifecycleOwner;

	private HPProgressDialog progressDialog;
	/**
	 * Last HP error dialog shown, kept so dismissHpErrorDialog can close it.
	 */
	private DialogClassForHpError errorDialog;

	private void showHpErrorDialog(NetworkErrorType errorType, boolean showOkButton) {
		// Skipped when detached or finishing; allowing state loss lets the dialog show even after
		// state was saved.
		if (getActivity() != null && !getActivity().isFinishing()) {
			errorDialog = DialogClassForHpError.getInstatnce(errorType, showOkButton);
			errorDialog.setButtonlistner(this);
			errorDialog.showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(),
					DialogClassForHpError.class.getSimpleName());
		}
	}

	@Override
	public void showProcessedError(String title,String errorMessage) {
		if(getActivity() != null && !getActivity().isFinishing()) {
			DialogClassForProcessedError pdc = DialogClassForProcessedError.getInstatnce(errorMessage,title,null,-1);

			pdc.setListner(this);
			pdc.showDialogAllowingStateLoss(getActivity().getSupportFragmentManager(),
					DialogClassForProcessedError.class.getSimpleName());
		}
	}

	@Override
	public void showProcessedErrorWithCode(String title,String errorMessage,String errorCode,int statusCode) {
		// Unlike showProcessedError, there is no activity check here, and the dialog goes through
		// getFragmentManager() rather than the activity's manager.
		DialogClassForProcessedError pdc = DialogClassForProcessedError.getInstatnce(errorMessage,title,errorCode,statusCode);

		pdc.setListner(this);
		pdc.showDialogAllowingStateLoss(getFragmentManager(),
				DialogClassForProcessedError.class.getSimpleName());
	}

	@Override
	public void setProgressVisible(boolean isVisible) {
		if (isVisible) {
			if (progressDialog != null) {
				progressDialog.showProgress();
			}
		} else {
			if (progressDialog != null) {
				progressDialog.hideProgress();
			}
		}
	}
	@Override
	public LifecycleOwner getViewLifecycleOwner() {
		return lifecycleOwner;
	}

	@Override
	public void showErrorDialog(NetworkErrorType errorType) {
		// Any progress spinner is hidden before the error is shown.
		if (progressDialog != null) {
			progressDialog.hideProgress();
		}
		Timber.d("showErrorDialog" + errorType);
		// Error types are matched by their position in NetworkErrorType; unlisted ones show no dialog
		switch (errorType.ordinal()) {

			case 0:
				showHpErrorDialog(errorType, false);
				break;
			case 1:
				showHpErrorDialog(errorType, false);
				break;
			case 2:
				showHpErrorDialog(errorType, false);
				break;
			case 3:
				showHpErrorDialog(errorType, false);
				break;
			case 4:
				showHpErrorDialog(errorType, false);
				break;
			case 6:
				showHpErrorDialog(errorType, false);
				break;
			case 7:
				showHpErrorDialog(errorType, false);
				break;
			case 8:
				// Ordinal 8 is the only type shown with the OK button.
				showHpErrorDialog(errorType, true);
				break;
			case 9:
				showHpErrorDialog(errorType, false);
				break;

		}
	}

	public void dismissHpErrorDialog() {
		if (errorDialog != null) {
			errorDialog.dismiss();
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		progressDialog = new HPProgressDialog(getContext());
		initPresenter();
	}

	public abstract void handleBackPress();

	/** Creates the screen's presenter; runs in onCreate and again when a view is destroyed, for the next view. */
	public void initPresenter() {
	}

	/** Registers the presenter with the view lifecycle; runs once that lifecycle is created. */
	public void refresh() {
	}

	public void loadData() {
	}

	public void onRetry() {
	}

	@Override
	public void onDestroyView() {
		// Sends ON_DESTROY so observing presenters run onDetach. The owner is then dropped, so the
		// next view gets a fresh one, and so does the presenter (the old one let its view go).
		if (lifecycleOwner != null) {
			lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
			lifecycleOwner = null;
			initPresenter();
		}
		if (progressDialog != null) {
			// Hides any spinner still up, since the view it was shown for is going away.
			progressDialog.hideProgress();
		}
		Timber.d(logTag,"onDestroyView()");

		super.onDestroyView();
	}

	@Override
	public void onHpErrorDialogButtonClick(NetworkErrorType errorType) {
		// Ordinals 1 and 2 go back as a back press would; 3 logs out and restarts when the host is
		// a BaseActivity; 9 finishes the activity; any other type does nothing here.
		Timber.d("onErrorDialogButtonClick" + errorType);
		// Error types are matched by their position in NetworkErrorType
		switch (errorType.ordinal()) {
			case 1:
				getActivity().onBackPressed();
				break;
			case 2:
				getActivity().onBackPressed();
				break;
			case 3:
				if (getActivity() instanceof BaseActivity) {
					((BaseActivity)getActivity()).logoutAndRestart();
				}
				break;
			case 9:
				getActivity().finish();
				break;
		}
	}

	@Override
	public void onPause() {
		if (lifecycleOwner != null) {
			Timber.d(logTag,"onPause()");

			// Pause and stop are sent before the fragment's super call and start and resume after
			// it, so presenters hear of each change while the fragment is in the matching state.
			lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
		}
		super.onPause();
	}


	@Override
	public void onResume() {
		super.onResume();
		if (lifecycleOwner != null) {
			Timber.d(logTag,"onResume()");

			lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (lifecycleOwner != null) {
			Timber.d(logTag,"onStart()");

			lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_START);
		}
	}

	@Override
	public void onStop() {
		if (lifecycleOwner != null) {
			Timber.d(logTag,"onStop()");

			lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_STOP);
		}
		super.onStop();
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// A new owner per view. Its ON_CREATE goes out before refresh, so a presenter registering
		// there is brought up to CREATED and gets onAttach at once.
		lifecycleOwner = new FragmentLifecycleOwner();
		lifecycleOwner.getLifecycleRegistry().handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
		refresh();
		Timber.d(logTag,"onViewCreated()");

		// Views and listeners are set up after the presenter is registered, and loadData runs
		// last, once everything it may touch exists.
		initViews();
		initListeners();
		loadData();
	}

	/**
	 * Minimal LifecycleOwner whose registry starts in INITIALIZED and moves only when the
	 * fragment's hooks above send it events.
	 */
	static class FragmentLifecycleOwner implements LifecycleOwner {
		private final LifecycleRegistry registry = new LifecycleRegistry(this);

		@Override
		public Lifecycle getLifecycle() {
			return getLifecycleRegistry();
		}

		public LifecycleRegistry getLifecycleRegistry() {
			return registry;
		}
	}
}
