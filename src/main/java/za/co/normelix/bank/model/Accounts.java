/*
 * Holds one account as exchanged in JSON through Gson, with each annotated field bound to the key
 * named in its @SerializedName, a getter and setter per field, and no other logic. Gson fills the
 * fields by reflection, so the setters matter only for code that builds or edits an instance by
 * hand. The viewType field and its two constants sit beside the JSON data and are left out of
 * toString, equals and hashCode. Those three methods all work over the same fifteen annotated
 * fields in the same order, so equal objects get equal hash codes.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Accounts
 */

public class Accounts {

    /**
     * Candidate values for viewType; nothing in this class checks that viewType holds one of them.
     * An int field starts at 0, so an account whose viewType is never set reads as
     * ACCOUNT_STAFF_TYPE, not INDIVIDUAL_TYPE.
     */
    public static final int INDIVIDUAL_TYPE = 1;
    public static final int ACCOUNT_STAFF_TYPE = 0;

    private int viewType;

    /**
     * Every JSON field starts as null, so a key missing from the response leaves its getter
     * returning null rather than an empty string or zero.
     */
    @SerializedName("masterProduct")
    private String masterProduct = null;

    @SerializedName("subProduct")
    private String subProduct = null;

    /**
     * Boxed Long, so unboxing a null from getAccountNumber into a long throws
     * NullPointerException; callers must check for null first.
     */
    @SerializedName("accountNumber")
    private Long accountNumber = null;

    @SerializedName("accountStatusCode")
    private String accountStatusCode = null;

    @SerializedName("accountDescription")
    private String accountDescription = null;

    /**
     * Float holds about seven significant digits, so a balance of 12345678.9 is stored as
     * 12345679.0, and amounts above a few million lose their cents.
     */
    @SerializedName("currentBalance")
    private Float currentBalance = null;

    @SerializedName("availableBalance")
    private Float availableBalance = null;

    @SerializedName("cardTrackingNumber")
    private String cardTrackingNumber = null;

    /**
     * The limit fields use Double, which keeps about fifteen significant digits, so they do not
     * share the rounding of the Float balances above.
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
     * Unlike the other limits, this one is an Integer: Gson reads a JSON value of 10.0 as 10 but
     * rejects a fractional value such as 10.5.
     */
    @SerializedName("cardNotPresentLimitMax")
    private Integer cardNotPresentLimitMax = null;

    /**
     * Get masterProduct
     *
     * @return masterProduct
     */
    public String getMasterProduct() {
        return masterProduct;
    }

    /**
     * Assigns without checks, so null, negative or out-of-range values are stored as given; every
     * setter in this class behaves the same way.
     */
    public void setMasterProduct(String masterProduct) {
        this.masterProduct = masterProduct;
    }

    /**
     * Get subProduct
     *
     * @return subProduct
     */
    public String getSubProduct() {
        return subProduct;
    }

    public void setSubProduct(String subProduct) {
        this.subProduct = subProduct;
    }

    /**
     * Get accountNumber
     *
     * @return accountNumber
     */
    public Long getAccountNumber() {
        return accountNumber;
    }

    public void setAccountNumber(Long accountNumber) {
        this.accountNumber = accountNumber;
    }

    /**
     * Get accountStatusCode
     *
     * @return accountStatusCode
     */
    public String getAccountStatusCode() {
        return accountStatusCode;
    }

    public void setAccountStatusCode(String accountStatusCode) {
        this.accountStatusCode = accountStatusCode;
    }

    /**
     * Get accountDescription
     *
     * @return accountDescription
     */
    public String getAccountDescription() {
        return accountDescription;
    }

    public void setAccountDescription(String accountDescription) {
        this.accountDescription = accountDescription;
    }

    /**
     * Get currentBalance
     *
     * @return currentBalance
     */
    public Float getCurrentBalance() {
        return currentBalance;
    }

    public void setCurrentBalance(Float currentBalance) {
        this.currentBalance = currentBalance;
    }

    /**
     * Get availableBalance
     *
     * @return availableBalance
     */
    public Float getAvailableBalance() {
        return availableBalance;
    }

    public void setAvailableBalance(Float availableBalance) {
        this.availableBalance = availableBalance;
    }

