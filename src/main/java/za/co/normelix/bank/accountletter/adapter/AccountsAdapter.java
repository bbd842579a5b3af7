/*
 * Renders each account as a row with a radio button, a type label and the account number, allowing
 * a single selected row. The selection lives in selectedPosition; ItemClickListener and
 * RadioClickListener, created on each bind, write the tapped row's position there, call
 * notifyDataSetChanged so every row rebinds with the right radio checked, and pass the account to
 * the fragment. A lone account is labelled as the customer's own and checked regardless of the
 * stored selection.
 */
package za.co.normelix.bank.accountletter.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.Accounts;

public class AccountsAdapter extends RecyclerView.Adapter {
    /**
     * RecyclerView.INVALID_TYPE is -1, which no row position equals, so nothing is checked until a
     * tap.
     */
    int selectedPosition = RecyclerView.INVALID_TYPE;
    private final List<Accounts> accounts;
    private LayoutInflater inflater;
    private Context context;
    /**
     * The click listeners cast this to AccountConfirmationLetterFragment, so any other
     * implementation throws a ClassCastException on the first tap.
     */
    final OnAccountSelectedListener listener;

    /**
     * Declares no methods; the selection callback is reached through that cast.
     */
    public interface OnAccountSelectedListener {}

    public AccountsAdapter(Context context, List<Accounts> accounts, OnAccountSelectedListener listener) {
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
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AccountViewHolder accountViewHolder = (AccountViewHolder) holder;
        Accounts account = accounts.get(position);

        // Set on every bind because holders are recycled; a reused row would otherwise keep an old
        // checked state.
        accountViewHolder.radioButton.setChecked(position == accountViewHolder.adapter.selectedPosition);


        /*
         * show the account type
         */
        if(accountViewHolder.adapter.accounts.size() == 1) {
            accountViewHolder.typeLabel.setText(accountViewHolder.adapter.context
                    .getResources()
                    .getString(R.string.hp_my_account));

            /*
             * select the 1st account if there's only one
             */
            accountViewHolder.radioButton.setChecked(true);

        } else if(account.getSubProduct().equals("PT99173")) {
            // Matched case-sensitively; other sub-products get the work account label.
            accountViewHolder.typeLabel.setText(accountViewHolder.adapter.context
                    .getResources()
                    .getString(R.string.hp_my_account));
        } else {
            accountViewHolder.typeLabel.setText(accountViewHolder.adapter.context
                    .getResources()
                    .getString(R.string.hp_work_account));
        }

        /*
         * show the account number
         */
        accountViewHolder.numberLabel.setText(account.getAccountNumber().toString());

        // New listeners are attached on each bind, capturing the account and position of this
        // binding.
        accountViewHolder.container.setOnClickListener(new ItemClickListener(accountViewHolder, account, position));

        accountViewHolder.radioButton.setOnClickListener(new RadioClickListener(accountViewHolder, account, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        view = inflater.inflate(R.layout.accounts_item, parent, false);

        return new AccountViewHolder(view);
    }

    class AccountViewHolder extends RecyclerView.ViewHolder {
        // the adapter that owns this holder, used by the click listeners
        final AccountsAdapter adapter = AccountsAdapter.this;
        View container;
        TextView typeLabel;
        TextView numberLabel;
        RadioButton radioButton;

        public AccountViewHolder(View itemView) {
            super(itemView);
            container = itemView;
            typeLabel = itemView.findViewById(R.id.textViewAccountType);
            numberLabel = itemView.findViewById(R.id.textViewAccountNumber);
            radioButton = itemView.findViewById(R.id.radioAccountSelection);
            // Sets every row's selected state to true, independent of which radio is checked.
            itemView.setSelected(true);
        }
    }

}
