/*
 * Lists stop-card reason codes in a RecyclerView, showing each code's description in the shared
 * bank-row layout. Each bind attaches a StopCardCodeClickListener holding the code and its
 * position. That listener reaches this adapter's listener through the holder to return the choice.
 */
package za.co.normelix.bank.stopcard.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.List;

import za.co.normelix.bank.model.StopCardCode;

public class StopCardCodeAdapter extends RecyclerView.Adapter {

    /**
     * Held by reference from the constructor and never replaced, so it must be non-null.
     */
    private List<StopCardCode> codes;
    private LayoutInflater inflater;
    final StopCardCodeSelectionListener listener;

    public StopCardCodeAdapter(Context context, List<StopCardCode> codes, StopCardCodeSelectionListener clickListener) {
        this.codes = codes;
        this.listener = clickListener;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getItemCount() {
        // Row count follows the list passed in at construction.
        return this.codes.size();
    }

    @Override
    public long getItemId(int i) {
        return super.getItemId(i);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        StopCardCodeViewHolder holder = (StopCardCodeViewHolder) viewHolder;
        StopCardCode code = codes.get(position);

        holder.descriptionView.setText(code.getStopCardDescription());
        // Rebinding sets a new listener, so a recycled row always reports the code now shown.
        holder.itemView.setOnClickListener(new StopCardCodeClickListener(holder, code, position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same row layout as the province list; the description goes into its bank-name TextView.
        View view = inflater.inflate(R.layout.hp_bank_items_bank, parent, false);
        StopCardCodeViewHolder viewHolder = new StopCardCodeViewHolder(view);
        return viewHolder;
    }

    class StopCardCodeViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        TextView descriptionView;
        final StopCardCodeAdapter adapter;

        public StopCardCodeViewHolder(View itemView) {
            super(itemView);
            // Gives the click listener a path from the holder back to this adapter's listener.
            this.adapter = StopCardCodeAdapter.this;
            this.itemView = itemView;
            descriptionView = itemView.findViewById(R.id.textViewBankName);
            //selected effect
            itemView.setSelected(true);
        }
    }

    public interface StopCardCodeSelectionListener {
    }
}
