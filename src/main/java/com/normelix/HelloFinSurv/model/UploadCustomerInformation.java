/*
 * Outgoing customer registration payload that Gson serializes under the listed keys. The fields
 * are public and have no accessors, so callers assign them directly before handing the object to
 * Gson. Almost every value, including counts and coordinates, is text. Only the country of birth
 * is an int.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class UploadCustomerInformation {

    /**
     * Primitive int that defaults to 0. It is serialized as 0 even when never assigned, while the
     * String fields left null are dropped by Gson's default settings.
     */
    @SerializedName("countryOfBirth")
    public int countryOfBirth;

    @SerializedName("customerEmail")
    public String customerEmail;

    @SerializedName("customerSecondaryMsisdn")
    public String customerSecondaryMsisdn;

    @SerializedName("customerGender")
    public String customerGender;

    @SerializedName("customerPermitNo")
    public String customerPermitNo;

    @SerializedName("customerSurname")
    public String customerSurname;

    @SerializedName("customerForeignIdnumber")
    public String customerForeignIdnumber;

    @SerializedName("customerNationality")
    public String customerNationality;

    @SerializedName("customerIdType")
    public String customerIdType;

    @SerializedName("referalCode")
    public String referalCode;

    @SerializedName("customerMsisdn")
    public String customerMsisdn;

    @SerializedName("customerDealerCode")
    public String customerDealerCode;

    @SerializedName("appVersion")
    public String appVersion;

    @SerializedName("customerAddressType")
    public String customerAddressType;

    @SerializedName("customerIdnumber")
    public String customerIdnumber;

    @SerializedName("customerStreetNo")
    public String customerStreetNo;

    @SerializedName("customerDob")
    public String customerDob;

    @SerializedName("customerStreetName")
    public String customerStreetName;

    @SerializedName("customerSuburb")
    public String customerSuburb;

    @SerializedName("customerLocalid")
    public String customerLocalid;

    @SerializedName("customerName")
    public String customerName;

    /**
     * Image counts are sent as text, so callers must turn their numbers into Strings before
     * assigning them.
     */
    @SerializedName("numberOfImagesCaptured")
    public String numberOfImagesCaptured;

    @SerializedName("numberOfImagesProofCaptured")
    public String numberOfImagesProofCaptured;

    @SerializedName("channel")
    public String channel;

    @SerializedName("customerCity")
    public String customerCity;

    @SerializedName("customerSimserial")
    public String customerSimserial;

    @SerializedName("customerPostalCode")
    public String customerPostalCode;

    /**
     * The field and its key are both the capitalized "Source", unlike the camelCase keys around
     * it.
     */
    @SerializedName("Source")
    public String Source;

    /**
     * Coordinates are carried as text, and nothing here checks their range or format.
     */
    @SerializedName("latitude")
    public String latitude;

    @SerializedName("longitude")
    public String longitude;

    @SerializedName("customerProvinces")
    public String customerProvinces;
}
