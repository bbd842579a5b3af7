/*
 * Mutable, serializable bag of signup data that screens can fill step by step and pass along
 * whole. It holds personal details, address parts, identity numbers, location, referral data and
 * several sets of captured image references. Every member is a plain getter or setter over a
 * private field, with no validation, conversion or cross-field logic, so callers must keep related
 * fields consistent and set them in whatever order they need. Only customer_id_type and genderId
 * start with non-default values; all other fields begin as null or zero by Java rules.
 */
package com.normelix.HelloFinSurv.model;

import java.io.Serializable;
import java.util.Date;

/**
 * Being Serializable means every non-transient field, including the CityObject and
 * HelloNationalityCode references, must itself be serializable when an instance is written with
 * Java serialization, or a NotSerializableException is thrown.
 */
public class SignupModel implements Serializable {



    private String countryName;
    private String countryofbirth;
    /**
     * Kept as a String, separate from selectedDate and dobdisplay; no setter updates the others,
     * so a caller changing one date form must set the others itself.
     */
    private String dob;

    /**
     * These three image references are unrelated to the imageUrl* fields further down, which have
     * their own accessors, so writing one set never fills the other.
     */
    private String url_imageSelfie, url_image_add_proof, url_image_signature;//images

    /**
     * The setter stores the caller's array itself and the getter returns that same array, so
     * element changes made through either reference are seen by both.
     */
    private String[] url_imageid1;



    /**
     * Held apart from the countryofbirth name and the selectedCountryOfBirth object; the three are
     * set independently.
     */
    private String countryOfBirthId;

    /**
     * Coordinates are stored as Strings, so no parsing or range check happens here; a consumer
     * needing numbers must parse them and handle null or malformed text.
     */
    private String latitude, longitude;

    public String getLatitude() {
        return latitude;
    }

