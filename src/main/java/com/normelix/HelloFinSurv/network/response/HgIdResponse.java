/*
 * Gson-mapped reply carrying a result code, its detail text and the "HgId" value, held in field
 * hpId.
 */
package com.normelix.HelloFinSurv.network.response;

import com.google.gson.annotations.SerializedName;

public class HgIdResponse {
    @SerializedName("ResponseCode")
    public int responseCode;
    @SerializedName("ResponseDetail")
    public String responseDetail;
    @SerializedName("HgId")
    public String hpId;
}
