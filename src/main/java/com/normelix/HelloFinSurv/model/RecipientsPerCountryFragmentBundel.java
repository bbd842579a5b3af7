/*
 * Passes a message, amounts, a currency code, a country id, an exchange rate and an int flag
 * between Android components as a Parcelable. getInstance and CREATOR are the only ways to create
 * an instance. The setters for the actual amount, country id and currency code are private, so
 * those three values are fixed after getInstance. The message, exchange rate, flag and
 * youGetAmount can still be changed through public setters.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

public class RecipientsPerCountryFragmentBundel implements Parcelable {
    /**
     * Android looks this field up by the name CREATOR. createFromParcel delegates to the protected
     * constructor, and newArray allocates an empty array of the given size.
     */
    public static final Creator<RecipientsPerCountryFragmentBundel> CREATOR = new Creator<RecipientsPerCountryFragmentBundel>() {
        public RecipientsPerCountryFragmentBundel createFromParcel(Parcel source) {
            return new RecipientsPerCountryFragmentBundel(source);
        }

        public RecipientsPerCountryFragmentBundel[] newArray(int size) {
            return new RecipientsPerCountryFragmentBundel[size];
        }
    };
    private String Message;
    private String actualForeignAmount;

    private String CurrencyCode;
    /**
     * Kept as an int rather than a boolean and moved with writeInt/readInt. It sits fifth in the
     * parcel sequence, between CountryId and exchangeRate.
     */
    private int isMaxButtonClick;
    private String CountryId;
    private String exchangeRate;
    private String youGetAmount;

    /**
     * Must mirror writeToParcel exactly: five strings, then one int, then two strings. Reading the
     * int at any other position would shift every value after it.
     */
    protected RecipientsPerCountryFragmentBundel(Parcel in) {
        Message = in.readString();
        actualForeignAmount = in.readString();
        CurrencyCode = in.readString();
        CountryId = in.readString();
        isMaxButtonClick = in.readInt();
        exchangeRate = in.readString();
        youGetAmount = in.readString();
    }

    private RecipientsPerCountryFragmentBundel() {
    }

    /**
     * The parameter order (message, actualForeignAmount, CurrencyCode, CountryId, exchangeRate,
     * isMaxButtonClick, youGetAmount) differs from the parcel order, which puts the flag before
     * exchangeRate. Only the setter calls tie each argument to its field.
     */
    public static RecipientsPerCountryFragmentBundel getInstance(String message,
                                                                 String actualForeignAmount, String CurrencyCode, String CountryId,
                                                                 String exchangeRate, int isMaxButtonClick, String youGetAmount) {

        RecipientsPerCountryFragmentBundel fragmentData = new RecipientsPerCountryFragmentBundel();
        fragmentData.setMessage(message);
        fragmentData.setCountryId(CountryId);
        fragmentData.setCurrencyCode(CurrencyCode);
        fragmentData.setActualForeignAmount(actualForeignAmount);
        fragmentData.setExchangeRate(exchangeRate);
        fragmentData.setIsMaxButtonClick(isMaxButtonClick);
        fragmentData.setYouGetAmount(youGetAmount);
        return fragmentData;
    }

    /**
     * Private, so this value is set only inside getInstance. The same holds for the country id and
     * currency code setters below.
     */
    private void setActualForeignAmount(String actualForeignAmount) {
        this.actualForeignAmount = actualForeignAmount;
    }

    private void setCountryId(String CountryId) {
        this.CountryId = CountryId;
    }

    private void setCurrencyCode(String CurrencyCode) {
        this.CurrencyCode = CurrencyCode;
    }

    public String getActualForeignAmount() {
        return actualForeignAmount;
    }

    public String getCountryId() {
        return CountryId;
    }

    public String getCurrencyCode() {
        return CurrencyCode;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    public int getIsMaxButtonClick() {
        return isMaxButtonClick;
    }

    public String getMessage() {
        return Message;
    }

    public String getYouGetAmount() {
        return youGetAmount;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setIsMaxButtonClick(int isMaxButtonClick) {
        this.isMaxButtonClick = isMaxButtonClick;
    }

    public void setMessage(String Message) {
        this.Message = Message;
    }

    public void setYouGetAmount(String youGetAmount) {
        this.youGetAmount = youGetAmount;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel dest, int flags) {
        // Writes in the order the Parcel constructor reads: Message, actualForeignAmount,
        // CurrencyCode, CountryId, the int flag, exchangeRate, youGetAmount.
        dest.writeString(Message);
        dest.writeString(actualForeignAmount);
        dest.writeString(CurrencyCode);
        dest.writeString(CountryId);
        dest.writeInt(isMaxButtonClick);
        dest.writeString(exchangeRate);
        dest.writeString(youGetAmount);
    }
}
