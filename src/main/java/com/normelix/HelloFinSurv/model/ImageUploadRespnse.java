/*
 * Carries the reply to an image upload as Gson reads it, with PascalCase keys;
 * IsCustomerProfileCompleted binds to isProfileCompleted despite the different Java name. The int
 * fields are primitives, so a missing key leaves 0 rather than null, and a missing value cannot be
 * told apart from a sent zero.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class ImageUploadRespnse {
    @SerializedName("HgId")
    private String hgId;
    @SerializedName("IsCustomerProfileCompleted")
    private int isProfileCompleted;

    @SerializedName("LocalImageId")
    private String localImageId;
    @SerializedName("ResponseCode")
    private int responseCode;

    public String getHgId() {
        return hgId;
    }

    public int getIsProfileCompleted() {
        return isProfileCompleted;
    }

    public String getLocalImageId() {
        return localImageId;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setHgId(String hgId) {
        this.hgId = hgId;
    }

    public void setIsProfileCompleted(int isProfileCompleted) {
        this.isProfileCompleted = isProfileCompleted;
    }

    public void setLocalImageId(String localImageId) {
        this.localImageId = localImageId;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }
}
