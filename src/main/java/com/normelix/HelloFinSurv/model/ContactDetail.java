/*
 * Holds a person's contact data and contact preferences as a Gson-mapped value object: seven
 * strings (phones, email, fax, msisdn, comment, statement frequency) and eight Boolean flags for
 * marketing, notification and statement channels. Every field starts null, so a new or partly
 * filled instance reports "unknown" rather than false for each flag. equals and hashCode walk the
 * same fifteen fields in the same order, which keeps equal instances hashing alike when they are
 * used in sets or as map keys. toString prints those fields in that same order. A field added
 * later has to go into all three methods to keep them in step.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

import shared.text.builder.util.StringBuilderHelper;

public class ContactDetail {
    /**
     * Each field is set to null explicitly, which is also Java's default, and a JSON key that is
     * absent leaves it null.
     */
    @SerializedName("contactComment")
    private String contactComment = null;

    @SerializedName("email")
    private String email = null;

    @SerializedName("fax")
    private String fax = null;

    @SerializedName("homePhone")
    private String homePhone = null;

    /**
     * The flags are boxed, so each has three states: true, false, or null when unset. Code such as
     * if (getIsMarketingAllowed()) throws NullPointerException when the flag is null.
     */
    @SerializedName("isMarketingAllowed")
    private Boolean isMarketingAllowed = null;

    @SerializedName("isMarketingEmailOn")
    private Boolean isMarketingEmailOn = null;

    @SerializedName("isMarketingMailOn")
    private Boolean isMarketingMailOn = null;

    @SerializedName("isMarketingSmsOn")
    private Boolean isMarketingSmsOn = null;

    @SerializedName("isNotificationEmailOn")
    private Boolean isNotificationEmailOn = null;

    @SerializedName("isNotificationSmsOn")
    private Boolean isNotificationSmsOn = null;

    @SerializedName("isStatementEmailOn")
    private Boolean isStatementEmailOn = null;

    @SerializedName("isStatementMailOn")
    private Boolean isStatementMailOn = null;

    /**
     * msisdn is compared, hashed and printed like the other phone strings, and its format is not
     * checked anywhere here.
     */
    @SerializedName("msisdn")
    private String msisdn = null;

    @SerializedName("officePhone")
    private String officePhone = null;

    @SerializedName("statementFrequency")
    private String statementFrequency = null;

    /**
     * Two instances are equal only when all fifteen fields match, with null matching only null;
     * the method returns false at the first field that differs.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Using getClass instead of instanceof means a subclass instance never equals a plain
        // ContactDetail, which keeps equals symmetric.
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        ContactDetail contactDetail = (ContactDetail) obj;
        // Each field is copied to a local and compared with a null-aware ternary. If this side is
        // null, the other must be null too; otherwise String.equals or Boolean.equals decides.
        // Example: email null here and "x" on the other object returns false at this step.
        String email = this.email;
        if (email == null ? contactDetail.email != null : !email.equals(contactDetail.email)) {
            return false;
        }
        String fax = this.fax;
        if (fax == null ? contactDetail.fax != null : !fax.equals(contactDetail.fax)) {
            return false;
        }
        String officePhone = this.officePhone;
        if (officePhone == null ? contactDetail.officePhone != null : !officePhone.equals(contactDetail.officePhone)) {
            return false;
        }
        String homePhone = this.homePhone;
        if (homePhone == null ? contactDetail.homePhone != null : !homePhone.equals(contactDetail.homePhone)) {
            return false;
        }
        String msisdn = this.msisdn;
        if (msisdn == null ? contactDetail.msisdn != null : !msisdn.equals(contactDetail.msisdn)) {
            return false;
        }
        // Boolean fields follow the same rule, so null counts as different from false: one side
        // null and the other Boolean.FALSE gives false.
        Boolean isNotificationEmailOn = this.isNotificationEmailOn;
        if (isNotificationEmailOn == null ? contactDetail.isNotificationEmailOn != null : !isNotificationEmailOn.equals(contactDetail.isNotificationEmailOn)) {
            return false;
        }
        Boolean isNotificationSmsOn = this.isNotificationSmsOn;
        if (isNotificationSmsOn == null ? contactDetail.isNotificationSmsOn != null : !isNotificationSmsOn.equals(contactDetail.isNotificationSmsOn)) {
            return false;
        }
        String statementFrequency = this.statementFrequency;
        if (statementFrequency == null ? contactDetail.statementFrequency != null : !statementFrequency.equals(contactDetail.statementFrequency)) {
            return false;
        }
        Boolean isStatementEmailOn = this.isStatementEmailOn;
        if (isStatementEmailOn == null ? contactDetail.isStatementEmailOn != null : !isStatementEmailOn.equals(contactDetail.isStatementEmailOn)) {
            return false;
        }
        Boolean isStatementMailOn = this.isStatementMailOn;
        if (isStatementMailOn == null ? contactDetail.isStatementMailOn != null : !isStatementMailOn.equals(contactDetail.isStatementMailOn)) {
            return false;
        }
        Boolean isMarketingAllowed = this.isMarketingAllowed;
        if (isMarketingAllowed == null ? contactDetail.isMarketingAllowed != null : !isMarketingAllowed.equals(contactDetail.isMarketingAllowed)) {
            return false;
        }
        Boolean isMarketingEmailOn = this.isMarketingEmailOn;
        if (isMarketingEmailOn == null ? contactDetail.isMarketingEmailOn != null : !isMarketingEmailOn.equals(contactDetail.isMarketingEmailOn)) {
            return false;
        }
        Boolean isMarketingMailOn = this.isMarketingMailOn;
        if (isMarketingMailOn == null ? contactDetail.isMarketingMailOn != null : !isMarketingMailOn.equals(contactDetail.isMarketingMailOn)) {
            return false;
        }
        Boolean isMarketingSmsOn = this.isMarketingSmsOn;
        if (isMarketingSmsOn == null ? contactDetail.isMarketingSmsOn != null : !isMarketingSmsOn.equals(contactDetail.isMarketingSmsOn)) {
            return false;
        }
        // Nothing is checked after this last field, so its comparison result is returned directly
        // instead of falling through to return true.
        String contactComment = this.contactComment;
        String otherContactComment = contactDetail.contactComment;
        if (contactComment == null) {
            return otherContactComment == null;
        }
        return contactComment.equals(otherContactComment);
    }

    public String getContactComment() {
        return this.contactComment;
    }

    public String getEmail() {
        return this.email;
    }

    public String getFax() {
        return this.fax;
    }

    public String getHomePhone() {
        return this.homePhone;
    }

    public Boolean getIsMarketingAllowed() {
        return this.isMarketingAllowed;
    }

    public Boolean getIsMarketingEmailOn() {
        return this.isMarketingEmailOn;
    }

    public Boolean getIsMarketingMailOn() {
        return this.isMarketingMailOn;
    }

    public Boolean getIsMarketingSmsOn() {
        return this.isMarketingSmsOn;
    }

    public Boolean getIsNotificationEmailOn() {
        return this.isNotificationEmailOn;
    }

    public Boolean getIsNotificationSmsOn() {
        return this.isNotificationSmsOn;
    }

    public Boolean getIsStatementEmailOn() {
        return this.isStatementEmailOn;
    }

    public Boolean getIsStatementMailOn() {
        return this.isStatementMailOn;
    }

    public String getMsisdn() {
        return this.msisdn;
    }

    public String getOfficePhone() {
        return this.officePhone;
    }

    public String getStatementFrequency() {
        return this.statementFrequency;
    }

    /**
     * Combines the same fifteen fields as equals, in the same order, using the seed-17,
     * multiply-by-31 scheme. Each step adds one field's hash to the running total and multiplies
     * by 31, and null fields add 0. Because equals compares exactly these fields, equal objects
     * always produce equal hashes.
     */
    @Override
    public int hashCode() {
        String email = this.email;
        int commentHash = 0;
        // 527 is 17 * 31, so this line is 31 * (17 * 31 + emailHash). With every field null, hash1
        // is 527 * 31 = 16337, and each later line multiplies by 31 again. The int arithmetic
        // wraps silently on overflow, as is usual for hash codes.
        int hash1 = ((email == null ? 0 : email.hashCode()) + 527) * 31;
        String fax = this.fax;
        int hash2 = (hash1 + (fax == null ? 0 : fax.hashCode())) * 31;
        String officePhone = this.officePhone;
        int hash3 = (hash2 + (officePhone == null ? 0 : officePhone.hashCode())) * 31;
        String homePhone = this.homePhone;
        int hash4 = (hash3 + (homePhone == null ? 0 : homePhone.hashCode())) * 31;
        String msisdn = this.msisdn;
        int hash5 = (hash4 + (msisdn == null ? 0 : msisdn.hashCode())) * 31;
        Boolean isNotificationEmailOn = this.isNotificationEmailOn;
        // Boolean.hashCode gives 1231 for true and 1237 for false. A flag set to true, false or
        // null therefore adds 1231, 1237 or 0 before the next multiply.
        int hash6 = (hash5 + (isNotificationEmailOn == null ? 0 : isNotificationEmailOn.hashCode())) * 31;
        Boolean isNotificationSmsOn = this.isNotificationSmsOn;
        int hash7 = (hash6 + (isNotificationSmsOn == null ? 0 : isNotificationSmsOn.hashCode())) * 31;
        String statementFrequency = this.statementFrequency;
        int hash8 = (hash7 + (statementFrequency == null ? 0 : statementFrequency.hashCode())) * 31;
        Boolean isStatementEmailOn = this.isStatementEmailOn;
        int hash9 = (hash8 + (isStatementEmailOn == null ? 0 : isStatementEmailOn.hashCode())) * 31;
        Boolean isStatementMailOn = this.isStatementMailOn;
        int hash10 = (hash9 + (isStatementMailOn == null ? 0 : isStatementMailOn.hashCode())) * 31;
        Boolean isMarketingAllowed = this.isMarketingAllowed;
        int hash11 = (hash10 + (isMarketingAllowed == null ? 0 : isMarketingAllowed.hashCode())) * 31;
        Boolean isMarketingEmailOn = this.isMarketingEmailOn;
        int hash12 = (hash11 + (isMarketingEmailOn == null ? 0 : isMarketingEmailOn.hashCode())) * 31;
        Boolean isMarketingMailOn = this.isMarketingMailOn;
        int hash13 = (hash12 + (isMarketingMailOn == null ? 0 : isMarketingMailOn.hashCode())) * 31;
        Boolean isMarketingSmsOn = this.isMarketingSmsOn;
        // hash14 already includes its multiply by 31, so the comment's hash is added last without
        // another multiply, closing the same chain used for the other fields.
        int hash14 = (hash13 + (isMarketingSmsOn == null ? 0 : isMarketingSmsOn.hashCode())) * 31;
        String contactComment = this.contactComment;
        if (contactComment != null) {
            commentHash = contactComment.hashCode();
        }
        return hash14 + commentHash;
    }

    /**
     * Setters accept null, which returns a field to its unset state and changes the results of
     * equals and hashCode.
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

    public void setStatementFrequency(String statementFrequency) {
        this.statementFrequency = statementFrequency;
    }

    /**
     * Builds a multi-line text that lists the fields in the same order as equals, one label per
     * line, wrapped in "class ContactDetail {" and a closing brace.
     */
    @Override
    public String toString() {
        StringBuilder builder = StringBuilderHelper.newBuilder("class ContactDetail {\n", "  email: ");
        StringBuilderHelper.appendAll(builder, this.email, "\n", "  fax: ");
        StringBuilderHelper.appendAll(builder, this.fax, "\n", "  officePhone: ");
        StringBuilderHelper.appendAll(builder, this.officePhone, "\n", "  homePhone: ");
        StringBuilderHelper.appendAll(builder, this.homePhone, "\n", "  msisdn: ");
        StringBuilderHelper.appendAll(builder, this.msisdn, "\n", "  isNotificationEmailOn: ");
        // StringBuilder.append on a null Boolean writes the text null, so unset flags print as
        // null rather than false.
        builder.append(this.isNotificationEmailOn);
        builder.append("\n");
        builder.append("  isNotificationSmsOn: ");
        builder.append(this.isNotificationSmsOn);
        builder.append("\n");
        builder.append("  statementFrequency: ");
        StringBuilderHelper.appendAll(builder, this.statementFrequency, "\n", "  isStatementEmailOn: ");
        builder.append(this.isStatementEmailOn);
        builder.append("\n");
        builder.append("  isStatementMailOn: ");
        builder.append(this.isStatementMailOn);
        builder.append("\n");
        builder.append("  isMarketingAllowed: ");
        builder.append(this.isMarketingAllowed);
        builder.append("\n");
        builder.append("  isMarketingEmailOn: ");
        builder.append(this.isMarketingEmailOn);
        builder.append("\n");
        builder.append("  isMarketingMailOn: ");
        builder.append(this.isMarketingMailOn);
        builder.append("\n");
        builder.append("  isMarketingSmsOn: ");
        builder.append(this.isMarketingSmsOn);
        builder.append("\n");
        builder.append("  contactComment: ");
        // The closing brace and trailing newline are passed in this last call, which produces the
        // returned string.
        return StringBuilderHelper.appendAllToString(builder, this.contactComment, "\n", "}\n");
    }
}
