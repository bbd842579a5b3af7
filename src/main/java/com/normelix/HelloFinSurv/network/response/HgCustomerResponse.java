/*
 * Gson-mapped reply carrying a result code, its detail text, an "HgId" value and the customer's
 * "customer_localid" number.
 */
package com.normelix.HelloFinSurv.network.response;

import com.google.gson.annotations.SerializedName;

public class HgCustomerResponse {
    @SerializedName("ResponseCode")
    public int responseCode;
    @SerializedName("ResponseDetail")
    public String responseDetail;


    @SerializedName("HgId")
    public String hgId;

    @SerializedName("customer_localid")
    public int localId;

}
