/*
 * Parcelable carrier for per-country remittance values. getInstance fills eight of the nine string
 * fields, and writeToParcel flattens all nine in a fixed order. CREATOR rebuilds an instance
 * through the protected Parcel constructor, which reads them back in that same order. Most setters
 * are private, so after creation outside code can change only RateZar and selectedRewardJSson.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class AddRemittancePerCountryBundel implements Parcelable {

    private String Message;
    private String Currency;
    private String CurrencyCode;
    private String CountryId;
    private String CountryCode;
    private String CountryName;
    private String RateZar;
    private String CurrencyInfo;
    private String selectedRewardJSson;


    /**
     * Reads the nine strings in writeToParcel's order. The two methods must change together, or
     * values land in the wrong fields.
     */
    protected AddRemittancePerCountryBundel(Parcel in) {
        Message = in.readString();
        Currency = in.readString();
        CurrencyCode = in.readString();
        CountryId = in.readString();
        CountryCode = in.readString();
        CountryName = in.readString();
        RateZar = in.readString();
        CurrencyInfo = in.readString();
        selectedRewardJSson = in.readString();
    }

    /**
     * Parcel order is Message, Currency, CurrencyCode, CountryId, CountryCode, CountryName,
     * RateZar, CurrencyInfo, selectedRewardJSson; flags is ignored.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(Message);
        dest.writeString(Currency);
        dest.writeString(CurrencyCode);
        dest.writeString(CountryId);
        dest.writeString(CountryCode);
        dest.writeString(CountryName);
        dest.writeString(RateZar);
        dest.writeString(CurrencyInfo);
        dest.writeString(selectedRewardJSson);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by the framework to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator<AddRemittancePerCountryBundel> CREATOR = new Creator<AddRemittancePerCountryBundel>() {
        @Override
        public AddRemittancePerCountryBundel createFromParcel(Parcel in) {
            return new AddRemittancePerCountryBundel(in);
        }

        @Override
        public AddRemittancePerCountryBundel[] newArray(int size) {
            return new AddRemittancePerCountryBundel[size];
        }
    };

    /**
     * Takes Message, CountryCode, CountryId, CurrencyCode, CurrencyInfo, CountryName, Currency,
     * RateZar, an order that differs from the parcel layout. Every parameter is a String, so two
     * swapped arguments still compile. selectedRewardJSson stays null until its setter runs.
     */
    public static AddRemittancePerCountryBundel getInstance(String Message, String CountryCode, String CountryId
            , String CurrencyCode, String CurrencyInfo, String CountryName
            , String Currency, String RateZar
    )
    {
        AddRemittancePerCountryBundel remittPerCountryBundel = new AddRemittancePerCountryBundel();
        remittPerCountryBundel.setMessage(Message);
        remittPerCountryBundel.setCountryCode(CountryCode);
        remittPerCountryBundel.setCountryId(CountryId);
        remittPerCountryBundel.setCurrencyCode(CurrencyCode);
        remittPerCountryBundel.setCurrencyInfo(CurrencyInfo);
        remittPerCountryBundel.setCountryName(CountryName);
        remittPerCountryBundel.setCurrency(Currency);
        remittPerCountryBundel.setRateZar(RateZar);
        return remittPerCountryBundel;
    }

    /**
     * Private, so outside code creates instances only through getInstance or CREATOR.
     */
    private AddRemittancePerCountryBundel()
    {

    }

    public String getCountryCode() {
        return CountryCode;
    }

    public String getCountryId() {
        return CountryId;
    }

    public String getCountryName() {
        return CountryName;
    }

    public String getCurrency() {
        return Currency;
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

    public String getRateZar() {
        return RateZar;
    }

    private void setCountryCode(String countryCode) {
        CountryCode = countryCode;
    }

    private void setCountryId(String countryId) {
        CountryId = countryId;
    }

    private void setCountryName(String countryName) {
        CountryName = countryName;
    }

    private void setCurrency(String currency) {
        Currency = currency;
    }

    private void setCurrencyCode(String currencyCode) {
        CurrencyCode = currencyCode;
    }

    private void setCurrencyInfo(String currencyInfo) {
        CurrencyInfo = currencyInfo;
    }

    private void setMessage(String message) {
        Message = message;
    }

    /**
     * Public, unlike the other setters, so RateZar can be replaced after construction.
     */
    public void setRateZar(String rateZar) {
        RateZar = rateZar;
    }

    public String getSelectedRewardJSson() {
        return selectedRewardJSson;
    }

    /**
     * The only way to give this field a value apart from parcelling; it is written last into the
     * parcel.
     */
    public void setSelectedRewardJSson(String mSelectedRewardJSson) {
        this.selectedRewardJSson = mSelectedRewardJSson;
    }
}
