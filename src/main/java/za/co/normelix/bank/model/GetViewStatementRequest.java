/*
 * Holds the parameters of a statement query as a Gson-mapped bean: an account number, a date range
 * kept as plain strings, a transaction type filter, a page number and a sort order. Callers fill
 * it through the setters, and Gson writes each field under its annotated key. No value is checked
 * or converted here.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class GetViewStatementRequest {

    @SerializedName("accountNumber")
    private String accountNumber = null;
    @SerializedName("dateFrom")
    private String dateFrom = null;
    @SerializedName("dateTo")
    private String dateTo = null;
    @SerializedName("transactionType")
    private String transactionType = null;
    /**
     * Boxed Integer, so it can stay null when no page has been chosen.
     */
    @SerializedName("pageNumber")
    private Integer pageNumber = null;
    /**
     * Starts as "Dsc", so a request whose sort setter is never called still carries this order;
     * setSortOrder(null) clears it.
     */
    @SerializedName("sortOrder")
    private String sortOrder = "Dsc";

    /**
     * Gets or Sets AccountNumber
     */
    public String getAccountNumber() {
        return accountNumber;
    }

    public String getDateFrom() {
        return dateFrom;
    }

    public String getDateTo() {
        return dateTo;
    }

    public Integer getPageNumber() {
        return pageNumber;
    }

    public String getSortOrder() {
        return sortOrder;
    }

    /**
     * Gets or Sets TransactionType
     */
    public String getTransactionType() {
        return transactionType;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setDateFrom(String dateFrom) {
        this.dateFrom = dateFrom;
    }

    public void setDateTo(String dateTo) {
        this.dateTo = dateTo;
    }

    public void setPageNumber(Integer pageNumber) {
        this.pageNumber = pageNumber;
    }

    public void setSortOrder(String sortOrder) {
        this.sortOrder = sortOrder;
    }

    public void setTransactionType(String transactionType) {
        this.transactionType = transactionType;
    }
}
