/*
 * Holds a customer's identity document data as Gson reads it: an entity category, an ID number,
 * passport data and a staff number. Every field is optional and null until it is set or read.
 * Dates are kept as unparsed Strings, so any format check is up to the caller. equals and hashCode
 * cover all seven fields in declaration order, with null-safe checks, and GetCustomerDetail
 * reaches this class through its identificationDetail field.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class IdentificationDetail   {
	
	
		public enum EntityTypeEnum {
					Individual,
					NonResidentialIndividual,
					Staff,
					NonResidentialStaff
				}; 
	@SerializedName("entityType")
	private EntityTypeEnum entityType = null;
	@SerializedName("idNumber")
	private String idNumber = null;
	@SerializedName("passportNumber")
	private String passportNumber = null;
	@SerializedName("passportCountry")
	private String passportCountry = null;
	/**
	 * The issued and expiry dates are plain Strings, so ordering them compares text, not dates;
	 * only a fixed-width, year-first format would sort in date order.
	 */
	@SerializedName("passportIssuedDate")
	private String passportIssuedDate = null;
	@SerializedName("passportExpiryDate")
	private String passportExpiryDate = null;
	@SerializedName("staffNumber")
	private String staffNumber = null;
	
	
	
	
	public EntityTypeEnum getEntityType() {
		return entityType;
	}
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
	public void setEntityType(EntityTypeEnum value ) {
		this.entityType =  value;
	}
	public void setIdNumber(String value ) {
		this.idNumber =  value;
	}
	public void setPassportCountry(String value ) {
		this.passportCountry =  value;
	}
	public void setPassportExpiryDate(String value ) {
		this.passportExpiryDate =  value;
	}
	public void setPassportIssuedDate(String value ) {
		this.passportIssuedDate =  value;
	}
	public void setPassportNumber(String value ) {
		this.passportNumber =  value;
	}
	public void setStaffNumber(String value ) {
		this.staffNumber =  value;
	}
  @Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class IdentificationDetail {\n");
		sb.append("  entityType: ").append(entityType).append("\n");
		sb.append("  idNumber: ").append(idNumber).append("\n");
		sb.append("  passportNumber: ").append(passportNumber).append("\n");
		sb.append("  passportCountry: ").append(passportCountry).append("\n");
		sb.append("  passportIssuedDate: ").append(passportIssuedDate).append("\n");
		sb.append("  passportExpiryDate: ").append(passportExpiryDate).append("\n");
		sb.append("  staffNumber: ").append(staffNumber).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
  
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IdentificationDetail identificationDetail = (IdentificationDetail) o;
        // The enum compares by identity, and each String compares by exact, case-sensitive
        // content, so passport numbers that differ only in letter case are unequal.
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
        int result = 17;
        result = 31 * result + (entityType == null ? 0: entityType.hashCode());
        result = 31 * result + (idNumber == null ? 0: idNumber.hashCode());
        result = 31 * result + (passportNumber == null ? 0: passportNumber.hashCode());
        result = 31 * result + (passportCountry == null ? 0: passportCountry.hashCode());
        result = 31 * result + (passportIssuedDate == null ? 0: passportIssuedDate.hashCode());
        result = 31 * result + (passportExpiryDate == null ? 0: passportExpiryDate.hashCode());
        result = 31 * result + (staffNumber == null ? 0: staffNumber.hashCode());
        return result;
    }
}
