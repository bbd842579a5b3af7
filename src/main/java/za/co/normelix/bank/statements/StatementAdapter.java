/*
 * Shows one row per statement: the month, a type label only for free statements, and either a view
 * action or a download action depending on whether the file is already on the device. The adapter
 * keeps its own list, filled by setStatements and emptied by clear. Neither call notifies the
 * RecyclerView, so StatementFragment detaches the adapter before clearing and attaches it again
 * after filling. Row taps go through StatementClickListener, which reads the listener and list
 * fields directly.
 */
package za.co.normelix.bank.statements;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.normelix.HelloFinSurv.bankmodule.R;

import java.util.ArrayList;
import java.util.List;

import za.co.normelix.bank.model.StatementResponse;

public class StatementAdapter extends RecyclerView.Adapter {

    /**
     * This list belongs to the adapter: setStatements copies the given elements into it, so later
     * changes to the caller's list are not seen here.
     */
    ArrayList<StatementResponse.Statement> statements = new ArrayList<>();

    private LayoutInflater inflater;
    /**
     * Package-private so that StatementClickListener can read it; a tap does nothing while it is
     * null.
     */
    StatementSelectionListener listener;

    public StatementAdapter() {

    }

    public void clear() {
        statements.clear();
    }

    public void setStatements(List<StatementResponse.Statement> statements) {
        this.statements.clear();
        this.statements.addAll(statements);
    }

    public void setListener(StatementSelectionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return statements.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        StatementViewHolder statementViewHolder = (StatementViewHolder) holder;
        statementViewHolder.monthText.setText(statements.get(position).getStatementMonth());
        if(! statements.get(position).getIsFree())
            ((StatementViewHolder) holder).typeText.setVisibility(View.GONE);
        else {
            ((StatementViewHolder) holder).typeText.setVisibility(View.VISIBLE);
        }

        // Rows are recycled, so both branches set the icon and the text; downloadLabel restores
        // the layout's own text on a row that last showed an offline statement.
        if(statements.get(position).isAvailableOffline()){
            ((StatementViewHolder) holder).iconImage.setImageResource(R.drawable.ic_view_statement);
            ((StatementViewHolder) holder).downloadText.setText(holder.itemView.getContext().getString(R.string.txt_view));
        }
        else {
            ((StatementViewHolder) holder).iconImage.setImageResource(R.drawable.download_cloud);
            ((StatementViewHolder) holder).downloadText.setText(((StatementViewHolder) holder).downloadLabel);
            ((StatementViewHolder) holder).downloadText.setVisibility(View.VISIBLE);
        }

        // Each bind creates a new listener that keeps the index at bind time; the index stays
        // valid because the list changes only while the adapter is detached.
        holder.itemView.setOnClickListener(new StatementClickListener(this, position));

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The inflater is created once from the first parent's context and reused for later rows.
        if (null == inflater) {
            inflater = LayoutInflater.from(parent.getContext());
        }

        View view = inflater.inflate(R.layout.statement_list_cell, parent, false);


        return new StatementAdapter.StatementViewHolder(view);
    }

    class StatementViewHolder extends RecyclerView.ViewHolder {

        TextView monthText, typeText;
        ImageView iconImage;
        TextView downloadText;
        CharSequence downloadLabel;

        public StatementViewHolder(View itemView) {
            super(itemView);

            monthText = itemView.findViewById(R.id.statement_list_cell_tv_month);
            typeText = itemView.findViewById(R.id.statement_list_cell_tv_type);
            downloadText = itemView.findViewById(R.id.statement_list_cell_tv_download);
            // Read before any bind changes the text, so this keeps the layout's original download
            // label.
            downloadLabel = downloadText.getText();
            iconImage = itemView.findViewById(R.id.statement_list_cell_iv);
        }
    }

    /**
     * The interface has no methods; StatementClickListener casts the listener to StatementFragment
     * to deliver the tap.
     */
    interface StatementSelectionListener {
    }
}
