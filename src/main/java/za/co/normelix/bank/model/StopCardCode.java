/*
 * Holds one stop-card reason as a code and description pair mapped to JSON by Gson, with equals,
 * hashCode and toString built over both fields.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * StopCardCode
 */
public class StopCardCode {
    @SerializedName("stopCardCode")
    private String stopCardCode = null;

    @SerializedName("stopCardDescription")
    private String stopCardDescription = null;

    /**
     * Equal only for exactly the same class with both fields null-or-equal in turn, and testing
     * for null first avoids calling equals on a null field.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        StopCardCode stopCardCode = (StopCardCode) o;
        return (this.stopCardCode == null ? stopCardCode.stopCardCode == null : this.stopCardCode.equals(stopCardCode.stopCardCode)) &&
            (this.stopCardDescription == null ? stopCardCode.stopCardDescription == null : this.stopCardDescription.equals(stopCardCode.stopCardDescription));
    }

    public String getStopCardCode() {
        return stopCardCode;
    }

    public String getStopCardDescription() {
        return stopCardDescription;
    }

    /**
     * Starts at 17 and multiplies by 31 before adding each field's hash, counting null as 0, so
     * with both fields null the result is 17 × 31 × 31 = 16337.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (stopCardCode == null ? 0 : stopCardCode.hashCode());
        result = 31 * result + (stopCardDescription == null ? 0 : stopCardDescription.hashCode());
        return result;
    }

    public void setStopCardCode(String stopCardCode) {
        this.stopCardCode = stopCardCode;
    }

    public void setStopCardDescription(String stopCardDescription) {
        this.stopCardDescription = stopCardDescription;
    }

    @Override
    public String toString() {
        String sb = "class StopCardCode {\n" +
            "  stopCardCode: " + stopCardCode + "\n" +
            "  stopCardDescription: " + stopCardDescription + "\n" +
            "}\n";
        return sb;
    }
}
