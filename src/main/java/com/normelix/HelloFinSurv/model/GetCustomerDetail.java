/*
 * Holds one customer's profile as Gson reads it from JSON, each field bound to the key in its
 * @SerializedName annotation, so renaming a Java field leaves the wire format alone but editing an
 * annotation string changes it. Every field starts null and stays null when its key is absent, so
 * callers must null-check each getter. Setters store the given reference as is, with no checks.
 * equals and hashCode walk the same twelve fields in the same order, and showShareButton derives a
 * yes/no flag from the nested personal detail.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GetCustomerDetail   {
	
	@SerializedName("customerId")
	private String customerId = null;
	/**
	 * A boxed Boolean, so an absent key reads as null, which is neither true nor false; unboxing
	 * it while null throws a NullPointerException.
	 */
	@SerializedName("isActive")
	private Boolean isActive = null;
	@SerializedName("contactDetail")
	private ContactDetail contactDetail = null;
	@SerializedName("identificationDetail")
	private IdentificationDetail identificationDetail = null;
	@SerializedName("personalDetail")
	private PersonalDetail personalDetail = null;
	/**
	 * The postal and physical addresses share the Address type but use separate keys, and equals
	 * compares them independently.
	 */
	@SerializedName("postalAddress")
	private Address postalAddress = null;
	@SerializedName("physicalAddress")
	private Address physicalAddress = null;
	@SerializedName("sourceOfFundsInformation")
	private SourceOfFundsInformation sourceOfFundsInformation = null;
	@SerializedName("foreignTaxDeclaration")
	private ForeignTaxDeclaration foreignTaxDeclaration = null;
	@SerializedName("riskRating")
	private RiskRating riskRating = null;
	/**
	 * A null list (key absent) and an empty list are not equal under equals, since null matches
	 * only null.
	 */
	@SerializedName("accounts")
	private List<Accounts> accounts = null;
	@SerializedName("accountHolds")
	private List<AccountHolds> accountHolds = null;



	public List<AccountHolds> getAccountHolds() {
	return accountHolds;
}
public List<Accounts> getAccounts() {
	return accounts;
}
public ContactDetail getContactDetail() {
	return contactDetail;
}
public String getCustomerId() {
	return customerId;
}
public ForeignTaxDeclaration getForeignTaxDeclaration() {
	return foreignTaxDeclaration;
}
public IdentificationDetail getIdentificationDetail() {
	return identificationDetail;
}
public Boolean getIsActive() {
	return isActive;
}
public PersonalDetail getPersonalDetail() {
	return personalDetail;
}
public Address getPhysicalAddress() {
	return physicalAddress;
}
public Address getPostalAddress() {
	return postalAddress;
}
public RiskRating getRiskRating() {
	return riskRating;
}
public SourceOfFundsInformation getSourceOfFundsInformation() {
	return sourceOfFundsInformation;
}
public void setAccountHolds(List<AccountHolds> value ) {
	this.accountHolds =  value;
}
public void setAccounts(List<Accounts> value ) {
	this.accounts =  value;
}
public void setContactDetail(ContactDetail value ) {
	this.contactDetail =  value;
}
public void setCustomerId(String value ) {
	this.customerId =  value;
}
public void setForeignTaxDeclaration(ForeignTaxDeclaration value ) {
	this.foreignTaxDeclaration =  value;
}
public void setIdentificationDetail(IdentificationDetail value ) {
	this.identificationDetail =  value;
}
public void setIsActive(Boolean value ) {
	this.isActive =  value;
}
public void setPersonalDetail(PersonalDetail value ) {
	this.personalDetail =  value;
}
public void setPhysicalAddress(Address value ) {
	this.physicalAddress =  value;
}
public void setPostalAddress(Address value ) {
	this.postalAddress =  value;
}
public void setRiskRating(RiskRating value ) {
	this.riskRating =  value;
}
public void setSourceOfFundsInformation(SourceOfFundsInformation value ) {
	this.sourceOfFundsInformation =  value;
}
/**
 * Returns true only when personalDetail is present and its first name is non-null; an empty first
 * name still counts, because only null is tested. The result is boxed from a primitive, so it is
 * never null.
 */
