/*
 * Describes a party's identification as a Gson-mapped value object: an entity type from a fixed
 * enum, plus id, passport and staff fields kept as plain strings. Equality and hashing cover all
 * seven fields, and two nulls count as equal. Instances can therefore serve as keys in hash-based
 * collections, as long as they are not changed while stored. toString gives a multi-line dump of
 * every field.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class IdentificationDetail {


    /**
     * Gson writes and reads these constants by their names, so renaming one changes the JSON text
     * it produces and accepts.
     */
    public enum EntityTypeEnum{
        Individual, NonResidentialIndividual, Staff, NonResidentialStaff

    }@SerializedName("entityType")
    private EntityTypeEnum entityType = null;

    @SerializedName("idNumber")
    private String idNumber = null;

    @SerializedName("passportNumber")
    private String passportNumber = null;

    @SerializedName("passportCountry")
    private String passportCountry = null;

    /**
     * Passport dates are plain strings; no date format is parsed or checked here.
     */
    @SerializedName("passportIssuedDate")
    private String passportIssuedDate = null;

    @SerializedName("passportExpiryDate")
    private String passportExpiryDate = null;

    @SerializedName("staffNumber")
    private String staffNumber = null;

    /**
     * Gets or Sets entityType
     */
    public IdentificationDetail.EntityTypeEnum getEntityType() {
        return entityType;
    }

    /**
     * Gets or Sets idNumber
     */
    public String getIdNumber() {
        return idNumber;
    }

    public String getPassportCountry() {
        return passportCountry;
    }

    public String getPassportExpiryDate() {
        return passportExpiryDate;
    }

    public String getPassportIssuedDate() {
        return passportIssuedDate;
    }

    public String getPassportNumber() {
        return passportNumber;
    }

    public String getStaffNumber() {
        return staffNumber;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // Using getClass() rather than instanceof means a subclass instance is never equal to an
        // IdentificationDetail, which keeps equals symmetric.
        if (o == null || getClass() != o.getClass()) return false;

        IdentificationDetail identificationDetail = (IdentificationDetail) o;
        // Each field is compared null-safely: a null matches only null, and otherwise equals is
        // called on this side. A non-null field against a null one therefore gives false without a
        // NullPointerException. The && chain stops at the first field that differs.
        return (this.entityType == null ? identificationDetail.entityType == null : this.entityType.equals(identificationDetail.entityType)) &&
                (this.idNumber == null ? identificationDetail.idNumber == null : this.idNumber.equals(identificationDetail.idNumber)) &&
                (this.passportNumber == null ? identificationDetail.passportNumber == null : this.passportNumber.equals(identificationDetail.passportNumber)) &&
                (this.passportCountry == null ? identificationDetail.passportCountry == null : this.passportCountry.equals(identificationDetail.passportCountry)) &&
                (this.passportIssuedDate == null ? identificationDetail.passportIssuedDate == null : this.passportIssuedDate.equals(identificationDetail.passportIssuedDate)) &&
                (this.passportExpiryDate == null ? identificationDetail.passportExpiryDate == null : this.passportExpiryDate.equals(identificationDetail.passportExpiryDate)) &&
                (this.staffNumber == null ? identificationDetail.staffNumber == null : this.staffNumber.equals(identificationDetail.staffNumber));
    }

    @Override
    public int hashCode() {
        // Starts at 17, then for each field, in the same order as equals, multiplies by 31 and
        // adds the field's hash, or 0 for null. With entityType and idNumber both null, the first
        // two steps give 17*31 = 527 and then 527*31 = 16337. Int overflow on later steps wraps
        // silently, which does no harm to a hash.
        int result = 17;
        // An enum's hashCode is the identity hash inherited from Object, so this value can differ
        // between JVM runs and should not be stored or sent.
        result = 31 * result + (this.entityType == null ? 0 : this.entityType.hashCode());
        result = 31 * result + (this.idNumber == null ? 0 : this.idNumber.hashCode());
        result = 31 * result + (this.passportNumber == null ? 0 : this.passportNumber.hashCode());
        result = 31 * result + (this.passportCountry == null ? 0 : this.passportCountry.hashCode());
        result = 31 * result + (this.passportIssuedDate == null ? 0 : this.passportIssuedDate.hashCode());
        result = 31 * result + (this.passportExpiryDate == null ? 0 : this.passportExpiryDate.hashCode());
        result = 31 * result + (this.staffNumber == null ? 0 : this.staffNumber.hashCode());

        return result;
    }

    public void setEntityType(EntityTypeEnum entityType) {
        this.entityType = entityType;
    }

    public void setIdNumber(String idNumber) {
        this.idNumber = idNumber;
    }

    public void setPassportCountry(String passportCountry) {
        this.passportCountry = passportCountry;
    }

    public void setPassportExpiryDate(String passportExpiryDate) {
        this.passportExpiryDate = passportExpiryDate;
    }

    public void setPassportIssuedDate(String passportIssuedDate) {
        this.passportIssuedDate = passportIssuedDate;
    }

    public void setPassportNumber(String passportNumber) {
        this.passportNumber = passportNumber;
    }

    public void setStaffNumber(String staffNumber) {
        this.staffNumber = staffNumber;
    }

    @Override
    public String  toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class IdentificationDetail {\n");

        // StringBuilder.append prints a null field as the text "null", and the enum prints its
        // constant name.
        sb.append("  entityType: ").append(entityType).append("\n");
        sb.append("  idNumber: ").append(idNumber).append("\n");
        sb.append("  passportNumber: ").append(passportNumber).append("\n");
        sb.append("  passportCountry: ").append(passportCountry).append("\n");
        sb.append("  passportIssuedDate: ").append(passportIssuedDate).append("\n");
        sb.append("  passportExpiryDate: ").append(passportExpiryDate).append("\n");
        sb.append("  staffNumber: ").append(staffNumber).append("\n");sb.append("}\n");
        return sb.toString();
    }
}
