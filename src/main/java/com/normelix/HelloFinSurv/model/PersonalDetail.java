/*
 * Holds a person's identity details for JSON exchange; each field is bound to a key by
 * @SerializedName and stays null until set. equals and hashCode use the same eleven fields, so
 * equal instances always hash alike. An instance works as a HashMap key or HashSet element only
 * while its fields are left unchanged. toString gives a multi-line dump with one field per line.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PersonalDetail {

    /**
     * The explicit null initialisers match Java's default values, and they run when Gson builds
     * the object through the implicit no-arg constructor.
     */
    @SerializedName("initials")
    private String initials = null;
    @SerializedName("firstName")
    private String firstName = null;
    @SerializedName("lastName")
    private String lastName = null;
    @SerializedName("preferredName")
    private String preferredName = null;
    @SerializedName("title")
    private String title = null;
    @SerializedName("maritalStatusCode")
    private String maritalStatusCode = null;
    @SerializedName("nationalityCode")
    private String nationalityCode = null;

    /**
     * Gson reads this by enum constant name, so only the JSON strings "M" and "F" match a
     * constant.
     */
    @SerializedName("gender")
    private GenderEnum gender = null;
    /**
     * A Long rather than a long, so an absent date stays null; this class does not fix the unit of
     * the number.
     */
    @SerializedName("dateOfBirth")
    private Long dateOfBirth = null;
    @SerializedName("homeLanguageCode")
    private String homeLanguageCode = null;
    @SerializedName("ethnicGroupCode")
    private String ethnicGroupCode = null;

    /**
     * Gender is limited to these two constants, so adding one widens which JSON strings can be
     * read.
     */
    public enum GenderEnum {
        M, F
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // Comparing getClass rather than using instanceof means an instance is never equal to an
        // instance of a subclass, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        PersonalDetail personalDetail = (PersonalDetail) o;
        // Objects.equals treats two nulls as equal, so two freshly built instances with no fields
        // set compare equal.
        return Objects.equals(this.initials, personalDetail.initials) &&
                Objects.equals(this.firstName, personalDetail.firstName) &&
                Objects.equals(this.lastName, personalDetail.lastName) &&
                Objects.equals(this.preferredName, personalDetail.preferredName) &&
                Objects.equals(this.title, personalDetail.title) &&
                Objects.equals(this.maritalStatusCode, personalDetail.maritalStatusCode) &&
                Objects.equals(this.nationalityCode, personalDetail.nationalityCode) &&
                Objects.equals(this.gender, personalDetail.gender) &&
                Objects.equals(this.dateOfBirth, personalDetail.dateOfBirth) &&
                Objects.equals(this.homeLanguageCode, personalDetail.homeLanguageCode) &&
                Objects.equals(this.ethnicGroupCode, personalDetail.ethnicGroupCode);
    }

    public Long getDateOfBirth() {
        return dateOfBirth;
    }

    public String getEthnicGroupCode() {
        return ethnicGroupCode;
    }

    public String getFirstName() {
        return firstName;
    }

    public GenderEnum getGender() {
        return gender;
    }

    public String getHomeLanguageCode() {
        return homeLanguageCode;
    }

    public String getInitials() {
        return initials;
    }

    public String getLastName() {
        return lastName;
    }

    public String getMaritalStatusCode() {
        return maritalStatusCode;
    }

    public String getNationalityCode() {
        return nationalityCode;
    }

    public String getPreferredName() {
        return preferredName;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Mixes the fields in the same order as equals. With only initials set to "A" (hash 65), the
     * first step gives 31*17+65 = 592, and each of the ten later steps multiplies by 31, wrapping
     * on int overflow. gender adds Enum's identity hash, so the result is stable within one JVM
     * run but can differ between runs.
     */
    @Override
    public int hashCode() {
        // seed 17, multiplier 31, null fields count as 0
        int result = 17;
        result = 31 * result + (initials == null ? 0 : initials.hashCode());
        result = 31 * result + (firstName == null ? 0 : firstName.hashCode());
        result = 31 * result + (lastName == null ? 0 : lastName.hashCode());
        result = 31 * result + (preferredName == null ? 0 : preferredName.hashCode());
        result = 31 * result + (title == null ? 0 : title.hashCode());
        result = 31 * result + (maritalStatusCode == null ? 0 : maritalStatusCode.hashCode());
        result = 31 * result + (nationalityCode == null ? 0 : nationalityCode.hashCode());
        result = 31 * result + (gender == null ? 0 : gender.hashCode());
        result = 31 * result + (dateOfBirth == null ? 0 : dateOfBirth.hashCode());
        result = 31 * result + (homeLanguageCode == null ? 0 : homeLanguageCode.hashCode());
        result = 31 * result + (ethnicGroupCode == null ? 0 : ethnicGroupCode.hashCode());
        return result;
    }

    /**
     * Setters store the value as given; setting null clears a field, which affects both equals and
     * hashCode.
     */
    public void setDateOfBirth(Long dob) {
        this.dateOfBirth = dob;
    }

    public void setEthnicGroupCode(String mEthnicGroupCode) {
        this.ethnicGroupCode = mEthnicGroupCode;
    }

    public void setFirstName(String mFirstName) {
        this.firstName = mFirstName;
    }

    public void setGender(GenderEnum mGender) {
        this.gender = mGender;
    }

    public void setHomeLanguageCode(String mHomeLangCode) {
        this.homeLanguageCode = mHomeLangCode;
    }

    public void setInitials(String mInitials) {
        this.initials = mInitials;
    }

    public void setLastName(String mLastName) {
        this.lastName = mLastName;
    }

    public void setMaritalStatusCode(String mMaritalCode) {
        this.maritalStatusCode = mMaritalCode;
    }

    public void setNationalityCode(String mNationalityCode) {
        this.nationalityCode = mNationalityCode;
    }

    public void setPreferredName(String mPreferredName) {
        this.preferredName = mPreferredName;
    }

    public void setTitle(String mTitle) {
        this.title = mTitle;
    }

    /**
     * Prints each field on its own line, with null fields shown as "null", and ends with a newline
     * after the closing brace.
     */
    @Override
    public String toString() {

        StringBuilder sb = new StringBuilder();
        sb.append("class PersonalDetail {\n");

        sb.append("  initials: ").append(initials).append("\n");
        sb.append("  firstName: ").append(firstName).append("\n");
        sb.append("  lastName: ").append(lastName).append("\n");
        sb.append("  preferredName: ").append(preferredName).append("\n");
        sb.append("  title: ").append(title).append("\n");
        sb.append("  maritalStatusCode: ").append(maritalStatusCode).append("\n");
        sb.append("  nationalityCode: ").append(nationalityCode).append("\n");
        sb.append("  gender: ").append(gender).append("\n");
        sb.append("  dateOfBirth: ").append(dateOfBirth).append("\n");
        sb.append("  homeLanguageCode: ").append(homeLanguageCode).append("\n");
        sb.append("  ethnicGroupCode: ").append(ethnicGroupCode).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
