package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of the HelloDocTypes list (e.g. "Source of Funds"); its id names the type's
 * HelloDocSubTypes.
 */
public class HelloDocType {

    @SerializedName("id")
    private int id;

    @SerializedName("description")
    private String description;

    public int getId() {
        return id;
    }

    public String getDescription() {
        return description;
    }
}
