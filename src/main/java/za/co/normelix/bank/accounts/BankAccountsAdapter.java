/*
 * Binds a list of bank accounts to a RecyclerView, one card per account. getItemViewType takes
 * each account's own view type, onCreateViewHolder turns it into a layout and an empty holder, and
 * onBindViewHolder finds the card's views by id. It then fills in the title, account number,
 * formatted balance and the shared last-updated time. The showMyAccountOnly flag is fixed at
 * construction: when false, cards are sized and titled by sub-product code; when true, they are
 * unsized and all titled as the user's own account. Taps go to the AccountClickListener with the
 * account and its bound position.
 */
package za.co.normelix.bank.accounts;

import android.content.Context;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.BankAccounts;
import za.co.normelix.bank.utils.PreferenceHelper;

public class BankAccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private final AccountClickListener listener;
    private List<BankAccounts> accounts;
    private LayoutInflater inflater;
    private Context context;
    /**
     * False sizes each card to five sixths of the screen width and titles it by sub-product code;
     * true leaves the layout width alone and titles every card as the user's own account.
     */
    private boolean showMyAccountOnly= false;



    public BankAccountsAdapter(Context context, List<BankAccounts> accounts, AccountClickListener listener
    ,boolean showMyAccountOnly) {

        this.accounts = accounts;
        this.listener=listener;
        this.inflater = LayoutInflater.from(context);
        this.context =context;

        this.showMyAccountOnly =showMyAccountOnly;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public int getItemViewType(int position) {
            // The model chooses the type; onCreateViewHolder maps 0 to the work layout and 1 or
            // any other value to the my-account layout.
            return accounts.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankAccounts account = this.accounts.get(position);
        // Views are found on every bind rather than kept in the holder, so each inflated layout
        // needs these ids; a missing title, number or amount view gives null and its setText below
        // throws.
        TextView textView = holder.itemView.findViewById(R.id.textViewAccountTitle);
        TextView noText = holder.itemView.findViewById(R.id.textViewAccountNumber);
        TextView amountText =holder.itemView.findViewById(R.id.textViewAmount);
        ConstraintLayout accinfo =holder.itemView.findViewById(R.id.constraintLayoutAccountInformation);
        TextView lastUpdated = holder.itemView.findViewById(R.id.textViewLastUpdatedTime);
        if(!showMyAccountOnly) {
            // Uses the whole display width, not the parent's: a 1080 px wide screen gives 1080 -
            // 180 = 900 px for the account information block.
            int w = Resources.getSystem().getDisplayMetrics().widthPixels;
            int mw = w - (w / 6);
            accinfo.getLayoutParams().width = mw;

            // Only sub-product code PT99173 gets the my-account title in this branch; any other
            // code is titled as a work account, and a null code throws.
            if (account.getSubProductCode().equals("PT99173")) {
                textView.setText(context.getResources().getString(R.string.hp_my_account));
            } else {
                textView.setText(context.getResources().getString(R.string.hp_work_account));
            }
        }else  {
            textView.setText(context.getResources().getString(R.string.hp_my_account));
        }
        noText.setText(String.valueOf(account.getAccountNumber()));
        // The balance is narrowed to float before formatting; for example, a balance of 1234.5 is
        // shown as 1,234.50.
        amountText.setText(AppUtils.formatAmount(account.getBalance().floatValue()));
        // One stored time is shared by every row and read again on each bind; when it is empty,
        // the view's visibility is left as the layout or an earlier bind set it.
        String balanceUpdatedTime =PreferenceHelper.getInstance(context).getBalanceLastUpdatedTime();
        if(!TextUtils.isEmpty(balanceUpdatedTime))
        {
            lastUpdated.setVisibility(View.VISIBLE);
            lastUpdated.setText(context.getString(R.string.balance_last_updated_at) +" "+balanceUpdatedTime);
        }

        // The lambda captures the position at bind time, so the listener gets that index together
        // with the account.
        holder.itemView.setOnClickListener(p -> listener.onAccountSelected(account ,position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        RecyclerView.ViewHolder holder;
        // The holder classes add no fields and binding never checks their type, so only the
        // inflated layout really differs between the cases.
        switch (viewType) {
            case 0:
                view = inflater.inflate(R.layout.payment_work_account, parent, false);
                holder = new BankAccountsAdapter.WorkAccountViewHolder(view);

                return holder;
            case 1:
                view = inflater.inflate(R.layout.payment_my_account, parent, false);
                holder = new BankAccountsAdapter.MyAccountViewHolder(view);
                return holder;
            default:view = inflater.inflate(R.layout.payment_my_account, parent, false);
                holder = new BankAccountsAdapter.OtherAccountViewHolder(view);
                return holder;
        }
    }

    public class OtherAccountViewHolder extends RecyclerView.ViewHolder{

        public OtherAccountViewHolder(View view){
            super(view);
        }
    }

    public class MyAccountViewHolder extends RecyclerView.ViewHolder{

        public MyAccountViewHolder(View view){
            super(view);
        }
    }

    public class WorkAccountViewHolder extends RecyclerView.ViewHolder{
        public WorkAccountViewHolder(View view){
            super(view);
        }
    }
    /**
     * Receives the account of the tapped card and the position it was bound at.
     */
    public interface AccountClickListener {
        void onAccountSelected(BankAccounts bank, int position);
    }
}
