/*
 * Gson envelope for a transfer reply, holding an AccountTransferData payload under data and a
 * Result under result; either is null when the JSON lacks that key.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class AccountTransferResponse
{
    @SerializedName("data")
    private AccountTransferData data = null;
    @SerializedName("result")
    private Result result;

    public AccountTransferData getData()
    {
        return data;
    }

    public Result getResult()
    {
        return result;
    }

    public void setData(AccountTransferData data)
    {
        this.data = data;
    }

    public void setResult(Result result)
    {
        this.result = result;
    }

}
