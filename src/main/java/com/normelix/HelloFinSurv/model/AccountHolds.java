/*
 * Gson-mapped data holder pairing an account number with a hold type, with value equality, a
 * matching hash and a multi-line debug string.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class AccountHolds {
    @SerializedName("accountNumber")
    private Long accountNumber = null;
    @SerializedName("holdType")
    private String holdType = null;



    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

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
    // The getClass comparison means a subclass instance never equals an AccountHolds, even with
    // the same fields.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AccountHolds accountHolds = (AccountHolds) o;
    return Objects.equals(this.accountNumber, accountHolds.accountNumber) &&
        Objects.equals(this.holdType, accountHolds.holdType);
  }

  @Override
  public int hashCode() {
    // Each null field adds 0, so an instance with both fields null hashes to 17*31*31 = 29791.
    int result = 17;
    result = 31 * result + (accountNumber == null ? 0 : accountNumber.hashCode());
    result = 31 * result + (holdType == null ? 0 : holdType.hashCode());
    return result;
  }


  @Override
  public String toString()  {
    // Null fields print as the text null, one field per indented line.
    StringBuilder sb = new StringBuilder();
    sb.append("class AccountHolds {\n");

    sb.append("  accountNumber: ").append(accountNumber).append("\n");
    sb.append("  holdType: ").append(holdType).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
