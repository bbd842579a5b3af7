package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One identity document of the customer named in a KYC error body (CustomErrorBody): its id type.
 */
public class IdentityKYCDetail {

    @SerializedName(value = "IdType", alternate = {"idType"})
    private String idType;

    public String getIdType() {
        return idType;
    }
}
