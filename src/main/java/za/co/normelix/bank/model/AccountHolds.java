/*
 * Gson model that pairs an account number with a hold type string, with equals, hashCode and
 * toString all built from those two fields. Both fields are reference types, so null means the
 * JSON omitted the key, and every method here treats null as a legal value.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * Information about holds on an account.
 */


public class AccountHolds   {
  
    @SerializedName("accountNumber")
    private Long accountNumber = null;
  
    @SerializedName("holdType")
    private String holdType = null;

    /**
     * Account number.
     * @return accountNumber
     **/
    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Type of the hold.
     * @return holdType
     **/
    public String getHoldType() {
        return holdType;
    }

    public void setHoldType(String holdType) {
        this.holdType = holdType;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance of any subclass never
        // equals a plain AccountHolds.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountHolds accountHolds = (AccountHolds) o;
        return Objects.equals(this.accountNumber, accountHolds.accountNumber) &&
            Objects.equals(this.holdType, accountHolds.holdType);
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31, so the hash is ((17 * 31) + h(accountNumber)) * 31 + h(holdType), with 0
        // for a null field; for example, both null gives 527 * 31 = 16337. Equal objects hash
        // alike because equals compares the same two fields.
        int result = (527 + (accountNumber == null ? 0 : accountNumber.hashCode())) * 31;
        return result + (holdType == null ? 0 : holdType.hashCode());
    }

    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("class AccountHolds {\n");
        sb.append("  accountNumber: ").append(accountNumber).append("\n");
        sb.append("  holdType: ").append(holdType).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
