/*
 * Maps a remittance limit response with Gson into a response code, a detail text and today's
 * amount, all held as Strings. The JSON keys are capitalized (ResponseCode, ResponseDetail,
 * TodaysAmount), while the Java fields are camelCase. The @SerializedName annotations bridge the
 * two, so renaming a field does not change the wire format.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class RemmitLimitAmount {

    @SerializedName("ResponseCode")
    private String responseCode = null;
    @SerializedName("ResponseDetail")
    private String responseDetail = null;
    /**
     * Kept as text, so it must be parsed before any arithmetic. It is null when the key is absent
     * from the JSON.
     */
    @SerializedName("TodaysAmount")
    private String todaysAmount = null;


    /**
     *
     * @return
     *     The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     *
     * @param responseCode
     *     The ResponseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     *
     * @return
     *     The responsedetail
     */
    public String getResponseDetail() {
        return responseDetail;
    }

    /**
     *
     * @param responseDetail
     *     The ResponseDetail
     */
    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }

    /**
     *
     * @return
     *     The todaysAmount
     */
    public String getTodaysAmount() {
        return todaysAmount;
    }

    /**
     *
     * @param todaysAmount
     *     The TodaysAmount
     */
    public void setTodaysAmount(String todaysAmount) {
        this.todaysAmount = todaysAmount;
    }

}
