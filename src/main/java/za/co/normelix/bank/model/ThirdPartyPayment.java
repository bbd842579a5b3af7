/*
 * Holds one third-party payment as Gson reads and writes it. Each field is bound to the JSON key
 * named in its annotation, and any key absent from the input leaves its field null. The numeric
 * ids are boxed Integers and the amounts are BigDecimals, so "not supplied" stays distinct from
 * zero. equals and hashCode cover all eight fields. toString gives a multi-line dump that
 * ThirdPartyBeneficiaryResponse appends inside its own dump.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.Objects;

public class ThirdPartyPayment {
  @SerializedName("transactionId")
  private Integer transactionId = null;

  /**
   * Gson matches these constants by their exact, case-sensitive names, so the JSON must carry
   * "All", "Active" or "Archived". Any other string is read as null rather than failing.
   */
  public enum BeneficiaryStatusEnum {
    All,

    Active,

    Archived
  };

  @SerializedName("beneficiaryStatus")
  private BeneficiaryStatusEnum beneficiaryStatus = null;

  @SerializedName("beneficiaryId")
  private Integer beneficiaryId = null;

  @SerializedName("beneficiaryCode")
  private String beneficiaryCode = null;

  @SerializedName("beneficiaryReference")
  private String beneficiaryReference = null;

  @SerializedName("ownReference")
  private String ownReference = null;

  /**
   * BigDecimal keeps the JSON digits exactly, but its equals also compares scale, so a payment
   * with amount 10.0 is not equal to one with 10.00.
   */
  @SerializedName("amount")
  private BigDecimal amount = null;

  /**
   * This is also a BigDecimal compared by scale in equals. It is kept apart from amount, and
   * nothing here adds the two.
   */
  @SerializedName("feeAmount")
  private BigDecimal feeAmount = null;

  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o)
      return true;
    if (o == null || getClass() != o.getClass())
      return false;
    ThirdPartyPayment thirdPartyPayment = (ThirdPartyPayment) o;
    // Each comparison goes through Objects.equals, so two null fields count as a match and a null
    // against a value is a mismatch. The getClass test above keeps subclasses from ever matching.
    return Objects.equals(this.transactionId, thirdPartyPayment.transactionId)
        && Objects.equals(this.beneficiaryStatus, thirdPartyPayment.beneficiaryStatus)
        && Objects.equals(this.beneficiaryId, thirdPartyPayment.beneficiaryId)
        && Objects.equals(this.beneficiaryCode, thirdPartyPayment.beneficiaryCode)
        && Objects.equals(this.beneficiaryReference, thirdPartyPayment.beneficiaryReference)
        && Objects.equals(this.ownReference, thirdPartyPayment.ownReference)
        && Objects.equals(this.amount, thirdPartyPayment.amount)
        && Objects.equals(this.feeAmount, thirdPartyPayment.feeAmount);
  }

  /**
   * Get amount
   * 
   * @return amount
   **/
  public BigDecimal getAmount() {
    return amount;
  }

  /**
   * Get beneficiaryCode
   * 
   * @return beneficiaryCode
   **/
  public String getBeneficiaryCode() {
    return beneficiaryCode;
  }

  /**
   * Get beneficiaryId
   * 
   * @return beneficiaryId
   **/
  public Integer getBeneficiaryId() {
    return beneficiaryId;
  }

  /**
   * Get beneficiaryReference
   * 
   * @return beneficiaryReference
   **/
  public String getBeneficiaryReference() {
    return beneficiaryReference;
  }

  /**
   * Get beneficiaryStatus
   * 
   * @return beneficiaryStatus
   **/
  public BeneficiaryStatusEnum getBeneficiaryStatus() {
    return beneficiaryStatus;
  }

  /**
   * Get feeAmount
   * 
   * @return feeAmount
   **/
  public BigDecimal getFeeAmount() {
    return feeAmount;
  }

  /**
   * Get ownReference
   * 
   * @return ownReference
   **/
  public String getOwnReference() {
    return ownReference;
  }

  /**
   * Get transactionId
   * 
   * @return transactionId
   **/
  public Integer getTransactionId() {
    return transactionId;
  }

  @Override
  public int hashCode() {
    // The hash must combine the same fields that equals compares, or equal payments could hash
    // differently. Int arithmetic wraps on overflow: an instance with every field null hashes to
    // 17 * 31^8 wrapped to an int, which is -661954799.
    int hash = 17;
    hash = 31 * hash + Objects.hashCode(transactionId);
    hash = 31 * hash + Objects.hashCode(beneficiaryStatus);
    hash = 31 * hash + Objects.hashCode(beneficiaryId);
    hash = 31 * hash + Objects.hashCode(beneficiaryCode);
    hash = 31 * hash + Objects.hashCode(beneficiaryReference);
    hash = 31 * hash + Objects.hashCode(ownReference);
    hash = 31 * hash + Objects.hashCode(amount);
    hash = 31 * hash + Objects.hashCode(feeAmount);
    return hash;
  }

  /**
   * Set amount
   **/
  public void setAmount(BigDecimal amount) {
    this.amount = amount;
  }

  /**
   * Set beneficiaryCode
   **/
  public void setBeneficiaryCode(String beneficiaryCode) {
    this.beneficiaryCode = beneficiaryCode;
  }

  /**
   * Set beneficiaryId
   **/
  public void setBeneficiaryId(Integer beneficiaryId) {
    this.beneficiaryId = beneficiaryId;
  }

  /**
   * Set beneficiaryReference
   **/
  public void setBeneficiaryReference(String beneficiaryReference) {
    this.beneficiaryReference = beneficiaryReference;
  }

  /**
   * Set beneficiaryStatus
   **/
  public void setBeneficiaryStatus(BeneficiaryStatusEnum beneficiaryStatus) {
    // Null is accepted and stored as is. It stays distinct from All in equals and hashCode.
    this.beneficiaryStatus = beneficiaryStatus;
  }

  /**
   * Set feeAmount
   **/
  public void setFeeAmount(BigDecimal feeAmount) {
    this.feeAmount = feeAmount;
  }

  /**
   * Set ownReference
   **/
  public void setOwnReference(String ownReference) {
    this.ownReference = ownReference;
  }

  /**
   * Set transactionId
   **/
  public void setTransactionId(Integer transactionId) {
    this.transactionId = transactionId;
  }

  @Override
  public String toString() {
    // Each field goes through StringBuilder.append(Object), which writes "null" for an unset
    // field, so an empty payment prints lines such as "  amount: null".
    java.lang.StringBuilder sb = new java.lang.StringBuilder();
    sb.append("class ThirdPartyPayment {\n");
    sb.append("  transactionId: ").append(transactionId).append("\n");
    sb.append("  beneficiaryStatus: ").append(beneficiaryStatus).append("\n");
    sb.append("  beneficiaryId: ").append(beneficiaryId).append("\n");
    sb.append("  beneficiaryReference: ").append(beneficiaryReference).append("\n");
    sb.append("  ownReference: ").append(ownReference).append("\n");
    sb.append("  amount: ").append(amount).append("\n");
    sb.append("  feeAmount: ").append(feeAmount).append("\n");
    sb.append("}\n");
    return sb.toString();
  }

}
