/*
 * FontAwesomeType lists attribute IDs for obtainStyledAttributes, and index 0 holds
 * R$attr.awesomeType.
 */
package za.co.normelix.bank;

public final class R$styleable {
    public static final int[] FontAwesomeType = new int[]{2114125824};
    public static final int FontAwesomeType_awesomeType = 0;

    private R$styleable() {
    }
}
