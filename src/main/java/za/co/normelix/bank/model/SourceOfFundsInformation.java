/*
 * Holds one customer's source-of-funds answers as nine nullable fields that Gson reads and writes
 * under the JSON keys given in the @SerializedName annotations. Every field starts null, so a key
 * absent from the JSON leaves its field null rather than false or empty. equals and hashCode cover
 * the same nine fields in the same order, which keeps equal objects on equal hashes, and toString
 * prints all nine.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * SourceOfFundsInformation
 */
public class SourceOfFundsInformation {
    /**
     * A Boolean wrapper rather than boolean, so an unanswered flag stays null and can be told
     * apart from false.
     */
    @SerializedName("isSourceOfFundsSalary")
    private Boolean isSourceOfFundsSalary = null;

    @SerializedName("isSourceOfFundsCommission")
    private Boolean isSourceOfFundsCommission = null;

    /**
     * Held as a String, not a Boolean like the two flags above, so its JSON value is carried as
     * text.
     */
    @SerializedName("isSourceOfFundsOther")
    private String isSourceOfFundsOther = null;

    @SerializedName("occupationalStatusCode")
    private String occupationalStatusCode = null;

    @SerializedName("nameOfEmployer")
    private String nameOfEmployer = null;

    @SerializedName("positionHeld")
    private String positionHeld = null;

    @SerializedName("grossMonthlyIncomeCode")
    private String grossMonthlyIncomeCode = null;

  @SerializedName("isSalaryPaidIntoAccount")
    private Boolean isSalaryPaidIntoAccount = null;

    /**
     * The JSON key keeps the lowercase "of" exactly, so changing the annotation value would stop
     * this field matching its key.
     */
    @SerializedName("frequencyofIncomeCode")
    private String frequencyofIncomeCode = null;

    /**
     * Two objects are equal only when they are of exactly the same class and each of the nine
     * fields is either null on both sides or equal by its own equals, so a subclass instance never
     * equals a SourceOfFundsInformation.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SourceOfFundsInformation sourceOfFundsInformation = (SourceOfFundsInformation) o;
        // Each term tests for null first because calling equals on a null field would throw
        // NullPointerException, and the && chain stops at the first field that differs.
        return (this.isSourceOfFundsSalary == null ? sourceOfFundsInformation.isSourceOfFundsSalary == null : this.isSourceOfFundsSalary.equals(sourceOfFundsInformation.isSourceOfFundsSalary)) &&
            (this.isSourceOfFundsCommission == null ? sourceOfFundsInformation.isSourceOfFundsCommission == null : this.isSourceOfFundsCommission.equals(sourceOfFundsInformation.isSourceOfFundsCommission)) &&
            (this.isSourceOfFundsOther == null ? sourceOfFundsInformation.isSourceOfFundsOther == null : this.isSourceOfFundsOther.equals(sourceOfFundsInformation.isSourceOfFundsOther)) &&
            (this.occupationalStatusCode == null ? sourceOfFundsInformation.occupationalStatusCode == null : this.occupationalStatusCode.equals(sourceOfFundsInformation.occupationalStatusCode)) &&
            (this.nameOfEmployer == null ? sourceOfFundsInformation.nameOfEmployer == null : this.nameOfEmployer.equals(sourceOfFundsInformation.nameOfEmployer)) &&
            (this.positionHeld == null ? sourceOfFundsInformation.positionHeld == null : this.positionHeld.equals(sourceOfFundsInformation.positionHeld)) &&
            (this.grossMonthlyIncomeCode == null ? sourceOfFundsInformation.grossMonthlyIncomeCode == null : this.grossMonthlyIncomeCode.equals(sourceOfFundsInformation.grossMonthlyIncomeCode)) &&
            (this.isSalaryPaidIntoAccount == null ? sourceOfFundsInformation.isSalaryPaidIntoAccount == null : this.isSalaryPaidIntoAccount.equals(sourceOfFundsInformation.isSalaryPaidIntoAccount)) &&
            (this.frequencyofIncomeCode == null ? sourceOfFundsInformation.frequencyofIncomeCode == null : this.frequencyofIncomeCode.equals(sourceOfFundsInformation.frequencyofIncomeCode));
    }

    public String getFrequencyofIncomeCode() {
        return frequencyofIncomeCode;
    }

    public String getGrossMonthlyIncomeCode() {
        return grossMonthlyIncomeCode;
    }

    /**
     * Returns null, not false, when the JSON left out this key.
     */
    public Boolean getIsSalaryPaidIntoAccount() {
        return isSalaryPaidIntoAccount;
    }

