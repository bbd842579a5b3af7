/*
 * Plain record of one KYC image and its upload bookkeeping, held in public snake_case fields. The
 * two full constructors take the same values except id: the longer one sets it, the shorter one
 * leaves it at 0.
 */
package com.normelix.HelloFinSurv.kyc.model;

public class KycImageData {
    public int id;

    public String hg_id;

    public String channel;
    public String operation_type;

    public String image_uri;

    public String image_type;

    public int hit_count;

    public int customer_primary_key;

    public int upload_status;

    public boolean is_selfie;

    public boolean is_signature;

    /**
     * Sets every field except id, which stays 0.
     */
    public KycImageData(String hg_id, String channel, String operation_type, String image_uri, String image_type, int hit_count, int customer_primary_key, int upload_status, boolean is_selfie, boolean is_signature) {
        this.hg_id = hg_id;
        this.channel = channel;
        this.operation_type = operation_type;
        this.image_uri = image_uri;
        this.image_type = image_type;
        this.hit_count = hit_count;
        // Assigns upload_status before customer_primary_key, the reverse of the parameter order;
        // each value still lands in the field of the same name.
        this.upload_status = upload_status;
        this.customer_primary_key = customer_primary_key;
        this.is_selfie = is_selfie;
        this.is_signature = is_signature;
    }

    public KycImageData(int id, String hg_id, String channel, String operation_type, String image_uri, String image_type, int hit_count, int customer_primary_key, int upload_status, boolean is_selfie, boolean is_signature) {
        this.id = id;
        this.hg_id = hg_id;
        this.channel = channel;
        this.operation_type = operation_type;
        this.image_uri = image_uri;
        this.image_type = image_type;
        this.hit_count = hit_count;
        this.customer_primary_key = customer_primary_key;
        this.upload_status = upload_status;
        this.is_selfie = is_selfie;
        this.is_signature = is_signature;
    }


    /**
     * Leaves every int 0, every boolean false and every String null.
     */
    public KycImageData() {
    }
}
