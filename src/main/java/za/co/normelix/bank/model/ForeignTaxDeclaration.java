/*
 * Records a foreign tax declaration, a yes-or-no obligation flag plus the country and tax number,
 * as Gson-mapped fields that start null. Nothing in the class ties the two strings to the flag, so
 * a country and number can be set while the flag is false or null, and any such rule has to be
 * enforced outside this class.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ForeignTaxDeclaration  {
    /**
     * Boxed Boolean: null means the question was not answered, and it equals neither true nor
     * false.
     */
    @SerializedName("haveForeignTaxObligations")
    private Boolean haveForeignTaxObligations = null;
    @SerializedName("countryOfTaxObligation")
    private String countryOfTaxObligation = null;
    @SerializedName("taxIdentificationNumber")
    private String taxIdentificationNumber = null;

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ForeignTaxDeclaration foreignTaxDeclaration = (ForeignTaxDeclaration) o;
        return Objects.equals(this.haveForeignTaxObligations, foreignTaxDeclaration.haveForeignTaxObligations) &&
            Objects.equals(this.countryOfTaxObligation, foreignTaxDeclaration.countryOfTaxObligation) &&
            Objects.equals(this.taxIdentificationNumber, foreignTaxDeclaration.taxIdentificationNumber);
    }

    public String getCountryOfTaxObligation() {
        return countryOfTaxObligation;
    }

    public Boolean getHaveForeignTaxObligations() {
        return haveForeignTaxObligations;
    }

    public String getTaxIdentificationNumber() {
        return taxIdentificationNumber;
    }

    /**
     * Example with only the flag set to true: 31 * 17 + 1231 = 1758, then 31 * 1758 = 54498 and 31
     * * 54498 = 1689438, since the two null strings each add 0.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (haveForeignTaxObligations == null ? 0: haveForeignTaxObligations.hashCode());
        result = 31 * result + (countryOfTaxObligation == null ? 0: countryOfTaxObligation.hashCode());
        result = 31 * result + (taxIdentificationNumber == null ? 0: taxIdentificationNumber.hashCode());
        return result;
    }

    public void setCountryOfTaxObligation(String countryOfTaxObligation) {
        this.countryOfTaxObligation = countryOfTaxObligation;
    }

    public void setHaveForeignTaxObligations(Boolean haveForeignTaxObligations) {
        this.haveForeignTaxObligations = haveForeignTaxObligations;
    }

    public void setTaxIdentificationNumber(String taxIdentificationNumber) {
        this.taxIdentificationNumber = taxIdentificationNumber;
    }

    /**
     * Prints the tax identification number in full along with the other two fields, showing null
     * as the word null.
     */
    @Override
    public String toString()  {
        return "class ForeignTaxDeclaration {\n" + "  haveForeignTaxObligations: " + this.haveForeignTaxObligations + "\n" + "  countryOfTaxObligation: " + this.countryOfTaxObligation + "\n"
            + "  taxIdentificationNumber: " + this.taxIdentificationNumber + "\n" + "}\n";
    }
}
