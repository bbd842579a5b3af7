/*
 * Feeds a navigation drawer list from a LinkedList of CodeMessage entries, where message is the
 * label and code the icon resource. getItemViewType sorts positions into a header, group titles
 * and content rows, onCreateViewHolder inflates the layout for that type, and onBindViewHolder
 * wires clicks back to the DrawerListener. A tap on a content row passes its label to
 * dispatchMenuItem, which picks the callback by exact label text. removeItem edits the shared list
 * in place and rebinds every row.
 */
package za.co.normelix.bank.dashboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.LinkedList;

import za.co.normelix.bank.dashboard.portfolio.CodeMessage;

public class DrawerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * The list reference is kept as given, so removeItem changes the caller's list as well.
     */
    LinkedList<CodeMessage> items = null;
    private DrawerListener listener;
    private LayoutInflater inflater;

    public DrawerAdapter(LinkedList<CodeMessage> items, DrawerListener listener) {
        this.items = items;
        this.listener = listener;
    }

    /**
     * Finds the first entry whose label matches ignoring case, then calls notifyDataSetChanged so
     * every row, and each click listener that captured a position, is bound again.
     */
    public void removeItem(String message) {
        int itemIndex = -1;
        for (int i = 0; i < items.size(); i++) {
            CodeMessage item = items.get(i);
            if (item.message.equalsIgnoreCase(message)) {
                itemIndex = i;
                break;
            }
        }

        if (itemIndex > 0) {
            items.remove(itemIndex);
            notifyDataSetChanged();
        }

    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is always the header whatever its entry holds. Type 2 is used for the group
        // titles "HP Banking" and "Support", matched ignoring case, and type 3 for every other
        // row; onCreateViewHolder depends on these exact numbers.
        if (position == 0) {
            return 1;
        } else if (items.get(position).message.equalsIgnoreCase("HP Banking") || items.get(position).message.equalsIgnoreCase("Support")) {
            return 2;
        } else {
            return 3;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // Each bind sets a fresh listener, which replaces any left on a recycled holder.
        if (holder instanceof HeaderHolder) {
            ((HeaderHolder) holder).closeButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    listener.onCloseClicked();
                }
            });
        } else if (holder instanceof GroupHeaderHolder) {
            ((GroupHeaderHolder) holder).titleView.setText(items.get(position).message);
        } else if (holder instanceof ContentHolder) {
            ((ContentHolder) holder).nameView.setText(items.get(position).message);
            ((ContentHolder) holder).iconView.setImageResource(items.get(position).code);
            ((ContentHolder) holder).mainLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The label is read from the list when the tap happens, using the position
                    // captured when the row was bound.
                    dispatchMenuItem(DrawerAdapter.this, items.get(position).message);

                }
            });
        }
    }

    /**
     * Matches the label exactly and with case, unlike the case-insensitive checks elsewhere in
     * this adapter. A label with no matching case does nothing, and a null label makes the switch
     * throw a NullPointerException.
     */
    static void dispatchMenuItem(DrawerAdapter drawerAdapter, String message) {
        switch (message) {
            case "Account confirmation":
                drawerAdapter.listener.openAccountConfirmation();
                break;
            case "Banking dashboard":
                drawerAdapter.listener.openBankingDashboard();
                break;
            case "Buy airtime":
                drawerAdapter.listener.openBuyAirtime();
                break;
            case "Card":
                drawerAdapter.listener.openCard();
                break;
            case "Chat":
                drawerAdapter.listener.openChat();
                break;
            case "Home":
                drawerAdapter.listener.openHome();
                break;
            case "Logoff":
                drawerAdapter.listener.logoff();
                break;
            case "My recipients":
                drawerAdapter.listener.openRecipients();
                break;
            case "Messages":
                drawerAdapter.listener.openMessages();
                break;
            case "Pay DSTV":
                drawerAdapter.listener.openPayDstv();
                break;
            case "Payments":
                drawerAdapter.listener.openPayments();
                break;
            case "Please call me":
                drawerAdapter.listener.requestCallback();
                break;
            case "Statements":
                drawerAdapter.listener.openStatements();
                break;
            case "Transaction history":
                drawerAdapter.listener.openTransactionHistory();
                break;
            case "Transfer":
                drawerAdapter.listener.openTransfer();
                break;
        }
    }

    // Inflates the layout that matches the view type
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The inflater is created from the first parent seen and reused for both header types.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View v;
        if (viewType == 1) {
            v = inflater.inflate(R.layout.layout_drawer_headder, parent, false);

            HeaderHolder header = new HeaderHolder(v);
            return header;
        } else if (viewType == 2) {
            v = inflater.inflate(R.layout.layout_drawer_group_header, parent, false);

            GroupHeaderHolder header = new GroupHeaderHolder(v);
            return header;
        }
        // Any type other than 1 or 2 falls through to a content row.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_drawer_content, parent, false);

        ContentHolder contentHolder = new ContentHolder(view);

        return contentHolder;
    }

    /**
     * Looks up the header's close button once, when the holder is created.
     */
    public static class HeaderHolder extends RecyclerView.ViewHolder {

        ImageView closeButton;

        public HeaderHolder(View itemView) {
            super(itemView);

            closeButton = itemView.findViewById(R.id.layout_drawer_headder_iv_close);

        }
    }

    public static class GroupHeaderHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public GroupHeaderHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.layout_drawer_group_tv);
        }
    }

    /**
     * Caches the icon, label and clickable container of a content row so binding does no lookups.
     */
    public static class ContentHolder extends RecyclerView.ViewHolder {
        ImageView iconView;
        TextView nameView;
        ConstraintLayout mainLayout;

        public ContentHolder(View itemView) {
            super(itemView);

            iconView = itemView.findViewById(R.id.imageViewIcon);
            nameView = itemView.findViewById(R.id.textViewName);
            mainLayout = itemView.findViewById(R.id.layout_drawer_content_cl_main);

        }

    }
}
