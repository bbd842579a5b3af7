/*
 * One row of the history list: either a section header (viewType 0, title only) or a transaction
 * row (viewType 1) wrapping a ClearedTransaction. The no-argument constructor defaults to a
 * transaction row with an empty title, and the presenter creates headers with the two-argument
 * constructor.
 */
package za.co.normelix.bank.transaction.statement;

import java.io.Serializable;

import za.co.normelix.bank.model.ClearedTransaction;

public class HistoryItem implements Serializable {

    private int viewType =  1;
    private String title = "";
    private ClearedTransaction transaction;

    public HistoryItem(){
    }

    public HistoryItem(int type, String title){
        this.viewType = type;
        this.title = title;
    }

    public ClearedTransaction getTransaction() {
        return transaction;
    }

    public String getTitle() {
        return title;
    }

    public int getViewType() {
        return viewType;
    }

    public void setTransaction(ClearedTransaction transaction) {
        this.transaction = transaction;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }
}
