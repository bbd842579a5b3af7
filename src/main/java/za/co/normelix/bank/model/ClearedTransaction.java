/*
 * Holds one cleared account transaction as Gson reads it from JSON. Amounts are in boxed Double
 * fields and the identifier is in an Integer, so each may be null when its key is absent. Two
 * extra string fields carry display text that nothing in this class fills from the amounts or
 * dates. The class is Serializable, so instances can pass through Java serialization, which needs
 * every field value it holds to be serializable too.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ClearedTransaction implements Serializable
{

  @SerializedName("balance")
  private Double balance;

  /**
   * Typed as Object, so Gson picks the runtime type from the JSON value: a string, a Double for a
   * number, a Boolean, a map or list for nested structures, or null.
   */
  @SerializedName("clearingDate")
  private Object clearingDate;

  @SerializedName("credit")
  private Double credit;

  @SerializedName("debit")
  private Double debit;

  @SerializedName("effectiveDate")
  private String effectiveDate;

  @SerializedName("fee")
  private Double fee;

  @SerializedName("transactionDate")
  private String transactionDate;

  @SerializedName("transactionDescription")
  private String transactionDescription;

  @SerializedName("transactionId")
  private Integer transactionId;

  @SerializedName("transactionTypeCode")
  private String transactionTypeCode;

  private String formatedAmount;
  private String formatedDate;

  public Double getBalance ()
  {
    return balance;
  }

  public Object getClearingDate ()
  {
    return clearingDate;
  }

  public Double getCredit ()
  {
    return credit;
  }

  public Double getDebit ()
  {
    return debit;
  }

  public String getEffectiveDate ()
  {
    return effectiveDate;
  }

  public Double getFee ()
  {
    return fee;
  }

  public String getFormatedAmount ()
  {
    return formatedAmount;
  }

  public String getFormatedDate ()
  {
    return formatedDate;
  }

  public String getTransactionDate ()
  {
    return transactionDate;
  }

  public String getTransactionDescription ()
  {
    return transactionDescription;
  }

  public Integer getTransactionId ()
  {
    return transactionId;
  }

  public String getTransactionTypeCode ()
  {
    return transactionTypeCode;
  }

  public void setBalance (Double balance)
  {
    this.balance = balance;
  }

  public void setClearingDate (Object clearingDate)
  {
    this.clearingDate = clearingDate;
  }

  public void setCredit (Double credit)
  {
    this.credit = credit;
  }

  public void setDebit (Double debit)
  {
    this.debit = debit;
  }

  public void setEffectiveDate (String effectiveDate)
  {
    this.effectiveDate = effectiveDate;
  }

  public void setFee (Double fee)
  {
    this.fee = fee;
  }

  public void setFormatedAmount (String formatedAmount)
  {
    this.formatedAmount = formatedAmount;
  }

  public void setFormatedDate (String formatedDate)
  {
    this.formatedDate = formatedDate;
  }

  public void setTransactionDate (String transactionDate)
  {
    this.transactionDate = transactionDate;
  }

  public void setTransactionDescription (String transactionDescription)
  {
    this.transactionDescription = transactionDescription;
  }

  public void setTransactionId (Integer transactionId)
  {
    this.transactionId = transactionId;
  }

  public void setTransactionTypeCode (String transactionTypeCode)
  {
    this.transactionTypeCode = transactionTypeCode;
  }

}
