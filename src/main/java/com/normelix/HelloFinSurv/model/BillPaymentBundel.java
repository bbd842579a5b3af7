/*
 * Carries one bill payment's beneficiary, bank, currency and rate details, plus two flags, between
 * screens inside an Android Parcel. Callers fill it with setters. The framework then calls
 * writeToParcel and rebuilds a copy through CREATOR, which calls the protected Parcel constructor.
 * Those two methods must write and read the same seventeen values in the same order.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class BillPaymentBundel implements Parcelable {

    private String Message;
    /**
     * Every value here is a String, including the rates and billAMount, so the parcel carries
     * text. MultipleCurrencyCode is a single String, not the list used in BeneficiariesResponse.
     */
    private String BeneficairyId, CurrencyCode, Name, BankDetails, PartnerId, BankId, CountryCode, MultipleCurrencyCode, CountryId, CurrencyInfo, BankType, RateDisp, RateZar, billAMount;
    /**
     * Both flags default to false, so a new bundle has them off until setCanChangeAmount or
     * setMoveToList is called.
     */
    private boolean canChangeAmount, moveToList;

    /**
     * Leaves every String null. Parcel.writeString accepts null and readString returns null for
     * it, so unset fields come back as null after a round trip.
     */
    public BillPaymentBundel()
    {

    }

    /**
     * The Parcelable contract requires a public static field named exactly CREATOR, which the
     * framework looks up to rebuild instances. newArray serves typed arrays of bundles.
     */
    public static final Creator<BillPaymentBundel> CREATOR = new Creator<BillPaymentBundel>() {
        @Override
        public BillPaymentBundel createFromParcel(Parcel in) {
            return new BillPaymentBundel(in);
        }
        @Override
        public BillPaymentBundel[] newArray(int size) {
            return new BillPaymentBundel[size];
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

    public String getBillAMount() {
        return billAMount;
    }

    public boolean getCanChangeAmount() {
        return canChangeAmount;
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

    public String getMessage() {
        return Message;
    }

    public boolean getMoveToList() {

        return moveToList;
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

    public void setBillAMount(String billAMount) {
        this.billAMount = billAMount;
    }

    public void setCanChangeAmount(boolean canChangeAmount) {
        this.canChangeAmount = canChangeAmount;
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

    public void setMessage(String message) {
        Message = message;
    }

    public void setMoveToList(boolean moveToList) {
        this.moveToList = moveToList;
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

    public void setRateDisp(String rateDisp) {
        RateDisp = rateDisp;
    }

    public void setRateZar(String rateZar) {
        RateZar = rateZar;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // The write order must match the read order in the Parcel constructor exactly. If a field
        // is added to one method but not the other, every later read shifts, so values land in the
        // wrong fields or a byte is read where a string was written.
        dest.writeString(Message);
        dest.writeString(BeneficairyId);
        dest.writeString( CurrencyCode);
        dest.writeString( Name);
        dest.writeString( BankDetails);
        dest.writeString( PartnerId);
        dest.writeString( BankId);
        dest.writeString( CountryCode);
        dest.writeString( MultipleCurrencyCode);
        dest.writeString( CountryId);
        dest.writeString( CurrencyInfo);
        dest.writeString( BankType);
        dest.writeString( RateDisp);
        dest.writeString( RateZar);
        // Parcel has no boolean-specific write here, so the flag goes out as byte 1 or 0. It sits
        // between RateZar and billAMount, and the constructor reads it at that same position.
        dest.writeByte((byte) (canChangeAmount ? 1 : 0));
        dest.writeString(billAMount);
        dest.writeByte((byte) (moveToList ? 1 : 0));


    }
    protected BillPaymentBundel(Parcel in) {

        Message = in.readString();
        BeneficairyId = in.readString();
        CurrencyCode =  in.readString();
        Name =  in.readString();
        BankDetails =  in.readString();
        PartnerId = in.readString();
        BankId = in.readString();
        CountryCode =  in.readString();
        MultipleCurrencyCode  = in.readString();
        CountryId =  in.readString();
        CurrencyInfo  = in.readString();
        BankType = in.readString();
        RateDisp  = in.readString();
        RateZar =  in.readString();
        // Any non-zero byte reads as true: a written 1 gives true and a written 0 gives false.
        canChangeAmount = in.readByte() != 0;
        billAMount = in.readString();
        moveToList = in.readByte() != 0;

    }
    /**
     * Returning 0 declares that the flattened contents hold no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }
}
//This is the class for Bill Payment Bundel to pass the object between the Activities.
//This class implements the Parcelable Interface and contains all necessary methods for that.
