/*
 * Holds one bank entry that Gson maps to and from JSON under the keys bankCode, bankDescription
 * and universalBranchCode. equals and hashCode use only bankCode and bankDescription, each
 * compared null-safely, so two entries that differ only in universalBranchCode count as equal.
 * BankCodes compares its list elements through this equals.
 */
package za.co.normelix.bank.model;

import com.google.gson.annotations.SerializedName;

public class BankCode {
    @SerializedName("bankCode")
    private String bankCode = null;

    @SerializedName("bankDescription")
    private String bankDescription = null;

    @SerializedName("universalBranchCode")
    private String universalBranchCode = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        BankCode bankCode = (BankCode) o;
        return (this.bankCode == null ? bankCode.bankCode == null : this.bankCode.equals(bankCode.bankCode)) && (this.bankDescription == null ? bankCode.bankDescription == null : this.bankDescription.equals(bankCode.bankDescription));
    }

    public String getBankCode() {
        return this.bankCode;
    }

    public String getBankDescription() {
        return this.bankDescription;
    }

    public String getUniversalBranchCode() {
        return this.universalBranchCode;
    }

    @Override
    public int hashCode() {
        // Computes 31 * (17 * 31 + h(bankCode)) + h(bankDescription), where a null hashes to 0.
        // With both fields null this gives 527 * 31 = 16337. With bankCode "A" (hash 65) and a
        // null description it gives 592 * 31 = 18352.
        return (((this.bankCode == null ? 0 : this.bankCode.hashCode()) + 527) * 31) + (this.bankDescription == null ? 0 : this.bankDescription.hashCode());
    }
    public void setBankCode(String bankCode) {
        this.bankCode = bankCode;
    }

    public void setBankDescription(String bankDescription) {
        this.bankDescription = bankDescription;
    }

    public void setUniversalBranchCode(String universalBranchCode) {
        this.universalBranchCode = universalBranchCode;
    }

    @Override
    public String toString() {
        return "class BankCode {\n  bankCode: " + this.bankCode + "\n  bankDescription: " + this.bankDescription + "\n}\n";
    }
}
