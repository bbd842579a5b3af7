package com.normelix.HelloFinSurv.model;

import com.google.gson.x.b;

/**
 * Flat set of customer details with public fields and no accessors. Any code holding an instance
 * can change any field.
 */
public class UploadCustomerInformation {

    /**
     * The only primitive field: it reads 0 when never set, while every String field reads null.
     */
    @b("countryOfBirth")
    public int countryOfBirth;

    @b("customerEmail")
    public String customerEmail;

    @b("customerSecondaryMsisdn")
    public String customerSecondaryMsisdn;

    @b("customerGender")
    public String customerGender;

    @b("customerPermitNo")
    public String customerPermitNo;

    @b("customerSurname")
    public String customerSurname;

    @b("customerForeignIdnumber")
    public String customerForeignIdnumber;

    @b("customerNationality")
    public String customerNationality;

    @b("customerIdType")
    public String customerIdType;

    @b("referalCode")
    public String referalCode;

    @b("customerMsisdn")
    public String customerMsisdn;

    @b("customerDealerCode")
    public String customerDealerCode;

    @b("appVersion")
    public String appVersion;

    @b("customerAddressType")
    public String customerAddressType;

    @b("customerIdnumber")
    public String customerIdnumber;

    @b("customerStreetNo")
    public String customerStreetNo;

    @b("customerDob")
    public String customerDob;

    @b("customerStreetName")
    public String customerStreetName;

    @b("customerSuburb")
    public String customerSuburb;

    @b("customerLocalid")
    public String customerLocalid;

    @b("customerName")
    public String customerName;

    @b("numberOfImagesCaptured")
    public String numberOfImagesCaptured;

    @b("numberOfImagesProofCaptured")
    public String numberOfImagesProofCaptured;

    @b("channel")
    public String channel;

    @b("customerCity")
    public String customerCity;

    @b("customerSimserial")
    public String customerSimserial;

    @b("customerPostalCode")
    public String customerPostalCode;

    /**
     * Capitalized, unlike the other fields, so code must refer to it as Source.
     */
    @b("Source")
    public String Source;

    @b("latitude")
    public String latitude;

    @b("longitude")
    public String longitude;

    @b("customerProvinces")
    public String customerProvinces;
}
