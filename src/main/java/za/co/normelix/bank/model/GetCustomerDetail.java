/*
 * Describes one customer as returned by the service: an id, an active flag, nested contact,
 * identification, personal, address, funds, tax and risk records, and lists of accounts and
 * account holds, each bound by Gson to the JSON key of the same name. Every field starts null and
 * is left null when its key is absent. Besides plain getters and setters, equals and hashCode
 * combine all twelve fields in declaration order, toString prints them one per line, and
 * showShareButton derives a yes/no flag from the personal detail's first name.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.List;
import java.util.Objects;

public class GetCustomerDetail {
  @SerializedName("customerId")
  private String customerId = null;

  /**
   * Boxed Boolean, so it has three states: true, false, or null when the key was missing; unboxing
   * getIsActive() straight into a boolean throws NullPointerException on null.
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
   * Postal and physical addresses share the Address type but are separate fields with separate
   * JSON keys.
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
   * Both lists are stored and returned as the same reference, with no copy, so changes made
   * through the returned list show up in this object; a null list and an empty list are not equal
   * under equals.
   */
  @SerializedName("accounts")
  private List<Accounts> accounts = null;

  @SerializedName("accountHolds")
  private List<AccountHolds> accountHolds = null;

   /**
   * Get customerId
   * @return customerId
  **/
  public String getCustomerId() {
    return customerId;
  }

  public void setCustomerId(String customerId) {
    this.customerId = customerId;
  }

   /**
   * Get isActive
   * @return isActive
  **/
  public Boolean getIsActive() {
    return isActive;
  }

  public void setIsActive(Boolean isActive) {
    this.isActive = isActive;
  }

   /**
   * Get contactDetail
   * @return contactDetail
  **/
  public ContactDetail getContactDetail() {
    return contactDetail;
  }

  public void setContactDetail(ContactDetail contactDetail) {
    this.contactDetail = contactDetail;
  }

   /**
   * Get identificationDetail
   * @return identificationDetail
  **/
  public IdentificationDetail getIdentificationDetail() {
    return identificationDetail;
  }

  public void setIdentificationDetail(IdentificationDetail identificationDetail) {
    this.identificationDetail = identificationDetail;
  }

   /**
   * Get personalDetail
   * @return personalDetail
  **/
  public PersonalDetail getPersonalDetail() {
    return personalDetail;
  }

  public void setPersonalDetail(PersonalDetail personalDetail) {
    this.personalDetail = personalDetail;
  }

   /**
   * Get postalAddress
   * @return postalAddress
  **/
  public Address getPostalAddress() {
    return postalAddress;
  }

  public void setPostalAddress(Address postalAddress) {
    this.postalAddress = postalAddress;
  }

   /**
   * Get physicalAddress
   * @return physicalAddress
  **/
  public Address getPhysicalAddress() {
    return physicalAddress;
  }

  public void setPhysicalAddress(Address physicalAddress) {
    this.physicalAddress = physicalAddress;
  }

   /**
   * Get sourceOfFundsInformation
   * @return sourceOfFundsInformation
  **/
  public SourceOfFundsInformation getSourceOfFundsInformation() {
    return sourceOfFundsInformation;
  }

  public void setSourceOfFundsInformation(SourceOfFundsInformation sourceOfFundsInformation) {
    this.sourceOfFundsInformation = sourceOfFundsInformation;
  }

   /**
   * Get foreignTaxDeclaration
   * @return foreignTaxDeclaration
  **/
  public ForeignTaxDeclaration getForeignTaxDeclaration() {
    return foreignTaxDeclaration;
  }

  public void setForeignTaxDeclaration(ForeignTaxDeclaration foreignTaxDeclaration) {
    this.foreignTaxDeclaration = foreignTaxDeclaration;
  }

   /**
   * Get riskRating
   * @return riskRating
  **/
  public RiskRating getRiskRating() {
    return riskRating;
  }

  public void setRiskRating(RiskRating riskRating) {
    this.riskRating = riskRating;
  }

   /**
   * Get accounts
   * @return accounts
  **/
  public List<Accounts> getAccounts() {
    return accounts;
  }

  public void setAccounts(List<Accounts> accounts) {
    this.accounts = accounts;
  }

   /**
   * Get accountHolds
   * @return accountHolds
  **/
  public List<AccountHolds> getAccountHolds() {
    return accountHolds;
  }

  public void setAccountHolds(List<AccountHolds> accountHolds) {
    this.accountHolds = accountHolds;
  }



  @Override
  public boolean equals(java.lang.Object o) {
    if (this == o) {
      return true;
    }
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    GetCustomerDetail getCustomerDetail = (GetCustomerDetail) o;
    // Compares all twelve fields with Objects.equals, so two nulls match; the lists compare
    // element by element in order, so the same accounts in a different order make the objects
    // unequal.
    return Objects.equals(this.customerId, getCustomerDetail.customerId) &&
        Objects.equals(this.isActive, getCustomerDetail.isActive) &&
        Objects.equals(this.contactDetail, getCustomerDetail.contactDetail) &&
        Objects.equals(this.identificationDetail, getCustomerDetail.identificationDetail) &&
        Objects.equals(this.personalDetail, getCustomerDetail.personalDetail) &&
        Objects.equals(this.postalAddress, getCustomerDetail.postalAddress) &&
        Objects.equals(this.physicalAddress, getCustomerDetail.physicalAddress) &&
        Objects.equals(this.sourceOfFundsInformation, getCustomerDetail.sourceOfFundsInformation) &&
        Objects.equals(this.foreignTaxDeclaration, getCustomerDetail.foreignTaxDeclaration) &&
        Objects.equals(this.riskRating, getCustomerDetail.riskRating) &&
        Objects.equals(this.accounts, getCustomerDetail.accounts) &&
        Objects.equals(this.accountHolds, getCustomerDetail.accountHolds);
  }

  @Override
  public int hashCode() {
    int hash = 17;
    // Each step is hash = 31 * hash + field hash, with 0 for null and int overflow wrapping
    // silently; for example a null customerId turns 17 into 527 before isActive is mixed in. The
    // fields used here match those in equals, which keeps equal objects at equal hashes.
    hash = 31 * hash + Objects.hashCode(customerId);
    hash = 31 * hash + Objects.hashCode(isActive);
    hash = 31 * hash + Objects.hashCode(contactDetail);
    hash = 31 * hash + Objects.hashCode(identificationDetail);
    hash = 31 * hash + Objects.hashCode(personalDetail);
    hash = 31 * hash + Objects.hashCode(postalAddress);
    hash = 31 * hash + Objects.hashCode(physicalAddress);
    hash = 31 * hash + Objects.hashCode(sourceOfFundsInformation);
    hash = 31 * hash + Objects.hashCode(foreignTaxDeclaration);
    hash = 31 * hash + Objects.hashCode(riskRating);
    hash = 31 * hash + Objects.hashCode(accounts);
    hash = 31 * hash + Objects.hashCode(accountHolds);
    return hash;
  }

  public Boolean showShareButton() {
    // Returns true only when personalDetail is present and its first name is non-null; the &&
    // short-circuits, so getFirstName is never called on a null personalDetail, and the result is
    // never null despite the boxed return type.
    return getPersonalDetail() != null && getPersonalDetail().getFirstName() != null;
  }


  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("class GetCustomerDetail {\n");
    
    // StringBuilder.append prints null fields as the word null; nested objects use their own
    // toString, so their output is embedded under this header.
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

}
