/*
 * Error body that Gson decodes into an error code, a list of error messages and a success flag,
 * with getters and setters only.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DeleteTransactionErrorResponce {

    @SerializedName("errorCode")
    private String errorCode;
    @SerializedName("errorMessages")
    private List<String> errorMessages = null;
    @SerializedName("success")
    private Boolean success;

    public String getErrorCode() {
        return errorCode;
    }

    public List<String> getErrorMessages() {
        return errorMessages;
    }

    public Boolean getSuccess() {
        return success;
    }

    public void setErrorCode(String errorCode) {
        this.errorCode = errorCode;
    }

    public void setErrorMessages(List<String> errorMessages) {
        this.errorMessages = errorMessages;
    }

    public void setSuccess(Boolean success) {
        this.success = success;
    }
}
