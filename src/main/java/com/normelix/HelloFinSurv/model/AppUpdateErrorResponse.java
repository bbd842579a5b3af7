/*
 * Model for an error body with a numeric code and a nested message object that holds a priority
 * and update-notification text. Message is a non-static inner class, so code that creates one with
 * new needs an enclosing AppUpdateErrorResponse instance.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class AppUpdateErrorResponse {

    public class Message{

        /**
         * Boxed Integer, so a key missing from the JSON leaves this null rather than 0.
         */
        @SerializedName("priority")
        private Integer priority;

        @SerializedName("updateNotification")
        private String updateNotification;

        public Integer getPriority() {
            return priority;
        }

        public String getUpdateNotification() {
            return updateNotification;
        }

        public void setPriority(Integer priority) {
            this.priority = priority;
        }

        public void setUpdateNotification(String updateNotification) {
            this.updateNotification = updateNotification;
        }
    }

    @SerializedName("code")
    private Integer code;

    @SerializedName("message")
    private Message message;

    public Integer getCode() {
        return code;
    }

    public Message getMessage() {
        return message;
    }

    public void setCode(Integer code) {
        this.code = code;
    }

    public void setMessage(Message message) {
        this.message = message;
    }
}
