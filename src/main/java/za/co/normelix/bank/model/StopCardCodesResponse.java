/*
 * Pairs the imported Result type with a StopCardCodes list, both mapped by Gson from the JSON keys
 * result and data and null until set or read.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

/**
 * StopCardCodesResponse
 */
public class StopCardCodesResponse {

    @SerializedName("result")
    private Result result = null;

    @SerializedName("data")
    private StopCardCodes data = null;

    public StopCardCodes getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public void setData(StopCardCodes data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

}