    /**
     * Get cardTrackingNumber
     *
     * @return cardTrackingNumber
     */
    public String getCardTrackingNumber() {
        return cardTrackingNumber;
    }

    public void setCardTrackingNumber(String cardTrackingNumber) {
        this.cardTrackingNumber = cardTrackingNumber;
    }

    /**
     * Get transactionalLimitPosMin
     *
     * @return transactionalLimitPosMin
     */
    public Double getTransactionalLimitPosMin() {
        return transactionalLimitPosMin;
    }

    public void setTransactionalLimitPosMin(Double transactionalLimitPosMin) {
        this.transactionalLimitPosMin = transactionalLimitPosMin;
    }

    /**
     * Get transactionalLimitPosMax
     *
     * @return transactionalLimitPosMax
     */
    public Double getTransactionalLimitPosMax() {
        return transactionalLimitPosMax;
    }

    public void setTransactionalLimitPosMax(Double transactionalLimitPosMax) {
        this.transactionalLimitPosMax = transactionalLimitPosMax;
    }

    /**
     * Get transactionalLimitAtmMin
     *
     * @return transactionalLimitAtmMin
     */
    public Double getTransactionalLimitAtmMin() {
        return transactionalLimitAtmMin;
    }

    public void setTransactionalLimitAtmMin(Double transactionalLimitAtmMin) {
        this.transactionalLimitAtmMin = transactionalLimitAtmMin;
    }

    /**
     * Get transactionalLimitAtmMax
     *
     * @return transactionalLimitAtmMax
     */
    public Double getTransactionalLimitAtmMax() {
        return transactionalLimitAtmMax;
    }

    public void setTransactionalLimitAtmMax(Double transactionalLimitAtmMax) {
        this.transactionalLimitAtmMax = transactionalLimitAtmMax;
    }

    /**
     * Get dailylLimitAtm
     *
     * @return dailylLimitAtm
     */
    public Double getDailylLimitAtm() {
        return dailylLimitAtm;
    }

    public void setDailylLimitAtm(Double dailylLimitAtm) {
        this.dailylLimitAtm = dailylLimitAtm;
    }

    /**
     * Get eftLimitMax
     *
     * @return eftLimitMax
     */
    public Double getEftLimitMax() {
        return eftLimitMax;
    }

    public void setEftLimitMax(Double eftLimitMax) {
        this.eftLimitMax = eftLimitMax;
    }

    /**
     * Get cardNotPresentLimitMax
     *
     * @return cardNotPresentLimitMax
     */
    public Integer getCardNotPresentLimitMax() {
        return cardNotPresentLimitMax;
    }

    public void setCardNotPresentLimitMax(Integer cardNotPresentLimitMax) {
        this.cardNotPresentLimitMax = cardNotPresentLimitMax;
    }

