/*
 * Carries one address as a Gson model, with each of its nine String fields bound to the JSON key
 * in its @SerializedName, paired getters and setters, and no validation. toString, equals and
 * hashCode all walk the same nine fields in declaration order, so equal addresses share a hash
 * code and print identically. Nothing here links one field to another: a post box type and a
 * street name can both be set, or neither.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

/**
 * Address
 */

public class Address {
    /**
     * Kept as a String like every field here, so values with a letter suffix or leading zeros
     * survive unchanged.
     */
    @SerializedName("number")
    private String number = null;

    @SerializedName("postBoxType")
    private String postBoxType = null;

    @SerializedName("streetName")
    private String streetName = null;

    /**
     * The JSON key is exactly nameofComplex, with a lowercase o. Renaming the Java field is
     * harmless, but changing the annotation would stop Gson from reading that key.
     */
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

    /**
     * A String rather than a number keeps leading zeros: a postal code of "0001" stays "0001",
     * whereas parsing it as an int would give 1.
     */
    @SerializedName("postalCode")
    private String postalCode = null;

    /**
     * Get number
     *
     * @return number
     */
    public String getNumber() {
        return number;
    }

    /**
     * Stores the value as given and accepts blank or null input; the other setters behave the
     * same.
     */
    public void setNumber(String number) {
        this.number = number;
    }

    /**
     * Get postBoxType
     *
     * @return postBoxType
     */
    public String getPostBoxType() {
        return postBoxType;
    }

    public void setPostBoxType(String postBoxType) {
        this.postBoxType = postBoxType;
    }

    /**
     * Get streetName
     *
     * @return streetName
     */
    public String getStreetName() {
        return streetName;
    }

    public void setStreetName(String streetName) {
        this.streetName = streetName;
    }

    /**
     * Get nameofComplex
     *
     * @return nameofComplex
     */
    public String getNameofComplex() {
        return nameofComplex;
    }

    public void setNameofComplex(String nameofComplex) {
        this.nameofComplex = nameofComplex;
    }

    /**
     * Get suburb
     *
     * @return suburb
     */
    public String getSuburb() {
        return suburb;
    }

    public void setSuburb(String suburb) {
        this.suburb = suburb;
    }

    /**
     * Get city
     *
     * @return city
     */
    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    /**
     * Get provinceCode
     *
     * @return provinceCode
     */
    public String getProvinceCode() {
        return provinceCode;
    }

    public void setProvinceCode(String provinceCode) {
        this.provinceCode = provinceCode;
    }

    /**
     * Get countryCode
     *
     * @return countryCode
     */
    public String getCountryCode() {
        return countryCode;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    /**
     * Get postalCode
     *
     * @return postalCode
     */
    public String getPostalCode() {
        return postalCode;
    }

    public void setPostalCode(String postalCode) {
        this.postalCode = postalCode;
    }


    /**
     * Prints one line per field, with null fields shown as the text null, so an empty Address
     * still lists all nine keys.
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


    /**
     * Requires the exact same runtime class, then compares the nine strings case-sensitively, so
     * "Cape Town" and "cape town" differ.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        Address address = (Address) o;
        // Each clause treats two nulls as equal and a null against a value as unequal; the &&
        // chain stops at the first differing field.
        return (number == null ? address.number == null : number.equals(address.number)) &&
                (postBoxType == null ? address.postBoxType == null : postBoxType.equals
                        (address.postBoxType)) &&
                (streetName == null ? address.streetName == null : streetName.equals(address
                        .streetName)) &&
                (nameofComplex == null ? address.nameofComplex == null : nameofComplex.equals
                        (address.nameofComplex)) &&
                (suburb == null ? address.suburb == null : suburb.equals(address.suburb)) &&
                (city == null ? address.city == null : city.equals(address.city)) &&
                (provinceCode == null ? address.provinceCode == null : provinceCode.equals
                        (address.provinceCode)) &&
                (countryCode == null ? address.countryCode == null : countryCode.equals
                        (address.countryCode)) &&
                (postalCode == null ? address.postalCode == null : postalCode.equals(address
                        .postalCode));
    }

    @Override
    public int hashCode() {
        // Starts from 17 and folds in each field with a factor of 31, with null counting as 0. A
        // number of "1" has hash 49, so the first step gives 31*17+49 = 576.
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
}
