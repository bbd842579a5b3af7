/*
 * Gson model for one account type, a code paired with its description, and the element type of
 * AccountTypes. equals, hashCode and toString all cover both strings and accept null in either
 * one.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AccountType {

    @SerializedName("accountTypeDescription")
    private String  accountTypeDescription = null;
 
    @SerializedName("accountTypeCode")
    private String accountTypeCode = null;

    /**
     * Account type description.
     * @return accountTypeDescription
     **/
    public String getAccountTypeDescription() {
        return accountTypeDescription;
    }

    public void setAccountTypeDescription(String accountTypeDescription) {
        this.accountTypeDescription = accountTypeDescription;
    }

    /**
     * Account type code.
     * @return accountTypeCode
     **/
    public String getAccountTypeCode() {
        return accountTypeCode;
    }

    public void setAccountTypeCode(String accountTypeCode) {
        this.accountTypeCode = accountTypeCode;
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        // An exact class match is required, so subclass instances never compare equal to this
        // class.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountType accountType = (AccountType) o;
        return Objects.equals(this.accountTypeDescription, accountType.accountTypeDescription) &&
            Objects.equals(this.accountTypeCode, accountType.accountTypeCode);
    }

    @Override
    public int hashCode() {
        // The hash is (527 + h(code)) * 31 + h(description), with 0 for a null field; for example,
        // both null gives 16337. The field order differs from equals, but both use the same two
        // fields, so equal objects still hash alike.
        int result = (527 + (accountTypeCode == null ? 0 : accountTypeCode.hashCode())) * 31;
        return result + (accountTypeDescription == null ? 0 : accountTypeDescription.hashCode());
    }


    @Override
    public String toString() {
      StringBuilder sb = new StringBuilder();
      sb.append("class AccountType {\n");
        // Prints the code before the description, the reverse of the field declaration order.
        sb.append("  accountTypeCode: ").append(accountTypeCode).append("\n");
        sb.append("  accountTypeDescription: ").append(accountTypeDescription).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
