/*
 * Describes the state of a load or cart operation as a status plus a short message key, with an
 * optional description that can be changed later. The static constants are ready-made shared
 * instances for the common cases.
 */
package com.normelix.HelloFinSurv.model;

public class Content {
    /**
     * These constants are single shared objects, so calling setDescription on one changes the
     * description for every holder of that constant.
     */
    public static final Content CART_CLEARED = new Content(Status.CART_CLEARED, "cart_cleared");
    public static final Content FAILURE = new Content(Status.FAILED, "failure");
    public static final Content ITEM_ADDED = new Content(Status.SUCCESS, "item_added");
    public static final Content LOADED = new Content(Status.SUCCESS, "success");
    public static final Content LOADING = new Content(Status.RUNNING, "loading");
    private String description;
    private final String msg;
    private final Status status;

    public enum Status {
        RUNNING,
        SUCCESS,
        FAILED,
        CART_CLEARED
    }

    public Content(Status status, String msg) {
        this.status = status;
        this.msg = msg;
    }

    public String getDescription() {
        return this.description;
    }

    public String getMsg() {
        return this.msg;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Content(Status status, String msg, String description) {
        this.status = status;
        this.msg = msg;
        this.description = description;
    }
}
