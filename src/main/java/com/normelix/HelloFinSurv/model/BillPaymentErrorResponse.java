/*
 * Gson target for an error body with snake_case keys. errorCode is an Integer, so an absent
 * "error_code" leaves null and unboxing it throws NullPointerException, while a fractional code
 * makes the whole parse fail.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class BillPaymentErrorResponse {

    @SerializedName("error_code")
    private Integer errorCode;
    @SerializedName("error_message")
    private String errorMessage;
    @SerializedName("error_title")
    private String errorTitle;

    public Integer getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public String getErrorTitle() {
        return errorTitle;
    }

    public void setErrorCode(Integer errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    public void setErrorTitle(String errorTitle) {
        this.errorTitle = errorTitle;
    }
}
