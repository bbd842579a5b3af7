/*
 * A list of StopCardCode elements that StopCardCodesResponse uses as its data, given a labelled
 * toString.
 */
package za.co.normelix.bank.model;

import java.util.ArrayList;

/**
 * StopCardCodes
 */
public class StopCardCodes extends ArrayList<StopCardCode> {

    /**
     * A plain ArrayList holding the same codes is never equal to this, because the classes must
     * match exactly.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StopCardCodes stopCardCodes = (StopCardCodes) o;
        return super.equals(stopCardCodes);
    }

    @Override
    public String toString() {
        String sb = "class StopCardCodes {\n" +
            "  " + super.toString() + "\n" +
            "}\n";
        return sb;
    }

    @Override
    public int hashCode() {
        // Delegates to the list hash, so lists that are equal element by element get the same
        // value.
        return super.hashCode();
    }

}
