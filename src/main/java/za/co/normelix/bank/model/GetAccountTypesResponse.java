/*
 * Wraps the account-types reply as a Gson-mapped result block and a data block, both null until
 * set or read from JSON.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class GetAccountTypesResponse  {
    @SerializedName("result")
    private Result result = null;
    @SerializedName("data")
    private GetAccountTypesResponseData data = null;

    /**
     * Equality and hashing go through the nested objects' own equals and hashCode, so two replies
     * compare by value only as far as those types do.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (o == null || getClass() != o.getClass())
            return false;
        GetAccountTypesResponse getAccountTypesResponse = (GetAccountTypesResponse) o;
        return Objects.equals(this.result, getAccountTypesResponse.result) &&
            Objects.equals(this.data, getAccountTypesResponse.data);
    }

    public GetAccountTypesResponseData getData() {
        return data;
    }

    public Result getResult() {
        return result;
    }

    @Override
    public int hashCode() {
        int result = 17;
        // The local variable result hides the field of the same name, so this.result is needed
        // here to hash the field rather than the running total.
        result = 31 * result + (this.result == null ? 0: this.result.hashCode());
        result = 31 * result + (data == null ? 0: data.hashCode());
        return result;
    }

    public void setData(GetAccountTypesResponseData data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "class GetAccountTypesResponse {\n" + "  result: " + this.result + "\n" + "  data: " + this.data + "\n" + "}\n";
    }
}
