/*
 * Gson-mapped holder of an msisdn, ID number, ID type and source; each JSON key matches its field
 * name except source, which is written as Source.
 */
package com.normelix.HelloFinSurv.kyc.model;

import com.google.gson.annotations.SerializedName;

public class SendOtpRequest {


    public SendOtpRequest() {
    }

    /**
     * All four values are Strings, including idType, unlike the IdType object used by the sign-up
     * model.
     */
    public SendOtpRequest(String msisdn, String idNumber, String idType, String source) {
        this.msisdn = msisdn;
        this.idNumber = idNumber;
        this.idType = idType;
        this.source = source;
    }

    @SerializedName("msisdn")
    public String msisdn;

    @SerializedName("idNumber")
    public String idNumber;

    @SerializedName("idType")
    public String idType;

    @SerializedName("Source")
    public String source;
}
