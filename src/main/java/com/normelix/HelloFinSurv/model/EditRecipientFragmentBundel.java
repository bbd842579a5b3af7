/*
 * Carries sixteen string values about a recipient as an Android Parcelable, so they can be written
 * to and rebuilt from a Parcel as Bundles and Intents require. Instances come from getInstance,
 * which fills each field through its setter, or from CREATOR when Android rebuilds one from a
 * Parcel. writeToParcel and the Parcel constructor must handle the fields in the same order,
 * because a Parcel is read back by position with no field names. Null strings survive the round
 * trip, since Parcel.writeString and readString carry null.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class EditRecipientFragmentBundel implements Parcelable {

    /**
     * Fields use capitalised names and are all Strings, including the ids and the rate, so any
     * numeric parsing is left to the code that reads them.
     */
    private String Message;
    private String BeneficairyId;
    private String CurrencyCode;
    private String Name;
    private String BankDetails;
    private String CountryCode;
    private String CellNo;
    private String Fields;
    private String Country;
    private String BankType;
    private String PartnerId;
    private String CountryId;
    private String CurrencyInfo;
    private String MultipleCurrencyCode;
    private String BankId;
    private String RateZar;



    /**
     * Private, so outside code cannot build an empty instance. Callers go through getInstance, and
     * Android goes through the Parcel constructor.
     */
    private EditRecipientFragmentBundel() {
    }

    /**
     * Factory that takes all sixteen values by position. The argument order differs from both the
     * field order and the parcel order, so a caller who swaps two adjacent strings gets no compile
     * error. The countyId parameter feeds setCountryId. The order of the setter calls inside does
     * not matter, since each one writes a different field.
     */
    public static EditRecipientFragmentBundel getInstance(String message, String beneficairyId, String currencyCode, String name, String bankDetails,
                                                          String countryCode, String cellNo, String fields, String country,
                                                          String bankType, String partnerId, String countyId, String currencyInfo,
                                                          String multipleCurrencyCode, String bankId, String rateZar) {
        EditRecipientFragmentBundel editRecipientFragmentBundel = new EditRecipientFragmentBundel();
        editRecipientFragmentBundel.setMessage(message);
        editRecipientFragmentBundel.setBeneficairyId(beneficairyId);
        editRecipientFragmentBundel.setCurrencyCode(currencyCode);
        editRecipientFragmentBundel.setName(name);
        editRecipientFragmentBundel.setBankDetails(bankDetails);
        editRecipientFragmentBundel.setPartnerId(partnerId);
        editRecipientFragmentBundel.setBankId(bankId);
        editRecipientFragmentBundel.setCountryCode(countryCode);
        editRecipientFragmentBundel.setMultipleCurrencyCode(multipleCurrencyCode);
        editRecipientFragmentBundel.setCountryId(countyId);
        editRecipientFragmentBundel.setCurrencyInfo(currencyInfo);
        editRecipientFragmentBundel.setBankType(bankType);
        editRecipientFragmentBundel.setCellNo(cellNo);
        editRecipientFragmentBundel.setFields(fields);
        editRecipientFragmentBundel.setCountry(country);
        editRecipientFragmentBundel.setRateZar(rateZar);

        return editRecipientFragmentBundel;
    }


    /**
     * Reads the sixteen strings in exactly the order writeToParcel wrote them, Message first and
     * RateZar last. Adding or reordering a field on only one side shifts each later value into the
     * wrong field; for example, CellNo would land in Fields.
     */
    protected EditRecipientFragmentBundel(Parcel in) {
        Message = in.readString();
        BeneficairyId = in.readString();
        CurrencyCode = in.readString();
        Name = in.readString();
        BankDetails = in.readString();
        CountryCode = in.readString();
        CellNo = in.readString();
        Fields = in.readString();
        Country = in.readString();
        BankType = in.readString();
        PartnerId = in.readString();
        CountryId = in.readString();
        CurrencyInfo = in.readString();
        MultipleCurrencyCode = in.readString();
        BankId = in.readString();
        RateZar = in.readString();
    }

    /**
     * Android's unparceling looks up this static CREATOR field by name. createFromParcel delegates
     * to the Parcel constructor, and newArray returns an array of the requested size filled with
     * nulls.
     */
    public static final Creator<EditRecipientFragmentBundel> CREATOR = new Creator<EditRecipientFragmentBundel>() {
        @Override
        public EditRecipientFragmentBundel createFromParcel(Parcel in) {
            return new EditRecipientFragmentBundel(in);
        }

        @Override
        public EditRecipientFragmentBundel[] newArray(int size) {
            return new EditRecipientFragmentBundel[size];
        }
    };

    public String getBankDetails() {
        return BankDetails;
    }

    public String getBankId() {
        return BankId;
    }

    public String getBankType() {
        return BankType;
    }

    public String getBeneficairyId() {
        return BeneficairyId;
    }

    public String getCellNo() {
        return CellNo;
    }

    public String getCountry() {
        return Country;
    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCountryId() {
        return CountryId;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getCurrencyInfo() {
        return CurrencyInfo;
    }

    public String getFields() {
        return Fields;
    }

    public String getMessage() {
        return Message;
    }

    public String getMultipleCurrencyCode() {
        return MultipleCurrencyCode;
    }

    public String getName() {
        return Name;
    }

    public String getPartnerId() {
        return PartnerId;
    }

    public String getRateZar() {
        return RateZar;
    }

    public void setBankDetails(String bankDetails) {
        BankDetails = bankDetails;
    }

    public void setBankId(String bankId) {
        BankId = bankId;
    }

    public void setBankType(String bankType) {
        BankType = bankType;
    }

    public void setBeneficairyId(String beneficairyId) {
        BeneficairyId = beneficairyId;
    }

    public void setCellNo(String cellNo) {
        CellNo = cellNo;
    }

    public void setCountry(String country) {
        Country = country;
    }

    public void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    public void setCountryId(String countryId) {
        CountryId = countryId;
    }

    public void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    public void setCurrencyInfo(String currencyInfo) {
        CurrencyInfo = currencyInfo;
    }

    public void setFields(String fields) {
        Fields = fields;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMultipleCurrencyCode(String multipleCurrencyCode) {
        MultipleCurrencyCode = multipleCurrencyCode;
    }

    public void setName(String name) {
        Name = name;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public void setRateZar(String rateZar) {
        RateZar = rateZar;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(BeneficairyId);
        dest.writeString(CurrencyCode);
        dest.writeString(Name);
        dest.writeString(BankDetails);
        dest.writeString(CountryCode);
        dest.writeString(CellNo);
        dest.writeString(Fields);
        dest.writeString(Country);
        dest.writeString(BankType);
        dest.writeString(PartnerId);
        dest.writeString(CountryId);
        dest.writeString(CurrencyInfo);
        dest.writeString(MultipleCurrencyCode);
        dest.writeString(BankId);
        dest.writeString(RateZar);
    }
}