    public void setLatitude(String latitude) {
        this.latitude = latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public void setLongitude(String longitude) {
        this.longitude = longitude;
    }

    public String getCountryName() {
        return countryName;
    }

    public void setCountryName(String countryName) {
        this.countryName = countryName;
    }

    public Date getSelectedDate() {
        return selectedDate;
    }

    public void setSelectedDate(Date selectedDate) {
        this.selectedDate = selectedDate;
    }

    /**
     * Date is mutable and the setter keeps the caller's instance, so changing that Date afterwards
     * also changes the value held here.
     */
    private Date selectedDate;

    public String getAgentid() {
        return agentid;
    }

    public void setAgentid(String agentid) {
        this.agentid = agentid;
    }

    private String agentid;

    public CityObject getSelectedCity() {
        return selectedCity;
    }

    public void setSelectedCity(CityObject selectedCity) {
        this.selectedCity = selectedCity;
    }

    public CityObject getSelectedProvince() {
        return selectedProvince;
    }

    public void setSelectedProvince(CityObject selectedProvince) {
        this.selectedProvince = selectedProvince;
    }

    /**
     * City and province share the CityObject type; each setter just stores the reference, and both
     * stay null until set.
     */
    private CityObject selectedCity ;
    private CityObject selectedProvince;

    public String getCountryOfBirthId() {
        return countryOfBirthId;
    }

    public void setCountryOfBirthId(String countryOfBirthId) {
        this.countryOfBirthId = countryOfBirthId;
    }

    /**
     * Object form of the country of birth; stays null until set and is not derived from
     * countryOfBirthId or countryofbirth.
     */
    private HelloNationalityCode selectedCountryOfBirth;

    public HelloNationalityCode getSelectedCountryOfBirth() {
        return selectedCountryOfBirth;
    }

    public void setSelectedCountryOfBirth(HelloNationalityCode selectedCountryOfBirth) {
        this.selectedCountryOfBirth = selectedCountryOfBirth;
    }



    public String getCustomer_suburb() {
        return customer_suburb;
    }

    public void setCustomer_suburb(String customer_suburb) {
        this.customer_suburb = customer_suburb;
    }

    public String getCustomer_street_name() {
        return customer_street_name;
    }

    public void setCustomer_street_name(String customer_street_name) {
        this.customer_street_name = customer_street_name;
    }

    public String getCustomer_city() {
        return customer_city;
    }

    public void setCustomer_city(String customer_city) {
        this.customer_city = customer_city;
    }

    public String getCustomer_postalCode() {
        return customer_postalCode;
    }

    public void setCustomer_postalCode(String customer_postalCode) {
        this.customer_postalCode = customer_postalCode;
    }

    public String getCustomer_street_no() {
        return customer_street_no;
    }

    public void setCustomer_street_no(String customer_street_no) {
        this.customer_street_no = customer_street_no;
    }

    public String getCustomer_provinces() {
        return customer_provinces;
    }

    public void setCustomer_provinces(String customer_provinces) {
        this.customer_provinces = customer_provinces;
    }

    /**
     * Plain int defaulting to 0, so an instance whose setter was never called reads as 0 rather
     * than as an unset marker, unlike genderId which starts at -1.
     */
    private int indexAgree;

    public int getIndexAgree() {
        return indexAgree;
    }

    public void setIndexAgree(int indexAgree) {
        this.indexAgree = indexAgree;
    }

    /**
     * Six address parts held as separate Strings; all start null and none is trimmed or checked
     * for emptiness here.
     */
    private String customer_suburb,customer_street_name,customer_city,customer_postalCode,customer_street_no,customer_provinces;


    /**
     * As an int it has no null state, so a stored 0 cannot be told apart from a value that was
     * never set.
     */
    private int customer_address_type;


    public String getReferalCode() {
        return referalCode;
    }

    public void setReferalCode(String referalCode) {
        this.referalCode = referalCode;
    }

    private String referalCode;


    /**
     * Permit number, nationality, and local and foreign id numbers are set independently; nothing
     * here requires any of them to be filled based on customer_id_type.
     */
    private String customer_permitnumber, customer_nationality,customer_idnumber,customer_foreign_idnumber;

    public String getCustomer_email() {
        return customer_email;
    }

    public void setCustomer_email(String customer_email) {
        this.customer_email = customer_email;
    }

    public String getCustomer_id_type_name() {
        return customer_id_type_name;
    }

    public void setCustomer_id_type_name(String customer_id_type_name) {
        this.customer_id_type_name = customer_id_type_name;
    }

    public String getCountryofbirth() {
        return countryofbirth;
    }

    public void setCountryofbirth(String countryofbirth) {
        this.countryofbirth = countryofbirth;
    }

    public String getCustomer_secondaryMsisdn() {
        return customer_secondaryMsisdn;
    }

    public void setCustomer_secondaryMsisdn(String customer_secondaryMsisdn) {
        this.customer_secondaryMsisdn = customer_secondaryMsisdn;
    }

    private String customer_secondaryMsisdn, customer_email,customer_id_type_name;
    public String getCustomer_permitnumber() {
        return customer_permitnumber;
    }

    public void setCustomer_permitnumber(String customer_permitnumber) {
        this.customer_permitnumber = customer_permitnumber;
    }

    public String getCustomer_nationality() {
        return customer_nationality;
    }

    public void setCustomer_nationality(String customer_nationality) {
        this.customer_nationality = customer_nationality;
    }



    private String customer_name, customer_surname;



    public String getCustomer_dealerCode() {
        return customer_dealerCode;
    }

    public void setCustomer_dealerCode(String customer_dealerCode) {
        this.customer_dealerCode = customer_dealerCode;
    }

    /**
     * numberOfImagesCaptured is a String while numberOfImagesProofCaptured below is an int, so the
     * first needs parsing before any arithmetic. Neither count is tied to the length of
     * url_imageid1 or to how many image fields are set.
     */
    private String numberOfImagesCaptured, customer_dealerCode;

    public int getNumberOfImagesProofCaptured() {
        return numberOfImagesProofCaptured;
    }

    public void setNumberOfImagesProofCaptured(int numberOfImagesProofCaptured) {
        this.numberOfImagesProofCaptured = numberOfImagesProofCaptured;
    }

    private int numberOfImagesProofCaptured;


    public String getImgProofOfAddress() {
        return imgProofOfAddress;
    }

    public void setImgProofOfAddress(String imgProofOfAddress) {
        this.imgProofOfAddress = imgProofOfAddress;
    }

    /**
     * Separate from url_image_add_proof; the two are never synchronised.
     */
    private String imgProofOfAddress;

    private String imageUrlOne;

    public String getImageUrlOne() {
        return imageUrlOne;
    }

    public void setImageUrlOne(String imageUrlOne) {
        this.imageUrlOne = imageUrlOne;
    }

    public String getImageUrlTwo() {
        return imageUrlTwo;
    }

    public void setImageUrlTwo(String imageUrlTwo) {
        this.imageUrlTwo = imageUrlTwo;
    }

    public String getImageUrlThree() {
        return imageUrlThree;
    }

    public void setImageUrlThree(String imageUrlThree) {
        this.imageUrlThree = imageUrlThree;
    }

    public String getImageUrlFour() {
        return imageUrlFour;
    }

    public void setImageUrlFour(String imageUrlFour) {
        this.imageUrlFour = imageUrlFour;
    }

    public String getImageUrlSignature() {
        return imageUrlSignature;
    }

    public void setImageUrlSignature(String imageUrlSignature) {
        this.imageUrlSignature = imageUrlSignature;
    }

    public String getImageUrlSelfie() {
        return imageUrlSelfie;
    }

    public void setImageUrlSelfie(String imageUrlSelfie) {
        this.imageUrlSelfie = imageUrlSelfie;
    }

    /**
     * Selfie and signature also exist as url_imageSelfie and url_image_signature, and the two
     * pairs are stored separately.
     */
    private String imageUrlTwo,imageUrlThree, imageUrlFour, imageUrlSignature, imageUrlSelfie;

    public String getNumberOfImagesCaptured() {
        return numberOfImagesCaptured;
    }

    public void setNumberOfImagesCaptured(String numberOfImagesCaptured) {
        this.numberOfImagesCaptured = numberOfImagesCaptured;
    }

    /**
     * customer_id_type starts as "4" instead of null, so getCustomer_id_type returns "4" on a
     * fresh instance until setCustomer_id_type replaces it; passing null to the setter clears it.
     */
    private String customer_msisdn, customer_simserial, customer_id_type = "4",customer_gender;
    /**
     * Display form of the date of birth, set on its own and not computed from dob or selectedDate.
     */
    private String dobdisplay;

    public String getDobdisplay() {
        return dobdisplay;
    }

    public void setDobdisplay(String dobdisplay) {
        this.dobdisplay = dobdisplay;
    }

    public String getUrl_imageSelfie() {
        return url_imageSelfie;
    }

    public void setUrl_imageSelfie(String url_imageSelfie) {
        this.url_imageSelfie = url_imageSelfie;
    }

    public String getUrl_image_add_proof() {
        return url_image_add_proof;
    }

    public void setUrl_image_add_proof(String url_image_add_proof) {
        this.url_image_add_proof = url_image_add_proof;
    }

    public String getUrl_image_signature() {
        return url_image_signature;
    }

    public void setUrl_image_signature(String url_image_signature) {
        this.url_image_signature = url_image_signature;
    }

    public String getDob() {
        return dob;
    }

    public void setDob(String dob) {
        this.dob = dob;
    }



    public int getGenderId() {
        return genderId;
    }

    public void setGenderId(int genderId) {
        this.genderId = genderId;
    }

    /**
     * Starts at -1, so a fresh instance reports -1 until setGenderId is called; it is independent
     * of the customer_gender String.
     */
    private int genderId = -1;

    public String getCustomer_gender() {
        return customer_gender;
    }

    public void setCustomer_gender(String customer_gender) {
        this.customer_gender = customer_gender;
    }


    public String[] getUrl_imageid1() {
        return url_imageid1;
    }

    public void setUrl_imageid1(String[] url_imageid1) {
        this.url_imageid1 = url_imageid1;
    }


    public String getCustomer_msisdn() {
        return customer_msisdn;
    }

    public void setCustomer_msisdn(String customer_msisdn) {
        this.customer_msisdn = customer_msisdn;
    }

    public String getCustomer_simserial() {
        return customer_simserial;
    }

    public void setCustomer_simserial(String customer_simserial) {
        this.customer_simserial = customer_simserial;
    }

    public String getCustomer_id_type() {
        return customer_id_type;
    }

    public void setCustomer_id_type(String customer_id_type) {
        this.customer_id_type = customer_id_type;
    }

    public String getCustomer_idnumber() {
        return customer_idnumber;
    }

    public void setCustomer_idnumber(String customer_idnumber) {
        this.customer_idnumber = customer_idnumber;
    }

    public String getCustomer_name() {
        return customer_name;
    }

    public void setCustomer_name(String customer_name) {
        this.customer_name = customer_name;
    }

    public String getCustomer_surname() {
        return customer_surname;
    }

    public void setCustomer_surname(String customer_surname) {
        this.customer_surname = customer_surname;
    }

    public String getReferrerMsisdn() {
        return referrerMsisdn;
    }

    public void setReferrerMsisdn(String referrerMsisdn) {
        this.referrerMsisdn = referrerMsisdn;
    }

    /**
     * Stored separately from referalCode; either can be set without the other.
     */
    private String referrerMsisdn;

    public String getCustomer_foreign_idnumber() {
        return customer_foreign_idnumber;
    }

    public void setCustomer_foreign_idnumber(String customer_foreign_idnumber) {
        this.customer_foreign_idnumber = customer_foreign_idnumber;
    }

    public int getCustomer_address_type() {
        return customer_address_type;
    }

    public void setCustomer_address_type(int customer_address_type) {
        this.customer_address_type = customer_address_type;
    }
}
