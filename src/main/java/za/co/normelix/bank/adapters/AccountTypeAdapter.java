/*
 * Shows a list of account types, each as a row in one layout, with its description lowercased and
 * passed through StringUtil.capitalizeWord. Each bind attaches an AccountTypeClickListener that
 * holds the row's holder, item and position. The holder keeps a reference back to this adapter, so
 * the click listener can reach the listener given to the constructor.
 */
package za.co.normelix.bank.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.AccountType;
import za.co.normelix.bank.utils.StringUtil;

public class AccountTypeAdapter extends RecyclerView.Adapter {
    private List<AccountType> accountTypes;

    /**
     * Package-visible so AccountTypeClickListener can read it; that class casts it to
     * BankAccountTypeFragment, so any other implementation throws on the first tap.
     */
    final AccountTypeSelectionListener listener;
    private LayoutInflater inflater;


    public AccountTypeAdapter(Context context, List<AccountType> accountTypes ,AccountTypeSelectionListener listener) {
        this.accountTypes = accountTypes;
        this.listener=listener;
        this.inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        return accountTypes.size();
    }
    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates AccountTypeViewHolder, so this cast holds for every
        // holder this adapter makes.
        AccountTypeViewHolder k = (AccountTypeViewHolder) holder;
        AccountType accountType = this.accountTypes.get(position);
        // A null description throws here.
        String description =StringUtil.capitalizeWord(accountType.getAccountTypeDescription().toLowerCase());
        k.bankNameText.setText(description);

        k.rootView.setOnClickListener(new AccountTypeClickListener(k ,accountType ,position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view ;
        AccountTypeViewHolder holder;

        // viewType is ignored; every row uses the same layout.
        view = inflater.inflate(R.layout.hp_bank_items_bank, parent, false);
        holder = new AccountTypeViewHolder(view);
        return holder;
    }

    /**
     * Declares no methods, so the click path reaches the fragment only through a cast.
     */
    public interface AccountTypeSelectionListener {

    }
    class AccountTypeViewHolder extends RecyclerView.ViewHolder{
        /**
         * Lets AccountTypeClickListener get from a holder to this adapter's listener field.
         */
        final AccountTypeAdapter adapter = AccountTypeAdapter.this;
        View rootView;

        TextView bankNameText;
        public AccountTypeViewHolder(View itemView){
            super(itemView);
            rootView =itemView;

            bankNameText = ((TextView) itemView.findViewById(R.id.textViewBankName));
            TextView branchcode = ((TextView) itemView.findViewById(R.id.textViewBranchCode));

            itemView.setSelected(true);
        }
    }
}
