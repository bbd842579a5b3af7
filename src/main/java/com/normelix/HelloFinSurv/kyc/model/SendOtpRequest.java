package com.normelix.HelloFinSurv.kyc.model;

import com.google.gson.x.b;

public class SendOtpRequest {


    public SendOtpRequest() {
    }

    public SendOtpRequest(String msisdn, String idNumber, String idType, String source) {
        this.msisdn = msisdn;
        this.idNumber = idNumber;
        this.idType = idType;
        this.source = source;
    }

    @b("msisdn")
    public String msisdn;

    @b("idNumber")
    public String idNumber;

    @b("idType")
    public String idType;

    /**
     * The annotation value is "Source" with a capital S, unlike the other three fields.
     */
    @b("Source")
    public String source;
}
