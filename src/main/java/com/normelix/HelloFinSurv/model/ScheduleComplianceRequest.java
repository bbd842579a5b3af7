/*
 * Gson request that names an app channel, an assignee and a review type.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * Only setters exist; Gson reads the fields directly, so the values reach the JSON without
 * getters.
 */
public class ScheduleComplianceRequest {
    @SerializedName("appChannel")
    private String appChannel;

    @SerializedName("assignee")
    private String assignee;

    @SerializedName("reviewType")
    private String reviewType;

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setAssignee(String assignee) {
        this.assignee = assignee;
    }

    public void setReviewType(String reviewType) {
        this.reviewType = reviewType;
    }
}
