/*
 * Gson-mapped postal address with nine string fields, each bound to a JSON key by @SerializedName
 * and null until set. equals, hashCode and toString all walk the same nine fields. Two addresses
 * are equal exactly when every field matches, with null matching null, and equal addresses always
 * produce the same hash.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class Address {



    /**
     * The JSON keys repeat the field names, so the annotation, not the Java name, fixes the wire
     * format if a field is renamed.
     */
    @SerializedName("number")
    private String number = null;

    @SerializedName("postBoxType")
    private String postBoxType = null;

    @SerializedName("streetName")
    private String streetName = null;

    @SerializedName("nameofComplex")
    private String nameofComplex = null;

    @SerializedName("suburb")
    private String suburb = null;

    @SerializedName("city")
    private String city = null;

    @SerializedName("provinceCode")
    private String provinceCode = null;

    @SerializedName("countryCode")
    private String countryCode = null;

    @SerializedName("postalCode")
    private String postalCode = null;

    public String getCity() {
        return city;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public String getNameofComplex() {
        return nameofComplex;
    }

    public String getNumber() {
        return number;
    }

    public String getPostBoxType() {
        return postBoxType;
    }

    public String getPostalCode() {
        return postalCode;
    }

    public String getProvinceCode() {
        return provinceCode;
    }

    public String getStreetName() {
        return streetName;
    }

    public String getSuburb() {
        return suburb;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setNameofComplex(String nameofComplex) {
        this.nameofComplex = nameofComplex;
    }

    public void setNumber(String number) {
        this.number = number;
    }

    public void setPostBoxType(String postBoxType) {
        this.postBoxType = postBoxType;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    /**
     * Uses getClass rather than instanceof, so an instance of a subclass never equals a plain
     * Address. Objects.equals treats two nulls as equal.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        Address address = (Address) o;
        return Objects.equals(this.number, address.number) &&
                Objects.equals(this.postBoxType, address.postBoxType) &&
                Objects.equals(this.streetName, address.streetName) &&
                Objects.equals(this.nameofComplex, address.nameofComplex) &&
                Objects.equals(this.suburb, address.suburb) &&
                Objects.equals(this.city, address.city) &&
                Objects.equals(this.provinceCode, address.provinceCode) &&
                Objects.equals(this.countryCode, address.countryCode) &&
                Objects.equals(this.postalCode, address.postalCode);
    }

    /**
     * Starts at 17 and folds in each field as 31 * result + field hash, using 0 for null, in the
     * same field order as equals. With all nine fields null, every step only multiplies, giving 17
     * × 31^9 wrapped to int. Any field added to or removed from equals needs the same change here.
     */
    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (number == null ? 0 : number.hashCode());
        result = 31 * result + (postBoxType == null ? 0 : postBoxType.hashCode());
        result = 31 * result + (streetName == null ? 0 : streetName.hashCode());
        result = 31 * result + (nameofComplex == null ? 0 : nameofComplex.hashCode());
        result = 31 * result + (suburb == null ? 0 : suburb.hashCode());
        result = 31 * result + (city == null ? 0 : city.hashCode());
        result = 31 * result + (provinceCode == null ? 0 : provinceCode.hashCode());
        result = 31 * result + (countryCode == null ? 0 : countryCode.hashCode());
        result = 31 * result + (postalCode == null ? 0 : postalCode.hashCode());
        return result;
    }

    /**
     * Builds multi-line text with one "name: value" line per field. A null field prints as the
     * word null, because StringBuilder.append(String) writes null that way.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class Address {\n");

        sb.append("  number: ").append(number).append("\n");
        sb.append("  postBoxType: ").append(postBoxType).append("\n");
        sb.append("  streetName: ").append(streetName).append("\n");
        sb.append("  nameofComplex: ").append(nameofComplex).append("\n");
        sb.append("  suburb: ").append(suburb).append("\n");
        sb.append("  city: ").append(city).append("\n");
        sb.append("  provinceCode: ").append(provinceCode).append("\n");
        sb.append("  countryCode: ").append(countryCode).append("\n");
        sb.append("  postalCode: ").append(postalCode).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
