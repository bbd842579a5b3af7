/*
 * Gson-mapped data holder for one account as received in JSON: product names, number, status,
 * description, balances, a card tracking number and several POS, ATM, EFT and card-not-present
 * limits. Every field is a boxed type that starts as null, so a key absent from the JSON stays
 * null rather than zero. equals, hashCode and toString each cover all fifteen fields in
 * declaration order, which keeps equal objects hashing alike.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Accounts {
    /**
     * Each SerializedName value matches its field name, so renaming a field does not change the
     * JSON key Gson reads or writes.
     */
    @SerializedName("masterProduct")
    private String masterProduct = null;
    @SerializedName("subProduct")
    private String subProduct = null;
    /**
     * Held as a Long, so numbers beyond the int range fit.
     */
    @SerializedName("accountNumber")
    private Long accountNumber = null;
    @SerializedName("accountStatusCode")
    private String accountStatusCode = null;
    @SerializedName("accountDescription")
    private String accountDescription = null;
    /**
     * Balances are Float while the limits are Double, so a balance keeps only about seven
     * significant digits.
     */
    @SerializedName("currentBalance")
    private Float currentBalance = null;
    @SerializedName("availableBalance")
    private Float availableBalance = null;
    @SerializedName("cardTrackingNumber")
    private String cardTrackingNumber = null;
    /**
     * Minimum and maximum values are stored independently; nothing here checks that a minimum
     * stays below its maximum.
     */
    @SerializedName("transactionalLimitPosMin")
    private Double transactionalLimitPosMin = null;
    @SerializedName("transactionalLimitPosMax")
    private Double transactionalLimitPosMax = null;
    @SerializedName("transactionalLimitAtmMin")
    private Double transactionalLimitAtmMin = null;
    @SerializedName("transactionalLimitAtmMax")
    private Double transactionalLimitAtmMax = null;
    @SerializedName("dailylLimitAtm")
    private Double dailylLimitAtm = null;
    @SerializedName("eftLimitMax")
    private Double eftLimitMax = null;
    /**
     * Unlike the other limits this one is an Integer, so it carries whole numbers only.
     */
    @SerializedName("cardNotPresentLimitMax")
    private Integer cardNotPresentLimitMax = null;

    /**
     * Accessors store and return the boxed values as they are, so callers must handle null before
     * unboxing.
     */
    public String getMasterProduct() {
        return masterProduct;
    }

    public void setMasterProduct(String masterProduct) {
        this.masterProduct = masterProduct;
    }

    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }

    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

    public String getAccountStatusCode() {
        return accountStatusCode;
    }

    public void setAccountStatusCode(String accountStatusCode) {
        this.accountStatusCode = accountStatusCode;
    }

    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    public Float getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Float currentBalance) {
        this.currentBalance = currentBalance;
    }

    public Float getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(Float availableBalance) {
        this.availableBalance = availableBalance;
    }

    public String getCardTrackingNumber() {
        return cardTrackingNumber;
    }

    public void setCardTrackingNumber(String cardTrackingNumber) {
        this.cardTrackingNumber = cardTrackingNumber;
    }

    public Double getTransactionalLimitPosMin() {
        return transactionalLimitPosMin;
    }

    public void setTransactionalLimitPosMin(Double transactionalLimitPosMin) {
        this.transactionalLimitPosMin = transactionalLimitPosMin;
    }

    public Double getTransactionalLimitPosMax() {
        return transactionalLimitPosMax;
    }

    public void setTransactionalLimitPosMax(Double transactionalLimitPosMax) {
        this.transactionalLimitPosMax = transactionalLimitPosMax;
    }

    public Double getTransactionalLimitAtmMin() {
        return transactionalLimitAtmMin;
    }

    public void setTransactionalLimitAtmMin(Double transactionalLimitAtmMin) {
        this.transactionalLimitAtmMin = transactionalLimitAtmMin;
    }

    public Double getTransactionalLimitAtmMax() {
        return transactionalLimitAtmMax;
    }

    public void setTransactionalLimitAtmMax(Double transactionalLimitAtmMax) {
        this.transactionalLimitAtmMax = transactionalLimitAtmMax;
    }

    public Double getDailylLimitAtm() {
        return dailylLimitAtm;
    }

    public void setDailylLimitAtm(Double dailylLimitAtm) {
        this.dailylLimitAtm = dailylLimitAtm;
    }

    public Double getEftLimitMax() {
        return eftLimitMax;
    }

    public void setEftLimitMax(Double eftLimitMax) {
        this.eftLimitMax = eftLimitMax;
    }

    public Integer getCardNotPresentLimitMax() {
        return cardNotPresentLimitMax;
    }

    public void setCardNotPresentLimitMax(Integer cardNotPresentLimitMax) {
        this.cardNotPresentLimitMax = cardNotPresentLimitMax;
    }


    /**
     * Two accounts are equal only when every field matches; through Objects.equals, null matches
     * only null.
     */
    @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    // Comparing getClass rather than using instanceof keeps a subclass from ever equalling an
    // Accounts.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    Accounts accounts = (Accounts) o;
    // The Float and Double fields compare by bit pattern through their equals, so NaN equals NaN
    // while 0.0 and -0.0 differ.
    return Objects.equals(this.masterProduct, accounts.masterProduct) &&
        Objects.equals(this.subProduct, accounts.subProduct) &&
        Objects.equals(this.accountNumber, accounts.accountNumber) &&
        Objects.equals(this.accountStatusCode, accounts.accountStatusCode) &&
        Objects.equals(this.accountDescription, accounts.accountDescription) &&
        Objects.equals(this.currentBalance, accounts.currentBalance) &&
        Objects.equals(this.availableBalance, accounts.availableBalance) &&
        Objects.equals(this.cardTrackingNumber, accounts.cardTrackingNumber) &&
        Objects.equals(this.transactionalLimitPosMin, accounts.transactionalLimitPosMin) &&
        Objects.equals(this.transactionalLimitPosMax, accounts.transactionalLimitPosMax) &&
        Objects.equals(this.transactionalLimitAtmMin, accounts.transactionalLimitAtmMin) &&
        Objects.equals(this.transactionalLimitAtmMax, accounts.transactionalLimitAtmMax) &&
        Objects.equals(this.dailylLimitAtm, accounts.dailylLimitAtm) &&
        Objects.equals(this.eftLimitMax, accounts.eftLimitMax) &&
        Objects.equals(this.cardNotPresentLimitMax, accounts.cardNotPresentLimitMax);
  }

  @Override
  public int hashCode() {
    // Starts at 17 and folds each field in as 31 times the running total plus the field's hash,
    // with null counting as 0; overflow wraps around as int arithmetic does.
    int result = 17;
    // Field order matters: swapping two of these lines changes the hash, though equality is
    // unaffected.
    result = 31 * result + (masterProduct == null ? 0 : masterProduct.hashCode());
    result = 31 * result + (subProduct == null ? 0 : subProduct.hashCode());
    // A Long hashes as the XOR of its upper and lower 32 bits, e.g. 5 gives 5.
    result = 31 * result + (accountNumber == null ? 0 : accountNumber.hashCode());
    result = 31 * result + (accountStatusCode == null ? 0 : accountStatusCode.hashCode());
    result = 31 * result + (accountDescription == null ? 0 : accountDescription.hashCode());
    // A Float hashes as its raw bit pattern, matching the bit-pattern comparison in equals.
    result = 31 * result + (currentBalance == null ? 0 : currentBalance.hashCode());
    result = 31 * result + (availableBalance == null ? 0 : availableBalance.hashCode());
    result = 31 * result + (cardTrackingNumber == null ? 0 : cardTrackingNumber.hashCode());
    result = 31 * result + (transactionalLimitPosMin == null ? 0 : transactionalLimitPosMin.hashCode());
    result = 31 * result + (transactionalLimitPosMax == null ? 0 : transactionalLimitPosMax.hashCode());
    result = 31 * result + (transactionalLimitAtmMin == null ? 0 : transactionalLimitAtmMin.hashCode());
    result = 31 * result + (transactionalLimitAtmMax == null ? 0 : transactionalLimitAtmMax.hashCode());
    result = 31 * result + (dailylLimitAtm == null ? 0 : dailylLimitAtm.hashCode());
    result = 31 * result + (eftLimitMax == null ? 0 : eftLimitMax.hashCode());
    // A field folded in here must also be compared in equals, or two equal accounts could get
    // different hashes.
    result = 31 * result + (cardNotPresentLimitMax == null ? 0 : cardNotPresentLimitMax.hashCode());
    return result;
  }

  @Override
  public String toString()  {
    // Builds one indented line per field under a class header; StringBuilder.append prints null
    // fields as the text null.
    StringBuilder sb = new StringBuilder();
    sb.append("class Accounts {\n");

    sb.append("  masterProduct: ").append(masterProduct).append("\n");
    sb.append("  subProduct: ").append(subProduct).append("\n");
    sb.append("  accountNumber: ").append(accountNumber).append("\n");
    sb.append("  accountStatusCode: ").append(accountStatusCode).append("\n");
    sb.append("  accountDescription: ").append(accountDescription).append("\n");
    // Balances print through Float's own toString, e.g. 12.5 shows as 12.5, while very large
    // values switch to exponent form.
    sb.append("  currentBalance: ").append(currentBalance).append("\n");
    sb.append("  availableBalance: ").append(availableBalance).append("\n");
    sb.append("  cardTrackingNumber: ").append(cardTrackingNumber).append("\n");
    sb.append("  transactionalLimitPosMin: ").append(transactionalLimitPosMin).append("\n");
    sb.append("  transactionalLimitPosMax: ").append(transactionalLimitPosMax).append("\n");
    sb.append("  transactionalLimitAtmMin: ").append(transactionalLimitAtmMin).append("\n");
    sb.append("  transactionalLimitAtmMax: ").append(transactionalLimitAtmMax).append("\n");
    sb.append("  dailylLimitAtm: ").append(dailylLimitAtm).append("\n");
    sb.append("  eftLimitMax: ").append(eftLimitMax).append("\n");
    sb.append("  cardNotPresentLimitMax: ").append(cardNotPresentLimitMax).append("\n");
    sb.append("}\n");
    // Ends with a newline after the closing brace, so concatenated dumps stay on separate lines.
    return sb.toString();
  }
}
