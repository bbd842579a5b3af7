/*
 * Shows bank codes as a RecyclerView list, one row per bank with its description and, when asked,
 * its code. Each bound row gets a BankClickListener that carries the bank and its position back to
 * the listener through the holder's link to this adapter. setBankCodes swaps in a new list and
 * redraws every row.
 */
package za.co.normelix.bank.codelist;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.model.BankCode;
import za.co.normelix.bank.utils.StringUtil;

public class BankAdapter extends RecyclerView.Adapter {
    /**
     * Stored as passed in, not copied, so later changes by the caller show up on the next bind.
     */
    private List<BankCode> bankCodes;
    final BankSelectListener listener;

    private LayoutInflater inflater;

    /**
     * Fixed at construction, so every recycled row shows or hides the code the same way.
     */
    private boolean showBranchCode;

    public BankAdapter(Context context, List<BankCode> bankCodes, BankSelectListener listener, boolean showBranchCode) {
        this.bankCodes = bankCodes;
        this.listener = listener;
        this.showBranchCode = showBranchCode;
        inflater = LayoutInflater.from(context);
    }

    public void setBankCodes(ArrayList<BankCode> bankCodes) {
        this.bankCodes = bankCodes;
        // Rebinds every row, which also rebuilds each click listener with its current position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return bankCodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = inflater.inflate(R.layout.hp_bank_items_bank, parent, false);
        return new BankViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BankViewHolder viewHolder = (BankViewHolder) holder;
        BankCode bankCode = bankCodes.get(position);
        viewHolder.nameView.setText(StringUtil.capitalizeWord(
                bankCode.getBankDescription().toLowerCase()));
        // When this is false the code view is left as the layout inflated it.
        if (viewHolder.adapter.showBranchCode) {
            viewHolder.codeView.setVisibility(View.VISIBLE);
            viewHolder.codeView.setText(bankCode.getBankCode());
        }
        viewHolder.itemView.setOnClickListener(
                new BankClickListener(viewHolder, bankCode, position)
        );
    }

    class BankViewHolder extends RecyclerView.ViewHolder {
        // Adapter that created this holder
        final BankAdapter adapter = BankAdapter.this;
        View itemView;
        TextView nameView;
        TextView codeView;

        public BankViewHolder(View view) {
            super(view);
            this.itemView = view;
            nameView = view.findViewById(R.id.textViewBankName);
            codeView = view.findViewById(R.id.textViewBranchCode);
            // Every row view is put in the selected state as soon as it is created.
            view.setSelected(true);
        }
    }

    /**
     * Declares no methods; BankClickListener casts the held listener to SelectBankFragment to call
     * it.
     */
    public interface BankSelectListener {
    }
}
