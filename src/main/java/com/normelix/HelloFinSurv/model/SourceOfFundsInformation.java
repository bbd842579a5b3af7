/*
 * Gson-mapped holder of a customer's source-of-funds answers: source flags, occupation and
 * employer details, income codes and a salary-paid-into-account flag. Each field's JSON key is
 * fixed by its @SerializedName, so renaming a Java field leaves the wire format unchanged, but
 * changing the annotation alters it. Every field starts null. equals, hashCode and toString all
 * cover the same nine fields, so any field added must be added to all three to keep them in step.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class SourceOfFundsInformation {
  /**
   * Boolean wrappers rather than boolean keep three states: true, false, and null for an answer
   * absent from the JSON or never set. Unboxing a null into a boolean throws NullPointerException.
   */
  @SerializedName("isSourceOfFundsSalary")
  private Boolean isSourceOfFundsSalary = null;

  @SerializedName("isSourceOfFundsCommission")
  private Boolean isSourceOfFundsCommission = null;

  /**
   * Despite its is-prefix this field is a String, not a Boolean, so checks on it are null or text
   * checks rather than boolean ones.
   */
  @SerializedName("isSourceOfFundsOther")
  private String isSourceOfFundsOther = null;

  @SerializedName("occupationalStatusCode")
  private String occupationalStatusCode = null;

  @SerializedName("nameOfEmployer")
  private String nameOfEmployer = null;

  @SerializedName("positionHeld")
  private String positionHeld = null;

  /**
   * Income amount and frequency are held as code strings; nothing here maps them to amounts or
   * validates them.
   */
  @SerializedName("grossMonthlyIncomeCode")
  private String grossMonthlyIncomeCode = null;

  @SerializedName("isSalaryPaidIntoAccount")
  private Boolean isSalaryPaidIntoAccount = null;

  @SerializedName("frequencyofIncomeCode")
  private String frequencyofIncomeCode = null;

  /**
   * Get isSourceOfFundsSalary
   * @return isSourceOfFundsSalary
   **/

  public Boolean getIsSourceOfFundsSalary() {
    return isSourceOfFundsSalary;
  }

  public void setIsSourceOfFundsSalary(Boolean isSourceOfFundsSalary) {
    this.isSourceOfFundsSalary = isSourceOfFundsSalary;
  }

  /**
   * Get isSourceOfFundsCommission
   * @return isSourceOfFundsCommission
   **/

  public Boolean getIsSourceOfFundsCommission() {
    return isSourceOfFundsCommission;
  }

  public void setIsSourceOfFundsCommission(Boolean isSourceOfFundsCommission) {
    this.isSourceOfFundsCommission = isSourceOfFundsCommission;
  }

  /**
   * Get isSourceOfFundsOther
   * @return isSourceOfFundsOther
   **/

  public String getIsSourceOfFundsOther() {
    return isSourceOfFundsOther;
  }

  public void setIsSourceOfFundsOther(String isSourceOfFundsOther) {
    this.isSourceOfFundsOther = isSourceOfFundsOther;
  }

  /**
   * Get occupationalStatusCode
   * @return occupationalStatusCode
   **/

  public String getOccupationalStatusCode() {
    return occupationalStatusCode;
  }

  public void setOccupationalStatusCode(String occupationalStatusCode) {
    this.occupationalStatusCode = occupationalStatusCode;
  }

  /**
   * Get nameOfEmployer
   * @return nameOfEmployer
   **/

  public String getNameOfEmployer() {
    return nameOfEmployer;
  }

  public void setNameOfEmployer(String nameOfEmployer) {
    this.nameOfEmployer = nameOfEmployer;
  }

  /**
   * Get positionHeld
   * @return positionHeld
   **/

  public String getPositionHeld() {
    return positionHeld;
  }

  public void setPositionHeld(String positionHeld) {
    this.positionHeld = positionHeld;
  }

  /**
   * Get grossMonthlyIncomeCode
   * @return grossMonthlyIncomeCode
   **/

  public String getGrossMonthlyIncomeCode() {
    return grossMonthlyIncomeCode;
  }

  public void setGrossMonthlyIncomeCode(String grossMonthlyIncomeCode) {
    this.grossMonthlyIncomeCode = grossMonthlyIncomeCode;
  }

  /**
   * Get isSalaryPaidIntoAccount
   * @return isSalaryPaidIntoAccount
   **/

  public Boolean getIsSalaryPaidIntoAccount() {
    return isSalaryPaidIntoAccount;
  }

  public void setIsSalaryPaidIntoAccount(Boolean isSalaryPaidIntoAccount) {
    this.isSalaryPaidIntoAccount = isSalaryPaidIntoAccount;
  }

  /**
   * Get frequencyofIncomeCode
   * @return frequencyofIncomeCode
   **/

  public String getFrequencyofIncomeCode() {
    return frequencyofIncomeCode;
  }

  public void setFrequencyofIncomeCode(String frequencyofIncomeCode) {
    this.frequencyofIncomeCode = frequencyofIncomeCode;
  }


  /**
   * Matches only another instance of exactly the same runtime class, because getClass is compared
   * rather than instanceof. All nine fields must then match, with two nulls counting as equal
   * through Objects.equals.
   */
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    SourceOfFundsInformation information = (SourceOfFundsInformation) o;
    return Objects.equals(this.isSourceOfFundsSalary, information.isSourceOfFundsSalary)
        && Objects.equals(this.isSourceOfFundsCommission, information.isSourceOfFundsCommission)
        && Objects.equals(this.isSourceOfFundsOther, information.isSourceOfFundsOther)
        && Objects.equals(this.occupationalStatusCode, information.occupationalStatusCode)
        && Objects.equals(this.nameOfEmployer, information.nameOfEmployer)
        && Objects.equals(this.positionHeld, information.positionHeld)
        && Objects.equals(this.grossMonthlyIncomeCode, information.grossMonthlyIncomeCode)
        && Objects.equals(this.isSalaryPaidIntoAccount, information.isSalaryPaidIntoAccount)
        && Objects.equals(this.frequencyofIncomeCode, information.frequencyofIncomeCode);
  }

  /**
   * Classic 17/31 fold over the same nine fields used by equals, so equal objects hash alike. A
   * null field contributes 0; for example, with isSourceOfFundsSalary null the first step gives 31
   * * 17 + 0 = 527. The int multiplication silently wraps on overflow.
   */
  @Override
  public int hashCode() {
    int result = 17;
    result = 31 * result + Objects.hashCode(isSourceOfFundsSalary);
    result = 31 * result + Objects.hashCode(isSourceOfFundsCommission);
    result = 31 * result + Objects.hashCode(isSourceOfFundsOther);
    result = 31 * result + Objects.hashCode(occupationalStatusCode);
    result = 31 * result + Objects.hashCode(nameOfEmployer);
    result = 31 * result + Objects.hashCode(positionHeld);
    result = 31 * result + Objects.hashCode(grossMonthlyIncomeCode);
    result = 31 * result + Objects.hashCode(isSalaryPaidIntoAccount);
    result = 31 * result + Objects.hashCode(frequencyofIncomeCode);
    return result;
  }

  /**
   * Prints one line per field with a two-space indent. Null values print as the text null, because
   * StringBuilder.append does that for null references, and nothing is escaped.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class SourceOfFundsInformation {\n");

    sb.append("  isSourceOfFundsSalary: ").append(isSourceOfFundsSalary).append("\n");
    sb.append("  isSourceOfFundsCommission: ").append(isSourceOfFundsCommission).append("\n");
    sb.append("  isSourceOfFundsOther: ").append(isSourceOfFundsOther).append("\n");
    sb.append("  occupationalStatusCode: ").append(occupationalStatusCode).append("\n");
    sb.append("  nameOfEmployer: ").append(nameOfEmployer).append("\n");
    sb.append("  positionHeld: ").append(positionHeld).append("\n");
    sb.append("  grossMonthlyIncomeCode: ").append(grossMonthlyIncomeCode).append("\n");
    sb.append("  isSalaryPaidIntoAccount: ").append(isSalaryPaidIntoAccount).append("\n");
    sb.append("  frequencyofIncomeCode: ").append(frequencyofIncomeCode).append("\n");
    sb.append("}\n");
    return sb.toString();
  }
}
