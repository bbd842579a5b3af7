/*
 * Wraps the answer to a beneficiary payment, with a Payment under the JSON key "data" and a Result
 * under "result". equals, hashCode and toString work as in OnceOffPaymentResponse, but the data
 * part's equality and printing come from Payment's own methods.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

public class PayBeneficiaryResponse {
    @SerializedName("data")
    private Payment data = null;
    @SerializedName("result")
    private Result result = null;

    @Override
    public boolean equals(java.lang.Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        // Equality rests on Payment.equals and Result.equals through Objects.equals, so two null
        // parts match.
        PayBeneficiaryResponse payBeneficiaryResponse = (PayBeneficiaryResponse) o;
        return Objects.equals(this.data, payBeneficiaryResponse.data)
                && Objects.equals(this.result, payBeneficiaryResponse.result);
    }

    /**
     * Get data
     * 
     * @return data
     **/
    public Payment getData() {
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
     * Both parts null gives 16337, the 31-times-17 fold with two zero terms.
     */
    @Override
    public int hashCode() {
        int hash = 17;
        hash = 31 * hash + (data == null ? 0 : data.hashCode());
        hash = 31 * hash + (result == null ? 0 : result.hashCode());
        return hash;
    }

    public void setData(Payment data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("class PayBeneficiaryResponse {\n");
        sb.append("  data: ").append(data).append("\n");
        sb.append("  result: ").append(result).append("\n");
        sb.append("}\n");
        return sb.toString();
    }
}
