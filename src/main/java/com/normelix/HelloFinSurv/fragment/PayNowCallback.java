/*
 * Handles the reply to a pay-now request on the transactions list, keeping the reference number
 * for analytics and the row position for redrawing. HTTP 200 hides the list, logs a paid event and
 * moves to the success screen. A 400 shows the server's first error message, and other replies
 * show a generic message. Messages go through the fragment's shared static toast, and several
 * branches refresh the list afterwards.
 */
package com.normelix.HelloFinSurv.fragment;

import android.view.View;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.analytics.AnalyticsManager;
import com.normelix.HelloFinSurv.model.DeleteTransactionErrorResponce;
import com.normelix.HelloFinSurv.model.DeleteTransactionResponce;
import com.normelix.HelloFinSurv.util.Navigate;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class PayNowCallback implements Callback<DeleteTransactionResponce> {
    final TransactionsFragment fragment;
    final String referenceNumber;
    final int position;

    PayNowCallback(TransactionsFragment transactionsFragment, String referenceNumber, int position) {
        this.fragment = transactionsFragment;
        this.referenceNumber = referenceNumber;
        this.position = position;
    }

    @Override
    public void onResponse(Call<DeleteTransactionResponce> call, Response<DeleteTransactionResponce> resp) {
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.dismiss();
        }
        // Retrofit leaves body null for non-2xx codes, so a 400 is let in explicitly to read its
        // error body.
        if (resp.body() != null || resp.code() == 400) {
            if (resp.code() == 200) {
                this.fragment.recyclerView.setVisibility(View.INVISIBLE);
                HashMap hashMap = new HashMap();
                hashMap.put("referenceNumber", referenceNumber);
                AnalyticsManager.getInstance().trackEvent("PENDING_TRANSACTION_PAID", hashMap);
                Navigate.toTransSucessfull(fragment.getActivity());
            } else if (resp.code() == 400) {
                // The list is refetched only inside the toast check, so without a toast nothing on
                // this branch runs.
                if (TransactionsFragment.toast != null) {
                    String message = resp.message();
                    try {
                        // Expects a JSON body with a list of error messages and takes the first.
                        // Any read or parse failure keeps resp.message().
                        message = new Gson().fromJson(resp.errorBody().string(), DeleteTransactionErrorResponce.class).getErrorMessages().get(0);
                    } catch (Exception e) {
                        // an unreadable error body leaves the HTTP reason
                    }
                    TransactionsFragment.toast.setText(message);
                    TransactionsFragment.toast.show();
                    this.fragment.fetchTransactions();
                }
            } else if (TransactionsFragment.toast != null) {
                TransactionsFragment.toast.setText(this.fragment.getString(R.string.error_something_wrong));
                TransactionsFragment.toast.show();
                this.fragment.fetchTransactions();
            }
        } else if (TransactionsFragment.toast != null) {
            TransactionsFragment.toast.setText(this.fragment.getString(R.string.error_something_wrong));
            TransactionsFragment.toast.show();
        }
    }

    @Override
    public void onFailure(Call<DeleteTransactionResponce> call, Throwable th) {
        if (this.fragment.progressDialog != null) {
            this.fragment.progressDialog.dismiss();
        }
        if (TransactionsFragment.toast != null) {
            TransactionsFragment.toast.setText(this.fragment.getResources().getString(R.string.error_fetching_data));
            TransactionsFragment.toast.show();
        }
        // Redraws only the row at the stored position; the list is not refetched on failure.
        this.fragment.adapter.notifyItemChanged(this.position);
    }
}