    /**
     * Returns 0 until setViewType is called or Gson finds a viewType key, so a reader expecting
     * INDIVIDUAL_TYPE gets ACCOUNT_STAFF_TYPE unless the value is set first.
     */
    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    /**
     * Prints one line per annotated field, shows null as the text null, and ends with a
     * closing-brace line. viewType is omitted, and balances appear in Float form, so 12.5f prints
     * as 12.5.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class Accounts {\n");

        sb.append("  masterProduct: ").append(masterProduct).append("\n");
        sb.append("  subProduct: ").append(subProduct).append("\n");
        sb.append("  accountNumber: ").append(accountNumber).append("\n");
        sb.append("  accountStatusCode: ").append(accountStatusCode).append("\n");
        sb.append("  accountDescription: ").append(accountDescription).append("\n");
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
        return sb.toString();
    }


    /**
     * The getClass comparison means a subclass instance never equals an Accounts, which keeps
     * equals symmetric. Each field is then compared null-safely, and the chain stops at the first
     * mismatch.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Accounts accounts = (Accounts) o;
        // Float.equals and Double.equals compare bit patterns, so two NaN balances count as equal
        // while 0.0f and -0.0f do not, unlike the == operator.
        return (masterProduct == null ? accounts.masterProduct == null :
                masterProduct.equals(accounts.masterProduct)) &&
                (subProduct == null ? accounts.subProduct == null : subProduct.equals(accounts
                        .subProduct)) &&
                (accountNumber == null ? accounts.accountNumber == null : accountNumber.equals
                        (accounts.accountNumber)) &&
                (accountStatusCode == null ? accounts.accountStatusCode == null :
                        accountStatusCode.equals(accounts.accountStatusCode)) &&
                (accountDescription == null ? accounts.accountDescription == null :
                        accountDescription.equals(accounts.accountDescription)) &&
                (currentBalance == null ? accounts.currentBalance == null : currentBalance
                        .equals(accounts.currentBalance)) &&
                (availableBalance == null ? accounts.availableBalance == null : availableBalance
                        .equals(accounts.availableBalance)) &&
                (cardTrackingNumber == null ? accounts.cardTrackingNumber == null : cardTrackingNumber.equals(accounts.cardTrackingNumber)) &&
                (transactionalLimitPosMin == null ? accounts.transactionalLimitPosMin == null :
                        transactionalLimitPosMin.equals(accounts.transactionalLimitPosMin)) &&
                (transactionalLimitPosMax == null ? accounts.transactionalLimitPosMax == null :
                        transactionalLimitPosMax.equals(accounts.transactionalLimitPosMax)) &&
                (transactionalLimitAtmMin == null ? accounts.transactionalLimitAtmMin == null :
                        transactionalLimitAtmMin.equals(accounts.transactionalLimitAtmMin)) &&
                (transactionalLimitAtmMax == null ? accounts.transactionalLimitAtmMax == null :
                        transactionalLimitAtmMax.equals(accounts.transactionalLimitAtmMax)) &&
                (dailylLimitAtm == null ? accounts.dailylLimitAtm == null : dailylLimitAtm
                        .equals(accounts.dailylLimitAtm)) &&
                (eftLimitMax == null ? accounts.eftLimitMax == null : eftLimitMax
                        .equals(accounts.eftLimitMax)) &&
                (cardNotPresentLimitMax == null ? accounts.cardNotPresentLimitMax == null :
                        cardNotPresentLimitMax.equals(accounts.cardNotPresentLimitMax));
    }

    /**
     * Uses exactly the fields that equals compares, so objects that are equal always produce the
     * same hash code.
     */
    @Override
    public int hashCode() {
        // Starts from 17, then folds in each field as 31 times the running value plus that field's
        // hash, with null counting as 0. Two leading null fields give 31*17+0 = 527, then 31*527+0
        // = 16337. Overflow past the int range wraps silently and only scatters the value further.
        int result = 17;

        result = 31 * result + (masterProduct == null ? 0 : masterProduct.hashCode());
        result = 31 * result + (subProduct == null ? 0 : subProduct.hashCode());
        result = 31 * result + (accountNumber == null ? 0 : accountNumber.hashCode());
        result = 31 * result + (accountStatusCode == null ? 0 : accountStatusCode.hashCode());
        result = 31 * result + (accountDescription == null ? 0 : accountDescription.hashCode());
        result = 31 * result + (currentBalance == null ? 0 : currentBalance.hashCode());
        result = 31 * result + (availableBalance == null ? 0 : availableBalance.hashCode());
        result = 31 * result + (cardTrackingNumber == null ? 0 : cardTrackingNumber.hashCode());
        result = 31 * result + (transactionalLimitPosMin == null ? 0 :
                transactionalLimitPosMin.hashCode());
        result = 31 * result + (transactionalLimitPosMax == null ? 0 :
                transactionalLimitPosMax.hashCode());
        result = 31 * result + (transactionalLimitAtmMin == null ? 0 :
                transactionalLimitAtmMin.hashCode());
        result = 31 * result + (transactionalLimitAtmMax == null ? 0 :
                transactionalLimitAtmMax.hashCode());
        result = 31 * result + (dailylLimitAtm == null ? 0 : dailylLimitAtm.hashCode());
        result = 31 * result + (eftLimitMax == null ? 0 : eftLimitMax.hashCode());
        result = 31 * result + (cardNotPresentLimitMax == null ? 0 : cardNotPresentLimitMax
                .hashCode());
        return result;
    }
}
