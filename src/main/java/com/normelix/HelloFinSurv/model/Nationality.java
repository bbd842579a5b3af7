/*
 * Represents one nationality row with public fields keyed by @SerializedName; "Updated" and "Iso2"
 * use upper-case keys. Gson uses the empty constructor when it builds instances, and the
 * seven-argument one sets every field in declaration order.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class Nationality {

    @SerializedName("id")
    public int id;
    @SerializedName("code")
    public String code;
    @SerializedName("nationalityDescr")
    public String nationalityDescr;
    /**
     * isDisabled and isSelfKYC are ints, and they read as 0 when their keys are absent.
     */
    @SerializedName("isDisabled")
    public int isDisabled;
    @SerializedName("isSelfKYC")
    public int isSelfKYC;
    @SerializedName("Updated")
    public String Updated;
    @SerializedName("Iso2")
    public String Iso2;

    public Nationality() {
    }

    public Nationality(int id, String code, String nationalityDescr, int isDisabled, int isSelfKYC, String updated, String iso2) {
        this.id = id;
        this.code = code;
        this.nationalityDescr = nationalityDescr;
        this.isDisabled = isDisabled;
        this.isSelfKYC = isSelfKYC;
        Updated = updated;
        Iso2 = iso2;
    }
}
