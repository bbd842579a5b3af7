package com.normelix.HelloFinSurv.model;

import com.google.gson.x.b;

/**
 * This class has setters only, so its values cannot be read back through it. Each field stays null
 * unless its setter runs.
 */
public class ScheduleComplianceRequest {
    @b("appChannel")
    private String appChannel;

    @b("assignee")
    private String assignee;

    @b("reviewType")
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
