/*
 * Runs the payment dashboard screen: it finds seven tile layouts by id in the fragment's view and
 * routes each tap either to a `DashboardActivity` method or to `DetailActivity`. In `onCreate` it
 * registers itself with its own `OnViewChangedNotifier`. `onCreateView` stores the root view in
 * `contentView_`, and `onViewCreated` fires the notifier, which calls `onViewChanged` to look up
 * the tiles through `internalFindViewById`. That order matters, because the lookups return null
 * until `contentView_` is set. `onViewChanged` also sets the action bar title, enables the options
 * menu and shows or hides the request-money tile from a stored customer flag. `onDestroyView`
 * clears the view and tile references; the next view creation assigns them again.
 */
package za.co.normelix.bank.payment.fragments;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.bankmodule.R;

import org.androidannotations.api.builder.FragmentBuilder;
import org.androidannotations.api.view.HasViews;
import org.androidannotations.api.view.OnViewChangedListener;
import org.androidannotations.api.view.OnViewChangedNotifier;

import za.co.normelix.bank.DashboardActivity;
import za.co.normelix.bank.details.DetailActivity;
import za.co.normelix.bank.utils.PreferenceHelper;

public final class PaymentDashboardFragment_ extends PaymentDashboardFragment
		implements HasViews, OnViewChangedListener {

	/**
	 * Holds the listeners registered in onCreate; notifyViewChanged in onViewCreated calls them
	 * back, which reaches onViewChanged here.
	 */
	private final OnViewChangedNotifier onViewChangedNotifier_ = new OnViewChangedNotifier();
	/**
	 * Root view searched by internalFindViewById; null before onCreateView and again after
	 * onDestroyView.
	 */
	private View contentView_;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// replaceNotifier makes this instance's notifier the current one and returns the previous
		// one, so the registration below lands in onViewChangedNotifier_; the previous notifier is
		// put back afterwards.
		OnViewChangedNotifier previousNotifier = OnViewChangedNotifier
				.replaceNotifier(onViewChangedNotifier_);
		OnViewChangedNotifier.registerOnViewChangedListener(this);
		// The parent's onCreate runs while this instance's notifier is current.
		super.onCreate(savedInstanceState);
		OnViewChangedNotifier.replaceNotifier(previousNotifier);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// The parent's view is used when it returns one; otherwise the layout is inflated without
		// attaching, because the fragment framework adds the returned view to the container
		// itself.
		contentView_ = super.onCreateView(inflater, container,
				savedInstanceState);
		if (contentView_ == null) {
			contentView_ = inflater.inflate(R.layout.fragment_payment_dashboard,
					container, false);
		}
		return contentView_;
	}


	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Drops references to the destroyed view hierarchy; onViewChanged assigns fresh ones when
		// the view is created again.
		contentView_ = null;
		dashboardLayoutOne = null;
		dashboardLayoutTwo = null;
		dashboardLayoutThree = null;
		dashboardLayoutFour = null;
		dashboardLayoutFive = null;
		dashboardLayoutSix  = null;
		dashboardLayoutSeven=null;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		// Must run after onCreateView has set contentView_, otherwise every lookup in
		// onViewChanged returns null and no click listeners are attached.
		onViewChangedNotifier_.notifyViewChanged(this);
	}

	public static class FragmentBuilder_
			extends FragmentBuilder<FragmentBuilder_, PaymentDashboardFragment> {

		@Override
		public PaymentDashboardFragment build() {
			PaymentDashboardFragment_ fragment_ = new PaymentDashboardFragment_();
			// The click handlers read the "is_from" string from these arguments.
			fragment_.setArguments(args);
			return fragment_;
		}
	}

	@Override
	public void onViewChanged(final HasViews hasViews) {
		// Each lookup yields null if the id is not in the layout, and a listener is attached only
		// to tiles that were found.
		dashboardLayoutOne = hasViews
				.internalFindViewById(R.id.constraintLayoutPayRecipient);

		dashboardLayoutTwo = hasViews
				.internalFindViewById(R.id.constraintLayoutOnceOffPayment);

		dashboardLayoutThree = hasViews
				.internalFindViewById(R.id.constraintLayoutPaymentHistory);
		dashboardLayoutFour = hasViews
				.internalFindViewById(R.id.constraintLayoutMyRecipients);
		dashboardLayoutFive = hasViews
				.internalFindViewById(R.id.constraintLayoutRequestMoney);
		dashboardLayoutSix = hasViews
				.internalFindViewById(R.id.constraintLayoutBillPayment);
		dashboardLayoutSeven = hasViews
				.internalFindViewById(R.id.constraintLayoutMobilePayment);


		// Every tile handler works only when the host is a DashboardActivity; under any other host
		// a tap throws a RuntimeException.
		if (dashboardLayoutOne != null) {
			dashboardLayoutOne.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								((DashboardActivity) fragment.getActivity())
										.openPayRecipient(getArguments().getString("is_from"));
								return ;
							}

							throw new RuntimeException(
									"Need to launched in MainActivity Only");

						}
					});

		}



		if (dashboardLayoutTwo != null) {
			dashboardLayoutTwo.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								((DashboardActivity) fragment.getActivity())
										.openOnceOffPayment(getArguments().getString("is_from"));
								return;
							}

							throw new RuntimeException(
									"Need to launched in MainActivity Only");

						}
					});

		}



		if (dashboardLayoutThree != null) {
			dashboardLayoutThree.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								((DashboardActivity) fragment.getActivity())
										.openPaymentHistory(getArguments().getString("is_from"));
								return;
							}

							throw new RuntimeException(
									"Need to launched in MainActivity Only");

						}
					});

		}



		if (dashboardLayoutFour != null) {
			dashboardLayoutFour.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								// This tile starts DetailActivity directly and, unlike the
								// request-money and bill-payment tiles, sends no "isfrom" extra.
								Activity activity = (DashboardActivity) fragment.getActivity();
								Intent intent = new Intent(activity, DetailActivity.class);
								// Each tile that opens DetailActivity sends a different integer
								// under this same key: 4 here, 6 for request money and 10 for bill
								// payment.
								intent.putExtra("DasboardFragmentID", 4);
								activity.startActivity(intent);
								return;
							}

							throw new RuntimeException(
									"Need to launched in MainActivity Only");

						}
					});

		}


		if (dashboardLayoutSeven != null) {
			dashboardLayoutSeven.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								((DashboardActivity) fragment.getActivity())
										.openP2pPayment(getArguments().getString("is_from"));
								return;
							}
							throw new RuntimeException(
									"Need to launched in MainActivity Only");

						}
					});

		}



		if (dashboardLayoutFive != null) {
			dashboardLayoutFive.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								Activity activity = (DashboardActivity) fragment.getActivity();
								String isFrom = getArguments().getString("is_from");
								Intent intent = new Intent(activity, DetailActivity.class);
								intent.putExtra("DasboardFragmentID", 6);
								intent.putExtra("isfrom", isFrom);
								activity.startActivity(intent);

								// The analytics event is recorded only for the request-money tile,
								// after its activity has been started.
								AnalyticsManager.getInstance().trackEventWithDefaults(
										"P2P_REQUEST"
								);
								return;
							}
							throw new RuntimeException(
									"Need to launched in MainActivity Only");
						}
					});

		}


		if (dashboardLayoutSix != null) {
			dashboardLayoutSix.setOnClickListener(
					new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							final Fragment fragment
									= PaymentDashboardFragment_.this;

							if (fragment.getActivity() instanceof DashboardActivity) {
								Activity activity = (DashboardActivity) fragment.getActivity();
								String isFrom = getArguments().getString("is_from");
								Intent intent = new Intent(activity, DetailActivity.class);
								intent.putExtra("DasboardFragmentID", 10);
								intent.putExtra("isfrom", isFrom);
								activity.startActivity(intent);
								return;
							}
							throw new RuntimeException(
									"Need to launched in MainActivity Only");
						}
					});

		}




		((AppCompatActivity) getActivity())
				.getSupportActionBar().setTitle(R.string.payment_title_payments);
		// The title is set each time the view is created, so it is restored when the user returns
		// to this fragment.
		setHasOptionsMenu(true);

		// Both branches set visibility, so a recreated view always reflects the current flag in
		// the stored customer response.
		if(!PreferenceHelper.getInstance(getContext()).getCustomerResponce().getData().showShareButton()){
			dashboardLayoutFive.setVisibility(View.GONE);
		}else {
			dashboardLayoutFive.setVisibility(View.VISIBLE);
		}
	}

	@Override
	public <T extends View> T internalFindViewById(int id) {
		// The cast to the caller's type is unchecked; the result is null when no content view
		// exists.
		return contentView_ == null ? null : (T) contentView_.findViewById(id);
	}


}
