/*
 * Integer IDs for two menu resources, of the kind MenuInflater.inflate accepts.
 */
package za.co.normelix.bank;

public final class R$menu {
    public static final int dashboard_menu = 2114584576;
    public static final int payment_toolbar_menu = 2114584577;

    private R$menu() {
    }
}
