/*
 * Wraps a call result and one NonRecurringBeneficiary as a Gson-mapped envelope under the keys
 * "result" and "data". equals, hashCode and toString delegate to the two contained objects, so the
 * response's equality follows theirs.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class NonRecurringBeneficiaryResponse {



    @SerializedName("result")
    private Result result = null;

    @SerializedName("data")
    private NonRecurringBeneficiary data = null;

    /**
     * Gets or Sets result
     */
    public Result getResult() {
        return result;
    }

    /**
     * Gets or Sets data
     */
    public NonRecurringBeneficiary getData() {
        return data;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        NonRecurringBeneficiaryResponse nonRecurringBeneficiaryResponse = (NonRecurringBeneficiaryResponse) o;
        // The beneficiary's equals skips fromAccount, so two responses whose data differ only
        // there still compare equal.
        return (this.result == null ? nonRecurringBeneficiaryResponse.result == null : this.result.equals(nonRecurringBeneficiaryResponse.result)) &&
                (this.data == null ? nonRecurringBeneficiaryResponse.data == null : this.data.equals(nonRecurringBeneficiaryResponse.data));
    }

    @Override
    public int hashCode() {
        // The local int named result shadows the field, so the field must be read as this.result
        // here; dropping the this. would hash the local counter instead.
        int result = 17;
        result = 31 * result + (this.result == null ? 0 : this.result.hashCode());
        result = 31 * result + (this.data == null ? 0 : this.data.hashCode());

        return result;
    }

    public void setData(NonRecurringBeneficiary data) {
        this.data = data;
    }

    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String  toString()  {
        StringBuilder sb = new StringBuilder();
        sb.append("class NonRecurringBeneficiaryResponse {\n");

        sb.append("  result: ").append(result).append("\n");
        // The multi-line toString of data is embedded after "data: ", giving a nested block; a
        // null field prints as "null".
        sb.append("  data: ").append(data).append("\n");sb.append("}\n");
        return sb.toString();
    }
}
