/*
 * Generic envelope that pairs a numeric response code and message with a detail payload of type T.
 * All three are plain fields with accessors, and the public no-argument constructor leaves the
 * code at 0 and the other two null.
 */
package com.normelix.HelloFinSurv.model;

/**
 * Generic template of an API response.
 */
public class ApiResponse<T> {

    public  ApiResponse()
    {

    }

    private int responseCode;
    private String responseMsg;
    private T responseDetail;

    public int getResponseCode() {
        return responseCode;
    }

    public T getResponseDetail() {
        return responseDetail;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(T responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }
}
