/*
 * Describes one bank branch, mapped by Gson under keys that match its four String fields, and it
 * can also be Java-serialized. Unlike BankCode, its equals, hashCode and toString cover every
 * field, each compared null-safely. A difference in bankCode, branchCode, branchDescription or
 * branchAddress therefore makes two instances unequal. BranchCodes compares its elements through
 * this equals.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Java serialization writes all four String fields, since none is transient or static.
 */
public class BranchCode implements Serializable {
    @SerializedName("bankCode")
    private String bankCode = null;

    @SerializedName("branchCode")
    private String branchCode = null;

    @SerializedName("branchDescription")
    private String branchDescription = null;

    @SerializedName("branchAddress")
    private String branchAddress = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BranchCode branchCode = (BranchCode) o;
        return (this.bankCode == null ? branchCode.bankCode == null : this.bankCode.equals(branchCode.bankCode)) && (this.branchCode == null ? branchCode.branchCode == null : this.branchCode.equals(branchCode.branchCode)) && (this.branchDescription == null ? branchCode.branchDescription == null : this.branchDescription.equals(branchCode.branchDescription)) && (this.branchAddress == null ? branchCode.branchAddress == null : this.branchAddress.equals(branchCode.branchAddress));
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBranchAddress() {
        return this.branchAddress;
    }

    public String getBranchCode() {
        return this.branchCode;
    }

    public String getBranchDescription() {
        return this.branchDescription;
    }

    @Override
    public int hashCode() {
        // Computes ((((h(bankCode) + 527) * 31 + h(branchCode)) * 31 + h(branchDescription)) * 31
        // + h(branchAddress)), where a null hashes to 0. An instance with all four fields null
        // hashes to 527 * 29791 = 15699857.
        return (((((((this.bankCode == null ? 0 : this.bankCode.hashCode()) + 527) * 31) + (this.branchCode == null ? 0 : this.branchCode.hashCode())) * 31) + (this.branchDescription == null ? 0 : this.branchDescription.hashCode())) * 31) + (this.branchAddress == null ? 0 : this.branchAddress.hashCode());
    }

    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBranchAddress(String branchAddress) {
        this.branchAddress = branchAddress;
    }

    public void setBranchCode(String branchCode) {
        this.branchCode = branchCode;
    }

    public void setBranchDescription(String branchDescription) {
        this.branchDescription = branchDescription;
    }

    @Override
    public String toString() {
        return "class BranchCode {\n  bankCode: " + this.bankCode + "\n  branchCode: " + this.branchCode + "\n  branchDescription: " + this.branchDescription + "\n  branchAddress: " + this.branchAddress + "\n}\n";
    }
}
