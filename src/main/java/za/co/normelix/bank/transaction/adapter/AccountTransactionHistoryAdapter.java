/*
 * Supplies a RecyclerView with a mixed list of history rows: transaction rows, section headers,
 * and null entries that become the "show more" row. getItemViewType maps each entry to a type,
 * onCreateViewHolder picks a layout and holder for that type, and onBindViewHolder fills the
 * holder from the same entry. Paging starts from the show-more button, which calls the listener
 * and sets the shared loading flag; addTransactions, clearTransactions and removeLoadingItem reset
 * the flag. None of these list mutators notify the RecyclerView, so callers must call
 * notifyDataSetChanged afterwards.
 */
package za.co.normelix.bank.transaction.adapter;

import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.transaction.TransactionHistoryFragment;
import za.co.normelix.bank.transaction.statement.HistoryItem;
import za.co.normelix.bank.utils.StringUtil;

public class AccountTransactionHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * True from a show-more tap until the list is next changed; onBindViewHolder reads it so a
     * rebound show-more row keeps its spinner while a page loads.
     */
    private boolean loading = false;
    private LayoutInflater inflater;
    /**
     * May contain null entries; each null is shown as the show-more row and is never dereferenced
     * by getItemViewType.
     */
    private ArrayList<HistoryItem> items = new ArrayList<>();
    private TransactionClickListener transactionClickListener;
    private ShowMoreListener showMoreListener;

    public void addTransactions(List<HistoryItem> moreTransactions) {
        loading = false;
        items.addAll(moreTransactions);
    }

    public void clearTransactions() {
        loading = false;
        items.clear();
    }

    /**
     * Counts every entry, including headers and null show-more entries, the same as getItemCount.
     */
    public int getTransactionCount(){
        return items.size();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }
    /**
     * The null check must come first, because calling getViewType on a show-more entry would throw
     * NullPointerException; any type other than 123312 or 1 is later treated as a header.
     */
    @Override
    public int getItemViewType(int position) {
        // A null entry stands for the "show more" row
        if(items.get(position) == null)
        return 123312;
        return items.get(position).getViewType();
    }

    /**
     * Removes the last entry whatever it is, on the assumption that it is the show-more
     * placeholder; on an empty list, remove(-1) throws IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        items.remove(items.size() - 1);
        loading = false;
    }

    public interface ShowMoreListener {
        void loadMoreTransactions();
    }

    public interface TransactionClickListener {
        void openTransactionDetails(HistoryItem transaction);
    }


    public void setShowMoreListener(ShowMoreListener listener) {
        this.showMoreListener = listener;
    }

    public void setTransactionClickListener(TransactionClickListener listener) {
        this.transactionClickListener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof TransactionViewHolder) {
            // The transaction type code picks the icon; codes that share an icon are listed as
            // separate cases, and any code not listed gets the note icon.
            switch (items.get(position).getTransaction().getTransactionTypeCode()) {
                case "TT00091":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.ic_recipient_user);
                    break;
                case "TT00143":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.ic_recipient_user);
                    break;
                case "TT00632":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.ic_cellphone);
                    break;
                case "TT03177":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.ic_public_recipient);
                    break;
                case "TT03181":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.tv_payment_image);
                    break;
                case "FT03157":
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.tv_payment_image);
                    break;
                default:
                    ((TransactionViewHolder) holder).icon.setImageResource(R.drawable.ic_note);
                    break;
            }
            // The description is lowercased before capitalizeWord so all-caps text is normalised.
            // For the amount, credit 0, debit 150 and fee 5 take the debit branch, which shows the
            // formatted amount in the error colour.
            String title = items.get(position).getTransaction().getTransactionDescription();
            ((TransactionViewHolder) holder).nameText.setText(StringUtil.capitalizeWord(title.toLowerCase()));

            // Credit is checked first, then debit, then fee, and the first positive value decides
            // the text and colour. When none is positive, the fixed zero text is shown in the
            // layout's default text colour.
            if (items.get(position).getTransaction().getCredit() > 0) {
                ((TransactionViewHolder) holder).amountText.setText(items.get(position).getTransaction().getFormatedAmount());
                ((TransactionViewHolder) holder).amountText.setTextColor(((TransactionViewHolder) holder).amountText.getContext().getResources().getColor(R.color.colorHPSuccess));
            } else if (items.get(position).getTransaction().getDebit() > 0) {
                ((TransactionViewHolder) holder).amountText.setText(items.get(position).getTransaction().getFormatedAmount());
                ((TransactionViewHolder) holder).amountText.setTextColor(((TransactionViewHolder) holder).amountText.getContext().getResources().getColor(R.color.colorError));
            } else if(items.get(position).getTransaction().getFee() > 0) {
                ((TransactionViewHolder) holder).amountText.setText(items.get(position).getTransaction().getFormatedAmount());
                ((TransactionViewHolder) holder).amountText.setTextColor(((TransactionViewHolder) holder).amountText.getContext().getResources().getColor(R.color.colorError));
            }else{
                ((TransactionViewHolder) holder).amountText.setText(" -R 0.00");
                ((TransactionViewHolder) holder).amountText.setTextColor(((TransactionViewHolder) holder).defaultAmountColors);
            }
            ((TransactionViewHolder) holder).dateText.setText(items.get(position).getTransaction().getFormatedDate());
            ((TransactionViewHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
                // A tap passes the entry at the position captured when the row was bound; the
                // listener must be a TransactionHistoryFragment, because it is cast before the
                // call.
                @Override
                public void onClick(View v) {

                    ((TransactionHistoryFragment)transactionClickListener).openTransactionDetails(items.get(position));
                }
            });
        } else if (holder instanceof ShowMoreViewHolder) {
            ((ShowMoreViewHolder) holder).showMoreButton.setOnClickListener(new View.OnClickListener() {
                // A tap asks for the next page, then replaces the button with an indeterminate
                // progress bar until a later bind with loading false brings the button back.
                @Override
                public void onClick(View v) {
                    ((TransactionHistoryFragment)showMoreListener).loadMoreTransactions();
                    // The flag is set on the adapter, not the holder, so every show-more row bound
                    // while it is true keeps its current state.
                    loading = true;
                    ((ShowMoreViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((ShowMoreViewHolder) holder).progressBar.setIndeterminate(true);
                    ((ShowMoreViewHolder) holder).showMoreButton.setVisibility(View.GONE);
                }
            });
            // Holders are recycled, so a row that is not loading must be reset explicitly; while
            // loading is true, the views keep whatever the tap set.
            if (!loading) {
                ((ShowMoreViewHolder) holder).progressBar.setVisibility(View.GONE);
                ((ShowMoreViewHolder) holder).showMoreButton.setVisibility(View.VISIBLE);
            }
        } else if (holder instanceof HeaderViewHolder) {
                ((HeaderViewHolder) holder).text.setText(items.get(position).getTitle());
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;

        // The inflater is taken from the first parent's context and reused for later show-more
        // rows.
        if (this.inflater == null) {
            this.inflater = LayoutInflater.from(parent.getContext());
        }

        // 123312 is the type getItemViewType gives null entries, and 1 selects the transaction
        // cell; every other type falls through to the header layout.
        if (viewType == 123312) {
            View v = inflater.inflate(R.layout.show_more_layout, parent, false);
            viewHolder = new ShowMoreViewHolder(v);

        } else if (viewType == 1) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_list_cell, parent, false);
            viewHolder = new TransactionViewHolder(v);

        } else {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.transaction_histroy_headder, parent, false);
            viewHolder = new HeaderViewHolder(v);
        }
        return viewHolder;
    }


    public static class ShowMoreViewHolder extends RecyclerView.ViewHolder {

        ProgressBar progressBar;
        Button showMoreButton;

        public ShowMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
            showMoreButton = itemView.findViewById(R.id.show_more_layout_bt);
        }
    }

    class TransactionViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;
        TextView nameText, amountText, dateText;
        ColorStateList defaultAmountColors;

        public TransactionViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.transaction_list_cell_iv);
            nameText = itemView.findViewById(R.id.transaction_list_cell_tv_name);
            dateText = itemView.findViewById(R.id.transaction_list_cell_tv_date);
            amountText = itemView.findViewById(R.id.transaction_list_cell_tv_amount);
            // Read once at construction, before any bind changes it, so zero-amount rows can
            // restore the layout's own colour on a recycled holder.
            defaultAmountColors = amountText.getTextColors();

        }
    }

    /**
     * Header rows show their entry's title, so an entry whose type reaches this holder must not be
     * null.
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        TextView text;
        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            text = itemView.findViewById(R.id.transition_histroy_tv);
        }
    }

}
