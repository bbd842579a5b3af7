package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

/**
 * One entry of BeneficiariesResponse's "ImagesToUpload": the document type still to be uploaded, as
 * a numeric string (e.g. "2" ID, "3" proof of address, "5" selfie).
 */
public class ImageToUploadResponse {

    @SerializedName("DocType")
    private String docType;

    public String getDocType() {
        return docType;
    }
}
