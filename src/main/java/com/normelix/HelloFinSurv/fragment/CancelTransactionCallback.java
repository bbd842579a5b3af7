/*
 * Retrofit callback for a transaction cancel request that forwards to static TransactionsFragment
 * handlers. Retrofit calls onResponse for any HTTP reply, error statuses included, and that
 * handler receives the response together with the cancelled transaction's id. onFailure covers
 * network or conversion errors and passes only the fragment.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.model.DeleteTransactionResponce;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CancelTransactionCallback implements Callback<DeleteTransactionResponce> {
    final TransactionsFragment fragment;
    final String transactionId;

    CancelTransactionCallback(TransactionsFragment fragment, String transactionId) {
        this.fragment = fragment;
        this.transactionId = transactionId;
    }

    @Override
    public void onResponse(Call<DeleteTransactionResponce> call, Response<DeleteTransactionResponce> response) {
        TransactionsFragment.onDeleteTransactionResponse(this.fragment, response, this.transactionId);
    }

    @Override
    public void onFailure(Call<DeleteTransactionResponce> call, Throwable t) {
        TransactionsFragment.onRequestFailure(this.fragment);
    }

}
