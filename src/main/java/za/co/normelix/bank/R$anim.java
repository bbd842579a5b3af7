/*
 * Integer IDs for two animation resources, with consecutive values; the private constructor blocks
 * instantiation.
 */
package za.co.normelix.bank;

public final class R$anim {
    public static final int enter_from_bottom_bank = 2113994752;
    public static final int exit_from_bottom = 2113994753;

    private R$anim() {
    }
}
