/*
 * Holds a drawable resource id and a label, which DashboardItemsAdapter binds to a tile's icon and
 * text views.
 */
package za.co.normelix.bank.dashboard;

public class DashboardItem {
    private int iconRes;
    private String text;

    public DashboardItem(int iconRes, String text) {
        this.iconRes = iconRes;
        this.text = text;
    }

    public int getIconRes() {
        return iconRes;
    }

    public String getText() {
        return text;
    }
}
