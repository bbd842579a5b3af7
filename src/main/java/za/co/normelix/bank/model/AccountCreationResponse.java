/*
 * Gson envelope for an account-creation reply, holding the AccountCreation payload under data and
 * a Result under result; either stays null when the JSON lacks its key.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class AccountCreationResponse {
    @SerializedName("data")
    private AccountCreation data = null;
    @SerializedName("result")
    private Result result;

    public AccountCreation getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    public void setData(AccountCreation data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }
}
