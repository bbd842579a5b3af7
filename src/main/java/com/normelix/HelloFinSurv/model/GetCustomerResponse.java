/*
 * Wraps a customer lookup reply as Gson reads it: the payload under the key data and a status
 * under result, either of which is null when its key is absent. equals and hashCode combine both
 * fields, with null-safe checks.
 */
package com.normelix.HelloFinSurv.model;

import com.google.gson.annotations.SerializedName;

public class GetCustomerResponse   {
	
	

	@SerializedName("data")
	private GetCustomerDetail data = null;

	@SerializedName("result")
	private Result result = null;


	public GetCustomerDetail getData() {
		return data;
	}
	public  Result getResult() {
		return result;
	}
	public void setData(GetCustomerDetail value ) {
		this.data =  value;
	}
	public void setResult(Result value ) {
		this.result =  value;
	}
  @Override
	public String toString()  {
		StringBuilder sb = new StringBuilder();
		sb.append("class GetCustomerResponse {\n");
		sb.append("  data: ").append(data).append("\n");
		sb.append("  result: ").append(result).append("\n");
		sb.append("}\n");
		return sb.toString();
	}
  
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        GetCustomerResponse getCustomerResponse = (GetCustomerResponse) o;
        return (this.data == null ? getCustomerResponse.data == null : this.data.equals(getCustomerResponse.data)) &&
            (this.result == null ? getCustomerResponse.result == null : this.result.equals(getCustomerResponse.result));
    }

    @Override
    public int hashCode() {
        int result = 17;
        result = 31 * result + (data == null ? 0: data.hashCode());
        // this.result is needed here because the local variable named result shadows the field;
        // without it the running hash would be folded into itself.
        result = 31 * result + (this.result == null ? 0: this.result.hashCode());
        return result;
    }
}
