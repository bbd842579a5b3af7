package za.co.normelix.bank.payment.helpers;

import com.normelix.HelloFinSurv.analytics.AnalyticsManager;

import java.util.HashMap;

/**
 * Remembers which payment flow the customer is in (its source, mode, action and current flow) and
 * sends the flow's analytics events with them.
 */
public class AnalyticsTracker {

    private static AnalyticsTracker instance;

    private String source = "";
    private String mode = "";
    private String action = "";
    private String currentAction = "";
    private String currentFlow = "";

    public static synchronized AnalyticsTracker getInstance() {
        if (instance == null) {
            instance = new AnalyticsTracker();
        }
        return instance;
    }

    /** Starts a flow: it becomes the source, the mode and the current action. */
    public void track(String flow) {
        source = flow;
        mode = flow;
        currentAction = flow;
        currentFlow = flow;
    }

    /** A step of the flows (their names: "Pay recipient", "Delete recipient"…) becomes the current flow, the mode stays. */
    public void trackEvent(String event) {
        source = action = currentAction = currentFlow = event;
        HashMap<String, Object> params = new HashMap<>();
        params.put("source", source);
        params.put("action", action);
        AnalyticsManager.getInstance().trackEvent(event, params);
    }

    public String getSource() {
        return source;
    }

    public String getMode() {
        return mode;
    }

    public String getAction() {
        return action;
    }

    public void setAction(String action) {
        this.source = this.action = this.currentAction = this.currentFlow = action;
    }

    public String getCurrentAction() {
        return currentAction;
    }

    public void setCurrentAction(String currentAction) {
        this.source = this.action = this.currentAction = this.currentFlow = currentAction;
    }

    public String getCurrentFlow() {
        return currentFlow;
    }

    public void setCurrentFlow(String currentFlow) {
        this.source = this.action = this.currentAction = this.currentFlow = currentFlow;
    }

    /** The operation the payment screens are in: the flow's current step. */
    public String getOperationType() {
        return currentFlow;
    }
}
