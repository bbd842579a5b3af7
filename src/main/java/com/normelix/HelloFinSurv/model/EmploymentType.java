package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the HelloEmploymentTypes list: its id, display name and code (e.g. "SLFEMP",
 * "COMEMP").
 */
public class EmploymentType {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }
}
