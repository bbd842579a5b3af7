/*
 * Records whether someone has foreign tax obligations, together with the country and the tax
 * identification number, mapped by Gson to JSON keys of the same names. Value equality covers all
 * three fields, and hashCode folds in the same three so that equal objects hash alike.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ForeignTaxDeclaration {

    /**
     * Boxed Boolean, so an absent answer stays null and is distinct from an explicit false.
     */
    @SerializedName("haveForeignTaxObligations")
    private Boolean haveForeignTaxObligations = null;

    @SerializedName("countryOfTaxObligation")
    private String countryOfTaxObligation = null;

    @SerializedName("taxIdentificationNumber")
    private String taxIdentificationNumber = null;

    public Boolean getHaveForeignTaxObligations() {
        return haveForeignTaxObligations;
    }

    public void setHaveForeignTaxObligations(Boolean haveForeignTaxObligations) {
        this.haveForeignTaxObligations = haveForeignTaxObligations;
    }

    public String getCountryOfTaxObligation() {
        return countryOfTaxObligation;
    }


    public void setCountryOfTaxObligation(String countryOfTaxObligation) {
        this.countryOfTaxObligation = countryOfTaxObligation;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }
    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }



    /**
     * Null fields compare equal to null through Objects.equals. A subclass instance never equals
     * this one, because getClass must match exactly.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        ForeignTaxDeclaration foreignTaxDeclaration = (ForeignTaxDeclaration) o;
        return Objects.equals(this.haveForeignTaxObligations, foreignTaxDeclaration.haveForeignTaxObligations) &&
                Objects.equals(this.countryOfTaxObligation, foreignTaxDeclaration.countryOfTaxObligation) &&
                Objects.equals(this.taxIdentificationNumber, foreignTaxDeclaration.taxIdentificationNumber);
    }

    @Override
    public int hashCode() {
        // seeded with 17, each field folded in with factor 31
        int result = 17;
        result = 31 * result + (haveForeignTaxObligations == null ? 0 : haveForeignTaxObligations.hashCode());
        result = 31 * result + (countryOfTaxObligation == null ? 0 : countryOfTaxObligation.hashCode());
        result = 31 * result + (taxIdentificationNumber == null ? 0 : taxIdentificationNumber.hashCode());
        // With all three fields null, the result is 17*31*31*31 = 506447. A non-null field adds
        // its own hash at its stage before the next multiplication, and int overflow wraps around
        // without error.
        return result;
    }


    @Override
    public String toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class ForeignTaxDeclaration {\n");

        sb.append("  haveForeignTaxObligations: ").append(haveForeignTaxObligations).append("\n");
        sb.append("  countryOfTaxObligation: ").append(countryOfTaxObligation).append("\n");
        sb.append("  taxIdentificationNumber: ").append(taxIdentificationNumber).append("\n");
        // Values are appended as they are, with null fields printed as null, and the output ends
        // with a newline after the closing brace.
        sb.append("}\n");
        return sb.toString();
    }

}
