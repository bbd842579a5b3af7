/*
 * Wraps one Result object from the imported model package under the JSON key result. equals and
 * hashCode rest on that single field and treat null safely.
 */
package za.co.normelix.bank.model;

import com.normelix.HelloFinSurv.model.Result;

import com.google.gson.annotations.SerializedName;

public class BaseResponse {
    @SerializedName("result")
    private Result result = null;

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        return o != null && getClass() == o.getClass() && (this.result == null ? ((BaseResponse) o).result == null : this.result.equals(((BaseResponse) o).result));
    }

    public Result getResult() {
        return this.result;
    }

    @Override
    public int hashCode() {
        // 527 is 17 * 31. A null result hashes to 527; otherwise the value is 527 plus the
        // Result's own hash.
        return 527 + (this.result == null ? 0 : this.result.hashCode());
    }
    public void setResult(Result result) {
        this.result = result;
    }

    @Override
    public String toString() {
        return "class BaseResponse {\n  result: " + this.result + "\n}\n";
    }
}
