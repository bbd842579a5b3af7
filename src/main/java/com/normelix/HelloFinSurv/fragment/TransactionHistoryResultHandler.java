/*
 * Applies a transaction-history result to the receipt fragment reached through a FragmentHolder.
 * On Success it replaces the fragment's transaction list, stores the customer balance text, clamps
 * a negative balance to zero, binds the details if the screen is still usable, and dismisses the
 * progress dialog. Every other result goes to showRequestError.
 */
package com.normelix.HelloFinSurv.fragment;

import com.normelix.HelloFinSurv.model.TransactionHistroyResponce;
import com.normelix.HelloFinSurv.network.ApiResult;
import com.normelix.HelloFinSurv.repository.RemitRepo;

import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

class TransactionHistoryResultHandler implements RemitRepo.RemitResultCallback {
    final TransactionReciptFragment.FragmentHolder holder;

    TransactionHistoryResultHandler(TransactionReciptFragment.FragmentHolder fragmentHolder) {
        this.holder = fragmentHolder;
    }

    @Override
    public void onResult(ApiResult<?> apiResult) {
        TransactionReciptFragment.FragmentHolder fragmentHolder = this.holder;
        if (apiResult instanceof ApiResult.Success) {
            Object data = ((ApiResult.Success) apiResult).getData();
            TransactionHistroyResponce transactionHistroyResponce = (TransactionHistroyResponce) data;
            // A new list is made each time, so earlier results are replaced, not appended to.
            fragmentHolder.fragment.transactions = new ArrayList();
            fragmentHolder.fragment.transactions.addAll(transactionHistroyResponce.getTransactions());
            fragmentHolder.fragment.referenceText = transactionHistroyResponce.getCustomerRemitBalance();
            // Parsing uses the fragment's numberFormat: "-12.50" becomes "0.00", while text it
            // cannot parse is left as received.
            try {
                // Negative balances are shown as zero
                if (fragmentHolder.fragment.numberFormat.parse(fragmentHolder.fragment.referenceText).floatValue() < 0.0d) {
                    fragmentHolder.fragment.referenceText = "0.00";
                }
            } catch (ParseException unused) {
            }
            new HashMap().put("CustomerId", fragmentHolder.fragment.prefs.getCustomerId());
            // Binding is skipped for a detached or finishing screen, but the dialog is still
            // dismissed below.
            if (fragmentHolder.fragment.getActivity() != null && !fragmentHolder.fragment.getActivity().isFinishing() && fragmentHolder.fragment.isAdded() && fragmentHolder.fragment.transactions != null) {
                try {
                    TransactionReciptFragment.bindTransactionDetails(fragmentHolder.fragment, fragmentHolder.fragment.referenceText);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
            }
            fragmentHolder.fragment.progressDialog.dismiss();
        }
        else {
            TransactionReciptFragment.showRequestError(fragmentHolder.fragment, apiResult);
        }
    }
}
