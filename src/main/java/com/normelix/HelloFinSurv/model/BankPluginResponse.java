/*
 * Holds one JSON reply as Gson reads it: each @SerializedName ties a field to a JSON key with
 * different casing, and Gson fills the fields itself, so the getters return whatever the parse
 * left there, or null for any key that was absent. The nested VersionDetail holds a second level,
 * read from the "versionDetail" object, whose key alone starts lower case.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class BankPluginResponse {


    @SerializedName("AccessToken")
    private String accessToken;
    @SerializedName("ResponseCode")
    private String responseCode;
    @SerializedName("ResponseDetail")
    private String responseDetail;
    @SerializedName("versionDetail")
    private VersionDetail versionDetail;

    public String getAccessToken() {
        return accessToken;
    }

    public String getResponseCode() {
        return responseCode;
    }

    public String getResponseDetail() {
        return responseDetail;
    }

    public VersionDetail getVersionDetail() {
        return versionDetail;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    public void setResponseDetail(String responseDetail) {
        this.responseDetail = responseDetail;
    }

    public void setVersionDetail(VersionDetail versionDetail) {
        this.versionDetail = versionDetail;
    }

    /**
     * Non-static inner class, so Java code that builds one by hand needs an enclosing instance, as
     * in response.new VersionDetail().
     */
    public class VersionDetail {

        /**
         * bugfixes and message are typed Object, so Gson stores whatever JSON shape arrives in its
         * natural type: a string stays a String, a number becomes a Double, an array an ArrayList
         * and an object a LinkedTreeMap. Callers must check the type before casting.
         */
        @SerializedName("bugfixes")
        private Object bugfixes;
        @SerializedName("latestVestion")
        private String latestVestion;
        @SerializedName("message")
        private Object message;
        @SerializedName("priority")
        private String priority;

        public Object getBugfixes() {
            return bugfixes;
        }

        public String getLatestVestion() {
            return latestVestion;
        }

        public Object getMessage() {
            return message;
        }

        public String getPriority() {
            return priority;
        }

        public void setBugfixes(Object bugfixes) {
            this.bugfixes = bugfixes;
        }

        public void setLatestVestion(String latestVestion) {
            this.latestVestion = latestVestion;
        }

        public void setMessage(Object message) {
            this.message = message;
        }

        public void setPriority(String priority) {
            this.priority = priority;
        }

    }
}
