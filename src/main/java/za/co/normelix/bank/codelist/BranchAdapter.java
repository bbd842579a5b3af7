/*
 * Shows branch codes as a RecyclerView list, reusing the bank row layout, with the branch
 * description and code always visible. Each bound row gets a BranchClickListener holding this
 * adapter, the branch and its position. setBranchCodes replaces the list and redraws every row.
 */
package za.co.normelix.bank.codelist;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.model.BranchCode;
import za.co.normelix.bank.utils.StringUtil;

public class BranchAdapter extends RecyclerView.Adapter {
    private List<BranchCode> branchCodes;
    final BranchSelectListener listener;
    /**
     * Created lazily from the first parent's context, then reused for every later row.
     */
    LayoutInflater inflater;

    /**
     * The list is raw and unchecked; it must hold BranchCode items or the implicit cast in
     * onBindViewHolder throws.
     */
    public BranchAdapter(List branchCodes, BranchSelectListener listener) {
        this.branchCodes = branchCodes;
        this.listener = listener;
    }

    public void setBranchCodes(ArrayList<BranchCode> branchCodes) {
        this.branchCodes = branchCodes;
        // Rebinds all rows so each listener gets its current position.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return branchCodes.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (inflater == null) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.hp_bank_items_bank, parent, false);
        return new BranchViewHolder(view);
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        BranchViewHolder viewHolder = (BranchViewHolder) holder;
        BranchCode bankCode = branchCodes.get(position);
        viewHolder.nameView.setText(StringUtil.capitalizeWord(
                bankCode.getBranchDescription().toLowerCase()));
        // Set on every bind, unlike in the bank list, so recycled rows always show the code.
        viewHolder.codeView.setVisibility(View.VISIBLE);
        viewHolder.codeView.setText(bankCode.getBranchCode());
        // Passes the adapter itself so the listener can read its listener field.
        holder.itemView.setOnClickListener(
                new BranchClickListener(BranchAdapter.this, bankCode, position)
        );
    }

    class BranchViewHolder extends RecyclerView.ViewHolder {
        TextView nameView;
        TextView codeView;

        public BranchViewHolder(View view) {
            super(view);
            nameView = view.findViewById(R.id.textViewBankName);
            codeView = view.findViewById(R.id.textViewBranchCode);
        }
    }

    public interface BranchSelectListener {
    }
}
