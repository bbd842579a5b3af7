/*
 * Carries a stop-card request made of a reason code, an account number and a card number. It is
 * Serializable, mapped by Gson, and has equals and hashCode over all three fields.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * StopCardRequest
 */
public class StopCardRequest implements Serializable {
    @SerializedName("reasonCode")
    private String reasonCode = null;

    @SerializedName("accountNumber")
    private String accountNumber = null;

    /**
     * The Java field cardNumber is written and read under the JSON key cardTrackingNumber, so the
     * payload must match the key, not the field name.
     */
    @SerializedName("cardTrackingNumber")
    private String cardNumber = null;

    /**
     * Equal only for exactly the same class with all three fields null-or-equal in pairs.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StopCardRequest stopCardRequest = (StopCardRequest) o;
        return (this.reasonCode == null ? stopCardRequest.reasonCode == null : this.reasonCode.equals(stopCardRequest.reasonCode)) &&
            (this.accountNumber == null ? stopCardRequest.accountNumber == null : this.accountNumber.equals(stopCardRequest.accountNumber)) &&
            (this.cardNumber == null ? stopCardRequest.cardNumber == null : this.cardNumber.equals(stopCardRequest.cardNumber));
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getCardNumber() {
        return cardNumber;
    }

    public String getReasonCode() {
        return reasonCode;
    }

    @Override
    public int hashCode() {
        // With all fields null the value is 31·31·31·17 = 506447.
        int result = 17;
        // For example, reasonCode "A", whose String hash is 65, makes this 31 × 17 + 65 = 592.
        result = 31 * result + (reasonCode == null ? 0 : reasonCode.hashCode());
        result = 31 * result + (accountNumber == null ? 0 : accountNumber.hashCode());
        result = 31 * result + (cardNumber == null ? 0 : cardNumber.hashCode());
        return result;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setCardNumber(String cardNumber) {
        this.cardNumber = cardNumber;
    }

    public void setReasonCode(String reasonCode) {
        this.reasonCode = reasonCode;
    }

    /**
     * Prints only reasonCode, so neither the account number nor the card number appears in this
     * text.
     */
    @Override
    public String toString() {
        String sb = "class StopCardRequest {\n" +
            "  reasonCode: " + reasonCode + "\n" +
            "}\n";
        return sb;
    }
}
