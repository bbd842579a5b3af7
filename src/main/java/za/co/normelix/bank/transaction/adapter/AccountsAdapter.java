/*
 * Lists accounts as cards three quarters of the screen wide, labelled either as the user's own
 * account or as a work account. Each account's getViewType chooses the layout. The holders store
 * no views, so every bind looks up the title, number and container by id again. Taps go to the
 * OnAccountClickListener with the account and its position.
 */
package za.co.normelix.bank.transaction.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.Accounts;

public class AccountsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference as passed in; getItemCount and binding read this same list.
     */
    private List<Accounts> accounts;
    private final OnAccountClickListener listener;
    private LayoutInflater inflater;
    private Context context;
    public AccountsAdapter(Context context, List<Accounts> accounts, OnAccountClickListener listener) {
        this.accounts = accounts;
        this.listener = listener;
        inflater = LayoutInflater.from(context);
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return accounts.size();
    }

    @Override
    public long getItemId(int position) {
        // Delegates to the default, which returns RecyclerView.NO_ID, so items have no stable ids.
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return accounts.get(position).getViewType();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        Accounts account = accounts.get(position);
        TextView accountTitle = holder.itemView.findViewById(R.id.textViewAccountTitle);
        TextView accountNumber = holder.itemView.findViewById(R.id.textViewAccountNumber);
        ConstraintLayout constraintLayout = holder.itemView.findViewById(R.id.constraintLayoutTransactionHistoryAccount);

        // Width is screenWidth minus a quarter of it, using integer division: a 1080 px screen
        // gives 1080 - 270 = 810 px. It is taken from the system display metrics, not from the
        // item's context.
        int screenWidth = Resources.getSystem().getDisplayMetrics().widthPixels;
        int width = screenWidth - (screenWidth / 4);
        constraintLayout.getLayoutParams().width = width;

        // Only sub-product code PT99173 gets the my-account label; every other code gets the
        // work-account label.
        if (account.getSubProduct().equals("PT99173")){
            accountTitle.setText(context.getResources().getString(R.string.hp_my_account));
        }else {
            accountTitle.setText(context.getResources().getString(R.string.hp_work_account));
        }
        accountNumber.setText(String.valueOf(account.getAccountNumber()));
        // The lambda captures this bind's account and position and hands both unchanged to the
        // listener.
        holder.itemView.setOnClickListener(v -> listener.onAccountClick(account, position));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        View layout;
        // Type 0 uses the staff layout and type 1 the individual layout; any other type uses the
        // staff layout with the plain AccountViewHolder.
        switch (viewType) {
            case 0:
                layout = inflater.inflate(R.layout.staff_account_multiple, parent, false);
                viewHolder = new StaffAccountViewHolder(layout);
                break;
            case 1:
                layout = inflater.inflate(R.layout.individual_account_multiple, parent, false);
                viewHolder = new IndividualAccountViewHolder(layout);
                break;
            default:
                layout = inflater.inflate(R.layout.staff_account_multiple, parent, false);
                viewHolder = new AccountViewHolder(layout);
        }
        return  viewHolder;
    }

    public interface OnAccountClickListener {
        void onAccountClick(Accounts account, int index);
    }

    public class AccountViewHolder extends RecyclerView.ViewHolder {
        public AccountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class StaffAccountViewHolder extends RecyclerView.ViewHolder {

        public StaffAccountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
    public class IndividualAccountViewHolder extends RecyclerView.ViewHolder {
        public IndividualAccountViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }
}