    public Boolean getIsSourceOfFundsCommission() {
        return isSourceOfFundsCommission;
    }

    public String getIsSourceOfFundsOther() {
        return isSourceOfFundsOther;
    }

    public Boolean getIsSourceOfFundsSalary() {
        return isSourceOfFundsSalary;
    }

    public String getNameOfEmployer() {
        return nameOfEmployer;
    }

    public String getOccupationalStatusCode() {
        return occupationalStatusCode;
    }

    public String getPositionHeld() {
        return positionHeld;
    }

    /**
     * Folds each field into the running value as 31 times the previous result plus the field's
     * hash, with null counting as 0, and int overflow wraps silently, which does no harm to
     * hashing.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // For example, with isSourceOfFundsSalary set to TRUE, whose Boolean hash is 1231, this
        // step gives 31 × 17 + 1231 = 1758.
        result = 31 * result + (isSourceOfFundsSalary == null ? 0 : isSourceOfFundsSalary.hashCode());
        result = 31 * result + (isSourceOfFundsCommission == null ? 0 : isSourceOfFundsCommission.hashCode());
        result = 31 * result + (isSourceOfFundsOther == null ? 0 : isSourceOfFundsOther.hashCode());
        result = 31 * result + (occupationalStatusCode == null ? 0 : occupationalStatusCode.hashCode());
        result = 31 * result + (nameOfEmployer == null ? 0 : nameOfEmployer.hashCode());
        result = 31 * result + (positionHeld == null ? 0 : positionHeld.hashCode());
        result = 31 * result + (grossMonthlyIncomeCode == null ? 0 : grossMonthlyIncomeCode.hashCode());
        result = 31 * result + (isSalaryPaidIntoAccount == null ? 0 : isSalaryPaidIntoAccount.hashCode());
        // A field folded in here must also be compared in equals, or two equal objects could get
        // different hashes.
        result = 31 * result + (frequencyofIncomeCode == null ? 0 : frequencyofIncomeCode.hashCode());
        return result;
    }

    public void setFrequencyofIncomeCode(String frequencyofIncomeCode) {
        this.frequencyofIncomeCode = frequencyofIncomeCode;
    }

    public void setGrossMonthlyIncomeCode(String grossMonthlyIncomeCode) {
        this.grossMonthlyIncomeCode = grossMonthlyIncomeCode;
    }

    public void setIsSalaryPaidIntoAccount(Boolean isSalaryPaidIntoAccount) {
        this.isSalaryPaidIntoAccount = isSalaryPaidIntoAccount;
    }

    public void setIsSourceOfFundsCommission(Boolean isSourceOfFundsCommission) {
        this.isSourceOfFundsCommission = isSourceOfFundsCommission;
    }

    public void setIsSourceOfFundsOther(String isSourceOfFundsOther) {
        this.isSourceOfFundsOther = isSourceOfFundsOther;
    }

    public void setIsSourceOfFundsSalary(Boolean isSourceOfFundsSalary) {
        this.isSourceOfFundsSalary = isSourceOfFundsSalary;
    }

    public void setNameOfEmployer(String nameOfEmployer) {
        this.nameOfEmployer = nameOfEmployer;
    }

    /**
     * Like every setter here, it stores the value as given, with no check against a set of allowed
     * codes.
     */
    public void setOccupationalStatusCode(String occupationalStatusCode) {
        this.occupationalStatusCode = occupationalStatusCode;
    }

    public void setPositionHeld(String positionHeld) {
        this.positionHeld = positionHeld;
    }

    /**
     * Builds a multi-line text with one indented "name: value" line per field, printing unset
     * fields as the word null, and the employer name and position held appear in it too.
     */
    @Override
    public String toString() {
        String sb = "class SourceOfFundsInformation {\n" +
            "  isSourceOfFundsSalary: " + isSourceOfFundsSalary + "\n" +
            "  isSourceOfFundsCommission: " + isSourceOfFundsCommission + "\n" +
            "  isSourceOfFundsOther: " + isSourceOfFundsOther + "\n" +
            "  occupationalStatusCode: " + occupationalStatusCode + "\n" +
            "  nameOfEmployer: " + nameOfEmployer + "\n" +
            "  positionHeld: " + positionHeld + "\n" +
            "  grossMonthlyIncomeCode: " + grossMonthlyIncomeCode + "\n" +
            "  isSalaryPaidIntoAccount: " + isSalaryPaidIntoAccount + "\n" +
            "  frequencyofIncomeCode: " + frequencyofIncomeCode + "\n" +
            "}\n";
        return sb;
    }
}
