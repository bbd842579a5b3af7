/*
 * Lists reward records in item_rewards rows that show a title, a reference, a status, an amount
 * and a date line. A tap on a row's container becomes a JSON string of that reward passed to the
 * HistoryListener. Data and resources arrive together through setData, which does not notify the
 * adapter, so the caller must set them before the list lays out or refresh it afterwards. The
 * listener is set separately and must be present before any tap.
 */
package com.normelix.HelloFinSurv.adapter;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.normelix.HelloFinSurv.R;
import com.normelix.HelloFinSurv.fragment.HistroyFragment;
import com.normelix.HelloFinSurv.model.RewardResponseDetail;

import java.util.List;

public class RewardsAdapter extends RecyclerView.Adapter {

    Resources resources;
    HistroyFragment.HistoryListener listener;

    public void setData(List<RewardResponseDetail> rewards, Resources resources) {
        this.rewards = rewards;
        this.resources = resources;
    }

    List<RewardResponseDetail> rewards;

    public void setListener(HistroyFragment.HistoryListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // Throws if setData has not run yet, since rewards is still null.
        return rewards.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RewardViewHolder rewardViewHolder = (RewardViewHolder) holder;
        // The hour comes first, then a space, then the date.
        rewardViewHolder.dateText.setText(rewards.get(position).getCreatedHour()+" "+rewards.get(position).getCreatedDate());
        // The reference line is set only for redeemed rewards that have a reference number.
        // Otherwise the reference text is cleared.
        if (rewards.get(position).getIsRedeemed()==1 && rewards.get(position).getTransactionRefNumber()!=null){
            rewardViewHolder.refText.setText(resources.getString(R.string.transaction_ref)+" "+rewards.get(position).getTransactionRefNumber());
        } else {
            rewardViewHolder.refText.setText("");
        }
        // Only isRedeemed equal to 1 counts as redeemed; any other value, not just 0, falls to the
        // discount amount.
        if (rewards.get(position).getIsRedeemed()==1){
            rewardViewHolder.amountText.setText("R "+rewards.get(position).getAmountRedeemed());//setting amount redeemed
        } else {
            rewardViewHolder.amountText.setText("R "+rewards.get(position).getDiscountAmount());// setting potential reward value
        }
        // While unredeemed, status 0 gives waiting and status 1 gives redeemable; isRedeemed 1
        // gives redeemed whatever the status. Any other pair, for example isRedeemed 0 with status
        // 2, sets nothing, so the view keeps the text from its previous bind.
        if (rewards.get(position).getIsRedeemed()==0 && rewards.get(position).getStatus()==0){
            rewardViewHolder.statusText.setText(R.string.waiting);//waiting
        } else if (rewards.get(position).getIsRedeemed()==0 && rewards.get(position).getStatus()==1) {
            rewardViewHolder.statusText.setText(R.string.redeemable);//redeemable
        } else if (rewards.get(position).getIsRedeemed()==1){
            rewardViewHolder.statusText.setText(R.string.rewards_redeemed);//redeemed
        }
        // The match ignores case, so "referee reward program" also selects the referral title; a
        // null voucher type throws here.
        if (rewards.get(position).getVoucherType().equalsIgnoreCase("Referee Reward Program")){
            rewardViewHolder.titleText.setText(R.string.title_referral_reward);//title referral reward
        } else {
            rewardViewHolder.titleText.setText(R.string.title_surveys);// title surveys
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_rewards, parent, false);

        return new RewardViewHolder(view);
    }

    public class RewardViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        LinearLayout container;
        TextView titleText, refText, statusText, amountText, dateText;

        public RewardViewHolder(View view) {
            super(view);
            container = view.findViewById(2131362858);
            titleText = view.findViewById(R.id.title_text);
            refText = view.findViewById(R.id.ref_text);
            statusText = view.findViewById(R.id.status_text);
            amountText = view.findViewById(R.id.amount_text);
            dateText = view.findViewById(R.id.date_text);

            // The holder registers itself as the click handler once, at creation, and finds its
            // reward on each tap through its adapter position.
            container.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // NO_POSITION is returned while the row is being removed or before layout has placed
            // it; the tap is then dropped instead of indexing the list with -1.
            if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
            Gson gson = new Gson();
            // The reward object is serialized with Gson, so the listener receives every field Gson
            // can reach, as JSON text.
            String json = gson.toJson(rewards.get(getAdapterPosition()));
            listener.onHistorySelected(json);
        }
    }
}
