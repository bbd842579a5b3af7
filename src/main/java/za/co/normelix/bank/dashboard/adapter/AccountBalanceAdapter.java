/*
 * Shows account balance cards in a RecyclerView. The row type comes from each Accounts entry, and
 * the layout is chosen by that type together with the hpOnly flag. The constructor fixes the as-at
 * label, the layout mode and the share-area visibility for all rows. onBindViewHolder then finds
 * the views by id on each bind, fills in the account label and two balances, and forwards taps to
 * the fragment.
 */
package za.co.normelix.bank.dashboard.adapter;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.dashboard.fragments.DashboardFragment;
import za.co.normelix.bank.format.AppUtils;
import za.co.normelix.bank.model.Accounts;

public class AccountBalanceAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Accounts> accounts;
    private LayoutInflater inflater;
    /**
     * Typed as the empty marker interface, but both click handlers cast it to DashboardFragment,
     * so passing any other implementation throws ClassCastException on the first tap.
     */
    private final AccountBalanceListener fragment;
    private boolean hpOnly;
    private String asAtText = "_ _ /_ _";
    private Context context;
    private Boolean shareVisible;

    public AccountBalanceAdapter(Context context, List<Accounts> accounts, AccountBalanceListener fragment, boolean hpOnly, String asAt, Boolean shareVisible) {
        this.accounts = accounts;
        this.fragment = fragment;
        this.hpOnly = hpOnly;
        inflater = LayoutInflater.from(context);
        this.context = context;
        this.shareVisible = shareVisible;
        // Computed once here, so every row shows the same as-at time.
        this.asAtText = "As at " + AppUtils.formatTimeOfDay(asAt);

    }

    @Override
    public int getItemCount() {
        return this.accounts.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        return ((Accounts) accounts.get(position)).getViewType();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        final Accounts account = (Accounts) accounts.get(i);
        // Holders keep no view references, so each bind looks the views up by id; every layout
        // this adapter inflates must contain all of these ids or setText fails.
        View v = viewHolder.itemView;
        TextView textViewAccountType = v.findViewById(R.id.textViewAccountType);
        TextView textViewAmount = v.findViewById(R.id.textViewAmount);
        TextView textViewCurrentBalance = v.findViewById(R.id.textViewCurrentBalance);
        ConstraintLayout cl = v.findViewById(R.id.linlayShare);
        TextView tvTime = viewHolder.itemView.findViewById(R.id.textViewTime);
        tvTime.setText(asAtText);

        if (hpOnly) {
            textViewAccountType.setText(context.getResources().getString(R.string.hp_my_account) + " " + account.getAccountNumber().toString());
        } else {
            // In multi-account mode the share area is sized to four fifths of the full screen
            // width, taken from the system display and not from the parent: 1080 - 1080 / 5 = 864
            // pixels.
            int width = Resources.getSystem().getDisplayMetrics().widthPixels;
            ViewGroup.LayoutParams params = cl.getLayoutParams();
            params.width = width - width / 5;

            // The sub-product code decides which label prefix goes before the account number.
            if (account.getSubProduct().equals("PT99173")) {
                textViewAccountType.setText(context.getResources().getString(R.string.hp_my_account) + " " + account.getAccountNumber().toString());
            } else {
                textViewAccountType.setText(context.getResources().getString(R.string.hp_work_account) + " " + account.getAccountNumber().toString());
            }
        }

        // Balances are turned into floats before formatting and shown with an "R " prefix.
        textViewAmount.setText("R " + AppUtils.formatAmount(account.getAvailableBalance().floatValue()));
        textViewCurrentBalance.setText("R " + AppUtils.formatAmount(account.getCurrentBalance().floatValue()));

        viewHolder.itemView.setOnClickListener(view -> {
            ((DashboardFragment) fragment).onAccountSelected(account, i);
        });

        if (shareVisible) {
            cl.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the share area's space, so the card layout does not shift when
            // sharing is turned off.
            cl.setVisibility(View.INVISIBLE);
        }

        cl.setOnClickListener(view -> {
            ((DashboardFragment) fragment).showPortfolio();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Types 0 and 1 each have a single-account and a multi-account layout; any other type
        // reuses the single staff layout with its own holder class.
        if (viewType == 0) {
            View v;
            if (this.hpOnly) {
                v = inflater.inflate(R.layout.staff_account_balance, parent, false);
                return new AccountHolder(v);
            } else {
                v = inflater.inflate(R.layout.staff_account_balance_multiple, parent, false);
                return new AccountHolder(v);
            }
        } else if (viewType == 1) {
            View v;
            if (this.hpOnly) {
                v = inflater.inflate(R.layout.single_balance_ui, parent, false);
                return new BalanceHolder(v);
            } else {
                v = inflater.inflate(R.layout.balance_ui, parent, false);
                return new BalanceHolder(v);
            }
        }
        View v = inflater.inflate(R.layout.staff_account_balance, parent, false);
        return new StaffBalanceHolder(v);
    }

    public interface AccountBalanceListener {
    }

    public class StaffBalanceHolder extends RecyclerView.ViewHolder {
        public StaffBalanceHolder(View itemView) {
            super(itemView);
        }
    }

    public class BalanceHolder extends RecyclerView.ViewHolder {
        public BalanceHolder(View itemView) {
            super(itemView);
        }
    }


    public class AccountHolder extends RecyclerView.ViewHolder {
        public AccountHolder(View itemView) {
            super(itemView);
        }
    }
}
