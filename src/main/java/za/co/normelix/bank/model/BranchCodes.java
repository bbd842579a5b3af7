/*
 * A typed ArrayList of BranchCode. It equals only another BranchCodes holding the same elements in
 * the same order under BranchCode.equals.
 */
package za.co.normelix.bank.model;

import java.util.ArrayList;

public class BranchCodes  extends ArrayList<BranchCode> {
    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && super.equals(o));
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so it never disagrees with equals.
        return 17;
    }

    @Override
    public String toString() {
        return "class BranchCodes {\n" + "  " + super.toString() + "\n}\n";
    }
}
