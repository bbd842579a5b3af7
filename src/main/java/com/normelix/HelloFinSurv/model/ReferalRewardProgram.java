/*
 * Maps a JSON response with Gson into a numeric response code, a message and a list of Datum
 * entries. Each JSON key matches its field name.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ReferalRewardProgram {

    @SerializedName("responseCode")
    private Integer responseCode;
    @SerializedName("responseDetail")
    private List<Datum> responseDetail = null;
    @SerializedName("responseMsg")
    private String responseMsg;

    public Integer getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(Integer responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseMsg() {
        return responseMsg;
    }

    public void setResponseMsg(String responseMsg) {
        this.responseMsg = responseMsg;
    }

    public List<Datum> getResponseDetail() {
        return responseDetail;
    }

    /**
     * Stores the given list reference as it is, so later changes to that list show through
     * getResponseDetail.
     */
    public void setResponseDetail(List<Datum> productData) {
        this.responseDetail = productData;
    }

}
