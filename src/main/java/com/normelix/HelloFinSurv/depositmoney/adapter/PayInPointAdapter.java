/*
 * RecyclerView adapter for bank pay-in points. Each row shows the pay-in point text and an icon
 * chosen from the branch icon file name. Every bind attaches a BankClickListener, which reads this
 * adapter's listener through the holder and passes it the bank and position.
 */
package com.normelix.HelloFinSurv.depositmoney.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.model.Bank;

import java.util.List;

public class PayInPointAdapter extends RecyclerView.Adapter {
    private List<Bank> banks;
    private LayoutInflater inflater;
    /**
     * Package-private so that BankClickListener can call it through holder.adapter.
     */
    final PayInPointAdapter.OnPayInPointClickListener listener;

    public int getItemCount() {
        return this.banks.size();
    }

    public long getItemId(int position) {
        return super.getItemId(position);
    }

    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PayInPointAdapter.PayInPointViewHolder bankViewHolder = (PayInPointAdapter.PayInPointViewHolder) holder;
        Bank bank = this.banks.get(position);

        bankViewHolder.payInPoint.setText(bank.getPayinPoint());

        // These icon names differ from the logo names BankAdapter matches, for example
        // "FNB_icn.png" against "FNB.png". They are compared ignoring case, and any unmatched name
        // gets sb_payin_icn.
        if(bank.getBranchIcon().equalsIgnoreCase("FNB_icn.png")){
            bankViewHolder.icon.setBackgroundResource(R.drawable.fnb_payin_icn);
        }
        else if(bank.getBranchIcon().equalsIgnoreCase("Nedbank_icn.png")){
            bankViewHolder.icon.setBackgroundResource(R.drawable.nedbank_payin_icn);
        }
        else{
            bankViewHolder.icon.setBackgroundResource(R.drawable.sb_payin_icn);
        }

        // A new listener is created on each bind, and it keeps the bank and position from that
        // bind.
        bankViewHolder.itemView.setOnClickListener(new BankClickListener(bankViewHolder,bank,position));
    }

    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View rowView = this.inflater.inflate(R.layout.customer_payin_point_row, parent, false);
        PayInPointAdapter.PayInPointViewHolder vh = new PayInPointAdapter.PayInPointViewHolder(rowView);

        return vh;
    }

    public PayInPointAdapter(Context context, List<Bank> banks, PayInPointAdapter.OnPayInPointClickListener listener) {
        this.banks = banks;
        this.listener = listener;
        this.inflater = LayoutInflater.from(context);
    }

    public interface OnPayInPointClickListener {
        void onPayInPointClicked(Bank bank, int position);
    }

    class PayInPointViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, read by the row click listener
        final PayInPointAdapter adapter = PayInPointAdapter.this;
        View itemView;
        TextView payInPoint;
        ImageView icon;


        public PayInPointViewHolder(View view) {
            super(view);
            this.itemView = view;
            this.payInPoint = view.findViewById(R.id.tv_pay_in_point);
            this.icon = view.findViewById(R.id.bank_icon);



            view.setSelected(true);
        }
    }
}
