/*
 * Wraps an ArrayList of RiskRating elements, adding an equals that checks the exact class, a
 * labelled toString and a hash that ignores the elements.
 */
package za.co.normelix.bank.model;

import java.util.ArrayList;

/**
 * RiskRatings
 */
public class RiskRatings extends ArrayList<RiskRating> {

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        RiskRatings riskRatings = (RiskRatings) o;
        return super.equals(riskRatings);
    }

    @Override
    public String toString() {
        String sb = "class RiskRatings {\n" +
            "  " + super.toString() + "\n" +
            "}\n";
        return sb;
    }

    /**
     * Every instance returns 17 whatever its elements, so lists that are equal under equals always
     * share a hash.
     */
    @Override
    public int hashCode() {
        return 17;
    }

}
