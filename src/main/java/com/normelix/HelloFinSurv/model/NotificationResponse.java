package com.normelix.HelloFinSurv.model;

/**
 * A customer notification, from a push message or a row of the HelloCustomerNotification table.
 * time is in milliseconds; id is the table row's id.
 */
public class NotificationResponse {

    private int id;

    private String title;

    private String message;

    private String imageUrl;

    private String activityLink;

    private long time;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getMessage() {
        return message;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getActivityLink() {
        return activityLink;
    }

    public long getTime() {
        return time;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setActivityLink(String activityLink) {
        this.activityLink = activityLink;
    }

    public void setTime(long time) {
        this.time = time;
    }
}
