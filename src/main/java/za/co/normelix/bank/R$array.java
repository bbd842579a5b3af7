/*
 * Integer IDs for two array resources, numbered consecutively in ASCII order of their names.
 */
package za.co.normelix.bank;

public final class R$array {
    public static final int navigation_drawe_items_icons = 2114060288;
    public static final int navigation_drawer_items_array = 2114060289;

    private R$array() {
    }
}
