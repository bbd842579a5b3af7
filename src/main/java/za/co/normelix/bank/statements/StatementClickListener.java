/*
 * Passes a tap on a statement row to StatementFragment, along with the statement at the index
 * captured when the row was bound; nothing happens when the adapter has no listener.
 */
package za.co.normelix.bank.statements;

import android.view.View;

class StatementClickListener implements View.OnClickListener {

    final StatementAdapter adapter;
    final int position;

    StatementClickListener(StatementAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        if (adapter.listener != null) {
            ((StatementFragment) adapter.listener).onStatementClicked(adapter.statements.get(position));
        }
    }
}
