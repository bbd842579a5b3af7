/*
 * Maps a JSON result into a response code, a response description and a user description, all
 * Strings. The class adds value-based equals and hashCode over those three fields and a readable
 * multi-line toString. Because equals and hashCode use the same fields, equal instances always
 * hash alike. A field must be added to both methods at once to keep that true.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("responseCode")
    private String responseCode = null;
    @SerializedName("responseDescription")
    private String responseDescription = null;
    @SerializedName("userDescription")
    private String userDescription = null;

    public Result() {
    }

    /**
     * @return The responseCode
     */
    public String getResponseCode() {
        return responseCode;
    }

    /**
     * @param responseCode The responseCode
     */
    public void setResponseCode(String responseCode) {
        this.responseCode = responseCode;
    }

    /**
     * @return The responseDescription
     */
    public String getResponseDescription() {
        return responseDescription;
    }

    /**
     * @param responseDescription The responseDescription
     */
    public void setResponseDescription(String responseDescription) {
        this.responseDescription = responseDescription;
    }

    /**
     * @return The userDescription
     */
    public String getUserDescription() {
        return userDescription;
    }

    /**
     * @param userDescription The userDescription
     */
    public void setUserDescription(String userDescription) {
        this.userDescription = userDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The getClass comparison means an instance of a subclass never equals a plain Result,
        // even when all field values match.
        if (o == null || getClass() != o.getClass()) return false;

        Result result = (Result) o;

        // Each field comparison treats two nulls as equal and null versus non-null as different.
        // The first mismatch returns false.
        if (responseCode != null ? !responseCode.equals(result.responseCode) : result.responseCode != null)
            return false;
        if (responseDescription != null ? !responseDescription.equals(result.responseDescription) : result.responseDescription != null)
            return false;
        return userDescription != null ? userDescription.equals(result.userDescription) : result.userDescription == null;

    }

    @Override
    public int hashCode() {
        // Starts at 17 and, for each field in turn, multiplies by 31 and adds that field's hash,
        // with null counting as 0. With all three fields null, the result is ((17×31)×31)×31 =
        // 506447.
        int result1 = 17;
        result1 = 31 * result1 + (responseCode != null ? responseCode.hashCode() : 0);
        result1 = 31 * result1 + (responseDescription != null ? responseDescription.hashCode() : 0);
        result1 = 31 * result1 + (userDescription != null ? userDescription.hashCode() : 0);
        return result1;
    }

    @Override
    public String  toString() {
        // Prints one line per field inside "class Result { … }". A null field appears as the text
        // null.
        StringBuilder builder = new StringBuilder();
        builder.append("class Result {\n");

        builder.append("  responseCode: ").append(responseCode).append("\n");
        builder.append("  responseDescription: ").append(responseDescription).append("\n");
        builder.append("  userDescription: ").append(userDescription).append("\n");
        builder.append("}\n");
        return builder.toString();
    }
}
