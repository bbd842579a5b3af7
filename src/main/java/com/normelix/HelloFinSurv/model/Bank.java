/*
 * Bank entry that Gson parses from snake_case JSON keys and that Android components pass between
 * them as a Parcelable. writeToParcel writes six strings and then the visible int, and the
 * protected Parcel constructor reads them back in that order. CREATOR uses that constructor to
 * rebuild instances.
 */
package com.normelix.HelloFinSurv.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Bank implements Parcelable {

    @SerializedName("payin_point")
    private String payinPoint = null;

    @SerializedName("bank_name")
    private String bankName = null;

    @SerializedName("account_number")
    private String accountNumber = null;

    @SerializedName("branch_code")
    private String branchCode = null;

    @SerializedName("branch_logo")
    private String branchLogo = null;

    @SerializedName("branch_icon")
    private String branchIcon = null;

    /**
     * A primitive int, so a key missing from the JSON leaves it at 0.
     */
    @SerializedName("visible")
    private int visible;

    /**
     * Read order must stay identical to writeToParcel: six strings from payinPoint through
     * branchIcon, then visible as an int.
     */
    protected Bank(Parcel in) {
        payinPoint = in.readString();
        bankName = in.readString();
        accountNumber = in.readString();
        branchCode = in.readString();
        branchLogo = in.readString();
        branchIcon = in.readString();
        visible = in.readInt();
    }

    public String getAccountNumber() {
        return accountNumber;
    }

    public String getBankName() {
        return bankName;
    }

    public String getBranchCode() {
        return branchCode;
    }

    public String getBranchIcon() {
        return branchIcon;
    }

    public String getBranchLogo() {
        return branchLogo;
    }

    public String getPayinPoint() {
        return payinPoint;
    }

    public int getVisible() {
        return visible;
    }

    public void setAccountNumber(String accountNumber) {
        this.accountNumber = accountNumber;
    }

    public void setBankName(String bankName) {
        this.bankName = bankName;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchLogo(String branchLogo) {
        this.branchLogo = branchLogo;
    }

    public void setVisible(int visible) {
        this.visible = visible;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * flags is ignored; the order of these writes defines the parcel layout the constructor
     * depends on.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(payinPoint);
        dest.writeString(bankName);
        dest.writeString(accountNumber);
        dest.writeString(branchCode);
        dest.writeString(branchLogo);
        dest.writeString(branchIcon);
        dest.writeInt(visible);
    }

    /**
     * Used by the framework to recreate instances and typed arrays from a Parcel.
     */
    public static final Creator<Bank> CREATOR = new Creator<Bank>() {
        @Override
        public Bank createFromParcel(Parcel in) {
            return new Bank(in);
        }

        @Override
        public Bank[] newArray(int size) {
            return new Bank[size];
        }
    };
}
