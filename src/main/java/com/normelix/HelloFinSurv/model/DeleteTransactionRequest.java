/*
 * Request body that Gson serializes with two string keys, channel and
 * helloPaisaTransactionAuditLogUpdatedBy, each taken from a field the caller sets. Under Gson's
 * default settings a field left null is omitted from the JSON.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class DeleteTransactionRequest {
    @SerializedName("channel")
    private String channel;
    @SerializedName("helloPaisaTransactionAuditLogUpdatedBy")
    private String helloPaisaTransactionAuditLogUpdatedBy;

    public String getChannel() {
        return channel;
    }

    public String getHelloPaisaTransactionAuditLogUpdatedBy() {
        return helloPaisaTransactionAuditLogUpdatedBy;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setHelloPaisaTransactionAuditLogUpdatedBy(String helloPaisaTransactionAuditLogUpdatedBy) {
        this.helloPaisaTransactionAuditLogUpdatedBy = helloPaisaTransactionAuditLogUpdatedBy;
    }
}
