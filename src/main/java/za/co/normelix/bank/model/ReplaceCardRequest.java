package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Gson body of a replace-card ticket.
 */
public class ReplaceCardRequest {
    @SerializedName("typeId")
    private String typeId = null;

    @SerializedName("subTypeId")
    private String subTypeId = null;

    @SerializedName("reportedBy")
    private String reportedBy = null;

    @SerializedName("assignedGroupId")
    private String assignedGroupId = null;

    @SerializedName("priorityId")
    private String priorityId = null;

    @SerializedName("customerId")
    private String customerId = null;

    @SerializedName("description")
    private String description = null;

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }

    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public void setAssignedGroupId(String assignedGroupId) {
        this.assignedGroupId = assignedGroupId;
    }

    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }
}
