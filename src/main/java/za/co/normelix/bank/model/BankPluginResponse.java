/*
 * Gson-mapped pair of strings, latestVestion and priority, each read and written under a JSON key
 * spelled exactly like its field. It defines no equals or hashCode, so instances compare by
 * identity.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankPluginResponse {

    @SerializedName("latestVestion")
    private String latestVestion;
    @SerializedName("priority")
    private String priority;

    public String getLatestVestion() {
        return latestVestion;
    }

    public String getPriority() {
        return priority;
    }

    public void setLatestVestion(String latestVestion) {
        this.latestVestion = latestVestion;
    }

    public void setPriority(String priority) {
        this.priority = priority;
    }
}
