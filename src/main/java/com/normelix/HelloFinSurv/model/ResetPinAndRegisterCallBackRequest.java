/*
 * Request body, serialized by Gson, with a device id, an app channel, an msisdn and a request
 * string. It can be built with the no-argument constructor plus setters, or all at once with the
 * four-argument constructor.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class ResetPinAndRegisterCallBackRequest {

    /**
     * The JSON key is the uppercase UDID. The other keys keep their field names.
     */
    @SerializedName("UDID")
    private String UDID;
    @SerializedName("appChannel")
    private String appChannel;
    @SerializedName("msisdn")
    private String msisdn;
    @SerializedName("request")
    private String request;

    /**
     * Leaves all four fields null until the setters are called.
     */
    public ResetPinAndRegisterCallBackRequest() {
    }

    public String getAppChannel() {
        return appChannel;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getRequest() {
        return request;
    }

    public String getUDID() {
        return UDID;
    }

    public void setAppChannel(String appChannel) {
        this.appChannel = appChannel;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setUDID(String UDID) {
        this.UDID = UDID;
    }

    /**
     * All four parameters are Strings, taken in the order UDID, appChannel, msisdn, request, so a
     * swapped argument compiles without error.
     */
    public ResetPinAndRegisterCallBackRequest(String UDID, String appChannel, String msisdn, String request) {
        this.UDID = UDID;
        this.appChannel = appChannel;
        this.msisdn = msisdn;
        this.request = request;
    }
}
