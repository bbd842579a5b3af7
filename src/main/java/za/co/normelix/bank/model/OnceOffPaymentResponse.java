/*
 * Wraps a response that pairs one OnceOffPayment under the JSON key "data" with a Result under
 * "result"; equality, hashing and printing are all delegated to those two parts.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class OnceOffPaymentResponse {
    @SerializedName("data")
    private OnceOffPayment data = null;
    @SerializedName("result")
    private Result result = null;

    /**
     * Equal when both parts are equal by their own equals methods, with two nulls matching.
     */
    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        OnceOffPaymentResponse onceOffPaymentResponse = (OnceOffPaymentResponse) o;
        return Objects.equals(this.data, onceOffPaymentResponse.data)
                && Objects.equals(this.result, onceOffPaymentResponse.result);
    }

    /**
     * Get data
     * 
     * @return data
     **/
    public OnceOffPayment getData() {
        return data;
    }

    /**
     * Get result
     * 
     * @return result
     **/
    public Result getResult() {
        return result;
    }

    /**
     * With both parts null the hash is 31*(31*17) = 16337; otherwise each part's hashCode feeds
     * in, so the value follows OnceOffPayment.hashCode.
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + (data == null ? 0 : data.hashCode());
        hash = 31 * hash + (result == null ? 0 : result.hashCode());
        return hash;
    }

    public void setData(OnceOffPayment data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    /**
     * Appends data through its own multi-line toString, so the payment's fields appear nested
     * under "data:"; a null part prints as null.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class OnceOffPaymentResponse {\n");
        sb.append("  data: ").append(data).append("\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("}\n");
        return sb.toString();
    }

}
