/*
 * Gson-mapped identity document type; each @SerializedName gives the JSON key, which differs from
 * the Java field name in case and, for isSelfKYCUltraLite, also in wording.
 */
package com.normelix.HelloFinSurv.kyc.model;

import com.google.gson.annotations.SerializedName;

public class IdType {

    /**
     * Leaves the ints at 0 and the Strings at null; SelfSignUpData uses this constructor and then
     * sets each field directly.
     */
    public IdType() {

    }

    public IdType(int Id, String Description, String displayDescription, String category, int isSelfKYCMalaicha, String Updated, int isSelfKYCFicaUltraLite, int isSelfKYC) {
        this.id = Id;
        this.description = Description;
        this.displayDescription = displayDescription;
        this.category = category;
        this.isSelfKYCMalaicha = isSelfKYCMalaicha;
        this.updated = Updated;
        // Parameter isSelfKYCFicaUltraLite is stored in field isSelfKYCUltraLite, whose JSON key
        // is isSelfKYCFicaUltraLite.
        this.isSelfKYCUltraLite = isSelfKYCFicaUltraLite;
        this.isSelfKYC = isSelfKYC;
    }

    @SerializedName("Id")
    public int id;

    @SerializedName("Description")
    public String description;

    @SerializedName("DisplayDescription")
    public String displayDescription;

    @SerializedName("Category")
    public String category;

    @SerializedName("isSelfKYCMalaicha")
    public int isSelfKYCMalaicha;

    @SerializedName("Updated")
    public String updated;

    @SerializedName("isSelfKYCFicaUltraLite")
    public int isSelfKYCUltraLite;

    @SerializedName("isSelfKYC")
    public int isSelfKYC;
}
