/*
 * Holds the data part of an account-types reply as one nested AccountTypes value, which Gson fills
 * from the JSON key "accountTypes"; the getter and setter pass it through unchanged.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetAccountTypesResponseData {
  /**
   * The JSON key is accountTypes while the Java field is accountTypeCodes, so the annotation, not
   * the field name, decides what Gson reads.
   */
  @SerializedName("accountTypes")
  private AccountTypes accountTypeCodes = null;

   /**
   * Get accountTypeCodes
   * @return accountTypeCodes
  **/
  public AccountTypes getAccountTypeCodes() {
    return accountTypeCodes;
  }

  public void setAccountTypeCodes(AccountTypes accountTypeCodes) {
    this.accountTypeCodes = accountTypeCodes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetAccountTypesResponseData getAccountTypesResponseData = (GetAccountTypesResponseData) o;
    return Objects.equals(this.accountTypeCodes, getAccountTypesResponseData.accountTypeCodes);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // With a null field this is 31 * 17 + 0 = 527, since Objects.hashCode returns 0 for null.
    hash = 31 * hash + Objects.hashCode(accountTypeCodes);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetAccountTypesResponseData {\n");
    
    sb.append("  accountTypeCodes: ").append(accountTypeCodes).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
