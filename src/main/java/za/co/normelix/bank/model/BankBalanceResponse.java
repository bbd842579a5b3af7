/*
 * Envelope for a balance call: Gson reads the payload under data into a BankBalance and the key
 * result into a Result, and either stays null if its key is missing.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class BankBalanceResponse {
    @SerializedName("data")
    private BankBalance data;
    @SerializedName("result")
    private Result result;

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
