/*
 * Request body that carries an access token, a client id, an employment type id and a source, each
 * serialized by Gson under the key named in its annotation.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class EmploymentIdUploadRequest {
    @SerializedName("accessToken")
    private String accessToken;
    @SerializedName("clientId")
    private String clientId;
    @SerializedName("fkHelloEmploymentTypeID")
    private String fkHelloEmploymentTypeID;
    @SerializedName("source")
    private String source;

    public String getAccessToken() {
        return accessToken;
    }

    /**
     * The accessor names drop the fk prefix, and getclientId and setclientId use a lower-case c.
     * Gson reads the fields directly, though, so the JSON keys are unaffected.
     */
    public String getHelloEmploymentTypeID() {
        return fkHelloEmploymentTypeID;
    }

    public String getSource() {
        return source;
    }
    public String getclientId() {
        return clientId;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setHelloEmploymentTypeID(String fkHelloEmploymentTypeID) {
        this.fkHelloEmploymentTypeID = fkHelloEmploymentTypeID;
    }

    public void setSource(String source) {
        this.source = source;
    }
    public void setclientId(String clientId) {
        this.clientId = clientId;
    }
}
