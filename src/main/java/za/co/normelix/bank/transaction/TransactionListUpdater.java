package za.co.normelix.bank.transaction;

import android.app.Activity;
import android.view.View;
import java.util.List;

// Hands a loaded page of transactions to the history list on the UI thread
class TransactionListUpdater
    extends Thread
{
    final TransactionHistoryFragment fragment;
    final List transactions;

    TransactionListUpdater(TransactionHistoryFragment fragment, List list)
    {
        this.fragment = fragment;
        transactions = list;
    }

    /**
     * getActivity() is null once the fragment is detached. The page goes to both the adapter and
     * the fragment's list. An empty history sets the list to GONE (8) and the empty layout to VISIBLE
     * (0).
     */
    public void run()
    {
        Activity activity = fragment.getActivity();
        if(activity == null)
            return;
        activity.runOnUiThread(new Runnable() {

            public void run()
            {
                fragment.transactionAdapter.addTransactions(transactions);
                fragment.transactions.addAll(transactions);
                fragment.transactionAdapter.notifyDataSetChanged();
                if(fragment.transactions.size() == 0)
                {
                    fragment.transactionsList.setVisibility(View.GONE);
                    fragment.noTransactionsLayout.setVisibility(View.VISIBLE);
                }
            }
        });
    }
}
