/*
 * Keeps the chosen card replacement method in one lazily created shared instance, so a value set
 * through it is seen by later callers; the constants name the methods.
 */
package za.co.normelix.bank.utils;

public class ReplaceCardFlowHelper {
    public static final String HELLO_PAISA_STORE = "Hello Paisa Store";
    public static final String AGENT_REQUEST = "Agent Request";
    public static final String STOP_CARD = "Stop Card";
    private String replaceCardMethod;
    private static ReplaceCardFlowHelper _self = null;

    /**
     * Creates the instance on the first call and returns that same object afterwards.
     */
    public static ReplaceCardFlowHelper getInstance() {
        if (_self == null) {
            _self = new ReplaceCardFlowHelper();
        }
        return _self;
    }

    public String getReplaceCardMethod() {
        return replaceCardMethod;
    }

    public void setReplaceCardMethod(String replaceCardMethod) {
        this.replaceCardMethod = replaceCardMethod;
    }
}
