/*
 * Request body for a PIN reset, carrying an ID type and ID number under capitalized JSON keys.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class ResetPinRequest {
    @SerializedName("IdType")
    public String idType;

    @SerializedName("IdNumber")
    public String idNumber;

    @SerializedName("Source")
    public String source;

    public ResetPinRequest(String idType, String idNumber) {
        this.idType = idType;
        this.idNumber = idNumber;
        // Source is always set to the fixed value "CustomerApp". Because the fields are public, it
        // can still be reassigned after construction.
        this.source = "CustomerApp";
    }
}
