/*
 * Carries the details of one remittance selection between Android components as a Parcelable.
 * getInstance fills fifteen values through the setters, writeToParcel flattens them, and CREATOR
 * rebuilds an instance through the protected Parcel constructor. The Parcel constructor must read
 * the fields in exactly the order writeToParcel writes them, because parcel values carry no names.
 * selectedRewardJSson is not a getInstance parameter, so callers set it separately before
 * parcelling, or it travels as null.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRemittanceFragmentBundel  implements Parcelable {

    private String Message;
    private String BeneficairyId;
    private String CurrencyCode;
    private String Name;
    private String BankDetails;
    private String PartnerId;
    private String BankId;
    private String CountryCode;
    private String MultipleCurrencyCode;
    private String CountryId;
    private String CurrencyInfo;
    private String BankType;
    private String RateZar;
    private String RateDisp;
    private String selectedRewardJSson;
    /**
     * Stored in the parcel as a single byte, 1 for true and 0 for false, between RateDisp and
     * selectedRewardJSson.
     */
    private boolean isFromFxRates;


    /**
     * Rebuilds an instance from a parcel that writeToParcel produced. Each read consumes the next
     * value, so adding, removing or reordering a field here without the same change in
     * writeToParcel shifts every later value into the wrong member.
     */
    protected AddRemittanceFragmentBundel(Parcel in) {
        Message = in.readString();
        BeneficairyId = in.readString();
        CurrencyCode = in.readString();
        Name = in.readString();
        BankDetails = in.readString();
        PartnerId = in.readString();
        BankId = in.readString();
        CountryCode = in.readString();
        MultipleCurrencyCode = in.readString();
        CountryId = in.readString();
        CurrencyInfo = in.readString();
        BankType = in.readString();
        RateZar = in.readString();
        RateDisp = in.readString();
        // Any non-zero byte reads as true, although writeToParcel only writes 1 or 0.
        isFromFxRates = in.readByte() != 0;
        selectedRewardJSson = in.readString();
    }

    /**
     * Writes fourteen strings, the flag byte and then selectedRewardJSson, in the same order the
     * Parcel constructor reads them; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(BeneficairyId);
        dest.writeString(CurrencyCode);
        dest.writeString(Name);
        dest.writeString(BankDetails);
        dest.writeString(PartnerId);
        dest.writeString(BankId);
        dest.writeString(CountryCode);
        dest.writeString(MultipleCurrencyCode);
        dest.writeString(CountryId);
        dest.writeString(CurrencyInfo);
        dest.writeString(BankType);
        dest.writeString(RateZar);
        dest.writeString(RateDisp);
        dest.writeByte((byte) (isFromFxRates ? 1 : 0));
        dest.writeString(selectedRewardJSson);
    }

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The Android framework calls this to recreate single instances and typed arrays when the
     * object is read back from a Parcel.
     */
    public static final Creator<AddRemittanceFragmentBundel> CREATOR = new Creator<AddRemittanceFragmentBundel>() {
        @Override
        public AddRemittanceFragmentBundel createFromParcel(Parcel in) {
            return new AddRemittanceFragmentBundel(in);
        }

        @Override
        public AddRemittanceFragmentBundel[] newArray(int size) {
            return new AddRemittanceFragmentBundel[size];
        }
    };

    /**
     * Builds a fresh instance through the private constructor and one setter call per argument.
     * selectedRewardJSson is left null, and isFromFxRates takes the flag passed in.
     */
    public static AddRemittanceFragmentBundel getInstance(String Message, String BeneficairyId
            , String CurrencyCode, String Name, String BankDetails, String PartnerId
            , String BankId, String CountryCode, String MultipleCurrencyCode
            , String CountryId, String CurrencyInfo, String BankType, String RateZar
            , String RateDisp, boolean isFromFxRates
    )
    {
        AddRemittanceFragmentBundel remittPerCountryBundel = new AddRemittanceFragmentBundel();
        remittPerCountryBundel.setMessage(Message);
        remittPerCountryBundel.setBeneficairyId(BeneficairyId);
        remittPerCountryBundel.setCurrencyCode(CurrencyCode);
        remittPerCountryBundel.setName(Name);
        remittPerCountryBundel.setBankDetails(BankDetails);
        remittPerCountryBundel.setPartnerId(PartnerId);
        remittPerCountryBundel.setBankId(BankId);
        remittPerCountryBundel.setCountryCode(CountryCode);
        remittPerCountryBundel.setMultipleCurrencyCode(MultipleCurrencyCode);
        remittPerCountryBundel.setCountryId(CountryId);
        remittPerCountryBundel.setCurrencyInfo(CurrencyInfo);
        remittPerCountryBundel.setBankType(BankType);
        remittPerCountryBundel.setRateZar(RateZar);
        remittPerCountryBundel.setRateDisp(RateDisp);
        remittPerCountryBundel.setIsFromFxRates(isFromFxRates);

        return remittPerCountryBundel;
    }

    /**
     * Private, so outside code gets instances only through getInstance or CREATOR.
     */
    private AddRemittanceFragmentBundel()
    {

    }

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

    public boolean getIsFromFxRates() {
        return isFromFxRates;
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

    public String getRateDisp() {
        return RateDisp;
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

    public void setIsFromFxRates(boolean isFromFxRates) {
        this.isFromFxRates = isFromFxRates;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public void setMultipleCurrencyCode(String multipleCurrencyCode) {
        MultipleCurrencyCode = multipleCurrencyCode;
    }

    public void setName(String name) {
        this.Name = name;
    }

    public void setPartnerId(String partnerId) {
        PartnerId = partnerId;
    }

    public void setRateDisp(String rateDisp) {
        RateDisp = rateDisp;
    }

    public void setRateZar(String rateZar) {
        RateZar = rateZar;
    }

    public String getSelectedRewardJSson() {
        return selectedRewardJSson;
    }

    /**
     * This setter is the only way to give the field a value apart from parcelling, since
     * getInstance does not take it; the value is written last into the parcel.
     */
    public void setSelectedRewardJSson(String mSelectedRewardJSson) {
        this.selectedRewardJSson = mSelectedRewardJSson;
    }
}
