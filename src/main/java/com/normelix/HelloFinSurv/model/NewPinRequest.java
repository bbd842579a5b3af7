/*
 * Request body for a PIN change, set once by the constructor and sent under the annotated keys.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class NewPinRequest {

    @SerializedName("password")
    public String password;
    @SerializedName("msisdn")
    public String msisdn;

    @SerializedName("curpassword")
    public String curPassword;

    @SerializedName("Source")
    public String source;

    /**
     * Takes the new password first and the current one third, so swapping those arguments silently
     * reverses the change.
     */
    public NewPinRequest(String password, String msisdn, String curPassword, String source) {
        this.msisdn = msisdn;
        this.curPassword = curPassword;
        this.password = password;
        this.source = source;
    }
}
