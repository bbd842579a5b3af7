package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of a HelloDocType's HelloDocSubTypes list. fileUploadOptions arrives as a JSON text
 * (escaped), which the caller unescapes and parses.
 */
public class HelloDocSubType {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("code")
    private String code;

    @SerializedName("fileUploadOptions")
    private String fileUploadOptions;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getFileUploadOptions() {
        return fileUploadOptions;
    }
}
