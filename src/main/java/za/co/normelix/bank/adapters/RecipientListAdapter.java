/*
 * Pages beneficiaries into a RecyclerView with three row kinds chosen per entry: a section header
 * when isSection is set, a recipient row otherwise, and a show-more row for a null entry. Callers
 * append pages with addItems, reset with clear and drop the trailing placeholder with
 * removeLoadingItem; none of these notify the RecyclerView, so the caller must. The isLoading flag
 * is set by the show-more click, reset by those methods, and decides whether rebinding restores
 * the button. Recipient taps go to the callback and show-more taps to the selection listener, each
 * cast to SelectRecipientFragment.
 */
package za.co.normelix.bank.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.model.Beneficiary;
import za.co.normelix.bank.payment.fragments.SelectRecipientFragment;
import za.co.normelix.bank.utils.StringUtil;

public class RecipientListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // View type of the "show more" item, represented by a null entry in the list
    private static final int LOADING_ITEM_VIEW_TYPE = 123312;
    private LayoutInflater inflater;
    /**
     * Read by RecipientClickListener through RecipientViewHolder.adapter.
     */
    final RecipientAdapterCallback callback;
    private List<Beneficiary> recipients;
    private final SimpleDateFormat displayFormat = new SimpleDateFormat("dd-MMM-yyyy");
    private final SimpleDateFormat requestBodyFormat = new SimpleDateFormat("yyyyMMdd");
    /**
     * Stays null until setSelectionListener is called; a show-more tap casts it to
     * SelectRecipientFragment, so it has to be set to that fragment before that row is tapped.
     */
    private RecipientSelectionListener listener;
    /**
     * True from a show-more tap until the next addItems, clear or removeLoadingItem; while true,
     * rebinding the show-more row keeps the spinner instead of restoring the button.
     */
    private boolean isLoading;

    public RecipientListAdapter(RecipientAdapterCallback callback) {
        this.recipients = new ArrayList<>();
        isLoading = false;
        this.callback = callback;
    }
    /**
     * Any null entry in the given list becomes a show-more row.
     */
    public void addItems(List<Beneficiary> beneficiaries) {
        isLoading = false;
        this.recipients.addAll(beneficiaries);
    }

    public void clear() {
        isLoading = false;
        this.recipients.clear();
    }

    public int getBeneficiaryCount() {
        return recipients.size();
    }

    /**
     * Removes the last entry whatever it is, so the null placeholder has to be last; on an empty
     * list the index is -1 and remove throws IndexOutOfBoundsException.
     */
    public void removeLoadingItem() {
        recipients.remove(recipients.size() - 1);
        isLoading = false;
    }

    @Override
    public int getItemCount() {
        return recipients.size();
    }

    @Override
    public long getItemId(int position) {
        return super.getItemId(position);
    }

    @Override
    public int getItemViewType(int position) {
        // The null test has to come first, because reading isSection on the placeholder would
        // throw. Types are 123312 for the placeholder, 0 for a header and 1 for a recipient.
        if (recipients.get(position) == null) {
            return LOADING_ITEM_VIEW_TYPE;
        } else {
            if (recipients.get(position).isSection){
                return 0;
            }else {
                return 1;
            }
        }
    }

    public void setSelectionListener(RecipientSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Header rows use HeaderViewHolder, which matches neither instanceof test and falls
        // through to the type-0 branch.
        if (holder instanceof RecipientViewHolder) {
            RecipientViewHolder k = (RecipientViewHolder) holder;
            Beneficiary recipient = this.recipients.get(position);

            k.loadIcon(recipient);

            // GONE is set explicitly because a recycled row may still show the previous
            // recipient's reference; the shown reference is lowercased and then passed to
            // capitalizeWord.
            if (!TextUtils.isEmpty(recipient.getOwnReference())) {
                k.amountLayout.setVisibility(View.VISIBLE);
                k.amountText.setText(k.rootView.getContext().getString(R.string.txt_recipient_ref) + " " + StringUtil.capitalizeWord(recipient.getOwnReference().toLowerCase()));
            } else {
                k.amountLayout.setVisibility(View.GONE);
            }

            // The name is trimmed and lowercased before capitalizeWord; a null name throws.
            k.nameText.setText(StringUtil.capitalizeWord(recipient.getBeneficiaryName().trim().toLowerCase()));
            k.rootView.setOnClickListener(new RecipientClickListener(k, recipient, position));

        } else if(holder instanceof ShowMoreViewHolder) {
            ShowMoreViewHolder k = (ShowMoreViewHolder) holder;
            // A new handler is attached on each bind; it starts the fetch on the selection
            // listener, then marks loading and swaps the button for an indeterminate spinner on
            // this same view.
            k.showMoreButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((SelectRecipientFragment) listener).fetchBeneficiaries();
                    isLoading = true;
                    ((ShowMoreViewHolder) holder).progressBar.setVisibility(View.VISIBLE);
                    ((ShowMoreViewHolder) holder).progressBar.setIndeterminate(true);
                    ((ShowMoreViewHolder) holder).showMoreButton.setVisibility(View.GONE);
                }
            });

            // While a fetch is pending, the view is left as it is, so a rebind mid-load keeps the
            // spinner; otherwise the button is restored.
            if (!isLoading)
            {
                k.progressBar.setVisibility(View.GONE);
                k.showMoreButton.setVisibility(View.VISIBLE);
            }
        } else if (getItemViewType(position) == 0) {
            HeaderViewHolder k = (HeaderViewHolder) holder;
            Beneficiary recipient = this.recipients.get(position);
            k.titleText.setText(recipient.header);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        RecyclerView.ViewHolder holder;
        // The constructor takes no Context, so the inflater is made lazily from the first parent's
        // context.
        if(this.inflater ==null){
            this.inflater = LayoutInflater.from(parent.getContext());
        }

        if (viewType == LOADING_ITEM_VIEW_TYPE) {
            view = inflater.inflate(R.layout.show_more_layout, parent, false);
            holder = new ShowMoreViewHolder(view);
        } else if (viewType == 0) {
            // Header rows return here, using an inflater from the parent's context rather than the
            // cached one.
            view = LayoutInflater.from(parent.getContext()).inflate(R.layout.recipient_header_layout, parent ,false);
            return new HeaderViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.recent_recipient_list, parent, false);
            holder = new RecipientViewHolder(view);
        }
        return holder;
    }

    public static class ShowMoreViewHolder extends RecyclerView.ViewHolder{
        Button showMoreButton;
        ProgressBar progressBar;
        public ShowMoreViewHolder(View itemView) {
            super(itemView);
            progressBar = itemView.findViewById(R.id.progressBar1);
            showMoreButton = ((Button) itemView.findViewById(R.id.show_more_layout_bt));
        }
    }

    class RecipientViewHolder extends RecyclerView.ViewHolder {
        /**
         * Being an inner class, each holder carries its adapter, which RecipientClickListener uses
         * to reach callback.
         */
        final RecipientListAdapter adapter = RecipientListAdapter.this;
        View rootView;
        TextView nameText;
        TextView amountText;
        ImageView iconView;
        ConstraintLayout amountLayout;

        public RecipientViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;


            TextView dateText = ((TextView) itemView.findViewById(R.id.textViewDate));
            nameText = ((TextView) itemView.findViewById(R.id.textViewRecipientName));
            amountText = ((TextView) itemView.findViewById(R.id.textViewAmount));
            iconView = ((ImageView) itemView.findViewById(R.id.imgRecipientIcon));
            amountLayout = ((ConstraintLayout) itemView.findViewById(R.id.recipientAmountLayout));

            itemView.setSelected(true);
        }

        /**
         * Exactly the type string ThirdParty gets the public-recipient icon; any other value gets
         * the user icon, and a null type throws.
         */
        void loadIcon(Beneficiary recipient) {
            if(recipient.getBeneficiaryType().equals("ThirdParty"))
            {
                iconView.setImageResource(R.drawable.ic_public_recipient);
            }
            else {
                iconView.setImageResource(R.drawable.ic_recipient_user);
            }
        }
    }

    public class HeaderViewHolder extends RecyclerView.ViewHolder {

        TextView titleText;
        public HeaderViewHolder(View itemView) {
            super(itemView);

            titleText = itemView.findViewById(R.id.title);
        }
    }
    /**
     * Declares no methods; the show-more tap reaches SelectRecipientFragment by a cast.
     */
    public interface RecipientSelectionListener {

    }
    public interface RecipientAdapterCallback {

    }
}
