/*
 * Holds display labels for dashboard items as string constants, plus an instance field for the
 * chosen item flow and an unset static instance slot.
 */
package za.co.normelix.bank.utils;

public class DashboardFlowHelper {
    public static final String CARD = "Card";
    public static final String STATEMENTS = "Statements";
    public static final String PAYMENTS = "Payments";
    public static final String MY_RECIPIENTS = "My recipients";
    public static final String MANAGE_RECIPIENT = "Manage recipient";
    private String dashboardItemFlow;
    private static DashboardFlowHelper _self = null;

}
