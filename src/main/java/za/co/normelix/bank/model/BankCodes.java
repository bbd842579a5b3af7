/*
 * A typed ArrayList of BankCode. It equals only another BankCodes holding the same elements in the
 * same order under BankCode.equals.
 */
package za.co.normelix.bank.model;

import java.util.ArrayList;

public class BankCodes extends ArrayList<BankCode> {
    @Override
    public boolean equals(Object o) {
        return this == o || (o != null && getClass() == o.getClass() && super.equals(o));
    }

    @Override
    public int hashCode() {
        // Returns the same constant for every instance, so it can never disagree with equals, even
        // after elements are added.
        return 17;
    }


    @Override
    public String toString() {
        return "class BankCodes {\n" + "  " + super.toString() + "\n}\n";
    }
}
