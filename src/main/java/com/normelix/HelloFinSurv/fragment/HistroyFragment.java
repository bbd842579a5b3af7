/*
 * Shows the customer's rewards history in a RecyclerView. onCreateView sets up the list, the
 * header views and the action bar, then shows a progress dialog and asks
 * RemitApiRequests.getRewards2 for the data, passing a RewardsCallback that holds this fragment.
 * The HistoryListener taken from the host in onAttach is given to the RewardsAdapter so that it
 * can report a selected client id.
 */
package com.normelix.HelloFinSurv.fragment;

import android.app.ProgressDialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.adapter.RewardsAdapter;
import com.normelix.HelloFinSurv.asynctasks.RemitApiRequests;
import com.normelix.HelloFinSurv.util.Prefs;

public class HistroyFragment extends Fragment {
	RecyclerView historyList;
	RewardsAdapter historyAdapter;
	TextView headerText;
	TextView totalText;
	TextView emptyText;
	ProgressDialog progressDialog;

	/**
	 * Null when the host activity does not implement HistoryListener. onAttach runs before
	 * onCreateView, so the adapter receives whatever was set there.
	 */
	private HistoryListener listener;


	public interface HistoryListener {

		void onHistorySelected(String clientId);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);

		if( context instanceof HistoryListener) {
			listener = (HistoryListener) context;
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {
		View v = inflater.inflate(R.layout.history_list, container, false);
		historyList = v.findViewById(R.id.historyList);
		LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
		historyList.setLayoutManager(layoutManager);
		headerText = v.findViewById(R.id.remittance_req);
		historyAdapter = new RewardsAdapter();
		historyAdapter.setListener(listener);
		progressDialog = new ProgressDialog(getContext());
		progressDialog.setMessage(getString(R.string.memtransloading));

		totalText = v.findViewById(R.id.remittanceRewards_total);
		emptyText = v.findViewById(R.id.empty_no_history);

		if(getActivity() instanceof AppCompatActivity){
			((AppCompatActivity)getActivity()).getSupportActionBar().setTitle(getString(R.string.histroy));
		}
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		((AppCompatActivity)getActivity()).getSupportActionBar().setDisplayShowHomeEnabled(true);
		// The dialog is shown before the request starts. It and emptyText are package-visible
		// fields, so the fragment held by RewardsCallback gives access to them.
		Prefs prefs = new Prefs(getActivity());
		if( progressDialog != null) {
			progressDialog.show();
		}
		emptyText.setVisibility(View.GONE);
		// The request uses the stored access token, IMEI and customer id, and the callback is
		// built around this fragment.
		RemitApiRequests.getRewards2(prefs.getAccessToken(), false, prefs.getIMEI(), prefs.getCustomerId(), new RewardsCallback(this));
		return v;
	}
}
