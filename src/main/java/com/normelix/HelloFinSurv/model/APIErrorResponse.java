package com.normelix.HelloFinSurv.model;

/**
 * An API error as the app shows it: the "code" and "message" of a failed call's error body, set by
 * the caller that read them.
 */
public class APIErrorResponse {

    private int errorCode;

    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorCode(int errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
