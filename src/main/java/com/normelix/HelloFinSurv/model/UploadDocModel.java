/*
 * In-memory record for one document upload slot, holding its ids, URI, timing, retry count, list
 * position and status codes. Status values are plain ints compared against the constants below.
 * The static helper fills a caller's list with empty placeholder slots.
 */
package com.normelix.HelloFinSurv.model;

import java.util.List;

public class UploadDocModel {
    /**
     * Attachment status codes. The values are not consecutive, so code must compare against these
     * constants rather than treat them as an ordered range.
     */
    public static final int DELETED = 0;
    public static final int ATTACHED = 1;
    public static final int NO_ATTACHMENT = 3;
    public static final int ERROR = 6;

    private String docTypeID;
    private String docSubDocTypeID;
    private String employmentID;
    private String clientID;
    private String hgID;
    private String timeStamp;
    private String amount;
    private String URI;
    private int docUploadedFrom;
    /**
     * A new instance starts at 0, which equals DELETED. A slot must be set explicitly, for example
     * to NO_ATTACHMENT, to read as unattached.
     */
    private int attachmentStatus;
    private String lastUploadedTime;
    /**
     * Count that callers change through setHitCount. It starts at 0.
     */
    private int hitCount = 0;
    private int position;
    private int uploadStatus;
    private boolean isImage;

    /**
     * Appends count new slots to the given list and returns that same list, not a copy. Each slot
     * is marked NO_ATTACHMENT and numbered 0 through count-1, whatever the list already holds. For
     * example, a list of 2 plus count 3 gets positions 0, 1, 2 at indices 2, 3, 4. A count of zero
     * or less adds nothing, and a null list fails as soon as count is positive.
     */
    public static List<UploadDocModel> getDummyArray(int count, List<UploadDocModel> uploadDocModelsTransactionCaptureDoc) {
        for (int i = 0; i < count; i++) {
            UploadDocModel uploadDocModel = new UploadDocModel();
            uploadDocModel.setAttachmentStatus(UploadDocModel.NO_ATTACHMENT);
            uploadDocModel.setPosition(i);
            uploadDocModelsTransactionCaptureDoc.add(uploadDocModel);
        }
        return uploadDocModelsTransactionCaptureDoc;

    }


    public int getAttachmentStatus() {
        return attachmentStatus;
    }

    public void setAttachmentStatus(int attachmentStatus) {
        this.attachmentStatus = attachmentStatus;
    }

    public String getURI() {
        return URI;
    }


    public String getHgID() {
        return hgID;
    }

    public void setHgID(String hgID) {
        this.hgID = hgID;
    }

    public void setURI(String URI) {
        this.URI = URI;
    }

    public int getDocUploadedFrom() {
        return docUploadedFrom;
    }

    public void setDocUploadedFrom(int docUploadedFrom) {
        this.docUploadedFrom = docUploadedFrom;
    }

    public String getDocTypeID() {
        return docTypeID;
    }

    public void setDocTypeID(String docTypeID) {
        this.docTypeID = docTypeID;
    }

    public String getDocSubDocTypeID() {
        return docSubDocTypeID;
    }

    public void setDocSubDocTypeID(String docSubDocTypeID) {
        this.docSubDocTypeID = docSubDocTypeID;
    }

    public String getEmploymentID() {
        return employmentID;
    }

    public void setEmploymentID(String employmentID) {
        this.employmentID = employmentID;
    }

    public String getClientID() {
        return clientID;
    }

    public void setClientID(String clientID) {
        this.clientID = clientID;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(String timeStamp) {
        this.timeStamp = timeStamp;
    }


    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }


    public int getHitCount() {
        return hitCount;
    }

    public void setHitCount(int hitCount) {
        this.hitCount = hitCount;
    }

    public String getLastUploadedTime() {
        return lastUploadedTime;
    }

    public void setLastUploadedTime(String lastUploadedTime) {
        this.lastUploadedTime = lastUploadedTime;
    }

    public int getUploadStatus() {
        return uploadStatus;
    }

    /**
     * Despite the parameter name, this stores any int as the upload status and does no check
     * against the constants.
     */
    public void setUploadStatus(int attached) {
        this.uploadStatus = attached;
    }

    public boolean isImage() {
        return isImage;
    }

    public void setImage(boolean image) {
        isImage = image;
    }

    public int getPosition() {
        return position;
    }

    public void setPosition(int position) {
        this.position = position;
    }
}
