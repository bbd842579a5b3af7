/*
 * Deposit screen that sets the action bar title and shows the saved account number. Each time its
 * view is created it also opens a DepositMoneyDialog and records a DEPOSIT_CASH analytics event.
 */
package com.normelix.HelloFinSurv.depositmoney;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.dialog.DepositMoneyDialog;
import com.normelix.HelloFinSurv.util.Prefs;

public class DepositAtPayInFragment extends Fragment {
    public static final String TAG = DepositAtPayInFragment.class.getName();

    private Prefs prefs;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_make_payin, container, false);

        ((AppCompatActivity) getActivity()).getSupportActionBar()
				             .setTitle(getResources().getString(R.string.deposit_cash_physically));

        prefs = new Prefs(getContext());

        TextView accountNumberTextView = rootView.findViewById(R.id.tv_deposit_account_number);
        // When no account number is stored, the text view keeps whatever text the layout gives it.
        if (prefs.getAccountNumber() != null)
            accountNumberTextView.setText(getString(R.string.account_no) + prefs.getAccountNumber());



        // The dialog is shown on every onCreateView, including when the view is created again
        // after returning from the back stack.
        DepositMoneyDialog dialog = new DepositMoneyDialog();
        dialog.show(getChildFragmentManager(), "information");
		
		//********************Analytics Tracker**********************************
		 AnalyticsManager Tracker = AnalyticsManager.getInstance();
		 Tracker.trackEventWithDefaults("DEPOSIT_CASH");
		 //***********************************************************************

        return rootView;
    }
}
