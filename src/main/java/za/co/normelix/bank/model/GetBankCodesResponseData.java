/*
 * Wraps the bank-codes payload as one BankCodes value, read by Gson from the JSON key "bankCodes";
 * equals and hashCode compare and hash just that value, so two instances holding equal BankCodes
 * behave as the same map key.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetBankCodesResponseData {
  @SerializedName("bankCodes")
  private BankCodes bankCodes = null;

   /**
   * Get bankCodes
   * @return bankCodes
  **/
  public BankCodes getBankCodes() {
    return bankCodes;
  }

  public void setBankCodes(BankCodes bankCodes) {
    this.bankCodes = bankCodes;
  }


  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetBankCodesResponseData getBankCodesResponseData = (GetBankCodesResponseData) o;
    return Objects.equals(this.bankCodes, getBankCodesResponseData.bankCodes);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // Objects.hashCode maps a null bankCodes to 0, so an empty instance hashes to 527.
    hash = 31 * hash + Objects.hashCode(bankCodes);
    return hash;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetBankCodesResponseData {\n");
    
    sb.append("  bankCodes: ").append(bankCodes).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
