/*
 * List of AccountType values that Gson can fill directly from a JSON array. equals and hashCode
 * defer to ArrayList's element-by-element rules, but equals first requires the exact same class,
 * so a plain ArrayList with the same elements is not equal.
 */
package za.co.normelix.bank.model;

import java.util.ArrayList;

public class AccountTypes extends ArrayList<AccountType> {




    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        AccountTypes accountTypes = (AccountTypes) o;
        return super.equals(accountTypes);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }


    @Override
    public String toString() {

      StringBuilder sb = new StringBuilder();
      sb.append("class AccountTypes {\n");
      sb.append("  ").append(super.toString()).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
