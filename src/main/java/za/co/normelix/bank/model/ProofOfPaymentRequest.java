package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body that asks for a transaction's proof of payment by email.
 */
public class ProofOfPaymentRequest {
    @SerializedName("transactionDate")
    private String transactionDate = null;

    @SerializedName("accountNumber")
    private String accountNumber = null;

    @SerializedName("transactionId")
    private String transactionId = null;

    @SerializedName("description")
    private String description = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("hgId")
    private String hgId = null;

    @SerializedName("transactionTypeCode")
    private String transactionTypeCode = null;

    @SerializedName("customerFirstName")
    private String customerFirstName = null;

    @SerializedName("customerSurname")
    private String customerSurname = null;

    public void setTransactionDate(String transactionDate) {
        this.transactionDate = transactionDate;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setTransactionId(String transactionId) {
        this.transactionId = transactionId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setHgId(String hgId) {
        this.hgId = hgId;
    }

    public void setTransactionTypeCode(String transactionTypeCode) {
        this.transactionTypeCode = transactionTypeCode;
    }

    public void setCustomerFirstName(String customerFirstName) {
        this.customerFirstName = customerFirstName;
    }

    public void setCustomerSurname(String customerSurname) {
        this.customerSurname = customerSurname;
    }
}
