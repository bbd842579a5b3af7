/*
 * Shows a list of ThirdPartyStoreBeneficiaryData as rows, each displaying one bank name, and
 * reports a tapped row through ItemClickCallback. Each bound row gets a BankItemClickListener that
 * holds this adapter and the row's position, and it looks up the item in beneficiaries at click
 * time.
 */
package za.co.normelix.bank.recipient.thirdpartybeneficiaries.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.ThirdPartyStoreBeneficiaryData;
import za.co.normelix.bank.utils.StringUtil;

public class BankAdapter extends RecyclerView.Adapter {

    ItemClickCallback itemClickCallback;

    /**
     * Replaces the list reference and redraws every row. Passing null shows an empty list, because
     * getItemCount treats null as zero.
     */
    public void setBeneficiaries(List<ThirdPartyStoreBeneficiaryData> beneficiaries) {
        this.beneficiaries = beneficiaries;
        notifyDataSetChanged();
    }

    List<ThirdPartyStoreBeneficiaryData> beneficiaries;


    public BankAdapter(ItemClickCallback itemClickCallback) {
        this.itemClickCallback = itemClickCallback;
    }

    @Override
    public int getItemCount() {
        return beneficiaries == null ? 0 : beneficiaries.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        BankViewHolder bankViewHolder = (BankViewHolder) holder;
        // The description is lowercased before StringUtil.capitalizeWord, so "FIRST BANK" reaches
        // that call as "first bank". getBeneficiaryDescription must not return null.
        bankViewHolder.bankNameView.setText(StringUtil.capitalizeWord(beneficiaries.get(position).getBeneficiaryDescription().toLowerCase()));
        bankViewHolder.itemView.setOnClickListener(new BankItemClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.hp_bank_items_bank, parent, false);
        BankViewHolder bankViewHolder = new BankViewHolder(itemView);
        return bankViewHolder;

    }


    class BankViewHolder extends RecyclerView.ViewHolder {
        TextView bankNameView;


        public BankViewHolder(View itemView) {
            super(itemView);

            bankNameView = itemView.findViewById(R.id.textViewBankName);

        }

    }

    public interface ItemClickCallback {
        void onItemClick(int pos, ThirdPartyStoreBeneficiaryData beneficiary);

    }
}