public Boolean showShareButton()  {
	//Identity first name is mandatory
	boolean isShowReSurveyButton = false;
	// The outer check must come first, because the inner line calls getFirstName() on
	// getPersonalDetail() and would throw when the detail is null.
	if( getPersonalDetail() != null ) {
		if( getPersonalDetail().getFirstName() != null ) {
			isShowReSurveyButton = true;
		}
	}
	
	return isShowReSurveyButton;
}
@Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class GetCustomerDetail {\n");

        sb.append("  customerId: ").append(customerId).append("\n");
        sb.append("  isActive: ").append(isActive).append("\n");
        sb.append("  contactDetail: ").append(contactDetail).append("\n");
        sb.append("  identificationDetail: ").append(identificationDetail).append("\n");
        sb.append("  personalDetail: ").append(personalDetail).append("\n");
        sb.append("  postalAddress: ").append(postalAddress).append("\n");
        sb.append("  physicalAddress: ").append(physicalAddress).append("\n");
        sb.append("  sourceOfFundsInformation: ").append(sourceOfFundsInformation).append("\n");
        sb.append("  foreignTaxDeclaration: ").append(foreignTaxDeclaration).append("\n");
        sb.append("  riskRating: ").append(riskRating).append("\n");
        sb.append("  accounts: ").append(accounts).append("\n");
        sb.append("  accountHolds: ").append(accountHolds).append("\n");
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

        GetCustomerDetail getCustomerDetail = (GetCustomerDetail) o;
        // The list fields compare element by element in order, so the same accounts in a different
        // order are not equal.
        return (this.customerId == null ? getCustomerDetail.customerId == null : this.customerId.equals(getCustomerDetail.customerId)) &&
            (this.isActive == null ? getCustomerDetail.isActive == null : this.isActive.equals(getCustomerDetail.isActive)) &&
            (this.contactDetail == null ? getCustomerDetail.contactDetail == null : this.contactDetail.equals(getCustomerDetail.contactDetail)) &&
            (this.identificationDetail == null ? getCustomerDetail.identificationDetail == null : this.identificationDetail.equals(getCustomerDetail.identificationDetail)) &&
            (this.personalDetail == null ? getCustomerDetail.personalDetail == null : this.personalDetail.equals(getCustomerDetail.personalDetail)) &&
            (this.postalAddress == null ? getCustomerDetail.postalAddress == null : this.postalAddress.equals(getCustomerDetail.postalAddress)) &&
            (this.physicalAddress == null ? getCustomerDetail.physicalAddress == null : this.physicalAddress.equals(getCustomerDetail.physicalAddress)) &&
            (this.sourceOfFundsInformation == null ? getCustomerDetail.sourceOfFundsInformation == null : this.sourceOfFundsInformation.equals(getCustomerDetail.sourceOfFundsInformation)) &&
            (this.foreignTaxDeclaration == null ? getCustomerDetail.foreignTaxDeclaration == null : this.foreignTaxDeclaration.equals(getCustomerDetail.foreignTaxDeclaration)) &&
            (this.riskRating == null ? getCustomerDetail.riskRating == null : this.riskRating.equals(getCustomerDetail.riskRating)) &&
            (this.accounts == null ? getCustomerDetail.accounts == null : this.accounts.equals(getCustomerDetail.accounts)) &&
            (this.accountHolds == null ? getCustomerDetail.accountHolds == null : this.accountHolds.equals(getCustomerDetail.accountHolds));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (customerId == null ? 0: customerId.hashCode());
        result = 31 * result + (isActive == null ? 0: isActive.hashCode());
        result = 31 * result + (contactDetail == null ? 0: contactDetail.hashCode());
        result = 31 * result + (identificationDetail == null ? 0: identificationDetail.hashCode());
        result = 31 * result + (personalDetail == null ? 0: personalDetail.hashCode());
        result = 31 * result + (postalAddress == null ? 0: postalAddress.hashCode());
        result = 31 * result + (physicalAddress == null ? 0: physicalAddress.hashCode());
        result = 31 * result + (sourceOfFundsInformation == null ? 0: sourceOfFundsInformation.hashCode());
        result = 31 * result + (foreignTaxDeclaration == null ? 0: foreignTaxDeclaration.hashCode());
        result = 31 * result + (riskRating == null ? 0: riskRating.hashCode());
        result = 31 * result + (accounts == null ? 0: accounts.hashCode());
        result = 31 * result + (accountHolds == null ? 0: accountHolds.hashCode());
        return result;
    }
}
