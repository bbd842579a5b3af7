/*
 * Maps the minimum and maximum amounts for two cases from JSON, one with a self-declaration and
 * one without. It checks whether a given amount falls inside the range for the chosen case.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class SDAmountRange {

    @SerializedName("minAmountNoneSelfDeclaration")
    private Integer minAmountNoneSelfDeclaration;
    @SerializedName("maxAmountNoneSelfDeclaration")
    private Integer maxAmountNoneSelfDeclaration;
    @SerializedName("minAmountSelfDeclaration")
    private Integer minAmountSelfDeclaration;
    @SerializedName("maxAmountSelfDeclaration")
    private Integer maxAmountSelfDeclaration;

    public Integer getMaxAmountNoneSelfDeclaration() {
        return maxAmountNoneSelfDeclaration;
    }

    public Integer getMaxAmountSelfDeclaration() {
        return maxAmountSelfDeclaration;
    }

    public Integer getMinAmountNoneSelfDeclaration() {
        return minAmountNoneSelfDeclaration;
    }

    public Integer getMinAmountSelfDeclaration() {
        return minAmountSelfDeclaration;
    }

    public boolean isValidNoneSelfDeclarationAmount(Integer amount) {
        // Both bounds are inclusive. With a minimum of 100 and a maximum of 5000, both 100 and
        // 5000 pass and 5001 fails. The bounds and the amount are Integer objects unboxed for the
        // comparison, so any of them being null throws a NullPointerException.
        return getMinAmountNoneSelfDeclaration() <= amount && amount <= getMaxAmountNoneSelfDeclaration();
    }

    public boolean isValidSelfDeclarationAmount(Integer amount) {
        // Works the same way as the check above, inclusive at both ends, but uses the
        // self-declaration bounds. All three values must be non-null for the unboxing to succeed.
        return getMinAmountSelfDeclaration() <= amount && amount <= getMaxAmountSelfDeclaration();
    }

}
