/*
 * The two kinds of airtime purchase: local or international.
 */
package za.co.normelix.bank.airtime;

public enum AirtimeType {
    LOCAL,
    INTERNATIONAL
}
