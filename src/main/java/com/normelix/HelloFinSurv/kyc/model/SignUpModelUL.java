/*
 * Mutable holder of a person's name, address, contact, nationality and ID details, with no logic
 * of its own.
 */
package com.normelix.HelloFinSurv.kyc.model;

import com.normelix.HelloFinSurv.model.HelloNationalityCode;

public class SignUpModelUL {
    public String firstName;
    public String lastName;
    public String streetNumber;
    public String streetName;
    public String suburbName;
    public String cityName;
    public String provinceName;
    public String postalCode;
    public String cellPhoneNumber;
    public String emailAddress;
    public String alternativeNumber;
    public String nationalityCode;
    public String nationality;
    public IdType idType;
    public String mIdTypeValue;
    /**
     * Coordinates start as the string 0.0, so they are non-null unless reassigned.
     */
    public String latitude = "0.0";
    public String longitude = "0.0";
    public boolean isTermsAndConditionAccepted;
    /**
     * A HelloNationalityCode object, while nationalityCode and nationality are plain Strings.
     */
    public HelloNationalityCode countryOfBirth;

}
