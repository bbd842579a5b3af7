/*
 * Request body that Gson serializes into five string properties: accessToken, clientId,
 * employerContactNumber, employerName and source. Each JSON key matches its field name. The class
 * only stores what its setters receive and applies no validation or default values.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class EmployerDetailsRequest {
    /**
     * Unset fields stay null, and Gson leaves null properties out by default, so skipping a setter
     * call drops that key from the JSON rather than sending an empty value.
     */
    @SerializedName("accessToken")
          private String accessToken;
    @SerializedName("clientId")
       private String clientId;
    @SerializedName("employerContactNumber")
     private String employerContactNumber;
    @SerializedName("employerName")
       private String employerName;
    @SerializedName("source")
       private String source;

    public String getAccessToken() {
        return accessToken;
    }

    public String getClientId() {
        return clientId;
    }

    public String getEmployerContactNumber() {
        return employerContactNumber;
    }

    public String getEmployerName() {
        return employerName;
    }

    public String getSource() {
        return source;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setClientId(String clientId) {
        this.clientId = clientId;
    }

    public void setEmployerContactNumber(String employerContactNumber) {
        this.employerContactNumber = employerContactNumber;
    }

    public void setEmployerName(String employerName) {
        this.employerName = employerName;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
