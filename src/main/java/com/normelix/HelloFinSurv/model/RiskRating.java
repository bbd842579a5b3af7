/*
 * Maps a JSON risk rating into a code and a description, both Strings. The class adds value-based
 * equals and hashCode over those two fields and a readable toString. equals and hashCode rely on
 * the same two fields, which keeps equal objects hashing alike.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class RiskRating {

    @SerializedName("riskCode")
    private String riskCode = null;
    @SerializedName("riskDescription")
    private String riskDescription = null;

    public RiskRating() {
    }

    /**
     * @return The riskCode
     */
    public String getRiskCode() {
        return riskCode;
    }

    /**
     * @param riskCode The riskCode
     */
    public void setRiskCode(String riskCode) {
        this.riskCode = riskCode;
    }

    /**
     * @return The riskDescription
     */
    public String getRiskDescription() {
        return riskDescription;
    }

    /**
     * @param riskDescription The riskDescription
     */
    public void setRiskDescription(String riskDescription) {
        this.riskDescription = riskDescription;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Requires the exact same runtime class, so a subclass instance is never equal to a
        // RiskRating.
        if (o == null || getClass() != o.getClass()) return false;

        RiskRating that = (RiskRating) o;

        // A null riskCode matches only another null riskCode. Otherwise the Strings are compared
        // with equals.
        if (riskCode != null ? !riskCode.equals(that.riskCode) : that.riskCode != null)
            return false;
        return riskDescription != null ? riskDescription.equals(that.riskDescription) : that.riskDescription == null;

    }

    @Override
    public int hashCode() {
        // Seeds with 17 and folds in each field as 31 × running + hash, with null counting as 0.
        // Two null fields give (17×31)×31 = 16337.
        int result = 17;
        result = 31 * result + (riskCode != null ? riskCode.hashCode() : 0);
        result = 31 * result + (riskDescription != null ? riskDescription.hashCode() : 0);
        return result;
    }

    @Override
    public String  toString() {
        // Writes one line per field inside "class RiskRating { … }". Nulls print as null.
        StringBuilder builder = new StringBuilder();
        builder.append("class RiskRating {\n");

        builder.append("  riskCode: ").append(riskCode).append("\n");
        builder.append("  riskDescription: ").append(riskDescription).append("\n");
        builder.append("}\n");
        return builder.toString();
    }
}
