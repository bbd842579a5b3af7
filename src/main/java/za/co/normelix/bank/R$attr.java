/*
 * Integer ID for one attribute, the same value R$styleable.FontAwesomeType holds at index 0.
 */
package za.co.normelix.bank;

public final class R$attr {
    public static final int awesomeType = 2114125824;

    private R$attr() {
    }
}
