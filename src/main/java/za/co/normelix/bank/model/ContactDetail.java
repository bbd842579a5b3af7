/*
 * Holds a customer's contact channels and their notification, statement and marketing preferences
 * as Gson-mapped fields, every one starting as null. The Boolean flags are boxed, so each has
 * three states: true, false, or unset when the JSON lacks the key. equals and hashCode read the
 * same fifteen fields, so two equal instances always give the same hash, and toString prints the
 * fields in declaration order.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class ContactDetail  {
    /**
     * The explicit null initializers match Java's default for reference fields; Gson overwrites
     * only the fields whose keys appear in the JSON.
     */
    @SerializedName("email")
    private String email = null;
    @SerializedName("fax")
    private String fax = null;
    @SerializedName("officePhone")
    private String officePhone = null;
    @SerializedName("homePhone")
    private String homePhone = null;
    @SerializedName("msisdn")
    private String msisdn = null;
    /**
     * When unset this stays null, and unboxing it into a primitive boolean, for example in an if
     * condition, throws NullPointerException.
     */
    @SerializedName("isNotificationEmailOn")
    private Boolean isNotificationEmailOn = null;
    @SerializedName("isNotificationSmsOn")
    private Boolean isNotificationSmsOn = null;
    /**
     * Free text with no check against a fixed set of frequencies; equals compares it
     * case-sensitively.
     */
    @SerializedName("statementFrequency")
    private String statementFrequency = null;
    @SerializedName("isStatementEmailOn")
    private Boolean isStatementEmailOn = null;
    @SerializedName("isStatementMailOn")
    private Boolean isStatementMailOn = null;
    @SerializedName("isMarketingAllowed")
    private Boolean isMarketingAllowed = null;
    @SerializedName("isMarketingEmailOn")
    private Boolean isMarketingEmailOn = null;
    @SerializedName("isMarketingMailOn")
    private Boolean isMarketingMailOn = null;
    @SerializedName("isMarketingSmsOn")
    private Boolean isMarketingSmsOn = null;
    @SerializedName("contactComment")
    private String contactComment = null;

    /**
     * Equal only when both objects are of exactly this class and all fifteen fields match
     * pairwise, so an instance of a subclass is never equal to a plain ContactDetail, even with
     * the same values.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        ContactDetail contactDetail = (ContactDetail) o;
        // Objects.equals treats two nulls as equal and a null against a value as unequal, so an
        // unset flag never equals a false one.
        return Objects.equals(this.email, contactDetail.email) &&
            Objects.equals(this.fax, contactDetail.fax) &&
            Objects.equals(this.officePhone, contactDetail.officePhone) &&
            Objects.equals(this.homePhone, contactDetail.homePhone) &&
            Objects.equals(this.msisdn, contactDetail.msisdn) &&
            Objects.equals(this.isNotificationEmailOn, contactDetail.isNotificationEmailOn) &&
            Objects.equals(this.isNotificationSmsOn, contactDetail.isNotificationSmsOn) &&
            Objects.equals(this.statementFrequency, contactDetail.statementFrequency) &&
            Objects.equals(this.isStatementEmailOn, contactDetail.isStatementEmailOn) &&
            Objects.equals(this.isStatementMailOn, contactDetail.isStatementMailOn) &&
            Objects.equals(this.isMarketingAllowed, contactDetail.isMarketingAllowed) &&
            Objects.equals(this.isMarketingEmailOn, contactDetail.isMarketingEmailOn) &&
            Objects.equals(this.isMarketingMailOn, contactDetail.isMarketingMailOn) &&
            Objects.equals(this.isMarketingSmsOn, contactDetail.isMarketingSmsOn) &&
            Objects.equals(this.contactComment, contactDetail.contactComment);
    }

    public String getContactComment() {
        return contactComment;
    }

    public String getEmail() {
        return email;
    }

    public String getFax() {
        return fax;
    }

    public String getHomePhone() {
        return homePhone;
    }

    /**
     * Getters for the flags use the getIs prefix and return the boxed value, so callers get null
     * rather than false for an unset flag.
     */
    public Boolean getIsMarketingAllowed() {
        return isMarketingAllowed;
    }

    public Boolean getIsMarketingEmailOn() {
        return isMarketingEmailOn;
    }

    public Boolean getIsMarketingMailOn() {
        return isMarketingMailOn;
    }

    public Boolean getIsMarketingSmsOn() {
        return isMarketingSmsOn;
    }

    public Boolean getIsNotificationEmailOn() {
        return isNotificationEmailOn;
    }

    public Boolean getIsNotificationSmsOn() {
        return isNotificationSmsOn;
    }

    public Boolean getIsStatementEmailOn() {
        return isStatementEmailOn;
    }

    public Boolean getIsStatementMailOn() {
        return isStatementMailOn;
    }

    public String getMsisdn() {
        return msisdn;
    }

    public String getOfficePhone() {
        return officePhone;
    }

    public String getStatementFrequency() {
        return statementFrequency;
    }

    /**
     * Uses the seed-and-multiplier scheme over the same fields, in the same order as equals,
     * mapping each null to 0. The fields are mutable, so changing one after the object is stored
     * as a key in a HashMap or HashSet changes its hash; keep stored instances unchanged.
     */
    @Override
    public int hashCode() {
        int result = 17;
        // Worked start with email and fax both null: 31 * 17 + 0 = 527, then 31 * 527 + 0 = 16337.
        // After a few more fields the int arithmetic wraps silently on overflow, which is allowed
        // for hash codes.
        result = 31 * result + (email == null ? 0: email.hashCode());
        result = 31 * result + (fax == null ? 0: fax.hashCode());
        result = 31 * result + (officePhone == null ? 0: officePhone.hashCode());
        result = 31 * result + (homePhone == null ? 0: homePhone.hashCode());
        result = 31 * result + (msisdn == null ? 0: msisdn.hashCode());
        result = 31 * result + (isNotificationEmailOn == null ? 0: isNotificationEmailOn.hashCode());
        result = 31 * result + (isNotificationSmsOn == null ? 0: isNotificationSmsOn.hashCode());
        result = 31 * result + (statementFrequency == null ? 0: statementFrequency.hashCode());
        result = 31 * result + (isStatementEmailOn == null ? 0: isStatementEmailOn.hashCode());
        result = 31 * result + (isStatementMailOn == null ? 0: isStatementMailOn.hashCode());
        result = 31 * result + (isMarketingAllowed == null ? 0: isMarketingAllowed.hashCode());
        result = 31 * result + (isMarketingEmailOn == null ? 0: isMarketingEmailOn.hashCode());
        result = 31 * result + (isMarketingMailOn == null ? 0: isMarketingMailOn.hashCode());
        result = 31 * result + (isMarketingSmsOn == null ? 0: isMarketingSmsOn.hashCode());
        result = 31 * result + (contactComment == null ? 0: contactComment.hashCode());
        return result;
    }

    /**
     * Setters store the value exactly as given, with no format check on email or phone text and
     * null accepted to clear a field.
     */
    public void setContactComment(String contactComment) {
        this.contactComment = contactComment;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public void setFax(String fax) {
        this.fax = fax;
    }

    public void setHomePhone(String homePhone) {
        this.homePhone = homePhone;
    }

    public void setIsMarketingAllowed(Boolean isMarketingAllowed) {
        this.isMarketingAllowed = isMarketingAllowed;
    }

    public void setIsMarketingEmailOn(Boolean isMarketingEmailOn) {
        this.isMarketingEmailOn = isMarketingEmailOn;
    }

    public void setIsMarketingMailOn(Boolean isMarketingMailOn) {
        this.isMarketingMailOn = isMarketingMailOn;
    }

    public void setIsMarketingSmsOn(Boolean isMarketingSmsOn) {
        this.isMarketingSmsOn = isMarketingSmsOn;
    }

    public void setIsNotificationEmailOn(Boolean isNotificationEmailOn) {
        this.isNotificationEmailOn = isNotificationEmailOn;
    }

    public void setIsNotificationSmsOn(Boolean isNotificationSmsOn) {
        this.isNotificationSmsOn = isNotificationSmsOn;
    }

    public void setIsStatementEmailOn(Boolean isStatementEmailOn) {
        this.isStatementEmailOn = isStatementEmailOn;
    }

    public void setIsStatementMailOn(Boolean isStatementMailOn) {
        this.isStatementMailOn = isStatementMailOn;
    }

    public void setMsisdn(String msisdn) {
        this.msisdn = msisdn;
    }

    public void setOfficePhone(String officePhone) {
        this.officePhone = officePhone;
    }

    /**
     * Accepts any string, including one that matches no known frequency.
     */
    public void setStatementFrequency(String statementFrequency) {
        this.statementFrequency = statementFrequency;
    }

    /**
     * Lists each field on its own indented line between a class header and a closing brace,
     * printing unset fields as the word null; the output includes the email and phone values as
     * stored.
     */
    @Override
    public String toString() {
        return "class ContactDetail {\n" + "  email: " + this.email + "\n" + "  fax: " + this.fax + "\n" + "  officePhone: " + this.officePhone + "\n" + "  homePhone: " + this.homePhone + "\n"
            + "  msisdn: " + this.msisdn + "\n" + "  isNotificationEmailOn: " + this.isNotificationEmailOn + "\n" + "  isNotificationSmsOn: " + this.isNotificationSmsOn + "\n" + "  statementFrequency: "
            + this.statementFrequency + "\n" + "  isStatementEmailOn: " + this.isStatementEmailOn + "\n" + "  isStatementMailOn: " + this.isStatementMailOn + "\n" + "  isMarketingAllowed: "
            + this.isMarketingAllowed + "\n" + "  isMarketingEmailOn: " + this.isMarketingEmailOn + "\n" + "  isMarketingMailOn: " + this.isMarketingMailOn + "\n" + "  isMarketingSmsOn: " + this.isMarketingSmsOn
            + "\n" + "  contactComment: " + this.contactComment + "\n" + "}\n";
    }
}
