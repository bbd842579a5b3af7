package com.normelix.HelloFinSurv.model;

/**
 * The credentials and location of a login: the token request is sent as form fields from the
 * getters (username, password, grant type, scope).
 */
public class WsoLoginRequest {

    private String username;

    private String password;

    private String grantType;

    private String scope;

    private Double latitude;

    private Double longitude;

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getGrantType() {
        return grantType;
    }

    public String getScope() {
        return scope;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Double getLongitude() {
        return longitude;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setGrantType(String grantType) {
        this.grantType = grantType;
    }

    public void setScope(String scope) {
        this.scope = scope;
    }

    public void setLatitude(Double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(Double longitude) {
        this.longitude = longitude;
    }
}
