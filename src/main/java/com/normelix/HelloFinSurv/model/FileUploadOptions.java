/*
 * Serializable holder, decoded by Gson, for a maximum file count and a list of allowed upload
 * option strings.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class FileUploadOptions implements Serializable {

    @SerializedName("maxCount")
    private Integer maxCount;
    /**
     * Null until it is set or decoded, and Gson leaves it null when the key is missing, so callers
     * must check before iterating.
     */
    @SerializedName("uploadOptions")
    private List<String> uploadOptions = null;

    public Integer getMaxCount() {
        return maxCount;
    }

    public List<String> getUploadOptions() {
        return uploadOptions;
    }

    public void setMaxCount(Integer maxCount) {
        this.maxCount = maxCount;
    }

    public void setUploadOptions(List<String> uploadOptions) {
        this.uploadOptions = uploadOptions;
    }
}
