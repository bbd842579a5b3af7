/*
 * RecyclerView adapter for a list of banks. Each row shows the bank name, account number, branch
 * code and a logo chosen from the logo file name. Every bind attaches two listeners:
 * PayInPointClickListener for the row and CopyAccountClickListener for the copy button. Both reach
 * back into this adapter through the holder's adapter field, to read banks, context and listener.
 */
package com.normelix.HelloFinSurv.depositmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.Bank;

import java.util.List;

/**
 * Raw adapter type, so onBindViewHolder has to cast each holder to BankViewHolder.
 */
public class BankAdapter extends RecyclerView.Adapter {
    /**
     * Package-private so that CopyAccountClickListener can look up the bank at a position. The
     * list must not be null, because getItemCount calls size on it.
     */
    List<Bank> banks;

    private LayoutInflater inflater;
    /**
     * OnBankClickListener declares no methods, so PayInPointClickListener casts this listener to
     * PayInPointsFragment.
     */
    final BankAdapter.OnBankClickListener listener;
    /**
     * Kept so that the copy listener can reach the clipboard service and show toasts.
     */
    Context context = null;

    public int getItemCount() {
        return this.banks.size();
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankAdapter.BankViewHolder bankViewHolder = (BankAdapter.BankViewHolder) holder;
        Bank bank = this.banks.get(position);

        bankViewHolder.bankName.setText(bank.getBankName());
        bankViewHolder.accountNumber.setText(bank.getAccountNumber());
        bankViewHolder.branchCode.setText(bank.getBranchCode());

        // The logo name is compared ignoring case. "fnb.PNG" matches FNB, and every unmatched name
        // falls back to sb_icn. A null logo name throws here.
        if (bank.getBranchLogo().equalsIgnoreCase("FNB.png")) {
            bankViewHolder.logo.setBackgroundResource(R.drawable.fnb_icn);
        } else if (bank.getBranchLogo().equalsIgnoreCase("Nedbank.png")) {
            bankViewHolder.logo.setBackgroundResource(R.drawable.nedbank_icn);
        } else {
            bankViewHolder.logo.setBackgroundResource(R.drawable.sb_icn);
        }

        // New listeners are built on every bind, and each one keeps the position it was bound
        // with.
        bankViewHolder.itemView.setOnClickListener(new PayInPointClickListener(bankViewHolder, bank, position));
        bankViewHolder.copyButton.setOnClickListener(new CopyAccountClickListener(bankViewHolder, position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = this.inflater.inflate(R.layout.customer_bank_row, parent, false);
        BankAdapter.BankViewHolder vh = new BankAdapter.BankViewHolder(rowView);
        return vh;
    }

    public BankAdapter(Context context,List<Bank> banks, OnBankClickListener listener) {
        this.banks = banks;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
        this.context = context;
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the row click listeners
        final BankAdapter adapter = BankAdapter.this;
        View itemView;
        TextView bankName;
        TextView accountNumber;
        TextView branchCode;
        ImageView logo;
        FrameLayout copyButton;

        public BankViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.bankName = view.findViewById(R.id.tv_bank_name);
            this.accountNumber = view.findViewById(R.id.tv_account_number);
            this.branchCode = view.findViewById(R.id.tv_branch_code);
            this.logo = view.findViewById(R.id.bank_icon);
            this.copyButton = view.findViewById(R.id.copy_button);
            view.setSelected(true);
        }
    }

    /**
     * Has no methods. It is used only as the type of the constructor argument.
     */
    public interface OnBankClickListener {
    }
}
