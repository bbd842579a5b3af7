/*
 * Wraps one page of a beneficiary listing as read through Gson: two Integer paging counters, a
 * total kept as a String, and the page's Beneficiary entries. The getters return the stored values
 * directly, including the list itself, so changes made to the returned list show up in this object
 * and in its equals and hashCode. toString, equals and hashCode cover all four fields.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * AllBeneficiaryListResponse
 */

public class AllBeneficiaryListResponse {

    @SerializedName("currentPageNumber")
    private Integer currentPageNumber = null;

    @SerializedName("numberOfPages")
    private Integer numberOfPages = null;

    /**
     * Unlike the Integer counters, this count is a String, so it must be parsed before any
     * arithmetic. Gson stores whatever text arrives without checking that it is numeric.
     */
    @SerializedName("numberOfBeneficiaries")
    private String numberOfBeneficiaries = null;

    /**
     * Stays null when the key is absent, so callers that iterate it must check for null; an empty
     * JSON array gives an empty list instead.
     */
    @SerializedName("beneficiaries")
    private List<Beneficiary> beneficiaries = null;

    /**
     * Get currentPageNumber
     *
     * @return currentPageNumber
     */
    public Integer getCurrentPageNumber() {
        return currentPageNumber;
    }

    public void setCurrentPageNumber(Integer currentPageNumber) {
        this.currentPageNumber = currentPageNumber;
    }

    /**
     * Get numberOfPages
     *
     * @return numberOfPages
     */
    public Integer getNumberOfPages() {
        return numberOfPages;
    }

    public void setNumberOfPages(Integer numberOfPages) {
        this.numberOfPages = numberOfPages;
    }

    /**
     * Get numberOfBeneficiaries
     *
     * @return numberOfBeneficiaries
     */
    public String getNumberOfBeneficiaries() {
        return numberOfBeneficiaries;
    }

    public void setNumberOfBeneficiaries(String numberOfBeneficiaries) {
        this.numberOfBeneficiaries = numberOfBeneficiaries;
    }

    /**
     * Get beneficiaries
     *
     * @return beneficiaries
     */
    public List<Beneficiary> getBeneficiaries() {
        return beneficiaries;
    }

    public void setBeneficiaries(List<Beneficiary> beneficiaries) {
        this.beneficiaries = beneficiaries;
    }


    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class AllBeneficiaryListResponse {\n");

        sb.append("  currentPageNumber: ").append(currentPageNumber).append("\n");
        sb.append("  numberOfPages: ").append(numberOfPages).append("\n");
        sb.append("  numberOfBeneficiaries: ").append(numberOfBeneficiaries).append("\n");
        // Appending the list calls its toString, which in turn prints each Beneficiary through
        // that class's toString.
        sb.append("  beneficiaries: ").append(beneficiaries).append("\n");
        sb.append("}\n");
        return sb.toString();
    }


    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AllBeneficiaryListResponse allBeneficiaryListResponse = (AllBeneficiaryListResponse) o;
        // The list comparison follows the List contract: same size and pairwise equal elements in
        // the same order, which relies on Beneficiary's equals.
        return (currentPageNumber == null ? allBeneficiaryListResponse.currentPageNumber == null :
                currentPageNumber.equals(allBeneficiaryListResponse.currentPageNumber)) &&
                (numberOfPages == null ? allBeneficiaryListResponse.numberOfPages == null :
                        numberOfPages.equals(allBeneficiaryListResponse.numberOfPages)) &&
                (numberOfBeneficiaries == null ? allBeneficiaryListResponse.numberOfBeneficiaries ==
                        null : numberOfBeneficiaries.equals(allBeneficiaryListResponse.numberOfBeneficiaries)) &&
                (beneficiaries == null ? allBeneficiaryListResponse.beneficiaries == null :
                        beneficiaries.equals(allBeneficiaryListResponse.beneficiaries));
    }

    @Override
    public int hashCode() {
        int result = 17;

        result = 31 * result + (currentPageNumber == null ? 0 : currentPageNumber.hashCode());
        result = 31 * result + (numberOfPages == null ? 0 : numberOfPages.hashCode());
        result = 31 * result + (numberOfBeneficiaries == null ? 0 : numberOfBeneficiaries
                .hashCode());
        // The list's hash depends on its current elements, so mutating the list after using this
        // object as a map key changes its hash.
        result = 31 * result + (beneficiaries == null ? 0 : beneficiaries.hashCode());
        return result;
    }
}
