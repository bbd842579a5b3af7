/*
 * Top-level Gson model for a balance reply, where data holds a BankBalance and result holds a
 * Result; either is null when its key is missing.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class BankBalanceResponse {

    @SerializedName("data")
    private BankBalance data = null;

    @SerializedName("result")
    private Result result = null;

    public BankBalance getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public void setData(BankBalance data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
