/*
 * View the history presenter drives: showItems gets a built page, or null once nothing more will
 * load.
 */
package za.co.normelix.bank.transaction.interfaces;

import java.util.List;

import za.co.normelix.bank.base.BaseView;
import za.co.normelix.bank.transaction.statement.HistoryItem;

public interface TransactionHistoryView extends BaseView {

    void showItems(List<HistoryItem> items);

    void showInternalError();
}
