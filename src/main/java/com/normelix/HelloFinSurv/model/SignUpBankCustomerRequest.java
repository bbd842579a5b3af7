/*
 * Gson request with ten string fields: the assigned group and assignee ids, a customer id, a
 * description, and the priority, reporter, reporter type, status, subtype and type ids. Each JSON
 * key is the same as its field name. Each getter and setter reads or stores one field unchanged.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SignUpBankCustomerRequest {

    @SerializedName("assignedGroupId")
    private String assignedGroupId;

    @SerializedName("assigneeId")
    private String assigneeId;

    @SerializedName("customerId")
    private String customerId;

    @SerializedName("description")
    private String description;

    @SerializedName("priorityId")
    private String priorityId;

    @SerializedName("reportedBy")
    private String reportedBy;

    @SerializedName("reporterTypeId")
    private String reporterTypeId;

    @SerializedName("statusId")
    private String statusId;

    @SerializedName("subTypeId")
    private String subTypeId;

    @SerializedName("typeId")
    private String typeId;

    /**
     * The getters have no side effects and return null for any field that was never set.
     */
    public String getAssignedGroupId() {
        return assignedGroupId;
    }

    public String getAssigneeId() {
        return assigneeId;
    }

    public String getCustomerId() {
        return customerId;
    }

    public String getDescription() {
        return description;
    }

    public String getPriorityId() {
        return priorityId;
    }

    public String getReportedBy() {
        return reportedBy;
    }

    public String getReporterTypeId() {
        return reporterTypeId;
    }

    public String getStatusId() {
        return statusId;
    }

    public String getSubTypeId() {
        return subTypeId;
    }

    public String getTypeId() {
        return typeId;
    }

    /**
     * The setters return nothing, so they cannot be chained; set each field in a separate
     * statement.
     */
    public void setAssignedGroupId(String assignedGroupId) {
        this.assignedGroupId = assignedGroupId;
    }

    public void setAssigneeId(String assigneeId) {
        this.assigneeId = assigneeId;
    }

    public void setCustomerId(String customerId) {
        this.customerId = customerId;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setPriorityId(String priorityId) {
        this.priorityId = priorityId;
    }

    public void setReportedBy(String reportedBy) {
        this.reportedBy = reportedBy;
    }

    public void setReporterTypeId(String reporterTypeId) {
        this.reporterTypeId = reporterTypeId;
    }

    public void setStatusId(String statusId) {
        this.statusId = statusId;
    }

    public void setSubTypeId(String subTypeId) {
        this.subTypeId = subTypeId;
    }

    public void setTypeId(String typeId) {
        this.typeId = typeId;
    }
}
