/*
 * Pairs a numeric code with its message text in two public, mutable fields.
 */
package za.co.normelix.bank.dashboard.portfolio;

public class CodeMessage {

    public int code;
    public String message;

    public CodeMessage(int code, String message) {
        this.code = code;
        this.message = message;
    }

}
