/*
 * Public-field record describing an image by customer id, hg id, document type, image type, URI
 * and operation type, plus hit, image and upload-status counts.
 */
package com.normelix.HelloFinSurv.kyc.model;

public class ReUploadImage {

    public ReUploadImage() {
    }

    /**
     * Assigns every field; the argument order differs from the field declaration order, so pass
     * values by name, not by position.
     */
    public ReUploadImage(int id,String customerId, String hgId, String docType, String imageType, String imageUri, String operationType, int hitCount,int uploadStatus, int imageCount) {
        this.id=id;
        this.customerId = customerId;
        this.hgId = hgId;
        this.docType = docType;
        this.imageType = imageType;
        this.imageUri = imageUri;
        this.uploadStatus=uploadStatus;
        this.operationType = operationType;
        this.hitCount = hitCount;
        this.imageCount=imageCount;
    }

    public int id;
    public String customerId, hgId, docType, imageType, imageUri, operationType;
    public int hitCount, imageCount, uploadStatus;
}
